/*
 * Defines a four-entry tuning as enum constants that carry a pitch class, an octave, a frequency
 * and a sample path, and serves them through getNotes and getNote. Both methods defer to the
 * enum's built-in values and valueOf, so the class has no state or setup of its own. The only
 * shared mutable state is in the public, non-final noteName and audioFile fields, which every
 * holder of a constant sees.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached through getNotes and getNote.
 */
public class UkuleleTuningAlt implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. The
     * octave number steps up at C, so B3 246.9 is followed by E4 329.6.
     */
    public enum Pitch implements Note {
        D3(NoteName.D, 3, 146.8f, "guitar/guitar_a2.ogg"),
        /**
         * G3 is a fourth above D3: 196 / 146.8 ≈ 1.335.
         */
        G3(NoteName.G, 3, 196f, "ukulele/uke_g.ogg"),
        B3(NoteName.B, 3, 246.9f, "ukulele/uke_c.ogg"),
        E4(NoteName.E, 4, 329.6f, "ukulele/uke_e.ogg");
        /**
         * Can be reassigned from outside; getName returns whatever was last stored.
         */
        public NoteName noteName;
        public final int octave;
        public final String label;
        /**
         * Final, so getFrequency always returns the constructor value, for example 329.6 for E4.
         */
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
