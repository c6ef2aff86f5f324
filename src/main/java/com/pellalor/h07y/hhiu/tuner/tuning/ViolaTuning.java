/*
 * Lists four string pitches a fifth apart as a nested enum that implements Note. The outer class
 * answers Tuning requests either with every constant from C3 up or with one constant found by its
 * exact name. Both paths return the same shared instances, so callers can compare them with ==.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class ViolaTuning implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a fresh array each call in declaration order, so the first declared constant
		// comes first.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Keys are the constant names. Names not declared throw IllegalArgumentException, and null
		// throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		C3(NoteName.C,3,130.8f, "guitar/guitar_a2.ogg"),
		/**
		 * Each step is a fifth, about 1.5 times the last: 130.8 × 1.5 ≈ 196.2, and 293.7 × 1.5 ≈
		 * 440.6 against A4's 440.
		 */
		G3(NoteName.G,3,196f, "ukulele/uke_g.ogg"),
		D4(NoteName.D,4,293.7f, "ukulele/uke_c.ogg"),
		A4(NoteName.A,4,440f, "ukulele/uke_a.ogg");

		/**
		 * This field is not final, so reassigning it changes what getAudioFile returns for this
		 * constant everywhere.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		/**
		 * The label is always empty, so getLabel never returns null for any constant.
		 */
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
