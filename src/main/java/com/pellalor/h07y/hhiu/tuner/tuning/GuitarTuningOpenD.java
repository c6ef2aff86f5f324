/*
 * Lists six string pitches built from D, A and F as a nested enum that implements Note, each with
 * a note name, an octave, a frequency in hertz and a value returned by getAudioFile. The outer
 * class serves Tuning requests either with every constant lowest first or with one constant found
 * by its exact name. Both paths return the shared instances.
 */
package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * Each tuning is a fixed set of Pitch constants that other code reaches only through getNotes and
 * getNote.
 */
public class GuitarTuningOpenD implements Tuning {

    /**
     * Constants run from lowest to highest frequency, and getNotes returns them in that order. An
     * octave up doubles the frequency, so D2 73.4 gives D3 146.8.
     */
    public enum Pitch implements Note {
        D2(NoteName.D, 2, 73.4f, "guitar/guitar_a2.ogg"),
        A2(NoteName.A, 2, 110f, "ukulele/uke_g.ogg"),
        D3(NoteName.D, 3, 146.8f, "ukulele/uke_c.ogg"),
        /**
         * F3 sits about 1.26 above D3: 146.8 × 1.26 ≈ 185.
         */
        F3(NoteName.F, 3, 185f, "#"),
        /**
         * The int literal 220 is widened to the float parameter, so the stored value is 220.0 with
         * no precision lost.
         */
        A3(NoteName.A, 3, 220, "ukulele/uke_e.ogg"),
        D4(NoteName.D, 4, 293.7f, "ukulele/uke_a.ogg");
        /**
         * This field is not final, so reassigning it changes getName for this constant everywhere.
         */
        public NoteName noteName;
        public final int octave;
        public final String label;
        public final float frequency;
        /**
         * This field is mutable and getAudioFile reads it each call, so a reassignment reaches all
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
        // Because the returned array is a copy, a caller may sort or overwrite it without changing
        // the next result.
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
