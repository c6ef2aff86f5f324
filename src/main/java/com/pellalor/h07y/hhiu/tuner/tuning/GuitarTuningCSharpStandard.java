/*
 * Lists six string pitches as a nested enum that implements Note, each with a note name, an
 * octave, a frequency in hertz and a fourth constructor value that getAudioFile returns. The outer
 * class serves the Tuning contract in two ways: it returns every constant in rising order, or it
 * returns one constant matched by its exact name. Both paths return the same shared instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached through getNotes and getNote.
 */
public class GuitarTuningCSharpStandard implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. Two
     * octaves up multiply the frequency by four: 69.3 times four is about 277.18.
     */
    public enum Pitch implements Note {
        /**
         * Neighbouring constants differ by a ratio of about 1.335. The exception is E3 to A3, at
         * about 1.26: 164.81 × 1.26 ≈ 207.65.
         */
        C2(NoteName.C, 2, 69.3f, "#"),
        F2(NoteName.F, 2, 92.5f, "#"),
        B2(NoteName.B, 2, 123.47f, "ukulele/uke_c.ogg"),
        E3(NoteName.E, 3, 164.81f, "ukulele/uke_e.ogg"),
        A3(NoteName.A, 3, 207.65f, "b"),
        C4(NoteName.C, 4, 277.18f, "#");
        /**
         * This field is not final, so reassigning it changes the name that every caller of getName
         * sees for this constant.
         */
        public NoteName noteName;
        public final int octave;
        public final String label;
        public final float frequency;
        /**
         * This field is mutable and getAudioFile reads it live, so any reassignment applies to all
         * later callers.
         */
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
     * Only an exact constant name matches, case included. An unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    @Override
    public Note getNote(final String pitch) {
        // The constant returned here is the same instance as the matching entry from getNotes, so
        // == comparisons between the two hold.
        return Pitch.valueOf(pitch);
    }

}
