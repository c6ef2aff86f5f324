/*
 * Robolectric tests that open the Pro dialog from HomeActivity's rtl_pro row and from
 * MainActivity's img_home_pro icon. They check the prices, which option tick and which open button
 * are visible, and that tapping open leaves the user without Pro. The click helper zeroes
 * BaseActivity.lastClickTime before each tap and idles one second so posted work runs. tearDown
 * resets the singleton, the review flag, App.isLaunched and the click time so the tests stay
 * independent.
 */
package app.main.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.HomeActivity;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Pro dialog from Home's Pro row and Main's Pro icon. */
@RunWith(RobolectricTestRunner.class)
public class ProDialogManagerTest {

    @After
    public void tearDown() {
        // Static, so it is cleared to keep one test's dialog from being reused by the next.
        ProDialogManager.instance = null;
        BFYMethod.setReviewState(false);
        App.isLaunched = false;
        BaseActivity.lastClickTime = 0;
    }

    private static void click(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int vis(Dialog dialog, int id) {
        // Returns View.VISIBLE, INVISIBLE or GONE for a view in the dialog's own layout.
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void homeProRowShowsPricesSwitchesOptionsStaysUnpaidAndBackCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rtl_pro));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Prices are compared as the text that is shown: the limit price as a bare number and the
        // original price with its prefix.
        assertEquals("18", ((TextView) dialog.findViewById(R.id.tvLimitPrice)).getText().toString());
        assertEquals("原价：¥ 38", ((TextView) dialog.findViewById(R.id.tvOriginalPrice)).getText().toString());
        // Ads on: the task option is offered and preselected.
        assertEquals(View.VISIBLE, vis(dialog, R.id.iv_vip_select_2));
        assertEquals(View.VISIBLE, vis(dialog, R.id.tvOpenProNow_ad));
        assertEquals(View.INVISIBLE, vis(dialog, R.id.tvOpenProNow));

        // Choosing an option swaps the tick and the open button together. Only one of the two
        // buttons is visible at a time, and the hidden one is INVISIBLE rather than GONE.
        click(dialog.findViewById(R.id.cl_vip_1));
        assertEquals(View.VISIBLE, vis(dialog, R.id.iv_vip_select_1));
        assertEquals(View.INVISIBLE, vis(dialog, R.id.iv_vip_select_2));
        assertEquals(View.VISIBLE, vis(dialog, R.id.tvOpenProNow));
        assertEquals(View.INVISIBLE, vis(dialog, R.id.tvOpenProNow_ad));

        click(dialog.findViewById(R.id.cl_vip_2));
        assertEquals(View.INVISIBLE, vis(dialog, R.id.iv_vip_select_1));
        assertEquals(View.VISIBLE, vis(dialog, R.id.tvOpenProNow_ad));

        click(dialog.findViewById(R.id.cl_vip_1));
        // Tapping open on option 1 leaves isPro false and the dialog still showing.
        click(dialog.findViewById(R.id.tvOpenProNow));
        assertFalse(App.getInstance().isPro());
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.iv_pro_centre_back));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainProIconWithAdsOffOffersOnlyProAndDoesNotStack() {
        // With the review state set, the second option is GONE and option 1 with its plain open
        // button is preselected.
        BFYMethod.setReviewState(true);
        PreferenceUtil.put("asfasf1a", true); // the first-run permission dialog was answered
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so the work MainActivity posts during setup finishes before the icon is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.img_home_pro));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, vis(dialog, R.id.cl_vip_2));
        assertEquals(View.VISIBLE, vis(dialog, R.id.iv_vip_select_1));
        assertEquals(View.VISIBLE, vis(dialog, R.id.tvOpenProNow));
        assertEquals(View.INVISIBLE, vis(dialog, R.id.tvOpenProNow_ad));

        // A second tap while it shows keeps the one layer.
        click(main.findViewById(R.id.img_home_pro));
        // assertSame shows that the second tap created no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
