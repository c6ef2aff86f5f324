/*
 * Provides a six-entry tuning whose constants carry a pitch class, an octave, a frequency and an
 * audio-file string, all fixed when the class initializes. getNotes returns every entry in
 * ascending frequency, from 77.8 through 311.1, and getNote resolves a single entry by its
 * constant name. Each getter returns a field that the constructor set. Results stay the same
 * between calls unless code reassigns the public, non-final noteName or audioFile, and such a
 * change affects every user of that constant.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached through getNotes and getNote.
 */
public class GuitarTuningEFlatStandard implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. Two
     * octaves up multiply the frequency by four: 77.8 times four is about 311.1.
     */
    public enum Pitch implements Note {
        E2(NoteName.E, 2, 77.8f, "b"),
        /**
         * A2 lies about a fourth above E2, since 103.8 / 77.8 ≈ 1.33, and F3 makes the same step
         * over C3 (185 / 138.6).
         */
        A2(NoteName.A, 2, 103.8f, "b"),
        C3(NoteName.C, 3, 138.6f, "#"),
        F3(NoteName.F, 3, 185f, "#"),
        B3(NoteName.B, 3, 233.1f, "b"),
        E4(NoteName.E, 4, 311.1f, "b");
        /**
         * Public and assignable from any code, so getName returns whatever was last stored.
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
