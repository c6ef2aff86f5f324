/*
 * Holds four fixed pitches as a Note enum, each with a note name, an octave, a frequency in hertz
 * and an accidental from its single constructor. The constants are declared from lowest to highest
 * frequency.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum ViolaTuningPitch implements Note {
	/**
	 * Adjacent pitches are a fifth apart, each about 1.5 times the last: 130.81 × 1.5 ≈ 196.2
	 * against 196.0.
	 */
	C3(NoteName.C, 3, 130.81F),
	G3(NoteName.G, 3, 196.0F),
	D4(NoteName.D, 4, 293.66F),
	A4(NoteName.A, 4, 440.0F);

	public final int octave;
	public final String accidental;
	/**
	 * This field is not final, so reassigning it changes getName for every user of this constant.
	 */
	public NoteName note;
	public final float frequency;

	ViolaTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.accidental = "";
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

	public String getSampleFile() {
		// Returns the same result for every constant, since no pitch here carries its own sample
		// path.
		return "";
	}
}
