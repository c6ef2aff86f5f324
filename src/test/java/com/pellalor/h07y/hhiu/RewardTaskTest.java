/*
 * Robolectric tests of MainActivity's reward tasks: the home dialog's task button and the chain of
 * start and back dialogs begun by showAdAndReward. Each test marks asfasf1a true, builds
 * MainActivity, idles a second and sets ad fill. It then clicks dialog views through a helper that
 * idles a second and returns the newest dialog. Rewards are read back from the freeUseTimes and
 * timeNumPosition preferences and from MainActivity's tip views.
 */
package com.pellalor.h07y.hhiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bfy.adlibrary.BFYAdMethod;
import com.pellalor.h07y.hhiu.app.App;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.main.support.ProDialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The reward tasks of MainActivity behind the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskTest {

    private MainActivity main;

    @Before
    public void setUp() {
        PreferenceUtil.put("asfasf1a", true); // the first-run permission dialog was answered
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of idling lets the startup work posted to the main looper finish before a
        // test opens dialogs.
        idle(1);
    }

    @After
    public void tearDown() {
        BFYAdMethod.setAdFill(false);
        ProDialogManager.instance = null;
        App.isLaunched = false;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(1);
        // Returns whichever dialog is newest after the click, which is the same dialog when the
        // click opened nothing.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void taskButtonWithoutAnAdGrantsNothing() {
        main.tunerFragment.showHomeDialog();
        Dialog home = ShadowDialog.getLatestDialog();
        // With ad fill off, the home dialog stays up, freeUseTimes is never written so the -1
        // default comes back, and the tip stays INVISIBLE.
        click(home, R.id.cl_task);
        assertTrue(home.isShowing());
        assertEquals(-1, PreferenceUtil.getInt("freeUseTimes", -1));
        assertEquals(View.INVISIBLE, main.cl_show_ad_over_tips.getVisibility());
    }

    @Test
    public void watchedTaskAdGrantsTimesAndShowsTheTip() {
        BFYAdMethod.setAdFill(true);
        main.tunerFragment.showHomeDialog();
        Dialog home = ShadowDialog.getLatestDialog();
        click(home, R.id.cl_task);
        assertFalse(home.isShowing());
        // The number of uses granted equals tunerFragment.getTime(), timeNumPosition becomes 1,
        // and the tip names that number; 2 s later the tip is INVISIBLE again.
        int time = main.tunerFragment.getTime();
        assertEquals(time, PreferenceUtil.getInt("freeUseTimes", -1));
        assertEquals(1, PreferenceUtil.getInt("timeNumPosition", 0));
        assertEquals("恭喜获得" + time + "次调音", main.tv_tips.getText().toString());
        assertEquals(View.VISIBLE, main.cl_show_ad_over_tips.getVisibility());
        idle(2);
        assertEquals(View.INVISIBLE, main.cl_show_ad_over_tips.getVisibility());
    }

    @Test
    public void taskChainRunsThroughStartAndBackDialogsToTheReward() {
        BFYAdMethod.setAdFill(true);
        // Starting at task 1 with fill on, the next start dialog is the newest one after a second
        // of idling.
        main.showAdAndReward(1, false, "");
        idle(1);
        Dialog start2 = ShadowDialog.getLatestDialog();
        assertEquals("离88次调音更近一步啦", text(start2, R.id.tv_update_tip));

        // Closing a start dialog does not end the chain; it opens a separate back dialog, which is
        // recognised by its tvComplaints view.
        Dialog back1 = click(start2, R.id.iv_data_error_close);
        assertFalse(start2.isShowing());
        assertNotSame(start2, back1);
        assertNotNull(back1.findViewById(R.id.tvComplaints)); // dialog_task_back_1

        // The back dialog's btn_get_pro leads on to the third start dialog and closes the back
        // dialog.
        Dialog start3 = click(back1, R.id.btn_get_pro);
        assertFalse(back1.isShowing());
        assertEquals("免费领取88次", text(start3, R.id.tv_times_tips));

        // The Pro option opens the pay dialog over the task, which stays.
        Dialog pay = click(start3, R.id.cl_vip);
        // Opening the Pro option changes start3's label to the last-task text, and closing the pay
        // dialog leaves start3 showing.
        assertEquals("完成最后1个任务", text(start3, R.id.tv_start));
        assertTrue(pay.findViewById(R.id.tvOpenProNow) != null && pay.isShowing());
        click(pay, R.id.iv_pro_centre_back);
        assertTrue(start3.isShowing());

        // Finishing the last task closes start3 and sets isDialogDismissed. freeUseTimes is stored
        // as 9 while the tip text names 10.
        click(start3, R.id.btn_get_pro);
        assertFalse(start3.isShowing());
        assertTrue(main.isDialogDismissed());
        assertEquals(9, PreferenceUtil.getInt("freeUseTimes", -1));
        assertEquals("恭喜获得10次调音", main.tv_tips.getText().toString());
        assertEquals(View.VISIBLE, main.cl_show_ad_over_tips.getVisibility());
    }
}
