/*
 * Builds one tuning from six enum constants that store a pitch class, an octave, a frequency and a
 * sample path, and exposes them through getNotes and getNote. The class keeps no fields of its
 * own: both methods read the enum, which is initialized once. E appears in three octaves, and each
 * step up doubles the frequency: 82.4, 164.8, 329.6.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningOpenE implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * Frequencies rise through the list, from 82.4 up to 329.6. getNotes returns the entries
		 * in this order.
		 */
		E2(NoteName.E, 2, 82.4f, "guitar/guitar_a2.ogg"), //
		B2(NoteName.B, 2, 123.5f, "ukulele/uke_g.ogg"), //
		E3(NoteName.E, 3, 164.8f, "ukulele/uke_c.ogg"), //
		A3(NoteName.A, 3, 207.7f, "b"), //
		B3(NoteName.B, 3, 246.9f, "ukulele/uke_e.ogg"), //
		E4(NoteName.E, 4, 329.6f, "ukulele/uke_a.ogg");

		/**
		 * This field is not final. Assigning to it changes the shared constant for every caller.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		/**
		 * Also public and not final, so reassigning it changes getAudioFile for every caller.
		 */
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
	 * Returns a new array of all six constants in declaration order on every call.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * valueOf matches the constant name exactly, case included, such as "B2". Unknown names throw
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
