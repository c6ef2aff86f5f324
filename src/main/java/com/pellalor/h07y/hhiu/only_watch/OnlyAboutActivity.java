/*
 * An about screen. initView offsets iv_screen for the status bar, and one click handler serves
 * five rows. After the fast-click check, a click either finishes the activity, opens
 * PrecautionsActivity or CallUsActivity, or asks BFYMethod.openUrl for the privacy or user
 * agreement page.
 */
package com.pellalor.h07y.hhiu.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.pellalor.h07y.hhiu.CallUsActivity;
import com.pellalor.h07y.hhiu.PrecautionsActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.base.BaseActivity;

/**
 * NonConstantResourceId is suppressed because onViewClicked switches on R.id values, which lint
 * warns may not be constants.
 */
@SuppressLint("NonConstantResourceId")
public class OnlyAboutActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusBarHeight(iv_screen);
    }

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;


    @OnClick({ R.id.iv_back, R.id.rl_about_notice, R.id.rl_test_google,
            R.id.rl_setting_invited, R.id.rl_setting_score })
    public void onViewClicked(View view) {

        // A click that isFastClick reports as too quick returns before any branch runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_about_notice:
                startActivity(new Intent(this, PrecautionsActivity.class));
                break;
            // rl_test_google leads to the privacy page, rl_setting_invited to the user agreement,
            // and rl_setting_score below to CallUsActivity.
            case R.id.rl_test_google:
                BFYMethod.openUrl(this, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_setting_invited:
                BFYMethod.openUrl(this, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_setting_score:
                startActivity(new Intent(this, CallUsActivity.class));
                break;
            default:
                break;
        }
        
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_only_about;
    }
}
