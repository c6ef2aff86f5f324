package common.tuner.app.core.pitch;

import core.shared.audio.api.tuning.Tuning;
import h.t.a.a.r.tuning.Bass4Tuning;
import h.t.a.a.r.tuning.Bass5Tuning;
import h.t.a.a.r.tuning.BassTuningAlt;
import h.t.a.a.r.tuning.BassTuningB;
import h.t.a.a.r.tuning.BassTuningC;
import h.t.a.a.r.tuning.GuitarTuning;
import h.t.a.a.r.tuning.GuitarTuningDropD;
import h.t.a.a.r.tuning.GuitarTuningOpenD;
import h.t.a.a.r.tuning.GuitarTuningOpenG;
import h.t.a.a.r.tuning.LowTuningSetA;
import h.t.a.a.r.tuning.LowTuningSetB;
import h.t.a.a.r.tuning.LowTuningSetC;
import h.t.a.a.r.tuning.LowTuningSetD;
import h.t.a.a.r.tuning.LowTuningSetE;
import h.t.a.a.r.tuning.LowTuningSetF;
import h.t.a.a.r.tuning.LowTuningSetG;
import h.t.a.a.r.tuning.LowTuningSetH;
import h.t.a.a.r.tuning.LowTuningSetI;
import h.t.a.a.r.tuning.LowTuningSetJ;
import h.t.a.a.r.tuning.LowTuningSetK;
import h.t.a.a.r.tuning.LowTuningSetL;
import h.t.a.a.r.tuning.LowTuningSetM;
import h.t.a.a.r.tuning.LowTuningSetN;
import h.t.a.a.r.tuning.LowTuningSetO;
import h.t.a.a.r.tuning.UkuleleTuning;
import h.t.a.a.r.tuning.UkuleleTuningAlt;
import h.t.a.a.r.tuning.UkuleleTuningB;
import h.t.a.a.r.tuning.UkuleleTuningBaritone;
import h.t.a.a.r.tuning.UkuleleTuningConcert;
import h.t.a.a.r.tuning.UkuleleTuningTenor;
import h.t.a.a.r.tuning.ViolinTuning;

public class TuningProvider {

    /**
     * The 31 tunings in the order of TunerFragment's list.
     */
    private static final Tuning[] TUNINGS = {
            new GuitarTuning(), new UkuleleTuning(), new Bass4Tuning(), new Bass5Tuning(),
            new ViolinTuning(), new GuitarTuningDropD(), new GuitarTuningOpenG(),
            new GuitarTuningOpenD(), new UkuleleTuningBaritone(), new UkuleleTuningConcert(),
            new UkuleleTuningTenor(), new LowTuningSetA(), new LowTuningSetB(), new LowTuningSetC(),
            new LowTuningSetD(), new LowTuningSetE(), new LowTuningSetF(), new LowTuningSetG(),
            new LowTuningSetH(), new LowTuningSetI(), new LowTuningSetJ(), new LowTuningSetK(),
            new LowTuningSetL(), new LowTuningSetM(), new LowTuningSetN(), new LowTuningSetO(),
            new UkuleleTuningAlt(), new UkuleleTuningB(), new BassTuningAlt(), new BassTuningB(),
            new BassTuningC()
    };

    /**
     * Keys start at 1: key 1 is list position 0 (GuitarTuning), key 31 position 30.
     */
    public static Tuning get(int key) {
        return TUNINGS[key - 1];
    }
}
