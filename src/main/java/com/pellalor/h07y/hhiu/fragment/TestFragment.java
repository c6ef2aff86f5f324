/*
 * Shows the fragment_test layout and, in initView, registers for the "electronic_tuner_vip_update"
 * action through BaseFragment's registerReceiver.
 */
package com.pellalor.h07y.hhiu.fragment;

import android.os.Bundle;

import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.base.BaseFragment;

public class TestFragment extends BaseFragment {
    @Override
    public void initView(Bundle savedInstanceState) {
        registerReceiver(new String[]{"electronic_tuner_vip_update"});

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }
}
