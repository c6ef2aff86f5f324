/*
 * Holds the same upper four notes as Bass4Tuning plus a lower B0, in its own Pitch enum. Its
 * constants are therefore distinct objects from Bass4Tuning's even where their values match.
 * getNotes lists them lowest first, and getNote looks one up by constant name.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class Bass5Tuning implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new copy in declaration order on each call. The order here is the string order
		// callers see, lowest first.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Matches constant names such as "B0" exactly and case-sensitively. An unknown name throws
		// IllegalArgumentException, and null throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * B0 sits a fourth below E1: 30.9 × 1.335 ≈ 41.25, close to E1's 41.204. Its sample path
		 * is the only one here ending in .mp3.
		 */
		B0(NoteName.B, 0, 30.9f, "bass/bass_b0.mp3"),
		E1(NoteName.E,1,41.204f, "bass/bass_e1.ogg"),
		A1(NoteName.A,1,55f, "bass/bass_a1.ogg"),
		D2(NoteName.D,2,73.416f, "bass/bass_d2.ogg"),
		G2(NoteName.G,2,97.999f, "bass/bass_g2.ogg");

		/**
		 * sampleFile and note are public and not final, so an assignment changes the value for
		 * every holder of that constant.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
			// The label is always empty, so getLabel returns "" for every constant.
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
