/*
 * Defines the four cello strings as enum constants with letter, octave, frequency and sample path,
 * and serves them through the Tuning interface without keeping state. Listing and lookup read the
 * enum directly.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class CelloTuning implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new array in declaration order, C2 to A3, on each call.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Looks up by constant name such as "G2". A name not declared here throws
		// IllegalArgumentException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * Strings are a fifth apart with rounded values: 98 × 1.5 = 147, near D3's 146.8.
		 */
		C2(NoteName.C,2,65.4f, "guitar/guitar_a2.ogg"),
		G2(NoteName.G,2,98f, "ukulele/uke_g.ogg"),
		D3(NoteName.D,3,146.8f, "ukulele/uke_c.ogg"),
		/**
		 * 146.8 × 1.5 = 220.2, which rounds to A3's 220.
		 */
		A3(NoteName.A,3,220f, "ukulele/uke_a.ogg");

		/**
		 * sampleFile and note are public and mutable, so writing them changes the constant
		 * everywhere it is used.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		/**
		 * label is always "", as in Bass6Tuning.Pitch.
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
