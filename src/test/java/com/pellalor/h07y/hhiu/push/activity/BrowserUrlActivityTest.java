/*
 * Tests how BrowserUrlActivity routes a link by its "go" extra. install registers a made-up
 * activity in Robolectric's package manager that views one URL scheme, so a link of that scheme
 * has somewhere to resolve. open builds the screen with url, title and go extras, and opened
 * asserts that it finished and returns the link it started, or null. The first test reaches the
 * screen through HomeActivity after a notification launch; the others cover each target and the
 * fallbacks.
 */
package com.pellalor.h07y.hhiu.push.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.pellalor.h07y.hhiu.HomeActivity;
import com.pellalor.h07y.hhiu.app.App;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A link opened by its target (systemBrowser, alipay, weChat, other). */
@RunWith(RobolectricTestRunner.class)
public class BrowserUrlActivityTest {

    @After
    public void tearDown() {
        // launchType is static; resetting it keeps a later test's HomeActivity from taking the
        // notification path.
        App.launchType = 0;
    }

    /** An app on the device that views links of this scheme. */
    private static void install(String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("org.viewer." + scheme, "org.viewer.Main");
        // Registering the component alone is not enough: without the filter below nothing would
        // resolve a link to it.
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Both categories are added so the filter matches a view intent that carries BROWSABLE, as
        // links opened for a browser do.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(viewer, filter);
    }

    private static BrowserUrlActivity open(String url, String go) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserUrlActivity.class)
                .putExtra("url", url).putExtra("title", "Weather alert").putExtra("go", go);
        return Robolectric.buildActivity(BrowserUrlActivity.class, intent).setup().get();
    }

    private static String opened(BrowserUrlActivity activity) {
        // Every route finishes the screen, whether or not it managed to open anything.
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    @Test
    public void homeOpensTheNotificationLinkInTheBrowser() throws Exception {
        install("https");
        // Together with the notifyUrl preference, this makes HomeActivity start BrowserUrlActivity
        // on creation, and that activity opens the stored link.
        App.launchType = 1; // as SplashActivity leaves it after a notification launch
        PreferenceUtil.put("notifyUrl", "https://a.example/news");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserUrlActivity.class.getName(), intent.getComponent().getClassName());
        BrowserUrlActivity browser = Robolectric.buildActivity(BrowserUrlActivity.class, intent).setup().get();
        assertEquals("https://a.example/news", opened(browser));
    }

    @Test
    public void systemBrowserWeChatAndOtherTargets() throws Exception {
        install("https");
        assertEquals("https://b.example/x?a=1",
                opened(open("https://t.example/r?id=7&url=https%3A%2F%2Fb.example%2Fx%3Fa%3D1", "systemBrowser")));
        // The title "Weather alert" is stored under notifyTitle cut to its first five characters,
        // "Weath".
        assertEquals("Weath", PreferenceUtil.getString("notifyTitle", ""));
        // An unknown target opens the link as given, and an empty link opens nothing.
        assertEquals("https://c.example/", opened(open("https://c.example/", "somewhere")));
        assertNull(opened(open("", "somewhere")));
        // ftp has no registered viewer, so no intent is started.
        assertNull(opened(open("ftp://d.example/", "systemBrowser"))); // nothing views it
        // The weChat target starts nothing here.
        assertNull(opened(open("https://f.example/", "weChat")));
        // A plus stays, and a lone percent sign is opened as it came.
        assertEquals("https://g.example/s?q=1+2&p=50%", opened(open("https://g.example/s?q=1+2&p=50%", "systemBrowser")));
    }

    @Test
    public void alipayOpensItsAppOrFallsBackToTheBrowser() throws Exception {
        install("https");
        String link = "alipays://platformapi/startapp?appId=1&url=https%3A%2F%2Fe.example%2Fpay";
        // With no alipays viewer installed, the decoded url parameter is opened instead; a link
        // without that parameter (next line) opens nothing.
        assertEquals("https://e.example/pay", opened(open(link, "alipay")));
        assertNull(opened(open("alipays://platformapi/startapp?appId=1", "alipay")));
        install("alipays");
        // Once a viewer for alipays exists, the raw alipays link itself is opened.
        assertEquals(link, opened(open(link, "alipay")));
        // Such a link goes to the Alipay app alone, which isn't here: the screen just closes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, a start that resolves to no activity throws as on a device; the
        // test expects the screen to survive that, finish, and report nothing started.
        assertNull(opened(open("alipays://platformapi/startapp?appId=1&scheme=pay", "alipay")));
    }
}
