/*
 * Holds six notes from C2 to C4 in a TuningNote enum served through getNotes and getNote. The
 * notes step by fourths except from E3 to G3: 87.31 / 65.41 ≈ 1.335, but 196 / 155.56 ≈ 1.26. C4
 * is two octaves above C2: 65.41 × 4 ≈ 261.64.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningCStandard implements Tuning {

	public enum TuningNote implements Note {
		C2(NoteName.C, 2, 65.41f, "guitar/guitar_a2.ogg"), //
		F2(NoteName.F, 2, 87.31f, "ukulele/uke_g.ogg"), //
		/**
		 * B2 and E3 take "b" as their fourth argument, which getAudioFile returns unchanged.
		 */
		B2(NoteName.B, 2, 116.54f, "b"), //
		E3(NoteName.E, 3, 155.56f, "b"), //

		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f. C2 and C4 share
		 * NoteName.C and differ only by octave.
		 */
		G3(NoteName.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(NoteName.C, 4, 261.63f, "ukulele/uke_a.ogg");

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
			// description ignores the arguments and is always empty.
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
