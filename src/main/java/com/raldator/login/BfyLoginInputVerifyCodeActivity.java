/*
 * Takes the verification code for the number passed in the phone extra, runs a 30-second resend
 * countdown and submits the code through LoginManager.loginWithCode. startCountdown runs once from
 * initView and again from the resend callback, and it disables the retry button until its timer
 * finishes. The login button's background reflects whether any code is entered, and onDestroy
 * cancels the running timer.
 */
package com.raldator.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;

import login.account.core.LoginManager;

public class BfyLoginInputVerifyCodeActivity extends BaseActivity {

    public EditText codeEdit;
    public TextView phoneText;
    public TextView retryButton;
    public TextView loginButton;
    public String phone;
    public CountDownTimer countDownTimer;
    /**
     * Seconds shown on the retry button. It drops by one on each tick and resets to 30 in
     * onFinish, so it must stay in step with the 30 000 ms timer length.
     */
    public int countdownSeconds = 30;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bfy_login_input_verify_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        phone = getIntent().getStringExtra("phone");
        codeEdit = findViewById(R.id.bfyLogin_et);
        phoneText = findViewById(R.id.bfyLogin_phone);
        retryButton = findViewById(R.id.bfyLogin_tvRetry);
        loginButton = findViewById(R.id.bfyLogin_tvLogin);
        phoneText.setText("短信验证码已发送至"+phone);

        startCountdown();

        bindClickListeners(new int[]{R.id.bfyLogin_ivClose, R.id.bfyLogin_tvRetry, R.id.bfyLogin_tvLogin}, v -> {

            if (BaseActivity.isFastClick()) {
                return;
            }

            if (v.getId() == R.id.bfyLogin_ivClose) {
                KeyboardUtils.b(this);
                finish();
                if (LoginManager.getInstance().loginCallback != null) {
                    LoginManager.getInstance().loginCallback.onCancel();
                }
            } else if (v.getId() == R.id.bfyLogin_tvRetry) {
                // A new timer starts only from the send callback; until that callback runs, the
                // retry button stays enabled.
                LoginManager.getInstance().sendVerifyCode(this, phone, this::startCountdown);
            } else if (v.getId() == R.id.bfyLogin_tvLogin) {

                // An empty code is ignored silently; any non-empty text is sent, with no length
                // check.
                if (codeEdit != null && !"".equals(codeEdit.getText().toString())) {
                    KeyboardUtils.b(this);
                    // Stays disabled for 2 seconds, beyond the 500 ms throttle. The handler
                    // re-enables it on that timer, not on the login result.
                    loginButton.setEnabled(false);
                    new Handler().postDelayed(() -> {
                        if (loginButton != null) {
                            loginButton.setEnabled(true);
                        }
                    }, 2000);

                    LoginManager.getInstance().loginWithCode(BfyLoginInputVerifyCodeActivity.this, phone, codeEdit.getText().toString(),null);
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEdit.postDelayed(() ->
        {
            if (isFinishing()) {
                return;
            }
            KeyboardUtils.b(codeEdit);
        }, 500);
    }

    public final void startCountdown() {
        retryButton.setEnabled(false);
        // CountDownTimer calls onTick right after start, so the label reads 30, then 29, and so
        // on; onFinish restores the label and colour and re-enables the button.
        countDownTimer = new CountDownTimer(30 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                retryButton.setText(countdownSeconds + "秒后重试");
                retryButton.setTextColor(0xff999999);
                countdownSeconds --;
            }

            @Override
            public void onFinish() {
                retryButton.setText("重新发送");
                retryButton.setTextColor(0xff3254B8);
                countdownSeconds = 30;
                retryButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the retry button after the screen is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Any non-empty text highlights the button; only its background changes.
     */
    public final void updateLoginButton() {
        int textLength = codeEdit.getText().toString().length();
        boolean hasCode = textLength > 0;
        loginButton.setBackground(ContextCompat.getDrawable(this, hasCode?R.drawable.bfylogin_bg_sure_select:R.drawable.bfylogin_bg_sure_normal));
    }
}
