package h.i.a;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the shortened status bar utility of the app module (class `h` of h.i.a):
 * b(window) hides the status bar, so the screen is laid out full screen and only the notch
 * (see h.p.a.b) needs room at the top.
 */
public final class h_2 {

    public static void b(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
