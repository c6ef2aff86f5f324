/*
 * Lists five string pitches that climb by fifths as a nested enum that implements Note. The outer
 * class answers Tuning requests either with every constant lowest first or with one constant
 * matched by its exact name. Both paths return the same shared enum instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class Violin5Tuning implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a fresh array per call, in declaration order from C3 up to E5.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Matches constant names exactly. Others throw IllegalArgumentException, and null throws
		// NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * Entries climb by fifths, a ratio of about 1.5: 130.8 × 1.5 = 196.2 near G3's 196, and
		 * 293.7 × 1.5 ≈ 440.6 near A4.
		 */
		C3(NoteName.C,3,130.8f, "guitar/guitar_a2.ogg"),
		G3(NoteName.G,3,196f, "ukulele/uke_g.ogg"),
		D4(NoteName.D,4,293.7f, "ukulele/uke_c.ogg"),
		A4(NoteName.A,4,440f, "ukulele/uke_e.ogg"),
		/**
		 * E5 continues the chain of fifths: 440 × 1.5 = 660, against the stored 659.3.
		 */
		E5(NoteName.E,5,659.3f, "ukulele/uke_a.ogg");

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
