/*
 * Defines one tuning as six enum constants, each fixing a pitch class, an octave number, a
 * frequency and a sample path when the enum initializes. getNotes returns the full set, lowest
 * first, and getNote finds one entry by its exact constant name; neither keeps any state beyond
 * the enum. Each octave doubles the frequency, so C2 at 65.41 leads to C3 at 130.81 and C4 at
 * 261.6, within rounding.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningOpenC implements Tuning {

	/**
	 * C2, C3 and C4 share NoteName.C, and G2 and G3 share NoteName.G. Entries are told apart
	 * by pitch class together with octave.
	 */
	public enum TuningNote implements Note {
		C2(NoteName.C, 2, 65.41f, "guitar/guitar_a2.ogg"), //
		G2(NoteName.G, 2, 98f, "ukulele/uke_g.ogg"), //
		C3(NoteName.C, 3, 130.81f, "ukulele/uke_c.ogg"), //
		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f.
		 */
		G3(NoteName.G, 3, 196, "ukulele/uke_e.ogg"), //
		C4(NoteName.C, 4, 261.6f, "ukulele/uke_e.ogg"), //
		E4(NoteName.E, 4, 329.63f, "ukulele/uke_a.ogg");

		/**
		 * Public and non-final, so any assignment shows through getName to every caller.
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
	 * A new array is built on each call, in declaration order. Callers may change it without
	 * affecting the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Exact, case-sensitive constant name only. Unknown names throw IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
