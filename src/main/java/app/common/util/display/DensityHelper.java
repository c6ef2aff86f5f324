/*
 * Converts dp to whole pixels by passing the value straight through to DensityUtil.dp2px.
 */
package app.common.util.display;

import app.common.util.ui.DensityUtil;

/**
 * DensityUtil under the name DashBoardRelativeLayout uses.
 */
public class DensityHelper {

    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
