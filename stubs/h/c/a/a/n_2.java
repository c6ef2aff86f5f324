package h.c.a.a;

/**
 * Stand-in for the shortened preference utility (class `n` of h.c.a.a): a() gives the instance,
 * whose a(key, default) reads and b(key, value) writes ints and longs in the preferences file
 * "spUtils"; as the login module calls it, a(dp) converts dp to px.
 */
public final class n_2 {

    private static final n_2 INSTANCE = new n_2();

    public static n_2 a() {
        return INSTANCE;
    }

    public static int a(float dp) {
        return p_2.a(dp);
    }

    public int a(String key, int defaultValue) {
        return m_2.prefs().getInt(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return m_2.prefs().getLong(key, defaultValue);
    }

    public void b(String key, int value) {
        m_2.prefs().edit().putInt(key, value).apply();
    }

    public void b(String key, long value) {
        m_2.prefs().edit().putLong(key, value).apply();
    }
}
