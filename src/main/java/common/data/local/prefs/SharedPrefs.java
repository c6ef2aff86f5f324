/*
 * Wraps one private SharedPreferences file, chosen by name and fetched from the App instance, with
 * int and String writes and String reads.
 */
package common.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellalor.h07y.hhiu.app.App;

/**
 * A named SharedPreferences file of the app. getNamed("prefs_file") is the same file TunerFragment
 * reads through getSharedPreferences.
 */
public class SharedPrefs {

    public static final String DEFAULT_NAME = "shared_prefs";

    private final SharedPreferences prefs;

    private SharedPrefs(String name) {
        prefs = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        return getNamed(DEFAULT_NAME);
    }

    /**
     * Builds a new wrapper on every call. Wrappers made with the same name read and write the same
     * underlying file.
     */
    public static SharedPrefs getNamed(String name) {
        return new SharedPrefs(name);
    }

    public void put(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * defValue is returned when the key is absent. Android throws ClassCastException if the key
     * was stored as an int through put(String, int).
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
