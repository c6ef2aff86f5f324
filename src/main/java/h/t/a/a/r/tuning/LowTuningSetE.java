package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetE implements NoteSet {

	public enum TuningNote implements Note {
		C4(PitchClass.C, 3, 130.8f, "guitar/guitar_a2.ogg"), //
		G4(PitchClass.G, 3, 196f, "ukulele/uke_g.ogg"), //
		D4(PitchClass.D, 4, 293.7f, "ukulele/uke_c.ogg"), //
		A4(PitchClass.A, 4, 440f, "ukulele/uke_a.ogg");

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
			// The sample path is stored exactly as given. Nothing here checks that it exists or
			// resolves it.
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
	 * Each call returns a fresh copy of the constants in declaration order. Changing that array
	 * does not affect the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * The argument must equal a constant name exactly. A missing name throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
