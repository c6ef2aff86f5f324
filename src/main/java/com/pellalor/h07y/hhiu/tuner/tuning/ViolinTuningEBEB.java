/*
 * Defines a four-note tuning as a Note enum and serves it through the Tuning interface: getNotes
 * hands back every constant, and getNote finds one by its constant name. Each constant keeps its
 * letter, octave, frequency and sample path, and the getters return them unchanged. The notes
 * alternate E and B, rising by a fifth and then a fourth: 246.9 / 164.8 ≈ 1.498, 329.6 / 246.9 ≈
 * 1.335 and 493.9 / 329.6 ≈ 1.498.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class ViolinTuningEBEB implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new array in declaration order each time, with E3 first.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Accepts constant names like "B4". Unknown names throw IllegalArgumentException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * Octave pairs double: E3 164.8 × 2 = 329.6 for E4, and B3 246.9 × 2 = 493.8, given
		 * rounded as 493.9.
		 */
		E3(NoteName.E,3,164.8f, "guitar/guitar_a2.ogg"),
		B3(NoteName.B,3,246.9f, "ukulele/uke_g.ogg"),
		E4(NoteName.E,4,329.6f, "ukulele/uke_c.ogg"),
		B4(NoteName.B,4,493.9f, "ukulele/uke_e.ogg");

		/**
		 * sampleFile and note are public and not final, and each enum constant is a single shared
		 * instance, so an assignment anywhere changes the value for every holder of that constant.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
			// The label ignores the constructor arguments and is always empty, so getLabel returns
			// the same value as Note's default.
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
