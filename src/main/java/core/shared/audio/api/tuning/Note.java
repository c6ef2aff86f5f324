/*
 * Defines what every tuning note exposes: its letter, octave, frequency, an audio string and an
 * optional label.
 */
package core.shared.audio.api.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

/**
 * One note of a tuning: its letter, octave and frequency at A4 = 440 Hz.
 */
public interface Note {

    NoteName getName();

    int getOctave();

    /**
     * In hertz. PitchDifferenceFactory measures cents against this value.
     */
    float getFrequency();

    /**
     * The note's fourth value, its sign: "#" or "b" is shown between letter and octave; a longer
     * value (a sample path) or an empty one is not shown.
     */
    String getAudioFile();

    /**
     * Empty unless a note sets its own.
     */
    default String getLabel() {
        return "";
    }
}
