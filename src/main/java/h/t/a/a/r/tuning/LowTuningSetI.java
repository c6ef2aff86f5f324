package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetI implements NoteSet {

	public enum TuningNote implements Note {
		/**
		 * D2, D3 and D4 all report PitchClass.D. Only the octave separates them, so both name and
		 * octave are needed to identify an entry.
		 */
		D2(PitchClass.D, 2, 73.4f, "guitar/guitar_a2.ogg"), //
		A2(PitchClass.A, 2, 110f, "ukulele/uke_g.ogg"), //
		D3(PitchClass.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		F3(PitchClass.F, 3, 185, "#"), //
		A3(PitchClass.A, 3, 220f, "ukulele/uke_e.ogg"), //
		D4(PitchClass.D, 4, 293.7f, "ukulele/uke_a.ogg");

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
