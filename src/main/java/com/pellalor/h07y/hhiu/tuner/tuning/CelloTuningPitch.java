/*
 * Lists the same four cello strings as CelloTuning.Pitch, with identical frequencies, but as a
 * standalone Note enum with no sample paths.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum CelloTuningPitch implements Note {
	/**
	 * Strings are a fifth apart, lowest first, with frequencies rounded to one decimal: 65.4 × 1.5
	 * ≈ 98.1, near G2's 98.
	 */
	C2(NoteName.C, 2, 65.4F),
	G2(NoteName.G, 2, 98F),
	/**
	 * 98 × 1.5 = 147, close to this string's 146.8.
	 */
	D3(NoteName.D, 3, 146.8F),
	/**
	 * 146.8 × 1.5 = 220.2, rounded to 220.
	 */
	A3(NoteName.A, 3, 220F);
	/**
	 * note is public and not final, so reassigning it alters this constant for every user.
	 */
	public NoteName note;
	public final int octave;

	// The frequencies of the strings' fundamental pitch
	public final float frequency;

	// User-friendly info on the string (if available)
	public final String label;


	// The label is always set to an empty string
	CelloTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.label = "";
		this.frequency = frequency;
	}

	@Override
	public String getAudioFile() {
		// Every constant returns null, so callers must handle a note with no sound file.
		return null;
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
}
