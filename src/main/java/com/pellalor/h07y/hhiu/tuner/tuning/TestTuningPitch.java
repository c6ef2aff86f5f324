/*
 * Holds five fixed pitches as a Note enum, each with a note name, an octave, a frequency in hertz
 * and a sample path. The Note getters return the stored values, and getSampleFile exposes the
 * path.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;

/**
 * Frequencies are anchored at A4 = 440, and each octave down halves them, so A2 is 440 / 4 = 110.
 */
public enum TestTuningPitch implements Note {
	A2(NoteName.A, 2, 110.0F, "guitar/guitar_a2.ogg"),
	/**
	 * The declaration order is not sorted by frequency: G4 at 391.995 comes before C4 at 261.626,
	 * so values() returns A2, G4, C4, E4, A4 in that order.
	 */
	G4(NoteName.G, 4, 391.995F, "ukulele/uke_g.ogg"),
	C4(NoteName.C, 4, 261.626F, "ukulele/uke_c.ogg"),
	E4(NoteName.E, 4, 329.628F, "ukulele/uke_e.ogg"),
	A4(NoteName.A, 4, 440.0F, "ukulele/uke_a.ogg");

	public final int octave;
	public final String accidental;
	public NoteName note;
	public final float frequency;
	/**
	 * This field is not final, so reassigning it changes what getSampleFile returns for this
	 * constant across the program.
	 */
	public String sampleFile;

	TestTuningPitch(NoteName note, int octave, float frequency, String sampleFile) {
		this.note = note;
		this.octave = octave;
		// Every constant here uses this constructor, so getAudioFile returns the same value for
		// all five.
		this.accidental = "";
		this.frequency = frequency;
		this.sampleFile = sampleFile;
	}

	@Override
	public int getOctave() {
		return octave;
	}

	@Override
	public String getAudioFile() {
		return accidental;
	}

	@Override
	public float getFrequency() {
		return frequency;
	}

	@Override
	public NoteName getName() {
		return note;
	}

	/**
	 * This method overrides nothing, so it can be reached only through the enum type itself and
	 * not through a Note reference.
	 */
	public String getSampleFile() {
		return sampleFile;
	}
}
