/*
 * Lists six string pitches as a nested enum that implements Note. The outer class answers Tuning
 * requests either with every constant in declaration order or with one constant found by its exact
 * name. Both paths return the shared enum instances, so callers can compare results with ==.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class GuitarTuningOpenA implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new array each call in declaration order, so callers get E2 first.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Keys are the constant names. Undeclared names throw IllegalArgumentException, and null
		// throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * E entries double per octave: 82.4, 164.8, 329.6. A2 at 110 likewise doubles to A3 at
		 * 220.
		 */
		E2(NoteName.E,2,82.4f, "guitar/guitar_a2.ogg"),
		A2(NoteName.A,2,110f, "ukulele/uke_g.ogg"),
		E3(NoteName.E,3,164.8f, "ukulele/uke_c.ogg"),
		A3(NoteName.A, 3, 220f, "ukulele/uke_e.ogg"),
		/**
		 * C4 sits about 1.26 above A3: 220 × 1.26 ≈ 277.2.
		 */
		C4(NoteName.C,4,277.2f, "#"),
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
