/*
 * Defines a four-string tuning as enum constants, each fixing a pitch class, an octave, a
 * frequency and a sample path when the class initializes, and hands them out through getNotes and
 * getNote. The outer class keeps nothing of its own; both methods read the enum. Adjacent entries
 * are a fifth apart, each about 1.5 times the one before: 130.8, 196, 293.7, 440.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class ViolaTuning implements Tuning {

	public enum TuningNote implements Note {
		C3(NoteName.C, 3, 130.8f, "guitar/guitar_a2.ogg"), //
		G3(NoteName.G, 3, 196f, "ukulele/uke_g.ogg"), //
		D4(NoteName.D, 4, 293.7f, "ukulele/uke_c.ogg"), //
		A4(NoteName.A, 4, 440f, "ukulele/uke_a.ogg");

		/**
		 * Public and non-final, so an assignment here changes getName for every caller that shares
		 * the constant.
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
			// The sample path is stored exactly as given. Nothing here checks that it exists or
			// resolves it.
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
	 * Each call returns a fresh copy of the constants in declaration order. Changing that array
	 * does not affect the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * The argument must equal a constant name exactly. A missing name throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
