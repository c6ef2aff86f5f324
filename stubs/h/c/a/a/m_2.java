package h.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the shortened static string-preference utility (class `m` of h.c.a.a): a(key,
 * default) reads, b(key, value) writes, in the preferences file "spUtils".
 */
public final class m_2 {

    public static String a(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void b(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    static SharedPreferences prefs() {
        return t.b().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }
}
