/*
 * Describes a tuning as six enum constants, each created once with a pitch class, an octave, a
 * frequency and a sample path, and returned through the Tuning methods. getNotes yields all
 * entries in ascending frequency, from 73.4 to 293.7, while getNote looks one up by its constant
 * name; neither keeps state outside the enum. G3 and B3 name the same sample path, so getAudioFile
 * returns equal strings for both.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

public class GuitarTuningOpenG implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * D2, D3 and D4 share NoteName.D, and G2 and G3 share NoteName.G. getName alone does
		 * not identify an entry, but pitch class plus octave does.
		 */
		D2(NoteName.D, 2, 73.4f, "guitar/guitar_a2.ogg"), //
		G2(NoteName.G, 2, 98f, "ukulele/uke_g.ogg"), //
		D3(NoteName.D, 3, 146.8f, "ukulele/uke_c.ogg"), //
		/**
		 * 196 is an int literal, which the float parameter widens to 196.0f.
		 */
		G3(NoteName.G, 3, 196, "ukulele/uke_e.ogg"), //
		B3(NoteName.B, 3, 246.9f, "ukulele/uke_e.ogg"), //
		D4(NoteName.D, 4, 293.7f, "ukulele/uke_a.ogg");

		/**
		 * Public and non-final; an assignment changes getName for every caller.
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
	 * Builds a fresh array of the six constants, lowest first, on every call.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	/**
	 * Lookup uses the exact constant name, such as "G3". A mismatch throws
	 * IllegalArgumentException.
	 */
	@Override
	public Note getNote(String name) {
		return TuningNote.valueOf(name);
	}

}
