/*
 * Holds a tuning as enum constants, each set once with a pitch class, an octave, a frequency and a
 * sample path, and reached through the Tuning methods getNotes and getNote. Both methods work
 * directly from the enum and share no other state. Entries ascend from 73.4 to 293.7, and D4 is
 * four times D2: 73.4 × 4 = 293.6, which matches within rounding.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningOpenD implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * D2, D3 and D4 all report NoteName.D. Only the octave separates them, so both name and
		 * octave are needed to identify an entry.
		 */
		D2(NoteName.D, 2, 73.4f, "guitar/guitar_a2.ogg"), //
		A2(NoteName.A, 2, 110f, "ukulele/uke_g.ogg"), //
		D3(NoteName.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 185 is an int literal, which the float parameter widens to 185.0f.
		 */
		F3(NoteName.F, 3, 185, "#"), //
		A3(NoteName.A, 3, 220f, "ukulele/uke_e.ogg"), //
		D4(NoteName.D, 4, 293.7f, "ukulele/uke_a.ogg");

		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		/**
		 * Public and not final, so a write here changes getAudioFile for all callers.
		 */
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			this.description = "";
			this.frequency = frequency;
			this.sampleFile = sample;
		}

		@Override
		public String getAudioFile() {
			return sampleFile;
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
			return description;
		}

		@Override
		public NoteName getName() {
			return note;
		}
	}

	/**
	 * Returns a new array on each call, ordered as declared: D2, A2, D3, F3, A3, D4.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * The string must be a constant name exactly as declared. Anything else throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
