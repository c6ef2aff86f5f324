/*
 * Keeps one process-wide flag behind a lazily created singleton. The first getInstance call
 * creates the instance, and every later call returns that same one.
 */
package app.main.support;

/**
 * On only for the first MainActivity of the process (MainActivity sets it from App.isLaunched).
 */
public class FirstLaunchSwitch {

    private static FirstLaunchSwitch instance;

    private boolean enabled;

    public static FirstLaunchSwitch getInstance() {
        if (instance == null) {
            instance = new FirstLaunchSwitch();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
