/*
 * Follows the settings icons on Home and MainActivity to OnlyAboutActivity and checks where each
 * of its rows leads, then opens the notice and contact pages from the intents it recorded. click()
 * zeroes the static last-click time, clicks, drains the main looper and returns the next started
 * intent, or null when the click only finishes the screen. Started intents are built into real
 * activities so their titles and back buttons can be checked, and tearDown puts back the static
 * state these screens change.
 */
package com.pellalor.h07y.hhiu.only_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.CallUsActivity;
import com.pellalor.h07y.hhiu.HomeActivity;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.PrecautionsActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The about screen from the settings icons, its notice, links and contact pages. */
@RunWith(RobolectricTestRunner.class)
public class OnlyAboutActivityTest {

    @After
    public void tearDown() {
        App.isLaunched = false;
        BaseActivity.lastClickTime = 0;
    }

    private static Intent click(Activity activity, int id) {
        BaseActivity.lastClickTime = 0;
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeSettingsOpensAboutWithItsPages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BaseActivity.lastClickTime = 0;
        home.findViewById(R.id.rtl_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings is started for result with request code 844, the same code MainActivity's icon
        // uses below.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(OnlyAboutActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(844, started.requestCode);

        OnlyAboutActivity about = Robolectric.buildActivity(OnlyAboutActivity.class, started.intent).setup().get();
        Intent notice = click(about, R.id.rl_about_notice);
        assertEquals(PrecautionsActivity.class.getName(), notice.getComponent().getClassName());
        // The privacy and agreement rows start intents that carry their page addresses as data;
        // the agreement one uses ACTION_VIEW.
        assertEquals("http://localhost:8080/privacy", click(about, R.id.rl_test_google).getDataString());
        Intent agreement = click(about, R.id.rl_setting_invited);
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals("http://localhost:8080/agreement", agreement.getDataString());
        Intent contact = click(about, R.id.rl_setting_score);
        assertEquals(CallUsActivity.class.getName(), contact.getComponent().getClassName());
        // Back starts nothing and finishes the about screen.
        click(about, R.id.iv_back);
        assertTrue(about.isFinishing());

        // Robolectric only records started intents, so each page is built from the intent the
        // about screen recorded for it.
        PrecautionsActivity precautions = Robolectric.buildActivity(PrecautionsActivity.class, notice).setup().get();
        // 注意事项 means precautions, and 联系我们 below means contact us.
        assertEquals("注意事项", ((TextView) precautions.findViewById(R.id.tv_title)).getText().toString());
        click(precautions, R.id.iv_back);
        assertTrue(precautions.isFinishing());
        CallUsActivity callUs = Robolectric.buildActivity(CallUsActivity.class, contact).setup().get();
        assertEquals("联系我们", ((TextView) callUs.findViewById(R.id.tv_title)).getText().toString());
        click(callUs, R.id.iv_back);
        assertTrue(callUs.isFinishing());
    }

    @Test
    public void mainSettingsOpensAbout() {
        PreferenceUtil.put("asfasf1a", true); // the first-run permission dialog was answered
        // Built without a saved row's extras; the idle lets its start-up finish before the
        // settings icon is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseActivity.lastClickTime = 0;
        main.findViewById(R.id.img_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OnlyAboutActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(844, started.requestCode);
    }
}
