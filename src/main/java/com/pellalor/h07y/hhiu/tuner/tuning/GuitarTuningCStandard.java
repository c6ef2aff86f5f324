/*
 * Lists six string pitches as a nested enum that implements Note, each holding a note name, an
 * octave, a frequency in hertz and a value returned by getAudioFile. The outer class serves Tuning
 * requests in two ways: it returns the whole set lowest first, or it returns one constant found by
 * its exact name. Both paths return the same shared instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants reached only through getNotes and getNote.
 */
public class GuitarTuningCStandard implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. Two
     * octaves up multiply the frequency by four, so C2 65.41 gives C4 261.63.
     */
    public enum Pitch implements Note {
        /**
         * Neighbouring constants differ by a ratio of about 1.335, as in 65.41 × 1.335 ≈ 87.32 for
         * F2. The exception is E3 to G3, at about 1.26: 155.56 × 1.26 ≈ 196.
         */
        C2(NoteName.C, 2, 65.41f, "guitar/guitar_a2.ogg"),
        F2(NoteName.F, 2, 87.31f, "ukulele/uke_g.ogg"),
        B2(NoteName.B, 2, 116.54f, "b"),
        E3(NoteName.E, 3, 155.56f, "b"),
        G3(NoteName.G, 3, 196f, "ukulele/uke_e.ogg"),
        C4(NoteName.C, 4, 261.63f, "ukulele/uke_a.ogg");
        /**
         * This field is not final, so reassigning it changes getName for every user of this
         * constant.
         */
        public NoteName noteName;
        public final int octave;
        public final String label;
        public final float frequency;
        /**
         * This field is mutable and read on every getAudioFile call, so a new value applies to all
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
        // Because the returned array is a copy, a caller may reorder or overwrite it without
        // affecting later calls.
        return Pitch.values();
    }

    /**
     * Only an exact constant name matches, case included. An unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    @Override
    public Note getNote(final String pitch) {
        return Pitch.valueOf(pitch);
    }

}
