/*
 * Lists the entries of one tuning as enum constants with a pitch class, an octave, a frequency and
 * a sample path, and hands them out through getNotes and getNote. Both methods rely only on the
 * enum, so the class holds no state and needs no setup or call order. Frequencies go up from 82.4
 * to 329.6, and E4 is four times E2, two octaves higher.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningOpenA implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * E2, E3 and E4 share NoteName.E, and A2 and A3 share NoteName.A. Pitch class plus
		 * octave is what distinguishes these entries.
		 */
		E2(NoteName.E, 2, 82.4f, "guitar/guitar_a2.ogg"), //
		A2(NoteName.A, 2, 110f, "ukulele/uke_g.ogg"), //
		E3(NoteName.E, 3, 164.8f, "ukulele/uke_c.ogg"), //
		A3(NoteName.A, 3, 220f, "ukulele/uke_e.ogg"), //
		C4(NoteName.C, 4, 277.2f, "#"), //
		E4(NoteName.E, 4, 329.6f, "ukulele/uke_a.ogg");

		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		/**
		 * Not final; reassigning it changes getAudioFile for every caller of that constant.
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
	 * values() copies the constants into a new array on each call, in declaration order.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Lookup is by exact constant name. Unknown names throw IllegalArgumentException, and null
	 * throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
}
