/*
 * Maps a numeric key to one entry of a fixed table of Tuning objects. The table is built once when
 * the class initializes, and get returns the same shared instance for a key on every call. get
 * does no range check of its own, so the caller must keep keys within the table size. Each tuning
 * listed here is an enum-backed set whose getNotes order drives nearest-note matching.
 */
package common.tuner.app.core.pitch;

import core.shared.audio.api.tuning.Tuning;
import h.t.a.a.r.tuning.Bass4Tuning;
import h.t.a.a.r.tuning.Bass5Tuning;
import h.t.a.a.r.tuning.BassTuningDropD;
import h.t.a.a.r.tuning.BassTuningLowC;
import h.t.a.a.r.tuning.BassTuningDStandard;
import h.t.a.a.r.tuning.GuitarTuning;
import h.t.a.a.r.tuning.GuitarTuningDropD;
import h.t.a.a.r.tuning.GuitarTuningDStandard;
import h.t.a.a.r.tuning.GuitarTuningEFlatStandard;
import h.t.a.a.r.tuning.Bass6Tuning;
import h.t.a.a.r.tuning.ViolinTuningEBEB;
import h.t.a.a.r.tuning.Violin5Tuning;
import h.t.a.a.r.tuning.CelloTuning;
import h.t.a.a.r.tuning.ViolaTuning;
import h.t.a.a.r.tuning.GuitarTuningDoubleDropD;
import h.t.a.a.r.tuning.GuitarTuningOpenE;
import h.t.a.a.r.tuning.GuitarTuningOpenA;
import h.t.a.a.r.tuning.GuitarTuningOpenD;
import h.t.a.a.r.tuning.GuitarTuningOpenG;
import h.t.a.a.r.tuning.GuitarTuningAllFourths;
import h.t.a.a.r.tuning.GuitarTuningOpenC;
import h.t.a.a.r.tuning.GuitarTuningGStandard;
import h.t.a.a.r.tuning.GuitarTuningCStandard;
import h.t.a.a.r.tuning.GuitarTuningCSharpStandard;
import h.t.a.a.r.tuning.UkuleleTuning;
import h.t.a.a.r.tuning.UkuleleTuningAlt;
import h.t.a.a.r.tuning.UkuleleTuningD;
import h.t.a.a.r.tuning.UkuleleTuningBaritone;
import h.t.a.a.r.tuning.UkuleleTuningLowG;
import h.t.a.a.r.tuning.UkuleleTuningGuitalele;
import h.t.a.a.r.tuning.ViolinTuning;

/**
 * Keys depend only on an entry's position in TUNINGS. Inserting, removing or reordering entries
 * shifts the key of every tuning after the change.
 */
public class TuningProvider {

    /**
     * The 31 tunings in the order of TunerFragment's list.
     */
    private static final Tuning[] TUNINGS = {
            new GuitarTuning(), new UkuleleTuning(), new Bass4Tuning(), new Bass5Tuning(),
            new ViolinTuning(), new GuitarTuningDropD(), new GuitarTuningEFlatStandard(),
            new GuitarTuningDStandard(), new UkuleleTuningBaritone(), new UkuleleTuningLowG(),
            new UkuleleTuningGuitalele(), new Bass6Tuning(), new ViolinTuningEBEB(), new Violin5Tuning(),
            new CelloTuning(), new ViolaTuning(), new GuitarTuningDoubleDropD(), new GuitarTuningOpenE(),
            new GuitarTuningOpenA(), new GuitarTuningOpenD(), new GuitarTuningOpenG(), new GuitarTuningAllFourths(),
            new GuitarTuningOpenC(), new GuitarTuningGStandard(), new GuitarTuningCStandard(), new GuitarTuningCSharpStandard(),
            new UkuleleTuningAlt(), new UkuleleTuningD(), new BassTuningDropD(), new BassTuningLowC(),
            new BassTuningDStandard()
    };

    /**
     * Keys start at 1: key 1 is list position 0 (GuitarTuning), key 31 position 30.
     */
    public static Tuning get(int key) {
        // Example: key 13 reads index 12, ViolinTuningEBEB, and key 31 reads index 30,
        // BassTuningDStandard. A key of 0, a negative key or a key of 32 throws
        // ArrayIndexOutOfBoundsException.
        return TUNINGS[key - 1];
    }
}
