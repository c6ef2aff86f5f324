/*
 * Holds a six-note set from B0 to C3 in a TuningNote enum. getNotes lists the constants in
 * declaration order, and getNote looks one up by constant name. Each constant keeps its four
 * constructor arguments and returns them unchanged. getLabel returns the description, which is
 * always empty.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

/**
 * Very low tuning.
 */
public class Bass6Tuning implements Tuning {
	
	/**
	 * Constant names are the keys getNote accepts, and declaration order is the order getNotes
	 * returns. Renaming or reordering entries changes both.
	 */
	public enum TuningNote implements Note {
		B0(NoteName.B, 0, 30.9f, "guitar/guitar_a2.ogg"), //
		E1(NoteName.E, 1, 41.204f, "ukulele/uke_g.ogg"), //
		A1(NoteName.A, 1, 55f, "ukulele/uke_c.ogg"), //
		D2(NoteName.D, 2, 73.416f, "ukulele/uke_e.ogg"), //
		G2(NoteName.G, 2, 97.999f, "ukulele/uke_e.ogg"), //
		/**
		 * C3 continues the chain of fourths: G2 97.999 × 1.335 ≈ 130.8, stored as 130.81.
		 */
		C3(NoteName.C, 3, 130.81f, "ukulele/uke_a.ogg");

		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		/**
		 * sampleFile and note are public and not final, so a reassignment changes the value for
		 * every holder of that constant. octave, description and frequency are fixed at
		 * construction.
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

	@Override
	public Note[] getNotes() {
		// values() allocates a new array on each call, so a caller may change the array without
		// affecting the enum.
		return TuningNote.values();
	}

	/**
	 * The name must match a constant exactly, with the same case, such as "E1". An unknown name
	 * throws IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}
	
}
