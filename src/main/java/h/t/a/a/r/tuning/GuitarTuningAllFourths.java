/*
 * Holds six notes from E2 to F4 in a TuningNote enum, each a fourth above the last with no wider
 * step: 82.4 × 1.335 ≈ 110, 146.8 × 1.335 ≈ 196 and 196 × 1.335 ≈ 261.7. getNotes lists the
 * constants lowest first, and getNote finds one by name.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningAllFourths implements Tuning {

	/**
	 * All six entries have distinct pitch classes, so getName alone identifies an entry within
	 * this set. Adding a repeat would remove that property.
	 */
	public enum TuningNote implements Note {
		E2(NoteName.E, 2, 82.4f, "guitar/guitar_a2.ogg"), //
		A2(NoteName.A, 2, 110f, "ukulele/uke_g.ogg"), //
		D3(NoteName.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f.
		 */
		G3(NoteName.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(NoteName.C, 4, 261.6f, "ukulele/uke_e.ogg"), //
		/**
		 * The top step keeps the same ratio: 349.2 / 261.6 ≈ 1.335.
		 */
		F4(NoteName.F, 4, 349.2f, "ukulele/uke_a.ogg");

		/**
		 * note and sampleFile are public and not final, so a reassignment reaches every holder of
		 * the constant. octave, description and frequency are final.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			// description is always empty, whatever arguments are passed.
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

	@Override
	public Note[] getNotes() {
		// values() builds a new array in declaration order on each call, so changing the returned
		// array leaves the enum untouched.
		return TuningNote.values();
	}

	/**
	 * The name is case-sensitive and must equal a constant, such as "F4". Otherwise
	 * IllegalArgumentException is thrown, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
