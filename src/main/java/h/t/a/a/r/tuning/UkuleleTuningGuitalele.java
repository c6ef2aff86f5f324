/*
 * Sets out a six-entry tuning as enum constants with a pitch class, an octave, a frequency and a
 * sample path; the Tuning methods are declared ahead of the enum they read. getNotes and getNote
 * delegate to values and valueOf, so the outer class holds no state. The constructor stores the
 * sample path in sampleFile and always leaves label empty, so getLabel returns an empty string for
 * every entry.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class UkuleleTuningGuitalele implements Tuning {

	@Override
	public Note[] getNotes() {
		// Returns a new array per call, in declaration order. The entries run from A2 up to A4,
		// which has four times its frequency: 110 × 4 = 440.
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// Constant names are the accepted keys, e.g. "C4". Anything else throws
		// IllegalArgumentException, and null throws NullPointerException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		A2(NoteName.A,2,110f, "guitar/guitar_a2.ogg"),
		D3(NoteName.D,3,146.8f, "ukulele/uke_e.ogg"),
		G3(NoteName.G,3,196f, "ukulele/uke_g.ogg"),
		C4(NoteName.C,4,261.6f, "ukulele/uke_c.ogg"),
		E4(NoteName.E,4,329.6f, "ukulele/uke_e.ogg"),
		A4(NoteName.A,4,440f, "ukulele/uke_a.ogg");

		/**
		 * Public and not final; reassigning it changes getAudioFile for every caller of the
		 * constant.
		 */
		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
			this.label = "";
			this.frequency = frequency;
			this.sampleFile = sampleFile;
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
			return label;
		}

		@Override
		public NoteName getName() {
			return note;
		}
		@Override
		public String getAudioFile(){return sampleFile;}
	}
}
