/*
 * Lists the tuner item ids of one instrument group in a vertical RecyclerView and highlights the
 * tuner already chosen. newInstance stores the group under "arg". initView reads it back, sets the
 * group icon, lets updateTunerItems pick the id array and background, and only then builds
 * SelectTunerAdapter from that array. When the group equals the "initI" preference, the hosting
 * TunerSelectActivity supplies the selection to restore, and getSelectedTunerId later reads the
 * choice back from the adapter.
 */
package com.pellalor.h07y.hhiu.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.TunerSelectActivity;
import com.pellalor.h07y.hhiu.adapter.SelectTunerAdapter;
import com.pellalor.h07y.hhiu.base.BaseFragment;

import h.d.a.b;

public class SelectTunerFragment extends BaseFragment {
    public int selectedGroup = 0;
    public SelectTunerAdapter adapter;
    public int[] tunerItemIds;
    /**
     * The Integer is unboxed by putInt, so a null arg throws NullPointerException here.
     */
    public static SelectTunerFragment newInstance(Integer arg) {
        SelectTunerFragment fragment = new SelectTunerFragment();
        Bundle args = new Bundle();
        args.putInt("arg", arg);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Picks the id array and list background for selectedGroup. Group 1 uses the green background
     * and groups 3 and 5 the red one. Any value outside 0 to 5 leaves both tunerItemIds and the
     * background as they were.
     */
    public final void updateTunerItems() {
        if (selectedGroup == 0) {
            tunerItemIds = new int[]{0, 7, 5, 6, 16, 17, 18, 22, 19, 20, 21, 23, 24, 25
            };
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8);
        } else if (selectedGroup == 2) {
            tunerItemIds = new int[]{1, 8, 9, 27, 10};
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8);
        } else if (selectedGroup == 1) {
            tunerItemIds = new int[]{2, 28, 29, 30, 3, 11};
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8_green);
        } else if (selectedGroup == 3) {
            tunerItemIds = new int[]{4, 12, 13};
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8_red);
        } else if (selectedGroup == 4) {
            tunerItemIds = new int[]{14};
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8);
        } else if (selectedGroup == 5) {
            tunerItemIds = new int[]{15};
            mRecycleView.setBackgroundResource(R.drawable.bg_select_8_red);

        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments the fragment falls back to group 0.
        if (getArguments() != null) {
            selectedGroup = getArguments().getInt("arg");
        } else {
            selectedGroup = 0;
        }
        loadGroupIcon(selectedGroup);
        mRecycleView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Must run before the adapter is built, because the adapter is given tunerItemIds as it
        // stands at that moment.
        updateTunerItems();
        adapter = new SelectTunerAdapter(requireContext(), tunerItemIds, selectedGroup);
        mRecycleView.setAdapter(adapter);
        // Only the group matching the stored "initI" value, 0 by default, restores a selection;
        // other groups start with nothing selected.
        if (selectedGroup == PreferenceUtil.getInt("initI", 0)) {
            // The cast requires the fragment to be hosted by TunerSelectActivity; any other host
            // throws ClassCastException.
            int tunerSelected = ((TunerSelectActivity) requireContext()).getSelectedTuner();
            Log.e("asd13", tunerSelected + "");
            // the last matching position wins
            int selectedIndex = -1;
            for (int i = 0; i < tunerItemIds.length; i++) {
                if (tunerSelected == tunerItemIds[i]) {
                    selectedIndex = i;
                }
            }
            // If the tuner id is not in this group's array, selectedIndex stays -1 and that value
            // is passed on as is.
            adapter.selectItem(selectedIndex);
            // Scrolls to the row before the selection once it lies past the first three rows. For
            // example, index 5 scrolls to position 4, while indices 0 to 2 leave the list where it
            // is.
            if (selectedIndex > 2) {
                mRecycleView.scrollToPosition(selectedIndex - 1);
            }
        }
        createEventBus(event -> {
            if (!isAdded()) {
                return;
            }
        });
    }

    /**
     * Delegates to the adapter, so it can only be used after initView has created it.
     */
    public int getSelectedTunerId() {
        return adapter.getTunerId();
    }
    @BindView(R.id.iv_select_name)
    public ImageView iv_select_name;
    /**
     * Maps groups 0 to 5 to one mipmap each for iv_select_name; any other group leaves the image
     * untouched.
     */
    public void loadGroupIcon(int group) {
        switch (group){
            case 0:
                b.d(requireContext()).a(R.mipmap.icon_select_guitar).a(iv_select_name);
                break;
            case 1:
                b.d(requireContext()).a(R.mipmap.icon_select_bass).a(iv_select_name);
                break;
            case 2:
                b.d(requireContext()).a(R.mipmap.icon_select_uku).a(iv_select_name);
                break;
            case 3:
                b.d(requireContext()).a(R.mipmap.icon_select_violin).a(iv_select_name);
                break;
            case 4:
                b.d(requireContext()).a(R.mipmap.icon_select_cel).a(iv_select_name);
                break;
            case 5:
                b.d(requireContext()).a(R.mipmap.icon_select_vio).a(iv_select_name);
                break;
            default:
                break;
        }
    }
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_tuner;
    }
}
