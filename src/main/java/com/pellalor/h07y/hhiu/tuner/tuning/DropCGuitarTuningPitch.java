/*
 * Holds six fixed pitches, each pairing a note name and octave with a frequency in hertz, and
 * returns them through the Note getters. The constants are declared from lowest to highest
 * frequency, so values() lists them lowest first, and no constant carries a reference sound.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

public enum DropCGuitarTuningPitch implements Note {
	/**
	 * The lowest string is a fifth below the next: 65.406 × 1.5 ≈ 98.1 against G2's 97.999. C3 is
	 * about twice C2.
	 */
	C2(NoteName.C, 2, 65.406F),
	G2(NoteName.G, 2, 97.999F),
	C3(NoteName.C, 3, 130.813F),
	F3(NoteName.F, 3, 174.614F),
	A3(NoteName.A, 3, 220F),
	D4(NoteName.D, 4, 293.665F);
	/**
	 * This field is not final, so assigning it changes the name every caller sees for that
	 * constant, because each enum constant exists only once.
	 */
	public NoteName note;
	public final int octave;

	// The frequencies of the strings' fundamental pitch
	public final float frequency;

	// User-friendly info on the string (if available)
	public final String label;


	// The label is always set to an empty string
	 DropCGuitarTuningPitch(NoteName note, int octave, float frequency) {
		this.note = note;
		this.octave = octave;
		this.label = "";
		this.frequency = frequency;
	}

	@Override
	public String getAudioFile() {
		// Always null for every constant, so no sound file is attached to any note of this tuning.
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
