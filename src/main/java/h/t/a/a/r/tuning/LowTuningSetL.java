package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetL implements NoteSet {

	/**
	 * C2, C3 and C4 share PitchClass.C, and G2 and G3 share PitchClass.G. Entries are told apart
	 * by pitch class together with octave.
	 */
	public enum TuningNote implements Note {
		C2(PitchClass.C, 2, 65.41f, "guitar/guitar_a2.ogg"), //
		G2(PitchClass.G, 2, 98f, "ukulele/uke_g.ogg"), //
		C3(PitchClass.C, 3, 130.81f, "ukulele/uke_c.ogg"), //
		G3(PitchClass.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(PitchClass.C, 4, 261.6f, "ukulele/uke_e.ogg"), //
		E4(PitchClass.E, 4, 329.63f, "ukulele/uke_a.ogg");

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
	 * A new array is built on each call, in declaration order. Callers may change it without
	 * affecting the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Exact, case-sensitive constant name only. Unknown names throw IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
