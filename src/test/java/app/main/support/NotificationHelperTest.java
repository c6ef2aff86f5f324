/*
 * Robolectric tests that launch SplashActivity with a push list in the bfy.notifyLocalJson system
 * property. They then drive NotificationHelper either through Home's lifecycle or directly, and
 * read what was posted from the shadow NotificationManager. tryPushAfter sets lastPushTime before
 * each tryPushNotification call to control spacing. The daily count is read under today's
 * formatted date and the rotation index under notifyPos. tearDown clears the static manager and
 * the property so each test starts from the same state.
 */
package app.main.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.HomeActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.SplashActivity;
import com.pellalor.h07y.hhiu.push.activity.BrowserUrlActivity;

import app.main.push.PushList;

import h.c.a.a.n_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.List;

/** Local notifications from the config's push list, their limits and the push JSON. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    /**
     * Three items in the order the tests expect them to rotate: a systemBrowser link, an
     * appBrowser link of type 112, and a third item with an empty url.
     */
    private static final String JSON = "{\"item\":["
            + "{\"url\":\"https://a.example/1\",\"title\":\"First\",\"go\":\"systemBrowser\",\"text\":\"one\",\"type\":\"3\"},"
            + "{\"url\":\"https://a.example/2\",\"title\":\"Second\",\"go\":\"appBrowser\",\"text\":\"two\",\"type\":\"112\"},"
            + "{\"url\":\"\",\"title\":\"Third\",\"go\":\"weChat\",\"text\":\"three\",\"type\":\"121\"}]}";

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        // The field is static, so it is cleared here to keep one test's manager from carrying into
        // the next.
        NotificationHelper.notificationManager = null;
        System.clearProperty("bfy.notifyLocalJson");
    }

    /** The launcher starts the app while the config gives this notifyLocalJson. */
    private ActivityController<SplashActivity> launchWith(String json) {
        System.setProperty("bfy.notifyLocalJson", json);
        // The launcher intent starts SplashActivity as the app's entry point, and setup() runs it
        // through create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private void launchAndCloseWith(String json) {
        // Launches and then tears the splash all the way down, so no activity is left resumed when
        // a test pushes directly.
        launchWith(json).pause().stop().destroy();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and runs every posted or delayed task that falls
        // due within the given seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String shownTitle() {
        List<Notification> all = notifications.getAllNotifications();
        // Returns null when nothing is posted and otherwise reads only the first notification's
        // title extra.
        return all.isEmpty() ? null : all.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** The title and text the custom view shows. */
    private String shownView() {
        // Inflates the notification's RemoteViews into a spare FrameLayout so the custom layout's
        // title and text can be read, joined as in "First/one".
        View view = notifications.getAllNotifications().get(0).contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.title)).getText() + "/" + ((TextView) view.findViewById(R.id.text)).getText();
    }

    private Intent tapped() {
        // Gets the Intent inside the notification's PendingIntent, which is the one a tap would
        // send.
        return shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** Pushes as if the last one was minutesAgo minutes ago. */
    private void tryPushAfter(int minutesAgo) {
        // Times are in milliseconds, so ten minutes back is 10 × 60000 = 600000 ms before now.
        n_2.a().b("lastPushTime", System.currentTimeMillis() - minutesAgo * 60000L);
        NotificationHelper.tryPushNotification(app);
    }

    @Test
    public void theListFromLaunchIsPushedOnceFromHomeInTheBackgroundAndTheTapOpensTheLink() {
        ActivityController<SplashActivity> splash = launchWith(JSON);
        // Dismisses the first-run dialog through tvKnow; the 2 s of idling that follows lets the
        // splash start its next activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow).performClick();
        idle(2);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is paused before Home is built and stopped after it, following Android's
        // order of handing over from one activity to the next.
        splash.pause();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        splash.stop().destroy();
        idle(60);
        assertNull(shownTitle()); // nothing while in the foreground

        // Stopping Home puts the app in the background. Ten seconds later the first item shows its
        // custom view, with a tap intent to BrowserUrlActivity that carries url and go.
        home.pause().stop();
        idle(10);
        assertEquals("First/one", shownView());
        Intent intent = tapped();
        assertEquals(BrowserUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://a.example/1", intent.getStringExtra("url"));
        assertEquals("systemBrowser", intent.getStringExtra("go"));

        idle(120); // the 40 s repeats fall inside the ten minutes
        assertEquals("First", shownTitle());
        // notifyPos is 1 after one push, so it points at the second item for the next push.
        assertEquals(1, n_2.a().a("notifyPos", 0));
        home.start();
    }

    @Test
    public void pushesWaitTenMinutesAndComeInTurn() {
        launchAndCloseWith(JSON);
        // A gap of 9 minutes is under the ten-minute spacing, so nothing is posted. At exactly 10
        // minutes the first item appears, so the boundary is inclusive.
        tryPushAfter(9);
        assertNull(shownTitle());
        tryPushAfter(10);
        assertEquals("First", shownTitle());
        NotificationHelper.tryPushNotification(app); // just pushed
        assertEquals("First", shownTitle());

        tryPushAfter(11);
        assertEquals("Second/two", shownView());
        assertEquals(SplashActivity.class.getName(), tapped().getComponent().getClassName());
        tryPushAfter(11);
        assertEquals("Third", shownTitle());
        assertEquals(SplashActivity.class.getName(), tapped().getComponent().getClassName()); // empty url
        // After the third item the rotation returns to the first, and only one notification is
        // posted at a time.
        tryPushAfter(11);
        assertEquals("First", shownTitle());
        assertEquals(1, notifications.getAllNotifications().size());
    }

    @Test
    public void atMostWakeupPushMaxNumADay() {
        launchAndCloseWith(JSON);
        String today = TimeUtils.formatDate(System.currentTimeMillis());
        // The day's count is stored under today's date. At 5 no push happens even 60 minutes after
        // the last one; at 4 one push goes through and the count becomes 5.
        n_2.a().b(today, 5);
        tryPushAfter(60);
        assertNull(shownTitle());
        n_2.a().b(today, 4);
        tryPushAfter(60);
        assertEquals("First", shownTitle());
        assertEquals(5, n_2.a().a(today, 0));
        // With the count back at 5 nothing new is posted. Had a push gone through, it would have
        // shown "Second", because notifyPos had advanced.
        tryPushAfter(60);
        assertEquals("First", shownTitle());
    }

    @Test
    public void theLaunchStoresTheListOnceAndABrokenOneNever() {
        // Unparseable text, an empty item array and an empty string each leave nothing stored, and
        // this is checked after every launch.
        for (String broken : new String[]{"not json", "{\"item\":[]}", ""}) {
            launchAndCloseWith(broken);
            assertNull(broken, PushList.load());
        }
        launchAndCloseWith(JSON);
        assertEquals(3, PushList.load().getItems().size());
        assertEquals("Second", PushList.load().getItems().get(1).getTitle());
        assertEquals("112", PushList.load().getItems().get(1).getType());
        // A later valid one-item list does not replace the three items already stored, so the
        // first list that was accepted is kept.
        launchAndCloseWith("{\"item\":[{\"url\":\"u\",\"title\":\"Only\",\"go\":\"alipay\",\"text\":\"t\",\"type\":\"1\"}]}");
        assertEquals(3, PushList.load().getItems().size());
        assertEquals("First", PushList.load().getItems().get(0).getTitle());
    }
}
