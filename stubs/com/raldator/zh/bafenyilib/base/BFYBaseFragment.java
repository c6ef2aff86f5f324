package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Stand-in for the maker's SDK base fragment (BFYBaseFragment): inflates getBaseLayoutId(),
 * binds it with ButterKnife and calls initBaseView.
 */
public abstract class BFYBaseFragment extends Fragment {

    protected abstract int getBaseLayoutId();

    protected abstract void initBaseView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getBaseLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initBaseView(savedInstanceState);
        return view;
    }
}
