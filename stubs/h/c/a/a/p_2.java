package h.c.a.a;

import android.content.res.Resources;

/**
 * Stand-in for the shortened size utility (class `p` of h.c.a.a): a(dp) converts dp to px.
 */
public final class p_2 {

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
