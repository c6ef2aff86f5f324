package com.pellalor.h07y.hhiu.tuner.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.common.audio.tuner.api.TunerPitch;
import core.common.audio.tuner.api.Tuning;

public class Test9Tuning implements Tuning {
    /**
     * Constant names double as lookup keys for getPitch, so renaming one changes which strings
     * resolve.
     */
    public enum Pitch implements TunerPitch {
        G3(NoteName.G, 3, 196.0F, "guitar/guitar_a2.ogg"),
        C4(NoteName.C, 4, 261.6F, "ukulele/uke_g.ogg"),
        E4(NoteName.E, 4, 329.6F, "ukulele/uke_c.ogg"),
        A4(NoteName.A, 4, 440.0F, "ukulele/uke_a.ogg");

        public final int octave;
        public final String accidental;
        public NoteName note;
        public final float frequency;
        public String sampleFile;

        Pitch(NoteName note, int octave, float frequency, String sampleFile) {
            this.note = note;
            this.octave = octave;
            this.accidental = "";
            this.frequency = frequency;
            this.sampleFile = sampleFile;
        }

        @Override
        public int getOctave() {
            return octave;
        }

        @Override
        public String getAccidental() {
            return accidental;
        }

        @Override
        public float getFrequency() {
            return frequency;
        }

        @Override
        public NoteName getName() {
            return note;
        }

        @Override
        public String getSampleFile() {
            return sampleFile;
        }
    }

    @Override
    public TunerPitch[] getPitches() {
        // values() returns a fresh array in declaration order, so callers may modify it without
        // affecting the enum.
        return Pitch.values();
    }

    @Override
    public TunerPitch getPitch(String name) {
        // The name must match a constant exactly, e.g. "E4". Unknown names throw
        // IllegalArgumentException and null throws NullPointerException.
        return Pitch.valueOf(name);
    }
}
