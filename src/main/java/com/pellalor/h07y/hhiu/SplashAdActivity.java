/*
 * Shows a splash ad on the same layout as SplashActivity and closes itself when the ad's
 * skipNextPager callback fires, ignoring back presses meanwhile.
 */
package com.pellalor.h07y.hhiu;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.view.SplashDirtyView;

import app.main.support.SplashAdListener;
import app.main.support.SplashAdLoader;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container; // 开屏广告容器

    @BindView(R.id.splashDirtyView)
    public SplashDirtyView splashDirtyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        showSplashAd();
    }

    public final void showSplashAd() {
        // Unlike SplashActivity, this always passes true as the restricted flag.
        SplashAdLoader.show(SplashAdActivity.this, container, true, new SplashAdListener() {
            @Override
            public void skipNextPager() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
