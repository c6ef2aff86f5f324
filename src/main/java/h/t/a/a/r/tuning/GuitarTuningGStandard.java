/*
 * Represents a tuning as six enum constants that pair a pitch class and octave with a frequency
 * and a sample path, exposed through the Tuning interface. getNotes and getNote both read the enum
 * directly, one returning all entries and the other returning one entry by exact name, so the
 * class keeps no instance state. Frequencies rise from 49 for G1 to 196 for G3, two octaves up and
 * a factor of four higher.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningGStandard implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * 49 is an int literal, which the float parameter widens to 49.0f. G1 and G3 share
		 * NoteName.G and differ only by octave.
		 */
		G1(NoteName.G, 1, 49, "guitar/guitar_a2.ogg"), //
		C2(NoteName.C, 2, 65.41f, "ukulele/uke_g.ogg"), //
		F2(NoteName.F, 2, 87.31f, "ukulele/uke_c.ogg"), //
		B2(NoteName.B, 2, 116.54f, "b"), //
		D3(NoteName.D, 3, 146.83f, "ukulele/uke_e.ogg"), //
		G3(NoteName.G, 3, 196, "ukulele/uke_a.ogg");

		/**
		 * Public and assignable; changing it alters getName for every caller that shares this
		 * constant.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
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
