package login.account.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.raldator.login.BfyLoginGetVerifyCodeActivity;

import h.c.a.a.m_2;

/**
 * Stand-in for the sign-in SDK's manager (LoginManager). No server is reached: sendVerifyCode
 * sends no message and only runs its callback, every code is refused, and logout or
 * deleteAccount clear the stored number ("userPhoneNum").
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public LoginCallback loginCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void startLogin(Activity activity, LoginCallback callback) {
        loginCallback = callback;
        activity.startActivity(new Intent(activity, BfyLoginGetVerifyCodeActivity.class));
    }

    public void sendVerifyCode(Activity activity, String phone, Runnable onSent) {
        Log.i("LoginManager", "no verify code is sent");
        onSent.run();
    }

    public void loginWithCode(Activity activity, String phone, String code, LoginCallback callback) {
        Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
    }

    public void logout() {
        m_2.b("userPhoneNum", "");
    }

    public void deleteAccount(Activity activity) {
        m_2.b("userPhoneNum", "");
    }

    public interface LoginCallback {
        void onCancel();
    }
}
