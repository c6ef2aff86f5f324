/*
 * Lists six string pitches built from C, G and E as a nested enum that implements Note, each with
 * a note name, an octave, a frequency in hertz and a value returned by getAudioFile. The outer
 * class serves Tuning requests either with all constants lowest first or with one constant matched
 * by its exact name. Both paths return the same shared instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants that other code reaches only through getNotes and
 * getNote.
 */
public class GuitarTuningOpenC implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. An
     * octave up doubles the frequency: C2 65.41, C3 130.81, C4 261.6.
     */
    public enum Pitch implements Note {
        C2(NoteName.C, 2, 65.41f, "guitar/guitar_a2.ogg"),
        /**
         * G2 is a fifth above C2: 65.41 × 1.5 ≈ 98.1. C3 to G3 repeats that step, and E4 sits
         * about 1.26 above C4, as 261.6 × 1.26 ≈ 329.6.
         */
        G2(NoteName.G, 2, 98f, "ukulele/uke_g.ogg"),
        C3(NoteName.C, 3, 130.81f, "ukulele/uke_c.ogg"),
        G3(NoteName.G, 3, 196f, "ukulele/uke_e.ogg"),
        C4(NoteName.C, 4, 261.6f, "ukulele/uke_e.ogg"),
        E4(NoteName.E, 4, 329.63f, "ukulele/uke_a.ogg");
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
        // Because the returned array is a copy, callers can reorder it freely without affecting
        // later calls.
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
