/*
 * Shows the account and security screen: the stored phone number read from l_2 under the key
 * userPhoneNum, and buttons to log out, delete the account or go back. All three taps pass the
 * shared fast-click throttle. Deletion goes through a d_2 built from dialog_bfy_account_security,
 * whose tvSure view calls LoginManager.deleteAccount.
 */
package com.raldator.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import login.account.core.DeleteAccountDialogCallback;
import login.account.core.LoginManager;
import h.c.a.a.l_2;

import p.a.a.d_2;

/**
 * 账户与安全
 */
public class BfyAccountSecurityActivity extends BaseActivity {

    public TextView phoneNumText;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bfy_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        adjustLayoutHeight(findViewById(R.id.ivNotch));

        phoneNumText = findViewById(R.id.tvPhoneNum);

        phoneNumText.setText(l_2.a().a("userPhoneNum"));

        bindClickListeners(new int[]{R.id.tvLoginOut, R.id.tvDelAccount, R.id.ivBack}, (View view) -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            int viewId = view.getId();

            if (viewId == R.id.tvLoginOut) {
                // Logout runs before finish, and the toast call comes after the screen is closed.
                LoginManager.getInstance().logout();
                finish();
                ToastUtils.c("退出成功");
            }

            if (viewId == R.id.tvDelAccount) {
                d_2 dialog = d_2.a(this);
                dialog.b(R.layout.dialog_bfy_account_security);
                dialog.b(false);
                dialog.a(false);
                dialog.d(Gravity.CENTER);
                dialog.a(new DeleteAccountDialogCallback(this));
                dialog.a(R.id.tvBack);
                // Only tvSure triggers deletion; tvBack is passed to dialog.a, and
                // DeleteAccountDialogCallback is attached before c() is called.
                dialog.b(R.id.tvSure, (layer, v) -> {
                    LoginManager.getInstance().deleteAccount(this);
                });
                dialog.c();
            }

            if (viewId == R.id.ivBack) {
                finish();
            }
        });
    }
}
