package h.j.a.e;

import android.app.Activity;
import android.util.DisplayMetrics;

import h.j.a.h.d_2;

/**
 * Stand-in for the shortened hook (class `a` of h.j.a.e) that applies the app-wide screen
 * setting of h.j.a.a to an activity before its layout is set: with NONE, sizes use the device's
 * stable density (ignoring the display-size setting) and text ignores the system font scale.
 */
public class a {

    public static void a(Activity activity) {
        if (!"ALL".equals(h.j.a.a.scope) && !activity.getClass().getName().equals(h.j.a.a.scope)) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (h.j.a.a.sizeMode == d_2.NONE) {
            metrics.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
            metrics.density = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        }
        float fontScale = activity.getResources().getConfiguration().fontScale;
        metrics.scaledDensity = h.j.a.a.textMode == d_2.NONE
                ? metrics.density : metrics.density * fontScale;
    }
}
