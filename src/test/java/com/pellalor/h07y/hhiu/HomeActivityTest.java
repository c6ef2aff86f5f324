/*
 * Robolectric tests that save HomeSelectBean rows with LitePal, build HomeActivity and read its
 * RecyclerView rows. They cover the empty and filled states, the twenty-day reminder, the swipe
 * menu's edit and delete, exiting with the back key, and a row tap with ads off or on. The click
 * time is zeroed in setUp, again between taps, and in tearDown, where ads shown and no ad fill are
 * also restored. home() idles the looper so the list is laid out before rows are read.
 */
package com.pellalor.h07y.hhiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The home list of saved instruments, its swipe menu and back key, and opening a
 * saved instrument with ads off or on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * One day is 24 × 60 × 60 × 1000 = 86400000 ms. The 24L makes the product a long, so larger
     * multiples of DAY cannot overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        BaseActivity.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        BaseActivity.lastClickTime = 0;
        BFYMethod.setShowAdState(true);
        BFYAdMethod.setAdFill(false);
    }

    private static void save(String createTime, int tuning, String name, long lastTuned) {
        HomeSelectBean bean = new HomeSelectBean();
        bean.setCreateTime(createTime);
        bean.setSelectTunerItem(tuning);
        bean.setSelectTunerName(name);
        bean.setLastTunerTime(lastTuned);
        bean.save();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View row(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.rc_musical_instrument);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here, so call this only after home() has idled.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String next(HomeActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing was started. getNextStartedActivity removes the intent it
        // returns, so each started activity is seen once.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void listShowsEmptyPromptOrRowsWithAddRow() {
        // With no saved rows the prompt is VISIBLE, while both the list and the add row are GONE.
        HomeActivity empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.csl_select).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rc_musical_instrument).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rtl_add_musical_instrument).getVisibility());

        // One hour ago is well within twenty days, so the row shows the formatted last-tuned time;
        // item 14 gets the expected title and the icon_home_cel1 image.
        long tuned = System.currentTimeMillis() - 60 * 60 * 1000;
        save("1", 14, "Standard", tuned);
        HomeActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.csl_select).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rtl_add_musical_instrument).getVisibility());
        View row = row(home, 0);
        assertEquals("大提琴", text(row, R.id.tv_title));
        assertEquals("Standard", text(row, R.id.tv_twenty_day));
        // SimpleDateFormat without a zone uses the default time zone, which is the same one the
        // row's text is checked against.
        assertEquals("上次调音：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(tuned)),
                text(row, R.id.tv_last_tuner_time));
        ImageView icon = row.findViewById(R.id.iv_musical_instrument);
        assertEquals(R.mipmap.icon_home_cel1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lastTunedTextTurnsToReminderAfterTwentyDaysAndThreeRowsHideAddRow() {
        long now = System.currentTimeMillis();
        // At 19 days the row shows the normal last-tuned text, while 21 days and a time of 0 both
        // show the reminder. With three rows the add row is GONE.
        save("1", 0, "Standard", now - 19 * DAY);
        save("2", 1, "Standard", now - 21 * DAY);
        save("3", 2, "Standard", 0); // never tuned
        HomeActivity home = home();
        assertTrue(text(row(home, 0), R.id.tv_last_tuner_time).startsWith("上次调音："));
        assertEquals("已超过20天未调音，快来调一调吧", text(row(home, 1), R.id.tv_last_tuner_time));
        assertEquals("已超过20天未调音，快来调一调吧", text(row(home, 2), R.id.tv_last_tuner_time));
        assertEquals(View.GONE, home.findViewById(R.id.rtl_add_musical_instrument).getVisibility());
    }

    @Test
    public void swipeMenuEditsOrDeletesRow() {
        save("1", 0, "Standard", 0);
        save("2", 5, "Drop D", 0);
        HomeActivity home = home();
        SwipeRecyclerView list = home.findViewById(R.id.rc_musical_instrument);
        // Opens row 1's right swipe menu so that its labelled menu items can be found in the row.
        list.smoothOpenRightMenu(1);

        clickMenu(row(home, 1), "修改");
        // Edit starts TunerSelectActivity with the row's tuning index under select_position and
        // its createTime, which identifies the saved row.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(TunerSelectActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(5, edit.getIntExtra("select_position", -1));
        assertEquals("2", edit.getStringExtra("createTime"));

        clickMenu(row(home, 1), "删除");
        // Idles so the delete's posted work runs before the database and the adapter are checked;
        // only row "1" is left in both.
        shadowOf(Looper.getMainLooper()).idle();
        List<HomeSelectBean> rows = LitePal.findAll(HomeSelectBean.class);
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getCreateTime());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void clickMenu(View row, String label) {
        TextView item = find(row, label);
        ((View) item.getParent()).performClick();
    }

    /**
     * Searches depth-first for the first TextView whose trimmed text equals the label. It returns
     * null when none matches, and clickMenu then throws NullPointerException.
     */
    private static TextView find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(label)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backTwiceWithinOneSecondExits() throws Exception {
        HomeActivity home = home();
        // The first press only shows the toast. After a real 1.1 s sleep the next press again only
        // warns, and a third press straight after it finishes the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rowWithAdsOffOpensTunerOnItAndStampsLastTuned() {
        // With ads off, a row tap starts MainActivity at once with select 5 and createTime "7".
        BFYMethod.setShowAdState(false);
        save("7", 5, "Drop D", 0);
        HomeActivity home = home();
        row(home, 0).performClick();

        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(5, main.getIntExtra("select", -1));
        assertEquals("7", main.getStringExtra("createTime"));
        // lastTunerTime is 0 until MainActivity is built from the intent, and within 60 s of now
        // afterwards. The home row then shows the last-tuned text without being rebuilt.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        long stamped = LitePal.findAll(HomeSelectBean.class).get(0).getLastTunerTime();
        assertTrue(System.currentTimeMillis() - stamped < 60 * 1000);
        assertTrue(text(row(home, 0), R.id.tv_last_tuner_time).startsWith("上次调音："));
    }

    @Test
    public void rowWithAdsOnOffersRewardAdOrPro() {
        save("7", 5, "Drop D", 0);
        HomeActivity home = home();
        // With ads on, the tap opens the data-error dialog and starts no activity.
        row(home, 0).performClick();
        Dialog dataError = ShadowDialog.getLatestDialog();
        assertTrue(dataError.isShowing());
        assertNull(next(home));

        // Pro: the pay dialog opens over it.
        BaseActivity.lastClickTime = 0;
        // The Pro button opens a second dialog on top, so the newest dialog differs from the
        // data-error one.
        dataError.findViewById(R.id.btn_get_pro).performClick();
        assertNotSame(dataError, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The ad stand-in fills nothing: no tuner.
        BaseActivity.lastClickTime = 0;
        // With ad fill off, the reward button starts no activity.
        dataError.findViewById(R.id.btn_unlimited_time).performClick();
        assertNull(next(home));

        // With an ad that plays, the row opens.
        BFYAdMethod.setAdFill(true);
        BaseActivity.lastClickTime = 0;
        // The row is tapped again to get a new data-error dialog. With fill on, its reward button
        // opens MainActivity with the same extras as the ads-off path.
        row(home, 0).performClick();
        BaseActivity.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlimited_time).performClick();
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(5, main.getIntExtra("select", -1));
        assertEquals("7", main.getStringExtra("createTime"));
    }
}
