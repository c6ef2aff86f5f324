/*
 * Reads the width in pixels from the system Resources' display metrics, so no Context is needed to
 * call it.
 */
package lib.common.util.ui;

import android.content.res.Resources;

public class DisplayHelper {

    /**
     * The screen width in pixels, the side DashBoardBottomLayout scales its height from.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
