/*
 * Lists six string pitches built from E, B and A as a nested enum that implements Note. The outer
 * class answers Tuning requests either with all constants lowest first or with one constant
 * matched by its exact name. Both paths return the same shared enum instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class GuitarTuningOpenE implements Tuning {

	@Override
	public Note[] getNotes() {
		// Each call returns a new array in declaration order, E2 through E4.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Name lookup is case-sensitive: only "E2" matches, while "e2" throws
		// IllegalArgumentException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * E4 is four times E2 (82.4 × 4 = 329.6), and E3 sits between at double E2, 164.8.
		 */
		E2(NoteName.E,2,82.4f, "guitar/guitar_a2.ogg"),
		/**
		 * B2 is about a fifth above E2: 82.4 × 1.5 ≈ 123.6. A3 sits about 1.26 above E3, as 164.8
		 * × 1.26 ≈ 207.6.
		 */
		B2(NoteName.B,2,123.5f, "ukulele/uke_g.ogg"),
		E3(NoteName.E,3,164.8f, "ukulele/uke_c.ogg"),
		A3(NoteName.A, 3, 207.7f, "b"),
		B3(NoteName.B,3,246.9f, "ukulele/uke_e.ogg"),
		E4(NoteName.E,4,329.6f, "ukulele/uke_a.ogg");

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
