/*
 * Describes the four open strings of a ukulele as constants of a nested enum. Each constant holds
 * a note name, an octave, a frequency in hertz and the path of a sample. The Tuning interface
 * exposes them: getNotes hands out every constant, and getNote looks one up by its constant name.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class UkuleleTuning implements Tuning {
	/**
	 * getNotes returns G4, C4, E4, A4 in declaration order. G4 sits above C4, so the frequencies
	 * are not ascending.
	 */
	public enum Pitch implements Note {
		G4(NoteName.G, 4, 391.995F, "ukulele/uke_g.ogg"),
		C4(NoteName.C, 4, 261.626F, "ukulele/uke_c.ogg"),
		E4(NoteName.E, 4, 329.628F, "ukulele/uke_e.ogg"),
		A4(NoteName.A, 4, 440.0F, "ukulele/uke_a.ogg");

		public final int octave;
		public final String accidental;
		public NoteName note;
		public final float frequency;
		public String sampleFile;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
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

		public String getSampleFile() {
			return sampleFile;
		}
	}

	@Override
	public Note[] getNotes() {
		return Pitch.values();
	}

	@Override
	public Note getNote(String name) {
		// The name must match a constant exactly, as in "C4". For any other string valueOf throws
		// IllegalArgumentException, and for null it throws NullPointerException.
		return Pitch.valueOf(name);
	}
}
