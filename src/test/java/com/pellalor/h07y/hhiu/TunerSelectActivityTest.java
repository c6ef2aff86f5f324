/*
 * Exercises the tuning picker both as Home opens it to add a row and as it is opened with an
 * existing row's createTime to edit that row, then reads the saved HomeSelectBean rows through
 * LitePal. open() builds the picker from a given intent and confirm() presses tv_sure; both drain
 * the main looper so the save, the result and Home's refresh have run before the assertions. The
 * static BaseActivity.lastClickTime is zeroed before each click and around every test so an
 * earlier click's time cannot affect a later one, and ads are switched back on at the end.
 */
package com.pellalor.h07y.hhiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.pellalor.h07y.hhiu.fragment.SelectTunerFragment;
import com.raldator.zh.bafenyilib.BFYMethod;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Choosing a tuning adds a home row, and editing a row updates it by createTime.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerSelectActivityTest {

    @Before
    public void setUp() {
        BaseActivity.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        BaseActivity.lastClickTime = 0;
        BFYMethod.setShowAdState(true);
    }

    private static TunerSelectActivity open(Intent intent) {
        TunerSelectActivity select = Robolectric.buildActivity(TunerSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }

    private static void confirm(TunerSelectActivity select) {
        BaseActivity.lastClickTime = 0;
        select.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRowChoosesTuningSavesNewRowAndHomeRefreshes() {
        // Home's rtl_select starts the picker for result with request code 111, and the recorded
        // intent is then used to build the picker itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rtl_select).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);

        ActivityController<TunerSelectActivity> controller = Robolectric.buildActivity(TunerSelectActivity.class, request.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TunerSelectActivity select = controller.get();
        // Page 0 is registered on the default EventBus while the picker is open; destroying the
        // picker below must remove that registration.
        SelectTunerFragment page = (SelectTunerFragment) select.fragments.get(0);
        assertTrue(EventBus.getDefault().isRegistered(page));
        confirm(select);

        List<HomeSelectBean> rows = LitePal.findAll(HomeSelectBean.class);
        assertEquals(1, rows.size());
        // Confirming without choosing keeps the first tuning, index 0 named Standard, and returns
        // it as the select extra.
        assertEquals(0, rows.get(0).getSelectTunerItem());
        assertEquals("Standard", rows.get(0).getSelectTunerName());
        assertNotNull(rows.get(0).getCreateTime());
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(0, shadowOf(select).getResultIntent().getIntExtra("select", -1));
        // Home's list now shows the one saved row, titled 吉他 (guitar).
        RecyclerView list = home.findViewById(R.id.rc_musical_instrument);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("吉他", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        // The closed screen's pages leave the event bus.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void editingRowUpdatesItByCreateTimeIncludingBackToFirstTuning() {
        // Ads are off for this test only; tearDown switches them back on.
        BFYMethod.setShowAdState(false);
        HomeSelectBean other = new HomeSelectBean();
        other.setCreateTime("100");
        other.setSelectTunerItem(1);
        other.setSelectTunerName("Standard");
        other.save();
        HomeSelectBean edited = new HomeSelectBean();
        edited.setCreateTime("200");
        edited.setSelectTunerItem(14);
        edited.setSelectTunerName("Standard");
        // Two rows exist; only the one with createTime 200 is edited, and the other, on tuning 1,
        // must stay as it was.
        edited.save();

        // Cello row to guitar's Drop D (page 0, row 2), then back to guitar Standard (row 0).
        choose(14, 2);
        assertRows(5, "Drop D");
        choose(5, 0);
        assertRows(0, "Standard");
    }

    /**
     * Opens the picker as an edit of row 200 currently on tuning from, shows page 0, taps that
     * page's entry at position row and confirms.
     */
    private static void choose(int from, int row) {
        TunerSelectActivity select = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                TunerSelectActivity.class).putExtra("select_position", from).putExtra("createTime", "200"));
        // setCurrentItem(0) and the idle after it make sure page 0's list is laid out before its
        // view holder is looked up.
        select.mViewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        SelectTunerFragment page = (SelectTunerFragment) select.fragments.get(0);
        BaseActivity.lastClickTime = 0;
        page.mRecycleView.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.rl_parent).performClick();
        confirm(select);
    }

    /**
     * Expecting still two rows shows that an edit updates the row with createTime 200 instead of
     * adding one, and the row saved first is expected at index 0. Page 0's positions do not equal
     * tuning numbers: row 2 gives 5, Drop D, and row 0 gives 0, Standard.
     */
    private static void assertRows(int tuning, String name) {
        List<HomeSelectBean> rows = LitePal.findAll(HomeSelectBean.class);
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).getSelectTunerItem());
        assertEquals("200", rows.get(1).getCreateTime());
        assertEquals(tuning, rows.get(1).getSelectTunerItem());
        assertEquals(name, rows.get(1).getSelectTunerName());
    }
}
