package h.p.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shortened notch-screen manager (class `b` of h.p.a): b() gives the manager,
 * a(activity) lets the activity's window lay out into the display cut-out, and a(activity,
 * callback) reports, once the window is attached, whether the screen has a cut-out (d.a) and the
 * cut-out rects (d.b) taken from the window's insets, or none.
 */
public class b {

    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    public void a(Activity activity, c callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            d info = new d();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                info.b.addAll(cutout.getBoundingRects());
            }
            info.a = !info.b.isEmpty();
            callback.a(info);
        });
    }

    /** Receives the cut-out information. */
    public interface c {
        void a(d info);
    }

    /** a: whether the screen has a cut-out; b: the cut-out rects. */
    public static class d {
        public boolean a;
        public List<Rect> b = new ArrayList<>();
    }
}
