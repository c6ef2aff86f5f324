/*
 * Holds six notes in a TuningNote enum, each about 1.0595 times, one semitone, above the
 * same-named entry of GuitarTuningCStandard. For example, 69.3 / 65.41 ≈ 1.0595 and 277.18 /
 * 261.63 ≈ 1.0594. The fourth constructor argument is stored as sampleFile and returned by
 * getAudioFile as is, whether it is a path or a single character.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningCSharpStandard implements Tuning {

	/**
	 * C2 and C4 share NoteName.C, so getName alone does not identify an entry. Declaration order
	 * here is the order getNotes returns.
	 */
	public enum TuningNote implements Note {
		C2(NoteName.C, 2, 69.3f, "#"), //
		F2(NoteName.F, 2, 92.5f, "#"), //
		B2(NoteName.B, 2, 123.47f, "ukulele/uke_c.ogg"), //
		E3(NoteName.E, 3, 164.81f, "ukulele/uke_e.ogg"), //
		/**
		 * E3 to A3 is a narrower step than the others: 207.65 / 164.81 ≈ 1.26, the same ratio as
		 * E3 to G3 in GuitarTuningCStandard.
		 */
		A3(NoteName.A, 3, 207.65f, "b"), //
		C4(NoteName.C, 4, 277.18f, "#");

		/**
		 * note and sampleFile are public and not final, so an assignment changes the value for
		 * every holder of that constant.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			// description is always empty, so getLabel returns "" for every constant.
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
