/*
 * Holds four fixed pitches as a Note enum, each with a note name, an octave, a frequency in hertz
 * and an accidental. Two constructors let a constant give its accidental or take the default.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum UkuleleDTuningPitch implements Note {
	/**
	 * The declaration order is not sorted by frequency: A4 at 440 precedes D4 at 293.665, so
	 * values() does not run lowest first.
	 */
	A4(NoteName.A, 4, 440.0F),
	D4(NoteName.D, 4, 293.665F),
	/**
	 * This is the only constant built with the four-argument constructor; "#" is its accidental,
	 * while the others get the three-argument default.
	 */
	F4_SHARP(NoteName.F, 4, "#", 369.99F),
	B4(NoteName.B, 4, 493.88F);

	public final int octave;
	public final String accidental;
	/**
	 * This field is not final, so reassigning it changes getName for this constant everywhere.
	 */
	public NoteName note;
	public final float frequency;

	UkuleleDTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.accidental = "";
		this.frequency = frequency;
	}

	UkuleleDTuningPitch(NoteName note, int octave, String accidental, float frequency) {
		this.note = note;
		this.octave = octave;
		this.accidental = accidental;
		this.frequency = frequency;
	}

	@Override
	public int getOctave() {
		return this.octave;
	}

	@Override
	public String getAudioFile() {
		return this.accidental;
	}

	@Override
	public float getFrequency() {
		return this.frequency;
	}

	@Override
	public NoteName getName() {
		return this.note;
	}

	/**
	 * This method overrides nothing, so only code holding this enum type can call it.
	 */
	public String getSampleFile() {
		// No pitch in this tuning has a sample, so callers must handle a null path.
		return null;
	}
}
