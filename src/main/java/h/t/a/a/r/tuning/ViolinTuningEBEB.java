/*
 * Defines a four-string tuning, E3, B3, E4 and B4, as an enum whose constants hold a note name,
 * octave, frequency and sample path. The outer class serves them through the Tuning interface,
 * either as the full list or as one constant looked up by name.
 */
package h.t.a.a.r.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import com.pellalor.h07y.hhiu.tuner.NoteName;

/**
 * Very high tuning.
 */
public class ViolinTuningEBEB implements Tuning {

	public enum TuningNote implements Note {
		/**
		 * Each pitch name repeats one octave up at about twice the frequency, for example E3 at
		 * 164.8 Hz and E4 at 329.6 Hz, or B3 at 246.9 Hz and B4 at 493.9 Hz.
		 */
		E3(NoteName.E, 3, 164.8f, "guitar/guitar_a2.ogg"), //
		B3(NoteName.B, 3, 246.9f, "ukulele/uke_g.ogg"), //
		E4(NoteName.E, 4, 329.6f, "ukulele/uke_c.ogg"), //
		B4(NoteName.B, 4, 493.9f, "ukulele/uke_e.ogg");

		/**
		 * This field is public and not final. Each enum constant is one shared instance, so
		 * assigning here changes the value for every user of that constant.
		 */
		public NoteName note;
		public final int octave;
		public final String description;
		public final float frequency;
		public String sampleFile;

		private TuningNote(NoteName note, int octave, float frequency, String sample) {
			this.note = note;
			this.octave = octave;
			// No constructor argument feeds this field, so all four constants report an empty
			// label.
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
	 * values() builds a new array on each call, so callers can change the returned array without
	 * changing the enum.
	 */
	@Override
	public Note[] getNotes() {
		return TuningNote.values();
	}

	@Override
	public Note getNote(String name) {
		// The name must match a constant exactly and with the same case, such as "B4"; "b4" or
		// "E5" throw IllegalArgumentException.
		return TuningNote.valueOf(name);
	}
}
