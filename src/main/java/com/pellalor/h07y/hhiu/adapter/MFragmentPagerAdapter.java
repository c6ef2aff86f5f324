/*
 * Serves a fixed list of fragments to a pager through FragmentPagerAdapter: the count is the list
 * size, and each position returns the fragment at that index. The list is kept by reference, not
 * copied.
 */
package com.pellalor.h07y.hhiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    public MFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
