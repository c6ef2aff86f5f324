/*
 * Reduces a batch of pitch readings to one result: it picks the note that occurs most often and
 * averages that note's cents.
 */
package common.tuner.app.core.pitch;

import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import core.shared.audio.api.tuning.Note;

import java.util.List;

public class PitchAnalyzer {

    /**
     * The note read most often in the list (the earlier one on a tie), with the mean cents of
     * its readings. An empty list gives null.
     */
    public static PitchDifference analyze(List<PitchDifference> differences) {
        Note note = null;
        int count = 0;
        for (PitchDifference d : differences) {
            int n = 0;
            for (PitchDifference other : differences) {
                // Notes are compared by identity, which matches enum constants. Each reading is
                // counted against the whole list, so the work grows with the square of the list
                // length.
                if (other.note == d.note) n++;
            }
            // The strict > keeps the earlier note on a tie. Example: E2 +4, A2 +2, E2 −2 gives E2
            // with count 2 and a mean of (4 − 2) / 2 = 1.
            if (n > count) {
                note = d.note;
                count = n;
            }
        }
        // The result is also null when the most frequent note value is itself null. Otherwise
        // count is at least 1, so the division below is always defined.
        if (note == null) return null;
        double sum = 0;
        for (PitchDifference d : differences) {
            if (d.note == note) sum += d.cents;
        }
        return new PitchDifference(note, sum / count);
    }
}
