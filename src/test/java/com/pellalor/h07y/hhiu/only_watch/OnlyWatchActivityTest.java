/*
 * Exercises OnlyWatchActivity under Robolectric in two setups. The first sets App's watchOnlyMode
 * flag, then checks the header and the three function tiles, each opening
 * EveryDayImageContentActivity with its own image, title and text. It then checks the about link,
 * and the connect link that returns to SplashActivity and closes the screen. The second builds the
 * screen without setting the flag and checks the back header instead. Every click goes through one
 * helper that clears BaseFragment's static click timestamp and drains the main looper, so the
 * intent the click started can be read back.
 */
package com.pellalor.h07y.hhiu.only_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.EveryDayImageContentActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.SplashActivity;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Only-watch mode, its three content pages, about and 连接. */
@RunWith(RobolectricTestRunner.class)
public class OnlyWatchActivityTest {

    /**
     * Built at the start of each test; click and assertPage read it, so they must not run before
     * it is set.
     */
    private OnlyWatchActivity watch;

    @After
    public void tearDown() {
        // lastClickTime is static and outlives the test, so it is zeroed here to keep one test's
        // clicks from bearing on the next.
        BaseFragment.lastClickTime = 0;
    }

    /**
     * Gives the next activity the watch screen started after the click, or null when it started
     * none; the looper is idled first so work posted by the click has run.
     */
    private Intent click(int id) {
        BaseFragment.lastClickTime = 0;
        watch.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(watch).getNextStartedActivity();
    }

    /**
     * Checks that the tile starts EveryDayImageContentActivity, then builds that page from the
     * very intent the tile sent, so the extras it carries are what decide the title, text and
     * image asserted below.
     */
    private void assertPage(int id, int image, String title, int text) {
        Intent intent = click(id);
        assertEquals(EveryDayImageContentActivity.class.getName(), intent.getComponent().getClassName());
        EveryDayImageContentActivity page = Robolectric.buildActivity(EveryDayImageContentActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The expected text is resolved through the page's own resources, so the string resource,
        // not a literal, is compared.
        assertEquals(page.getString(text), ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        ImageView imageView = page.findViewById(R.id.iv_content);
        // getCreatedFromResId compares the resource the drawable was loaded from, not its pixels.
        assertEquals(image, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void watchOnlyShowsPagesAboutAndConnectsBackToSplash() {
        // Set before the activity is built so that its creation already sees watch-only mode; the
        // header visibility checked next depends on it.
        App.getInstance().watchOnlyMode = true; // as the splash's 仅浏览 leaves it
        watch = Robolectric.buildActivity(OnlyWatchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, watch.findViewById(R.id.cl_top).getVisibility());
        assertEquals(View.GONE, watch.findViewById(R.id.cl_top_two).getVisibility());

        assertPage(R.id.cl_function_one, R.mipmap.ic_dialect_anecdotes_title, "方言趣闻", R.string.dialect_anecdotes_content);
        assertPage(R.id.cl_function_two, R.mipmap.ic_nba_title, "篮球趣闻", R.string.nba_content);
        assertPage(R.id.cl_function_three, R.mipmap.ic_cold_title, "音乐冷知识", R.string.cold_content);

        // tv_base opens the about screen, while tv_connect starts SplashActivity and also finishes
        // the watch screen.
        assertEquals(OnlyAboutActivity.class.getName(), click(R.id.tv_base).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), click(R.id.tv_connect).getComponent().getClassName());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void withoutTheWatchOnlyFlagTheBackHeaderShowsAndCloses() {
        watch = Robolectric.buildActivity(OnlyWatchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the flag the watch-only header stays gone and the back arrow shows; pressing it
        // finishes the screen.
        assertEquals(View.GONE, watch.findViewById(R.id.cl_top).getVisibility());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.iv_back).getVisibility());
        click(R.id.iv_back);
        assertTrue(watch.isFinishing());
    }
}
