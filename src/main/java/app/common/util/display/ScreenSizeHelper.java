/*
 * Gives the screen width in pixels by delegating to DisplayHelper, with no caching or conversion
 * of its own.
 */
package app.common.util.display;

import lib.common.util.ui.DisplayHelper;

public class ScreenSizeHelper {

    /**
     * The screen width in pixels, as DisplayHelper gives it.
     */
    public static int getScreenWidth() {
        return DisplayHelper.getScreenWidth();
    }
}
