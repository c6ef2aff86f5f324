package h.c.a.a;

/**
 * Stand-in for the shortened string-preference utility of the login module (class `l` of
 * h.c.a.a): a() gives the instance, a(key) reads a string ("" when absent) from the preferences
 * file "spUtils".
 */
public final class l_2 {

    private static final l_2 INSTANCE = new l_2();

    public static l_2 a() {
        return INSTANCE;
    }

    public String a(String key) {
        return m_2.prefs().getString(key, "");
    }
}
