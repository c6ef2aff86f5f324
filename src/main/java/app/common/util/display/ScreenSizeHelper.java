package app.common.util.display;

import android.content.res.Resources;

public class ScreenSizeHelper {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
