/*
 * Drives SplashActivity from a launcher intent and checks what each consent answer leaves behind:
 * the stored app_version, the activity started next, and whether the splash finishes. Each test
 * launches through launch(), which runs the activity to resumed and drains the main looper, then
 * reads what it started through next(). Pro expiry and notification extras are set through
 * PreferenceUtil before a launch and read back after it. tearDown restores the static launch type
 * and the system property that some tests change.
 */
package com.pellalor.h07y.hhiu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.only_watch.OnlyWatchActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import h.c.a.a.m_2;

/**
 * Launch and consent: the privacy dialogs, the config wait, the pro expiry check and a
 * notification's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to build yesterday's and
     * tomorrow's dates.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Puts back the static App.launchType and the system property that tests set, so the next test
     * starts from their defaults.
     */
    @After
    public void tearDown() {
        App.launchType = 0;
        System.clearProperty("bfy.isApplyInitPermission");
    }

    /** As the launcher starts the app, with the given extras. */
    private static SplashActivity launch(String... extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Extras must come as key and value pairs; an odd count would read past the array end at
        // extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() takes the activity through create, start and resume, and the idle after it runs
        // what those steps posted to the main looper, such as the first dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Pops the next activity the splash started and returns its class name, or null if there is
     * none; each call consumes one entry, so a second call sees the next start or null.
     */
    private static String next(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * On a first launch the privacy notice shows; agreeing stores app version 1.0, and two seconds
     * of looper time later the config is ready and Home has been started.
     */
    @Test
    public void firstLaunchAgreeingStoresVersionWaitsForConfigAndOpensHome() {
        SplashActivity splash = launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((TextView) notice.findViewById(R.id.tvContent)).getText().toString().contains("《隐私政策》"));
        notice.findViewById(R.id.tvKnow).performClick();

        assertFalse(notice.isShowing());
        assertEquals("1.0", PreferenceUtil.getString("app_version", ""));
        // Advances the looper clock by two seconds so the delayed work behind the config wait can
        // run before Home is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(App.getInstance().isConfigReady);
        assertEquals("error", m_2.a("oaid_", "")); // the device-id stand-in: unsupported device
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * With the system property set, agreeing first asks for the activity's permissions with
     * request code 1315.
     */
    @Test
    public void withIsApplyInitPermissionAgreeingAsksForPermissionsThenOpensHome() {
        System.setProperty("bfy.isApplyInitPermission", "true");
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1315, request.requestCode);
        assertArrayEquals(splash.permissions, request.requestedPermissions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent; reading it here removes it, so the next() call after it shows that no other
        // activity was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(next(splash)); // Home waits for the answer

        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this
        // reports every requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(1315, request.requestedPermissions, granted);
        // The grant answer stores PhoneState as true, and the two seconds after it let the splash
        // go on to Home.
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    /**
     * The first launch's agreement stores app_version, so a second launch shows no new dialog and
     * goes to Home after the wait.
     */
    @Test
    public void laterLaunchSkipsTheDialog() {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow).performClick();
        // Counts every dialog shown so far, dismissed ones included, so an equal count after the
        // second launch means that launch showed none.
        int shown = ShadowDialog.getShownDialogs().size();

        SplashActivity again = launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), next(again));
    }

    /**
     * Refusing the notice opens a second dialog; refusing that one too finishes the splash with
     * nothing started and no version stored, so the next launch asks again, and there
     * tv_only_watch leads to OnlyWatchActivity.
     */
    @Test
    public void refusingShowsSecondDialogWhereRefusingClosesAndBrowsingOpensOnlyWatch() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertNotNull(second.findViewById(R.id.tv_only_watch)); // dialog_notice_two
        second.findViewById(R.id.tvRefuse).performClick();
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        assertEquals("", PreferenceUtil.getString("app_version", ""));

        // Because app_version stayed empty, this launch shows the notice again.
        SplashActivity again = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_only_watch).performClick();
        assertEquals(OnlyWatchActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void sevenDayProEndsWithItsDateOrItsEndTime() throws Exception {
        // The format has no time part, so parsing tomorrow's date gives its local midnight, the
        // value pro_end_time is expected to hold.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        String tomorrow = day.format(new Date(now + DAY));

        // The date has passed, or cannot be read: the seven-day pro ends.
        for (String over : new String[]{day.format(new Date(now - DAY)), "soon"}) {
            PreferenceUtil.put("isSevenPro", true);
            PreferenceUtil.put("ProOverDate", over);
            launch();
            // The message is the ProOverDate value, so a failure shows whether the past date or
            // the unreadable text was not handled.
            assertFalse(over, PreferenceUtil.getBoolean("isSevenPro", true));
            assertFalse(App.getInstance().isPro());
            // No end time is stored when the pro ends, so the next part starts with pro_end_time
            // at 0.
            assertEquals(0L, PreferenceUtil.getLong("pro_end_time", 0));
        }

        // Still to come: in force, and its end stored once as pro_end_time.
        PreferenceUtil.put("isSevenPro", true);
        PreferenceUtil.put("ProOverDate", tomorrow);
        launch();
        assertTrue(PreferenceUtil.getBoolean("isSevenPro", false));
        assertTrue(App.getInstance().isAdDisabled());
        assertEquals(day.parse(tomorrow).getTime(), PreferenceUtil.getLong("pro_end_time", 0));

        // Once pro_end_time has passed it ends the pro, whatever ProOverDate says.
        PreferenceUtil.put("pro_end_time", now - 1000);
        // now - 1000 puts the stored end one second in the past, while ProOverDate still holds
        // tomorrow.
        launch();
        assertFalse(PreferenceUtil.getBoolean("isSevenPro", true));
        assertFalse(App.getInstance().isAdDisabled());
    }

    /**
     * The title Weather alert is stored as its first five characters, Weath, and the launch sets
     * launchType to 1.
     */
    @Test
    public void notificationLaunchStoresUrlAndShortTitle() {
        launch("url", "https://example.org/news", "title", "Weather alert");
        assertEquals("https://example.org/news", PreferenceUtil.getString("notifyUrl", ""));
        assertEquals("Weath", PreferenceUtil.getString("notifyTitle", ""));
        assertEquals(1, App.launchType);

        // Without a title the stored one stays; without a url nothing is stored.
        App.launchType = 0;
        // launchType is reset before each launch so each assertion shows what that launch itself
        // set.
        launch("url", "https://example.org/more");
        assertEquals("https://example.org/more", PreferenceUtil.getString("notifyUrl", ""));
        assertEquals("Weath", PreferenceUtil.getString("notifyTitle", ""));
        App.launchType = 0;
        launch("title", "Hi");
        assertEquals("https://example.org/more", PreferenceUtil.getString("notifyUrl", ""));
        // A title without a url stores nothing and leaves launchType at 0.
        assertEquals(0, App.launchType);
    }
}
