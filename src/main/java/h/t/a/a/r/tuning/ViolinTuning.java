/*
 * Describes the four open strings of a violin as constants of a nested enum. Each constant holds a
 * note name, an octave, a frequency in hertz and the path of a sample. The Tuning interface
 * exposes them: getNotes returns the constants in declaration order, and getNote resolves a
 * constant name back to its pitch.
 */
package h.t.a.a.r.tuning;

import com.pellalor.h07y.hhiu.tuner.NoteName;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

public class ViolinTuning implements Tuning {
    /**
     * Pitches ascend in fifths from G3. Each sample path belongs to its constant, so reordering
     * constants changes the getNotes order but not which file plays.
     */
    public enum Pitch implements Note {
        G3(NoteName.G, 3, 196.0F, "violin/violin_g.ogg"),
        D4(NoteName.D, 4, 293.66F, "violin/violin_d.ogg"),
        A4(NoteName.A, 4, 440.0F, "violin/violin_a.ogg"),
        E5(NoteName.E, 5, 659.26F, "violin/violin_e.ogg");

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
        public String getAudioFile() {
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

        public String getSampleFile() {
            return sampleFile;
        }
    }

    @Override
    public Note[] getNotes() {
        // values() builds a new array on each call, so a caller that sorts or overwrites the
        // result does not change what later calls return.
        return Pitch.values();
    }

    @Override
    public Note getNote(String name) {
        // Lookup is by constant name and is case-sensitive. "E5" resolves, but "e5" or a bare "E"
        // throws IllegalArgumentException.
        return Pitch.valueOf(name);
    }
}
