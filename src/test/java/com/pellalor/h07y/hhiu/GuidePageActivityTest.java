/*
 * Robolectric tests that build the guide, move its ViewPager to a page and press btn_open. They
 * then check the page dots, the tuner choice and unlock flags saved in PreferenceUtil, and the
 * start of MainActivity. useOnPage idles after the page change so the page's state is applied
 * before the click.
 */
package com.pellalor.h07y.hhiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.pellalor.h07y.hhiu.app.App;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide's pages and 立即使用.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @After
    public void tearDown() {
        // Static, so it is reset to keep its value out of later tests.
        App.reviewPassed = false;
    }

    private static int dot(GuidePageActivity a, int id) {
        // Returns the resource id the dot's drawable was created from, so the selected and
        // unselected dots are compared as resource ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static GuidePageActivity useOnPage(int page) {
        GuidePageActivity a = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        a.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        a.btn_open.performClick();
        // ButterKnife's click debounce re-enables clicks on the next main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void lastPageSavesViolaWithItsUnlockAndOpensTheTuner() {
        // Page index 5 is the sixth page, so the sixth dot is selected and the first is not. The
        // unlock flag is written only for the saved item 15, and music_ad_get_14 stays false.
        GuidePageActivity a = useOnPage(5);
        assertEquals(R.drawable.icon_cycle_s, dot(a, R.id.iv_point_six));
        assertEquals(R.drawable.icon_cycle_n, dot(a, R.id.iv_point_one));
        assertEquals(0xFF682615, a.tv_tip1.getCurrentTextColor());
        // A default of -1 tells an unsaved choice apart from a saved item 0.
        assertEquals(15, PreferenceUtil.getInt("selectTunerItem", -1));
        assertTrue(PreferenceUtil.getBoolean("music_ad_get_15", false));
        assertFalse(PreferenceUtil.getBoolean("music_ad_get_14", false));
        assertTrue(PreferenceUtil.getBoolean("guideOver", false));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondPageSavesTheBassWithNoUnlock() {
        // The second page shows the bass, item 2, which needs no unlock.
        useOnPage(1);
        // Page index 1 saves item 2 and sets no unlock flag for it.
        assertEquals(2, PreferenceUtil.getInt("selectTunerItem", -1));
        assertFalse(PreferenceUtil.getBoolean("music_ad_get_2", false));
    }
}
