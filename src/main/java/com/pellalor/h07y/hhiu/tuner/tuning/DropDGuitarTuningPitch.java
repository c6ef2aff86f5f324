/*
 * Holds six fixed pitches, each pairing a note name and octave with a frequency in hertz, read
 * back through the Note getters. The constants are declared from lowest to highest frequency, and
 * getAudioFile gives no sample for any of them.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum DropDGuitarTuningPitch implements Note {
	/**
	 * D2 is exactly half of D3 (73.416 × 2 = 146.832), so the two lowest strings sound an octave
	 * apart.
	 */
	D2(NoteName.D, 2, 73.416F),
	A2(NoteName.A, 2, 110F),
	D3(NoteName.D, 3, 146.832F),
	G3(NoteName.G, 3, 195.998F),
	B3(NoteName.B, 3, 246.942F),
	E4(NoteName.E, 4, 329.628F);
	/**
	 * This field is not final, so reassigning it changes what getName returns everywhere the
	 * constant is used, because each enum constant is one shared instance.
	 */
	public NoteName note;
	public final int octave;

	// The frequencies of the strings' fundamental pitch
	public final float frequency;

	// User-friendly info on the string (if available)
	public final String label;


	// The label is always set to an empty string
	DropDGuitarTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.label = "";
		this.frequency = frequency;
	}

	@Override
	public String getAudioFile() {
		// Returns null for every constant, so any caller playing a reference tone must check for
		// null.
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
