/*
 * Checks the tuner's pitch rules. PitchDifferenceFactory.fromPitch maps a frequency to the nearest
 * note of the current tuning and gives the offset in cents. The current tuning is chosen by
 * TunerFragment's static tuningPosition, which is reset after each test. TuningProvider is keyed
 * by list position plus one, and PitchAnalyzer reduces a list of readings to the most common note
 * with its mean cents.
 */
package common.tuner.app.core.pitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pellalor.h07y.hhiu.fragment.TunerFragment;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import h.t.a.a.r.tuning.GuitarTuning;
import h.t.a.a.r.tuning.Bass6Tuning;
import h.t.a.a.r.tuning.GuitarTuningCSharpStandard;

/**
 * The tuner core's rules: nearest note and cents, TuningProvider's key offset and PitchAnalyzer.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerCoreTest {

    @After
    public void tearDown() {
        // tuningPosition is static; without this reset a test that changes it would pick the
        // tuning for the next.
        TunerFragment.tuningPosition = 0;
    }

    private static void assertReads(double hz, Enum<?> note, double cents) {
        PitchDifference d = PitchDifferenceFactory.fromPitch(hz);
        assertSame(note, d.note);
        // Cents are compared to within 0.1.
        assertEquals(cents, d.cents, 0.1);
    }

    @Test
    public void nearestNoteOfTheCurrentTuningWithItsCents() {
        // Taking E2 as 82.41 Hz, 1200·log2(84/82.41) ≈ 33.1 and 1200·log2(80/82.41) ≈ -51.3. Only
        // the tuning's own notes are candidates, so 80 Hz stays on E2 beyond half a semitone.
        assertReads(84, GuitarTuning.Pitch.E2, 33.1);
        assertReads(80, GuitarTuning.Pitch.E2, -51.3);
        // Position 25 is GuitarTuningCSharpStandard, whose C4 is C#4 (277.18 Hz).
        TunerFragment.tuningPosition = 25;
        // 1200·log2(277/277.18) ≈ -1.12 cents.
        assertReads(277, GuitarTuningCSharpStandard.TuningNote.C4, -1.12);
        // Position 11 is the 6-string bass: its G2 string is 98 Hz, apart from D2.
        TunerFragment.tuningPosition = 11;
        assertReads(98, Bass6Tuning.TuningNote.G2, 0);
    }

    @Test
    public void tuningProviderKeysAreListPositionPlusOne() {
        // Key 1 is list position 0, the default guitar tuning; position 11 below maps to key 12,
        // the 6-string bass.
        assertTrue(TuningProvider.get(1) instanceof GuitarTuning);
        TunerFragment.tuningPosition = 11;
        assertTrue(TunerFragment.getCurrentTuning() instanceof Bass6Tuning);
    }

    @Test
    public void analyzerTakesTheMostReadNoteWithItsMeanCents() {
        PitchDifference d = PitchAnalyzer.analyze(Arrays.asList(
                new PitchDifference(GuitarTuning.Pitch.E2, 30),
                new PitchDifference(GuitarTuning.Pitch.A2, 4),
                new PitchDifference(GuitarTuning.Pitch.A2, 8)));
        // A2 is read twice and E2 once, so A2 wins, and its cents are the mean of 4 and 8, which
        // is 6; E2's 30 plays no part.
        assertSame(GuitarTuning.Pitch.A2, d.note);
        assertEquals(6, d.cents, 1e-9);
        assertNull(PitchAnalyzer.analyze(new ArrayList<>()));
    }
}
