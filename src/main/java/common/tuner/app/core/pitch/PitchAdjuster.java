/*
 * Rescales frequencies by a ratio of 440 / reference, fixed at construction. With a reference of
 * 432 the factor is about 1.0185, so a 432 Hz reading becomes 440 Hz.
 */
package common.tuner.app.core.pitch;

/**
 * Brings a reading taken against the saved reference pitch (the A4 the user tunes to) onto the
 * A4 = 440 Hz scale the tunings are written in. With 442 a reading of 442 Hz becomes 440 Hz.
 */
public class PitchAdjuster {
    private final float factor;

    public PitchAdjuster(float referencePitch) {
        // A reference of 0 gives an infinite factor, because float division does not throw.
        factor = 440f / referencePitch;
    }

    public float adjust(float pitch) {
        return pitch * factor;
    }
}
