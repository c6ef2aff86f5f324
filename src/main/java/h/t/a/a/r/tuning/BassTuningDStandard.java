/*
 * Holds four notes, D1, G1, C2 and F2, in a Pitch enum whose constants return their constructor
 * arguments, and serves them through Tuning's getNotes and getNote. Each string is a fourth above
 * the one before: 36.71 × 1.335 ≈ 49.0, 49 × 1.335 ≈ 65.4 and 65.41 × 1.335 ≈ 87.3.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached through getNotes and getNote.
 */
public class BassTuningDStandard implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. The
     * octave number steps up at C, so G1 49 is followed by C2 65.41.
     */
    public enum Pitch implements Note {
        /**
         * D1 is the lowest entry, so nearest-note matching maps any reading below 36.71 Hz to D1,
         * with a negative cent value.
         */
        D1(NoteName.D, 1, 36.71f, "guitar/guitar_a2.ogg"),
        G1(NoteName.G, 1, 49f, "ukulele/uke_g.ogg"),
        C2(NoteName.C, 2, 65.41f, "ukulele/uke_c.ogg"),
        F2(NoteName.F, 2, 87.31f, "ukulele/uke_e.ogg");
        /**
         * noteName and audioFile are public and not final, so code anywhere can reassign them on
         * the shared constant. octave, label and frequency are fixed when the enum is initialized.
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
