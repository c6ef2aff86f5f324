/*
 * Turns a measured frequency into a PitchDifference against whatever tuning
 * TunerFragment.getCurrentTuning returns at the moment of the call.
 */
package common.tuner.app.core.pitch;

import com.pellalor.h07y.hhiu.fragment.TunerFragment;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import core.shared.audio.api.tuning.Note;

public class PitchDifferenceFactory {

    /**
     * The difference to the nearest note of the current tuning, in cents: 1200 · log2(pitch /
     * note frequency), negative below the note. Nearest means fewest cents away; on a tie the
     * earlier note wins.
     */
    public static PitchDifference fromPitch(double pitch) {
        Note nearest = null;
        double cents = 0;
        for (Note note : TunerFragment.getCurrentTuning().getNotes()) {
            // Example with Bass4Tuning and 56 Hz: against A1 55 the result is 1200 · log2(56 / 55)
            // ≈ +31.2, and against D2 73.416 it is about −469. A1 at +31.2 wins.
            double c = 1200 * Math.log(pitch / note.getFrequency()) / Math.log(2);
            if (nearest == null || Math.abs(c) < Math.abs(cents)) {
                nearest = note;
                cents = c;
            }
        }
        // An empty note array gives a null note with 0 cents. A pitch of 0 makes every c negative
        // infinity, none is strictly smaller, and so the first note is kept.
        return new PitchDifference(nearest, cents);
    }
}
