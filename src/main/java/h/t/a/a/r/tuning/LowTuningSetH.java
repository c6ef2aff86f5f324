package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetH implements NoteSet {

	public enum TuningNote implements Note {
		/**
		 * E2, E3 and E4 share PitchClass.E, and A2 and A3 share PitchClass.A. Pitch class plus
		 * octave is what distinguishes these entries.
		 */
		E2(PitchClass.E, 2, 82.4f, "guitar/guitar_a2.ogg"), //
		A2(PitchClass.A, 2, 110f, "ukulele/uke_g.ogg"), //
		E3(PitchClass.E, 3, 164.8f, "ukulele/uke_c.ogg"), //
		A3(PitchClass.A, 3, 220f, "ukulele/uke_e.ogg"), //
		C4(PitchClass.C, 4, 277.2f, "#"), //
		E4(PitchClass.E, 4, 329.6f, "ukulele/uke_a.ogg");

		public PitchClass note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(PitchClass note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			this.description = "";
			this.frequency = frequency;
			this.sampleFile = sample;
		}

		@Override
		public String getSampleFile() {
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
		public String getDescription() {
			return description;
		}

		@Override
		public PitchClass getName() {
			return note;
		}
	}

	/**
	 * values() copies the constants into a new array on each call, in declaration order.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Lookup is by exact constant name. Unknown names throw IllegalArgumentException, and null
	 * throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
