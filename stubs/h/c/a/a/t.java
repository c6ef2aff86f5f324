package h.c.a.a;

import android.app.Application;

/**
 * Stand-in for the shortened utility (class `t` of h.c.a.a) that keeps the application:
 * App.onCreate hands it over with a(Application); the other stand-ins read it with b().
 */
public final class t {

    private static Application app;

    public static void a(Application application) {
        app = application;
    }

    public static Application b() {
        return app;
    }
}
