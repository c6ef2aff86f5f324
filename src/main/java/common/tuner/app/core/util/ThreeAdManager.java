/*
 * Holds one boolean flag in a process-wide instance that is created the first time getInstance is
 * called.
 */
package common.tuner.app.core.util;

/**
 * Marks that the three-ad task was started from TunerSelectActivity (its "watchAd" result).
 */
public class ThreeAdManager {

    private static ThreeAdManager instance;

    /**
     * Starts false and changes only through setTriggered.
     */
    private boolean triggered;

    public static ThreeAdManager getInstance() {
        if (instance == null) {
            instance = new ThreeAdManager();
        }
        return instance;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }
}
