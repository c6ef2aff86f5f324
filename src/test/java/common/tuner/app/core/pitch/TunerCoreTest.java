package common.tuner.app.core.pitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.pellalor.h07y.hhiu.fragment.TunerFragment;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import common.tuner.app.core.pitch.tuning.CustomTuning;
import h.t.a.a.r.tuning.BassTuningC;
import h.t.a.a.r.tuning.GuitarTuning;
import h.t.a.a.r.tuning.GuitarTuningDropD;
import h.t.a.a.r.tuning.LowTuningSetA;
import h.t.a.a.r.tuning.LowTuningSetO;
import h.t.a.a.r.tuning.ViolinTuning;

/**
 * Issue 3's rules: nearest note and cents, reference pitch, manual target, TuningProvider's key
 * offset, PitchAnalyzer, and PitchDifference's parcel and ordering.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerCoreTest {

    @After
    public void tearDown() {
        TunerFragment.isAuto = true;
        TunerFragment.singleTuning = null;
        TunerFragment.tuningPosition = 0;
        TunerFragment.pitchAdjuster = null;
    }

    private static void assertReads(double hz, Enum<?> note, double cents) {
        PitchDifference d = PitchDifferenceFactory.fromPitch(hz);
        assertSame(note, d.note);
        assertEquals(cents, d.cents, 0.1);
    }

    @Test
    public void nearestNoteOfTheCurrentTuningWithItsCents() {
        assertReads(84, GuitarTuning.Pitch.E2, 33.1);
        assertReads(80, GuitarTuning.Pitch.E2, -51.3);
        // Between E2 and A2 the nearer in cents wins: 95 Hz is 246 above E2, 96 Hz 236 below A2.
        assertReads(95, GuitarTuning.Pitch.E2, 246.2);
        assertReads(96, GuitarTuning.Pitch.A2, -235.7);
        assertReads(400, GuitarTuning.Pitch.E4, 335.0);
        // Position 25 is LowTuningSetO, whose C4 is C#4 (277.18 Hz).
        TunerFragment.tuningPosition = 25;
        assertReads(277, LowTuningSetO.TuningNote.C4, -1.12);
    }

    @Test
    public void referencePitchBringsReadingsToA440() {
        assertEquals(440f, new PitchAdjuster(442).adjust(442f), 1e-3);
        assertEquals(440f, new PitchAdjuster(432).adjust(432f), 1e-3);
        TunerFragment.pitchAdjuster = new PitchAdjuster(442);
        assertReads(TunerFragment.adjustPitch(112.509f), GuitarTuning.Pitch.A2, 31.2);
    }

    @Test
    public void manualModeReadsAgainstTheChosenNoteOnly() {
        TunerFragment.isAuto = false;
        TunerFragment.singleTuning = new CustomTuning(GuitarTuning.Pitch.D3);
        assertReads(110.3, GuitarTuning.Pitch.D3, -495.3);
        TunerFragment.singleTuning.update(GuitarTuning.Pitch.E2);
        assertReads(110.3, GuitarTuning.Pitch.E2, 504.7);
        // Automatic again: the whole tuning, whatever note was chosen.
        TunerFragment.isAuto = true;
        assertReads(110.3, GuitarTuning.Pitch.A2, 4.7);
    }

    @Test
    public void tuningProviderKeysAreListPositionPlusOne() {
        assertTrue(TuningProvider.get(1) instanceof GuitarTuning);
        assertTrue(TuningProvider.get(5) instanceof ViolinTuning);
        assertTrue(TuningProvider.get(6) instanceof GuitarTuningDropD);
        assertTrue(TuningProvider.get(12) instanceof LowTuningSetA);
        assertTrue(TuningProvider.get(26) instanceof LowTuningSetO);
        assertTrue(TuningProvider.get(31) instanceof BassTuningC);
        TunerFragment.tuningPosition = 11;
        assertTrue(TunerFragment.getCurrentTuning() instanceof LowTuningSetA);
        for (int key : new int[]{0, 32}) {
            try {
                TuningProvider.get(key);
                fail("key " + key);
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void analyzerTakesTheMostReadNoteWithItsMeanCents() {
        PitchDifference d = PitchAnalyzer.analyze(Arrays.asList(
                new PitchDifference(GuitarTuning.Pitch.E2, 30),
                new PitchDifference(GuitarTuning.Pitch.A2, 4),
                new PitchDifference(GuitarTuning.Pitch.A2, 8)));
        assertSame(GuitarTuning.Pitch.A2, d.note);
        assertEquals(6, d.cents, 1e-9);
        assertNull(PitchAnalyzer.analyze(new ArrayList<>()));
    }

    @Test
    public void pitchDifferenceParcelsByNoteNameAndSortsByFrequencyThenCents() {
        TunerFragment.tuningPosition = 25;
        Parcel parcel = Parcel.obtain();
        new PitchDifference(LowTuningSetO.TuningNote.C4, -1.12).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PitchDifference back = PitchDifference.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertSame(LowTuningSetO.TuningNote.C4, back.note);
        assertEquals(-1.12, back.cents, 0);

        PitchDifference a2Sharp = new PitchDifference(GuitarTuning.Pitch.A2, 20);
        PitchDifference a2Flat = new PitchDifference(GuitarTuning.Pitch.A2, -20);
        PitchDifference e2 = new PitchDifference(GuitarTuning.Pitch.E2, 40);
        List<PitchDifference> list = new ArrayList<>(Arrays.asList(a2Sharp, e2, a2Flat));
        Collections.sort(list);
        assertEquals(Arrays.asList(e2, a2Flat, a2Sharp), list);
        assertTrue(e2.compareTo(null) > 0);
    }
}
