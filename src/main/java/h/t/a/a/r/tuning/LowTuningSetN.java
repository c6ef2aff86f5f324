package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetN implements NoteSet {

	public enum TuningNote implements Note {
		C2(PitchClass.C, 2, 65.41f, "guitar/guitar_a2.ogg"), //
		F2(PitchClass.F, 2, 87.31f, "ukulele/uke_g.ogg"), //
		B2(PitchClass.B, 2, 116.54f, "b"), //
		E3(PitchClass.E, 3, 155.56f, "b"), //

		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f. C2 and C4 share
		 * PitchClass.C and differ only by octave.
		 */
		G3(PitchClass.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(PitchClass.C, 4, 261.63f, "ukulele/uke_a.ogg");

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
	 * values() returns a new copy in declaration order: C2, F2, B2, E3, G3, C4.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * The name must match a constant exactly, case included. Unknown names throw
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
