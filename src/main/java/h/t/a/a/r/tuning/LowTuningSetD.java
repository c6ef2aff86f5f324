package h.t.a.a.r.tuning;

import app.tuner.core.model.notes.Note;
import app.tuner.core.model.notes.NoteSet;
import app.tuner.core.model.notes.PitchClass;

public class LowTuningSetD implements NoteSet {

	public enum TuningNote implements Note {
		C2(PitchClass.C, 2, 65.4f, "guitar/guitar_a2.ogg"), //
		G2(PitchClass.G, 2, 98f, "ukulele/uke_g.ogg"), //
		D3(PitchClass.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 220 is an int literal, which the float constructor parameter widens to 220.0f.
		 */
		A3(PitchClass.A, 3, 220, "ukulele/uke_a.ogg");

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
	 * A new array is returned on each call, in declaration order: C2, G2, D3, A3.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Only exact constant names work, such as "D3". Lowercase or unknown names throw
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
