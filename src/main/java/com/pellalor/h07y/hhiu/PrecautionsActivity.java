/*
 * Shows the static notice layout; the back arrow finishing the activity is its only behaviour.
 */
package com.pellalor.h07y.hhiu;

import android.os.Bundle;

import com.pellalor.h07y.hhiu.base.BaseActivity;

/**
 * The notice page of the about screen.
 */
public class PrecautionsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_precautions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
