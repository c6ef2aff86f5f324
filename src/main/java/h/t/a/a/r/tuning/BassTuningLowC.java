/*
 * Holds four notes, C1, A1, D2 and G2, in a Pitch enum served through Tuning's getNotes and
 * getNote. Each getter returns a constructor argument. The lowest gap is wider than the rest: 55 /
 * 32.7 ≈ 1.682, against about 1.335 for each pair above it.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached through getNotes and getNote.
 */
public class BassTuningLowC implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. The
     * octave number steps up at C, so A1 55 is followed by D2 73.42.
     */
    public enum Pitch implements Note {
        /**
         * C1 is the lowest entry, so nearest-note matching maps lower readings to it. For example,
         * 30 Hz gives 1200 · log2(30 / 32.7) ≈ −149 cents.
         */
        C1(NoteName.C, 1, 32.7f, "guitar/guitar_a2.ogg"),
        A1(NoteName.A, 1, 55f, "ukulele/uke_g.ogg"),
        D2(NoteName.D, 2, 73.42f, "ukulele/uke_c.ogg"),
        G2(NoteName.G, 2, 98f, "ukulele/uke_e.ogg");
        /**
         * noteName and audioFile are public and not final, so reassigning one on a constant
         * changes it everywhere that constant is used. The other three fields are final.
         */
        public NoteName noteName;
        public final int octave;
        public final String label;
        public final float frequency;
        public String audioFile;

        /**
         * The label is always empty, whatever arguments are passed.
         */
        Pitch(NoteName noteName, final int octave, final float frequency, String string) {
            this.noteName = noteName;
            this.octave = octave;
            this.label = "";
            this.frequency = frequency;
            audioFile = string;
        }

        @Override
        public int getOctave() {
            return octave;
        }

        @Override
        public NoteName getName() {
            return noteName;
        }

        @Override
        public String getAudioFile() {
            return audioFile;
        }

        @Override
        public float getFrequency() {
            return frequency;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

    /**
     * values() builds a new array on each call.
     */
    @Override
    public Note[] getNotes() {
        return Pitch.values();
    }

    /**
     * Only an exact constant name matches, case included. An unknown name or null throws.
     */
    @Override
    public Note getNote(final String pitch) {
        return Pitch.valueOf(pitch);
    }

}
