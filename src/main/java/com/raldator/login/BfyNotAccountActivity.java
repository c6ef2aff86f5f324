/*
 * Shows a notice for a user without an account. Its login button starts LoginManager's login flow
 * with a NotAccountLoginCallback bound to this screen, and its back button closes the screen. Both
 * taps pass the shared fast-click throttle.
 */
package com.raldator.login;

import android.os.Bundle;
import android.view.View;

import login.account.core.LoginManager;
import login.account.core.NotAccountLoginCallback;

/**
 * 无账号提示页
 */
public class BfyNotAccountActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bfy_not_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        adjustLayoutHeight(findViewById(R.id.ivNotch));

        bindClickListeners(new int[]{R.id.tvLogin, R.id.ivBack},(View view)-> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            int viewId = view.getId();

            if (viewId == R.id.tvLogin) {
                LoginManager.getInstance().startLogin(this, new NotAccountLoginCallback(this));
            }

            if (viewId == R.id.ivBack) {
                finish();
            }
        });
    }
}
