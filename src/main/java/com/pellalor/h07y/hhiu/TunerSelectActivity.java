/*
 * Shows six instrument-group pages in a ViewPager and returns the tuning the user confirms.
 * initView stores the selected tuning's group under "initI" before creating the pages, then opens
 * the pager on that group. updatePage keeps the dot row and the background in step with the page.
 * A row tap goes through unlockWithAd, which may require a reward ad, and then chooseTuner marks
 * the row. tv_sure writes a new or updated HomeSelectBean from the current page's selection and
 * returns its id as "select".
 */
package com.pellalor.h07y.hhiu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.adapter.HomeSelectItemAdapter;
import com.pellalor.h07y.hhiu.adapter.MFragmentPagerAdapter;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.pellalor.h07y.hhiu.fragment.SelectTunerFragment;

import tuner.engine.app.common.model.InstrumentItem;
import app.main.support.ProDialogManager;
import app.main.support.RewardAdCallback;
import app.main.support.RewardAdHelper;
import app.main.support.RewardSuccessShowListener;
import app.main.support.VipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a tuning: one SelectTunerFragment page per instrument group. Started from Home's add rows
 * (request 111) it saves a new HomeSelectBean; started with "select_position" and "createTime" it
 * updates that row.
 */
@SuppressLint("NonConstantResourceId")
public class TunerSelectActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from the layout and needs them non-private. The six dots
     * below map one-to-one to the pages.
     */
    @BindView(R.id.vp_1)
    public ViewPager mViewPager;
    @BindView(R.id.cl_bg)
    public ConstraintLayout cl_bg;
    @BindView(R.id.tv_sure)
    public TextView tv_sure;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.iv_point_one)
    public ImageView iv_point_one;
    @BindView(R.id.iv_point_two)
    public ImageView iv_point_two;
    @BindView(R.id.iv_point_three)
    public ImageView iv_point_three;
    @BindView(R.id.iv_point_four)
    public ImageView iv_point_four;
    @BindView(R.id.iv_point_five)
    public ImageView iv_point_five;
    @BindView(R.id.iv_point_six)
    public ImageView iv_point_six;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.rtl_pro)
    public RelativeLayout rtl_pro;

    /**
     * Page order of SelectTunerFragment's groups; the colours are the guide pages' ones.
     */
    private static final List<String> GROUP_NAMES = Arrays.asList("吉他", "贝斯", "尤克里里", "小提琴", "大提琴", "中提琴");
    /**
     * updatePage indexes this array by page, so it needs one entry per GROUP_NAMES entry, in the
     * same order.
     */
    private int[] backgroundColors = {0XFFF5D7C7, 0XFFBEDDCE, 0XFFF5D7C7, 0XFFFFC7B9, 0XFFF5D7C7, 0XFFFFC7B9};
    /**
     * Holds one SelectTunerFragment per page, with index equal to page. chooseTuner and tv_sure
     * cast the entry at the pager's current item.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<InstrumentItem> tunerList;
    /**
     * Holds a tuning id. It starts as the intent's value, otherwise the stored default, and
     * chooseTuner overwrites it.
     */
    public int selectedTuner;
    /**
     * Null for a new row; the edited row's createTime otherwise.
     */
    public String createTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tuner_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A throwaway adapter is built only to read its instruments list; its own data list stays
        // empty.
        tunerList = new HomeSelectItemAdapter(new ArrayList<>(), this).instruments;
        // "select_position" takes priority. Without it the stored "selectTunerItem" is used, and 0
        // when that is unset too.
        selectedTuner = getIntent().getIntExtra("select_position", PreferenceUtil.getInt("selectTunerItem", 0));
        createTime = getIntent().getStringExtra("createTime");
        // The group of the selected tuning restores its row; it must be stored before the pages
        // are created.
        int group = GROUP_NAMES.indexOf(tunerList.get(selectedTuner).name);
        PreferenceUtil.put("initI", group);
        for (int i = 0; i < GROUP_NAMES.size(); i++) {
            // Each page gets its own position, so fragments.get(i) is always the page for
            // GROUP_NAMES entry i.
            fragments.add(SelectTunerFragment.newInstance(i));
        }
        mViewPager.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        mViewPager.setCurrentItem(group);
        // setCurrentItem reports no page change when the pager already sits on that page, as it
        // does for group 0, so the dots and colour are set here directly.
        updatePage(group);
    }

    public void updatePage(int page) {
        // page must be 0 to 5. The dot at page gets the selected drawable and the other five get
        // the unselected one.
        ImageView[] points = {iv_point_one, iv_point_two, iv_point_three, iv_point_four, iv_point_five, iv_point_six};
        for (int i = 0; i < points.length; i++) {
            points[i].setImageResource(i == page ? R.drawable.icon_cycle_s : R.drawable.icon_cycle_n);
        }
        cl_bg.setBackgroundColor(backgroundColors[page]);
    }

    public List<InstrumentItem> getTunerList() {
        return tunerList;
    }

    public int getSelectedTuner() {
        return selectedTuner;
    }

    /**
     * Row tap of SelectTunerAdapter. Without ads, or once "music_ad_get_<id>" is set, the row is
     * chosen at once; otherwise the unlock dialog offers a reward ad, and a played ad sets the
     * flag and chooses the row.
     */
    public void unlockWithAd(boolean needAd, int tunerId, String title) {
        // The unlock flag is per tuning id and is persisted, so one played ad also unlocks that
        // tuning on later visits.
        if (!needAd || PreferenceUtil.getBoolean("music_ad_get_" + tunerId, false)) {
            chooseTuner(tunerId);
            return;
        }
        VipDialog.showUnlockDialog(this, true, title, new RewardSuccessShowListener() {
            @Override
            public void onRewardSuccessShow() {
                RewardAdHelper.show(TunerSelectActivity.this, "", false, new RewardAdCallback() {
                    @Override
                    public void onAdShow() {
                        // The unlock dialog is closed as soon as the video shows, not when it
                        // ends.
                        VipDialog.dismissVipDialog();
                    }

                    @Override
                    public void onAdClose(boolean isVideoPlayed) {
                        // Nothing is granted for an unplayed video, and nothing is touched once
                        // the bound views have been cleared.
                        if (!isVideoPlayed || cl_show_ad_over_tips == null) return;
                        PreferenceUtil.put("music_ad_get_" + tunerId, true);
                        chooseTuner(tunerId);
                        tv_tips.setText("已解锁" + title);
                        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
                        // The unlocked banner hides after 2000 ms. The field is checked again
                        // because the activity may have been unbound by then.
                        new Handler().postDelayed(() -> {
                            if (cl_show_ad_over_tips != null) cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                        }, 2000);
                    }
                });
            }
        });
    }

    /**
     * Marks tunerId as the chosen row of the current page, and makes this page the one a
     * recreated page restores it on.
     */
    public void chooseTuner(int tunerId) {
        SelectTunerFragment fragment = (SelectTunerFragment) fragments.get(mViewPager.getCurrentItem());
        // Only the current page is searched for a row whose id matches. With no match no row is
        // selected, yet selectedTuner and "initI" are still written.
        for (int i = 0; i < fragment.tunerItemIds.length; i++) {
            if (fragment.tunerItemIds[i] == tunerId) {
                fragment.adapter.selectItem(i);
            }
        }
        selectedTuner = tunerId;
        PreferenceUtil.put("initI", mViewPager.getCurrentItem());
    }

    @OnClick({R.id.tv_sure, R.id.cl_show_ad_over_tips, R.id.rtl_pro, R.id.iv_select_close})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_sure:
                SelectTunerFragment fragment = (SelectTunerFragment) fragments.get(mViewPager.getCurrentItem());
                // The saved id comes from the current page's own selection, not from
                // selectedTuner.
                int tunerId = fragment.getSelectedTunerId();
                HomeSelectBean bean = new HomeSelectBean();
                bean.setSelectTunerItem(tunerId);
                bean.setSelectTunerName(fragment.adapter.titles[fragment.adapter.currentIndex]);
                // No createTime means a new row, stamped with the current time in milliseconds as
                // its key. Otherwise every row with that createTime is updated.
                if (createTime == null) {
                    bean.setCreateTime(String.valueOf(System.currentTimeMillis()));
                    bean.save();
                } else {
                    // updateAll skips fields holding their default value, so tuning 0 is set this way.
                    if (tunerId == 0) bean.setToDefault("selectTunerItem");
                    bean.updateAll("createTime=?", createTime);
                }
                postEvent(4, null);
                // The caller reads the chosen tuning id from the "select" extra.
                setResult(RESULT_OK, new Intent().putExtra("select", tunerId));
                finish();
                break;
            case R.id.cl_show_ad_over_tips:
                // Tapping the banner hides it early; the delayed hide then finds it already
                // invisible.
                cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                break;
            case R.id.rtl_pro:
                ProDialogManager.getInstance().showPayDialog(this, 163);
                break;
            case R.id.iv_select_close:
                finish();
                break;
        }
    }
}
