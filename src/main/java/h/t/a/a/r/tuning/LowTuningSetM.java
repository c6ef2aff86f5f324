package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetM implements NoteSet {

	public enum TuningNote implements Note {
		/**
		 * 49 is an int literal, which the float parameter widens to 49.0f. G1 and G3 share
		 * PitchClass.G and differ only by octave.
		 */
		G1(PitchClass.G, 1, 49, "guitar/guitar_a2.ogg"), //
		C2(PitchClass.C, 2, 65.41f, "ukulele/uke_g.ogg"), //
		F2(PitchClass.F, 2, 87.31f, "ukulele/uke_c.ogg"), //
		B2(PitchClass.B, 2, 116.54f, "b"), //
		D3(PitchClass.D, 3, 146.83f, "ukulele/uke_e.ogg"), //
		G3(PitchClass.G, 3, 196, "ukulele/uke_a.ogg");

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
	 * Returns a fresh array in declaration order, from G1 up to G3.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Lookup uses the exact constant name, such as "F2". Anything else throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
