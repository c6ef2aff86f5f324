/*
 * Holds six fixed pitches, each pairing a note name and octave with a frequency in hertz, and
 * exposes them through the Note getters. The constants are declared from lowest to highest
 * frequency, so values() lists them lowest first.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum OpenGGuitarTuningPitch implements Note {
	/**
	 * The three D strings span two octaves at 73.416, 146.832 and 293.665 Hz, each about double
	 * the one before.
	 */
	D2(NoteName.D, 2, 73.416F),
	G2(NoteName.G, 2, 97.999F),
	D3(NoteName.D, 3, 146.832F),
	G3(NoteName.G, 3, 195.998F),
	B3(NoteName.B, 3, 246.942F),
	D4(NoteName.D, 4, 293.665F);
	/**
	 * This field is not final, so reassigning it changes the name returned by getName everywhere
	 * this constant is used.
	 */
	public NoteName note;
	public final int octave;

	// The frequencies of the strings' fundamental pitch
	public final float frequency;

	// User-friendly info on the string (if available)
	public final String label;


	// The label is always set to an empty string
	OpenGGuitarTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.label = "";
		this.frequency = frequency;
	}

	@Override
	public String getAudioFile() {
		// Null for every constant, so no sample file is provided for this tuning.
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
