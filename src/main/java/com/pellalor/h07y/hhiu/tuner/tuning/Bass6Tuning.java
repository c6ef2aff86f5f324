/*
 * Defines six bass notes, B0 up to C3, as enum constants that carry a letter, octave, frequency
 * and sample path, and exposes them through the Tuning interface. getNotes and getNote read
 * straight from the enum, so Bass6Tuning holds no state.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class Bass6Tuning implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a fresh array each call, ordered as declared, so callers see B0 first and C3
		// last.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Exact, case-sensitive name lookup. An unknown name throws IllegalArgumentException, and
		// null throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		B0(NoteName.B,0,30.9f, "guitar/guitar_a2.ogg"),
		/**
		 * Neighbouring strings are a fourth apart: 30.9 × 4/3 = 41.2 for this E1, and 41.204 × 4/3
		 * ≈ 54.94, close to A1's 55.
		 */
		E1(NoteName.E,1,41.204f, "ukulele/uke_g.ogg"),
		A1(NoteName.A,1,55f, "ukulele/uke_c.ogg"),
		D2(NoteName.D,2,73.416f, "ukulele/uke_e.ogg"),
		G2(NoteName.G,2,97.999f, "ukulele/uke_e.ogg"),
		C3(NoteName.C,3,130.81f, "ukulele/uke_a.ogg");

		/**
		 * sampleFile and note are public and not final, so assigning them changes that constant
		 * for every caller.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		/**
		 * Every constant gets an empty label, so getLabel never returns null.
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
