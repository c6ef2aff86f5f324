package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetK implements NoteSet {

	/**
	 * All six entries have distinct pitch classes, so getName alone identifies an entry within
	 * this set. Adding a repeat would remove that property.
	 */
	public enum TuningNote implements Note {
		E2(PitchClass.E, 2, 82.4f, "guitar/guitar_a2.ogg"), //
		A2(PitchClass.A, 2, 110f, "ukulele/uke_g.ogg"), //
		D3(PitchClass.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f.
		 */
		G3(PitchClass.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(PitchClass.C, 4, 261.6f, "ukulele/uke_e.ogg"), //
		F4(PitchClass.F, 4, 349.2f, "ukulele/uke_a.ogg");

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

	@Override
	public Note[] getNotes() {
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
