/*
 * Walks the login module's screens under Robolectric: from the no-account screen through phone
 * entry and code entry, and the account security screen. click zeroes BaseActivity's static click
 * timestamp and then advances the main looper one second, so posted work, toasts and one countdown
 * tick take effect. Tests cover the phone checks and consent toggle, the code screen's 30-second
 * retry countdown, and how an empty code is handled. They also check that the security screen
 * reads the phone number from the "spUtils" preferences, closes its delete dialog by either
 * button, and logs out.
 */
package com.raldator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import login.account.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login screens behind the sign-in stand-in (no message sent, every code refused). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @After
    public void tearDown() {
        // loginCallback lives on a singleton, so it is cleared to stop one test's callback from
        // being called in another.
        LoginManager.getInstance().loginCallback = null;
        BaseActivity.lastClickTime = 0;
    }

    private static void click(Activity activity, int id) {
        BaseActivity.lastClickTime = 0;
        activity.findViewById(id).performClick();
        // idleFor rather than idle, so delayed messages due within the second run too; on the code
        // screen this also advances the countdown by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The preferences file the security screen reads userPhoneNum from.
     */
    private static SharedPreferences spUtils() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    @Test
    public void loginAsksForACodeAndStaysOnTheCodeScreen() {
        BfyNotAccountActivity notAccount = Robolectric.buildActivity(BfyNotAccountActivity.class).setup().get();
        click(notAccount, R.id.tvLogin);
        Intent intent = shadowOf(notAccount).getNextStartedActivity();
        assertEquals(BfyLoginGetVerifyCodeActivity.class.getName(), intent.getComponent().getClassName());

        BfyLoginGetVerifyCodeActivity getCode = Robolectric.buildActivity(BfyLoginGetVerifyCodeActivity.class, intent).setup().get();
        getCode.phoneEdit.setText("13800138000");
        // Ticking the privacy icon gives consent; without it the code request is refused, as the
        // next test shows.
        click(getCode, R.id.bfyLogin_iv_privacy);
        click(getCode, R.id.bfyLogin_tv_getCode);
        intent = shadowOf(getCode).getNextStartedActivity();
        assertEquals(BfyLoginInputVerifyCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800138000", intent.getStringExtra("phone"));
        // After handing the number on in the "phone" extra, the phone screen closes itself.
        assertTrue(getCode.isFinishing());

        BfyLoginInputVerifyCodeActivity input = Robolectric.buildActivity(BfyLoginInputVerifyCodeActivity.class, intent).setup().get();
        // The code screen builds this line from the phone extra it was started with.
        assertEquals("短信验证码已发送至13800138000", text(input, R.id.bfyLogin_phone));
        input.codeEdit.setText("1234");
        click(input, R.id.bfyLogin_tvLogin);
        // The code is not accepted, so the screen stays open rather than finishing.
        assertFalse(input.isFinishing());
    }

    @Test
    public void getCodeChecksEmptyShortAndConsent() {
        BfyLoginGetVerifyCodeActivity getCode = Robolectric.buildActivity(BfyLoginGetVerifyCodeActivity.class).setup().get();
        // The checks run in order: empty number, then a ten-digit number, then missing consent,
        // each with its own toast.
        click(getCode, R.id.bfyLogin_tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        getCode.phoneEdit.setText("1380013800");
        click(getCode, R.id.bfyLogin_tv_getCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        getCode.phoneEdit.setText("13800138000");
        click(getCode, R.id.bfyLogin_tv_getCode);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // Consent given and taken back by the text.
        click(getCode, R.id.bfyLogin_tv_privacy);
        click(getCode, R.id.bfyLogin_tv_privacy);
        click(getCode, R.id.bfyLogin_tv_getCode);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // No refused request starts the next screen or closes this one.
        assertNull(shadowOf(getCode).getNextStartedActivity());
        assertFalse(getCode.isFinishing());
    }

    @Test
    public void codeScreenCountsDownRetriesAndIgnoresAnEmptyCode() {
        Intent intent = new Intent().putExtra("phone", "13800138000");
        BfyLoginInputVerifyCodeActivity input = Robolectric.buildActivity(BfyLoginInputVerifyCodeActivity.class, intent).setup().get();
        TextView retry = input.findViewById(R.id.bfyLogin_tvRetry);
        // The retry button starts disabled at 30 seconds; after 10 seconds it reads 20, and after
        // 21 more (31 in all) the wait is over and it reads 重新发送.
        assertFalse(retry.isEnabled());
        assertEquals("30秒后重试", retry.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20秒后重试", retry.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(retry.isEnabled());
        assertEquals("重新发送", retry.getText().toString());

        click(input, R.id.bfyLogin_tvRetry);
        assertFalse(retry.isEnabled());
        // Retrying restarts the count at 30, and the one-second idle inside click has already
        // ticked it to 29.
        assertEquals("29秒后重试", retry.getText().toString());

        click(input, R.id.bfyLogin_tvLogin); // no code typed
        // An empty code shows no toast and leaves the login button enabled.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(input.findViewById(R.id.bfyLogin_tvLogin).isEnabled());
    }

    @Test
    public void accountSecurityShowsTheNumberClosesItsDialogAndLogsOut() {
        // commit writes synchronously, so the number is stored before the screen is created and
        // reads it.
        spUtils().edit().putString("userPhoneNum", "138****8000").commit();
        BfyAccountSecurityActivity security = Robolectric.buildActivity(BfyAccountSecurityActivity.class).setup().get();
        assertEquals("138****8000", text(security, R.id.tvPhoneNum));

        click(security, R.id.tvDelAccount);
        // Each tvDelAccount click shows a new dialog, so the latest one is fetched each time.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvBack).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(confirm.isShowing());

        click(security, R.id.tvDelAccount);
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(confirm.isShowing());

        click(security, R.id.tvLoginOut);
        // Logging out shows its toast and finishes the screen.
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(security.isFinishing());
    }
}
