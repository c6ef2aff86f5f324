package common.tuner.app.core.util;

/**
 * Stand-in for the ad network's tuner-screen ad, which no code here names. No ad fills, so
 * nothing is held and release has nothing to free.
 */
public class AdHelper {

    private static AdHelper instance;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public void release() {
    }
}
