package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetO implements NoteSet {

	/**
	 * C2 and C4 share PitchClass.C, so getName alone does not identify an entry. Declaration order
	 * here is the order getNotes returns.
	 */
	public enum TuningNote implements Note {
		C2(PitchClass.C, 2, 69.3f, "#"), //
		F2(PitchClass.F, 2, 92.5f, "#"), //
		B2(PitchClass.B, 2, 123.47f, "ukulele/uke_c.ogg"), //
		E3(PitchClass.E, 3, 164.81f, "ukulele/uke_e.ogg"), //
		A3(PitchClass.A, 3, 207.65f, "b"), //
		C4(PitchClass.C, 4, 277.18f, "#");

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
	 * Each call returns a freshly allocated array, so changing it does not affect the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Accepts only exact constant names, such as "E3". Any other string throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
