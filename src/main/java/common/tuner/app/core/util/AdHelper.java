package common.tuner.app.core.util;

/**
 * Holds the tuner screen's ad. The ad SDK fills none, so nothing is held and release has nothing
 * to free.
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
