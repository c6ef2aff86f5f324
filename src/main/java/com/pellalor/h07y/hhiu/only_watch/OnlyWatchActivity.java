/*
 * Hosts a single OnlyWatchFragment in fl_only_watch; replace removes any fragment already in that
 * container before adding the new one.
 */
package com.pellalor.h07y.hhiu.only_watch;

import android.os.Bundle;

import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.base.BaseActivity;

/**
 * Only-watch mode: hosts OnlyWatchFragment, opened when the privacy terms are refused.
 */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_only_watch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_only_watch, new OnlyWatchFragment()).commit();
    }
}
