/*
 * Holds four notes, C2, G2, D3 and A3, in a TuningNote enum, each about a fifth above the one
 * before: 65.4 × 1.5 ≈ 98.1, 98 × 1.5 = 147 and 146.8 × 1.5 ≈ 220.2. getNotes and getNote read the
 * enum directly, and every getter returns a constructor argument unchanged.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class CelloTuning implements Tuning {

	public enum TuningNote implements Note {
		C2(NoteName.C, 2, 65.4f, "guitar/guitar_a2.ogg"), //
		G2(NoteName.G, 2, 98f, "ukulele/uke_g.ogg"), //
		D3(NoteName.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 220 is an int literal, which the float constructor parameter widens to 220.0f.
		 */
		A3(NoteName.A, 3, 220, "ukulele/uke_a.ogg");

		/**
		 * note and sampleFile are public and not final, so an assignment changes them for every
		 * holder of the constant. The other three fields are fixed at construction.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			// description ignores the arguments and is always empty, so getLabel returns "" for
			// every constant.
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
