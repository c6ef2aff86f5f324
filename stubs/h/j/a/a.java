package h.j.a;

import h.j.a.h.d_2;

/**
 * Stand-in for the shortened app-wide screen setting (class `a` of h.j.a), set once by App:
 * b(mode) how layout sizes follow the system's display scaling, a(scope) the activities it
 * applies to ("ALL" or an activity's class name), a(mode) how text follows the system's font
 * scale. Each activity applies it with h.j.a.e.a.a(activity).
 */
public class a {

    public static d_2 sizeMode = d_2.SCALE;
    public static String scope = "ALL";
    public static d_2 textMode = d_2.SCALE;

    private static final a INSTANCE = new a();

    public static a b(d_2 mode) {
        sizeMode = mode;
        return INSTANCE;
    }

    public a a(String activities) {
        scope = activities;
        return this;
    }

    public a a(d_2 mode) {
        textMode = mode;
        return this;
    }
}
