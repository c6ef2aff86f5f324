/*
 * Lists six string pitches for a tuning with three D strings, as a nested enum that implements
 * Note. The outer class answers Tuning requests either with every constant lowest first or with
 * one constant looked up by its exact name. Either way it returns the shared enum instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class GuitarTuningDoubleDropD implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new array per call, ordered as declared from D2 up.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Exact name match, e.g. "D3". Unknown names throw IllegalArgumentException, and null
		// throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * Three D entries sit an octave apart at 73.4, 146.8 and 293.7 Hz, each about double the
		 * one before.
		 */
		D2(NoteName.D,2,73.4f, "guitar/guitar_a2.ogg"),
		A2(NoteName.A,2,110f, "ukulele/uke_g.ogg"),
		D3(NoteName.D,3,146.8f, "ukulele/uke_c.ogg"),
		G3(NoteName.G, 3, 196f, "ukulele/uke_e.ogg"),
		/**
		 * G3 to B3 is the one step of about 1.26 (196 × 1.26 ≈ 246.9). Every other step is a
		 * fourth or a fifth.
		 */
		B3(NoteName.B,3,246.9f, "ukulele/uke_e.ogg"),
		D4(NoteName.D,4,293.7f, "ukulele/uke_a.ogg");

		/**
		 * This field is not final, so reassigning it changes what getAudioFile returns for this
		 * constant everywhere.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
			this.label = "";
			this.frequency = frequency;
			this.sampleFile = sampleFile;
		}

		@Override
		public float getFrequency() {
			return frequency;
		}

		@Override
		public int getOctave() {
			return octave;
		}

		@Override
		public String getLabel() {
			return label;
		}

		@Override
		public NoteName getName() {
			return note;
		}
		@Override
		public String getAudioFile(){return sampleFile;}
	}
}
