/*
 * Supplies six guitar string pitches as a Tuning: getNotes returns every Pitch constant in
 * declaration order, from E2 up to E4, and getNote finds one by its constant name.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class GuitarTuning implements Tuning {

	@Override
	public Note[] getNotes() {
		return Pitch.values();
	}

	@Override
	public Note getNote(String value) {
		// The name must match a constant exactly, such as "A2"; an unknown name throws
		// IllegalArgumentException.
		return Pitch.valueOf(value);
	}

	public enum Pitch implements Note {
		/**
		 * E4's 329.628 Hz is four times E2's 82.407 Hz, two octaves higher.
		 */
		E2(NoteName.E,2,82.407f, "guitar/guitar_e2.ogg"),
		A2(NoteName.A,2,110f, "guitar/guitar_a2.ogg"),
		D3(NoteName.D,3,146.832f, "guitar/guitar_d3.ogg"),
		G3(NoteName.G,3,195.998f, "guitar/guitar_g3.ogg"),
		B3(NoteName.B,3,246.942f, "guitar/guitar_b3.ogg"),
		E4(NoteName.E,4,329.628f, "guitar/guitar_e4.ogg");

		public String sampleFile;
		public NoteName note;
		public final int octave;
		public final float frequency;
		public final String label;

		Pitch(NoteName note, int octave, float frequency, String sampleFile) {
			this.note = note;
			this.octave = octave;
			// Each constant gets an empty label.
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
