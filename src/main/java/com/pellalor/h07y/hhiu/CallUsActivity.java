/*
 * Shows the static contact layout; its only behaviour is the back arrow, which finishes the
 * activity.
 */
package com.pellalor.h07y.hhiu;

import android.os.Bundle;

import com.pellalor.h07y.hhiu.base.BaseActivity;

/**
 * The contact page of the about screen.
 */
public class CallUsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
