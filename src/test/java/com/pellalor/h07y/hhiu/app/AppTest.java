/*
 * Checks what HomeActivity does when it comes back from the background: the events posted on the
 * EventBus and whether SplashAdActivity is started. The test object subscribes to ValueHolder
 * events and collects their values in order, while awayAndBack() stops Home, lets real time pass,
 * restarts it and returns the first activity started on return. Each flag a test changes is turned
 * off again after one return, and tearDown puts every static and library state back.
 */
package com.pellalor.h07y.hhiu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pellalor.h07y.hhiu.HomeActivity;
import com.pellalor.h07y.hhiu.SplashAdActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.pay.dialog.model.ValueHolder;

/**
 * Back from the background: events 3 and 2, and the splash ad after 700 ms away unless
 * pro, ads off, review, banAd or a notification launch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Values of ValueHolder events in arrival order, filled only while this object is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ValueHolder holder) {
        events.add(holder.getValue());
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        BFYMethod.setReviewState(false);
        BFYMethod.setShowAdState(true);
        App.launchType = 0;
    }

    /** Sends Home to the background for awayMs, brings it back, and returns what it started. */
    private static Intent awayAndBack(ActivityController<HomeActivity> home, long awayMs) throws Exception {
        // Time away passes as real time through Thread.sleep, not the looper clock; 750 ms is
        // beyond the 700 ms threshold and 0 is under it.
        home.pause().stop();
        Thread.sleep(awayMs);
        home.restart().resume(); // restart runs onStart too
        // 200 ms of looper time lets the return's posted work, including any start of the splash
        // ad, run before the read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void backAfterAWhileShowsSplashAdWhichClosesWithoutAnAd() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Drops whatever Home started during setup so later reads see only starts made on return.
        shadowOf(home.get()).getNextStartedActivity();
        // Registered after setup so only the return's events are recorded.
        EventBus.getDefault().register(this);

        Intent ad = awayAndBack(home, 750);
        // Exactly two events arrive on return, 3 before 2.
        assertEquals(2, events.size());
        assertEquals(3, (int) events.get(0));
        assertEquals(2, (int) events.get(1));
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        SplashAdActivity splashAd = Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get();
        // With no ad to load here, the splash ad finishes at once.
        assertTrue(splashAd.isFinishing());
    }

    @Test
    public void noSplashAdWhenSoonBackOrProOrAdsOffOrReviewOrBanAdOrNotificationLaunch() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(home.get()).getNextStartedActivity();

        // Each case below turns one condition on for a single return and off again so the others
        // stay at their defaults; the last return, with all of them off, shows the ad again.
        assertNull(awayAndBack(home, 0));

        PreferenceUtil.put("isSevenPro", true);
        assertNull(awayAndBack(home, 750));
        PreferenceUtil.put("isSevenPro", false);

        BFYMethod.setShowAdState(false);
        assertNull(awayAndBack(home, 750));
        BFYMethod.setShowAdState(true);

        BFYMethod.setReviewState(true);
        assertNull(awayAndBack(home, 750));
        BFYMethod.setReviewState(false);

        PreferenceUtil.put("banAd", true);
        assertNull(awayAndBack(home, 750));
        assertFalse(PreferenceUtil.getBoolean("banAd", true)); // one return only

        App.launchType = 1;
        assertNull(awayAndBack(home, 750));
        App.launchType = 0;

        assertEquals(SplashAdActivity.class.getName(), awayAndBack(home, 750).getComponent().getClassName());
    }
}
