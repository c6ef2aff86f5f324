package h.h.a;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the shortened status bar utility of the login module (class `g` of h.h.a):
 * b(window) hides the status bar, so the screen is laid out full screen and only the notch
 * (see h.p.a.b) needs room at the top.
 */
public final class g_2 {

    public static void b(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
