/*
 * Runs the first-launch guide: a ViewPager of six instrument pages, each with its own image and
 * background colour, plus a row of six indicator dots and two tip texts that restyle when the page
 * changes. initView registers the dots, sets up the pages and adds a page listener that records
 * currentPage. The open button turns currentPage into a saved tuner item, marks the guide as
 * finished and starts MainActivity. Page index is the shared key across guideImages,
 * backgroundColors, pointViews, saveTunerItem and updateTextStyle, so all of them must stay in the
 * same order and at six entries.
 */
package com.pellalor.h07y.hhiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.ms.banner.Banner;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;

import h.a.a.b.f_2;

import java.util.ArrayList;

import p.a.a.g_2;
import p.a.a.i_2;

public class GuidePageActivity extends BaseActivity implements i_2.o_2 {

    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackTime;
    private View pageOne, pageTwo, pageThree, pageFour, pageFive, pageSix;
    /**
     * Indicator dots in page order; onPageSelected uses the page position as the index into this
     * list.
     */
    private ArrayList<ImageView> pointViews = new ArrayList<>();
    @BindView(R.id.banneView)
    Banner bannerView;
    @BindView(R.id.btn_open)
    Button btn_open;
    /**
     * Parallel to backgroundColors and to the six pages: entry i is drawn on page i, so adding a
     * page needs an entry in both arrays.
     */
    private int[] guideImages = {R.mipmap.icon_guitar, R.mipmap.icon_base_4, R.mipmap.icon_ukulele, R.mipmap.icon_violin, R.mipmap.icon_violin_big, R.mipmap.icon_violin_mid};
    private int[] backgroundColors = {0XFFF5D7C7, 0XFFBEDDCE, 0XFFF5D7C7, 0XFFFFC7B9, 0XFFF5D7C7, 0XFFFFC7B9};
    private ImageView pointOne, pointTwo, pointThree, pointFour, pointFive, pointSix;
    /**
     * Starts at 0, which matches the first page shown before any onPageSelected call.
     */
    private int currentPage;
    /**
     * Set once by finishGuide so repeated button taps cannot save twice or start MainActivity
     * twice.
     */
    private boolean guideDone;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Inflates six copies of the same item layout and keeps all of them in memory for the life of
     * the adapter; each page is then given the image and background colour at its own index.
     */
    private void initPages() {
        LayoutInflater layoutInflater = getLayoutInflater();
        pageOne = layoutInflater.inflate(R.layout.item_guide_page, null);
        pageTwo = layoutInflater.inflate(R.layout.item_guide_page, null);
        pageThree = layoutInflater.inflate(R.layout.item_guide_page, null);
        pageFour = layoutInflater.inflate(R.layout.item_guide_page, null);
        pageFive = layoutInflater.inflate(R.layout.item_guide_page, null);
        pageSix = layoutInflater.inflate(R.layout.item_guide_page, null);
        final ArrayList<View> pages = new ArrayList<View>();
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);
        pages.add(pageFour);
        pages.add(pageFive);
        pages.add(pageSix);
        // The adapter never builds views; it adds and removes the prebuilt views held in pages, so
        // a page destroyed off screen comes back as the same instance with its image and colour
        // intact.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                ((ViewPager) container).removeView(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();// 返回页卡的数量
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull View container, int position) {
                ((ViewPager) container).addView(pages.get(position));  // 添加页卡
                // The page view itself is the key object, which is why isViewFromObject can
                // compare by identity.
                return pages.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return (view == object);
            }
        };
        viewPager.setAdapter(pagerAdapter);  // 设置适配器


        ImageView img_instrument_one = pageOne.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_one = pageOne.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[0]).a(img_instrument_one);
        layout_one.setBackgroundColor(backgroundColors[0]);

        ImageView img_instrument_two = pageTwo.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_two = pageTwo.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[1]).a(img_instrument_two);
        layout_two.setBackgroundColor(backgroundColors[1]);

        ImageView img_instrument_three = pageThree.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_three = pageThree.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[2]).a(img_instrument_three);
        layout_three.setBackgroundColor(backgroundColors[2]);

        ImageView img_instrument_four = pageFour.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_four = pageFour.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[3]).a(img_instrument_four);
        layout_four.setBackgroundColor(backgroundColors[3]);

        ImageView img_instrument_five = pageFive.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_five = pageFive.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[4]).a(img_instrument_five);
        layout_five.setBackgroundColor(backgroundColors[4]);

        ImageView img_instrument_six = pageSix.findViewById(R.id.ic_tuning);
        ConstraintLayout layout_six = pageSix.findViewById(R.id.cl_guide_bg);
        h.d.a.b.a(GuidePageActivity.this).a(guideImages[5]).a(img_instrument_six);
        layout_six.setBackgroundColor(backgroundColors[5]);

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    @Override
    public void initView(Bundle bundle) {
        // Swipe-back is turned off so the guide can only be left through the button or the double
        // back press.
        getSwipeBackLayout().setEnableGesture(false);//关闭左滑退出
        addScaleTouch(btn_open);
        f_2.a(App.getInstanceSafe(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), "guitar_tuner_pro_vip", "吉他调音器专业版_VIP", BFYConfig.getOtherParamsForKey("money", "6"), true, () -> {
        });
        //默认过审
        App.reviewPassed = true;


        pointOne = findViewById(R.id.iv_point_one);
        pointTwo = findViewById(R.id.iv_point_two);
        pointThree = findViewById(R.id.iv_point_three);
        pointFour = findViewById(R.id.iv_point_four);
        pointFive = findViewById(R.id.iv_point_five);
        pointSix = findViewById(R.id.iv_point_six);

        pointViews.add(pointOne);
        pointViews.add(pointTwo);
        pointViews.add(pointThree);
        pointViews.add(pointFour);
        pointViews.add(pointFive);
        pointViews.add(pointSix);
        // Remote value with a default of "1"; Integer.parseInt throws NumberFormatException if the
        // config holds text that is not a number. The result overwrites freeUseTimes each time the
        // guide opens.
        int freeTimes = Integer.parseInt(BFYConfig.getOtherParamsForKey("freeTimes", "1"));
        PreferenceUtil.put("freeUseTimes", freeTimes);
        // Dots must be in pointViews before the page listener below can run, since it indexes the
        // list by position.
        initPages();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

                // Exactly one dot gets the selected image; for position 2 the dots at 0, 1, 3, 4
                // and 5 get the unselected image.
                for (int i = 0; i < pointViews.size(); i++) {
                    if (i == position) {
                        pointViews.get(i).setImageResource(R.drawable.icon_cycle_s);
                    } else {
                        pointViews.get(i).setImageResource(R.drawable.icon_cycle_n);
                    }
                }
                updateTextStyle(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }


    /**
     * Maps a page to a stored tuner item: pages 0 to 2 keep their own number, while pages 3, 4 and
     * 5 store 4, 14 and 15. A page outside 0..5 writes nothing, so selectTunerItem keeps any
     * earlier value.
     */
    private void saveTunerItem(int page) {
        switch (page) {
            case 0:
                PreferenceUtil.put("selectTunerItem", 0);
                break;
            case 1:
                PreferenceUtil.put("selectTunerItem", 1);
                break;
            case 2:
                PreferenceUtil.put("selectTunerItem", 2);
                break;
            case 3:
                PreferenceUtil.put("selectTunerItem", 4);
                break;
            case 4:
                PreferenceUtil.put("selectTunerItem", 14);
                break;
            case 5:
                PreferenceUtil.put("selectTunerItem", 15);
                break;
        }
    }

    /**
     * Pages 1 and 2 swap before saving, so page 1 stores item 2 and page 2 stores item 1, while
     * the other pages pass through unchanged; guideOver is written before MainActivity starts and
     * finish removes the guide from the back stack.
     */
    public void finishGuide() {
        if (guideDone) return;
        if (currentPage == 1) {
            currentPage = 2;
        } else if (currentPage == 2) {
            currentPage = 1;
        }

        saveTunerItem(currentPage);
        PreferenceUtil.put("guideOver", true);
        guideDone = true;
        startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms leave; a slower press just resets the timer and shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtils.a(R.string.toast_exist_app);
        }

    }

    @Override
    public void a(g_2 layer, View view) {
        // The i_2.o_2 callback ignores the view and calls a() on the layer it was given.
        layer.a();
    }

    @OnClick({R.id.btn_open})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_open) {
            // The key suffixes 14 and 15 match the items saveTunerItem stores for pages 4 and 5;
            // these flags are set before finishGuide, which only swaps pages 1 and 2, so the check
            // sees the page the user is on.
            if (currentPage == 4) {
                PreferenceUtil.put("music_ad_get_14", true);
            }

            if (currentPage == 5) {
                PreferenceUtil.put("music_ad_get_15", true);
            }
            finishGuide();
        }
    }


    /**
     * Each page pairs a full-opacity tip colour with the same RGB at alpha 0x99 (153 of 255, about
     * 60%) for the second tip; on page 5 the button colour differs from the tip colour. Positions
     * outside 0..5 leave the styles as they were.
     */
    private void updateTextStyle(int page) {
        switch (page) {
            case 0:
                tv_tip1.setTextColor(0XFF52392C);
                tv_tip2.setTextColor(0X9952392C);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFF52392C);
                break;
            case 1:
                tv_tip1.setTextColor(0XFF296648);
                tv_tip2.setTextColor(0X99296648);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFF296648);
                break;
            case 2:
                tv_tip1.setTextColor(0XFF52392C);
                tv_tip2.setTextColor(0X9952392C);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFF52392C);
                break;
            case 3:
                tv_tip1.setTextColor(0XFF682615);
                tv_tip2.setTextColor(0X99682615);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFF682615);
                break;
            case 4:
                tv_tip1.setTextColor(0XFF52392C);
                tv_tip2.setTextColor(0x9952392C);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFF52392C);
                break;
            case 5:
                tv_tip1.setTextColor(0XFF682615);
                tv_tip2.setTextColor(0x99682615);
                btn_open.setText("立即使用");
                btn_open.setTextColor(0XFFB32121);
                break;
        }
    }
}
