/*
 * Runs the home screen: it lists the instrument tuners saved in the LitePal HomeSelectBean table,
 * with swipe menus to edit or delete each one, and shows an empty-state panel when none exist. On
 * start it reacts to App.launchType, either showing a full-screen ad to non-VIP users or opening a
 * URL saved for a notification, and then resets the type. A message listener and a Handler manage
 * a notification runnable that repeats itself, and the ViewPager-free list, the adapter and the
 * menu listener all share the instruments field loaded by loadInstruments. Static App flags
 * (launchType, reviewPassed, updateTipsShown) connect this screen with the guide and with
 * onResume.
 */
package com.pellalor.h07y.hhiu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.pellalor.h07y.hhiu.adapter.HomeSelectItemAdapter;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.pellalor.h07y.hhiu.only_watch.OnlyAboutActivity;
import com.pellalor.h07y.hhiu.push.activity.BrowserUrlActivity;

import h.a.a.b.f_2;
import h.c.a.a.p_2;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import app.pay.dialog.model.ValueHolder;
import app.main.support.TimeUtils;
import app.main.support.VipDialog;
import app.main.support.NotificationHelper;
import app.main.support.ProDialogManager;

import java.util.List;

import org.litepal.LitePal;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.rc_musical_instrument)
    SwipeRecyclerView rc_musical_instrument;
    @BindView(R.id.rtl_add_musical_instrument)
    RelativeLayout rtl_add_musical_instrument;
    @BindView(R.id.rtl_pro)
    RelativeLayout rtl_pro;
    private long lastBackTime;
    /**
     * Holds the rows read from the database; the menu listener indexes it by adapter position, so
     * it must be replaced together with the adapter data in loadInstruments.
     */
    private List<HomeSelectBean> instruments;
    /**
     * Null until the first non-empty load; updateAdapter uses null to decide between first-time
     * setup and a plain data swap.
     */
    private HomeSelectItemAdapter adapter = null;
    @BindView(R.id.csl_select)
    ConstraintLayout csl_select;
    @BindView(R.id.iv_policy_tips)
    ImageView iv_policy_tips;
    @BindView(R.id.iv_new_update)
    ImageView iv_new_update;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    private void initEmpty() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (data != null) {
                    PreferenceUtil.put("initTunerT", true);
                }
                break;
            case 844:
                if (resultCode == 844) {
                    if (App.getInstanceSafe().isAdDisabled()) {
                        onSettingsReturned();
                    }
                }
                break;
        }
    }

    private void onSettingsReturned() {

    }

    @Override
    public void initView(Bundle bundle) {
        CrashReport.initCrashReport(App.getInstanceSafe(), "YOUR_BUGLY_APP_ID", false);
        loadInstruments();
        initEmpty();
        //处理用户启动方式
        handleLaunchType();
        // reviewPassed is set to true by the guide screen, so this call is repeated here only when
        // the guide did not run in this process.
        if (!App.reviewPassed) {
            f_2.a(App.getInstanceSafe(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), "guitar_tuner_pro_vip", "吉他调音器专业版_VIP", BFYConfig.getOtherParamsForKey("money", "6"), true, () -> {
            });
        }
        registerEventListener();
    }

    /**
     * 注册事件监听
     */
    private void registerEventListener() {
        // Messages arrive as ValueHolder numbers: 2 stops pending notifications, 3 restarts them,
        // 4 reloads the list from the database and 5 hides the pro entry. The isFinishing check
        // keeps a message from touching views of a closing screen.
        addMessageListener(new MessageListener() {
            @Override
            public void onMessageEvent(ValueHolder holder) {
                if (isFinishing()) return;
                if (holder.getValue() == 2) {
                    //终止通知
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (holder.getValue() == 3) {
                    //重置
                    if (handler != null) {
                        // Removing before posting keeps a single pending copy, so repeated resets
                        // do not stack timers; VIP users are left with none.
                        handler.removeCallbacks(notifyRunnable);
                        if (!TimeUtils.isVip()) {
                            handler.postDelayed(notifyRunnable, 10 * 1000L);
                        }
                    }
                } else if (holder.getValue() == 4) {
                    loadInstruments();
                } else if (holder.getValue() == 5) {
                    VipDialog.dismissDataErrorDialog();
                    rtl_pro.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * 处理启动类型
     */
    private void handleLaunchType() {
        // Launch type 0 shows the ad and type 1 opens the saved notification URL; any other value
        // does nothing but is still reset to 0 below, so a later recreation of this screen does
        // not repeat the action.
        switch (App.launchType) {
            case 0:// 0:正常启动
                //正常启动 app进去 出现全屏广告
                Log.e("hhc", "用户正常启动进入");
                showFullScreenAd();
                break;
            case 1:// 1:用户点击通知启动
                Log.e("hhc", "用户点击通知进入");
                String notifyUrl = PreferenceUtil.getString("notifyUrl", "");
                openUrl(notifyUrl);
                break;
            default:
                break;
        }
        //重置
        App.launchType = 0;
    }

    /**
     * VIP users skip the ad; every callback is empty, so the outcome of the ad does not change
     * anything on this screen.
     */
    private void showFullScreenAd() {
        if (!TimeUtils.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(HomeActivity.this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void OnClose() {

                }

                @Override
                public void onRewardSuccessShow() {

                }

                @Override
                public void error(boolean messageIsShow, String message, int messageType) {

                }
            });
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        //如果更新版本比较高，显示更新提示
        int updateVersion = Integer.parseInt(BFYConfig.getUpdateVersion());
        int appVersionCode = Integer.parseInt(BFYConfig.getAppVersionCode());
        if (updateVersion > appVersionCode) {
            showUpdateTips();
        } else {
            App.updateTipsShown = false;
        }
    }

    //显示新版本更新提示
    private void showUpdateTips() {
        // Setting this flag stops onResume from making the policy tip visible again over the
        // update icon.
        App.updateTipsShown = true;
        iv_policy_tips.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rtl_add_musical_instrument, R.id.rtl_select, R.id.rtl_pro, R.id.rtl_setting})
    public void onClick(View view) {
        // A click that isFastClick reports as too quick is dropped, so a double tap cannot open
        // two screens.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rtl_add_musical_instrument:
            // The add row and the empty-state panel lead to the same screen with request 111,
            // which onActivityResult checks.
            case R.id.rtl_select:
                //点击添加乐器
                startActivityForResult(new Intent(this, TunerSelectActivity.class), 111);
                break;
            case R.id.rtl_pro:
                //跳转pro
                ProDialogManager.getInstance().showPayDialog(this, 4);
                break;
            case R.id.rtl_setting:// 设置
                startActivityForResult(new Intent(this, OnlyAboutActivity.class), 844);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtils.a(R.string.toast_exist_app);
        }

    }

    /**
     * Only right-side menus are handled. Item 0 opens the selection screen with the row's
     * selectTunerItem and createTime so that entry can be edited, and item 1 deletes every row
     * whose createTime matches and then reloads the list, so createTime serves as the row key.
     */
    private OnItemMenuClickListener itemMenuClickListener = (menuBridge, adapterPosition) -> {
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
            //拿到乐器信息
            startActivity(new Intent(HomeActivity.this, TunerSelectActivity.class)
                    .putExtra("select_position", instruments.get(adapterPosition).getSelectTunerItem())
                    .putExtra("createTime", instruments.get(adapterPosition).getCreateTime()));
            menuBridge.closeMenu();
        } else if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 1) {
            //删除
            LitePal.deleteAll(HomeSelectBean.class, "createTime=?", instruments.get(adapterPosition).getCreateTime());
            loadInstruments();
            menuBridge.closeMenu();
        }
    };
    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int editItemWidth = p_2.a(79f);
            // 1. Add the right menu items.
            {
                SwipeMenuItem editItem = new SwipeMenuItem(HomeActivity.this);
                editItem.setBackground(getResources().getDrawable(R.drawable.bg_delete));
                editItem.setText("\n\n修改");
                editItem.setTextTypeface(Typeface.DEFAULT_BOLD);
                editItem.setTextSize(18);
                editItem.setTextColor(HomeActivity.this.getResources().getColor(R.color.color_ffffff_100));
                editItem.setWidth(editItemWidth);
                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(editItem);
            }
            if (viewType != 0) {
                int deleteItemWidth = p_2.a(63f);
                SwipeMenuItem deleteItem = new SwipeMenuItem(HomeActivity.this);
                deleteItem.setBackground(getResources().getDrawable(R.drawable.bg_delete2));
                deleteItem.setText("\n\n删除");
                deleteItem.setTextTypeface(Typeface.DEFAULT_BOLD);
                deleteItem.setTextSize(18);
                deleteItem.setTextColor(HomeActivity.this.getResources().getColor(R.color.color_ffffff_100));
                deleteItem.setWidth(deleteItemWidth);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加右侧按钮
            }
        }
    };

    /**
     * An empty table hides the list and the add row and shows the selection panel, leaving the
     * adapter untouched because the list is hidden. With 1 or 2 rows the add row is shown; from 3
     * rows it is hidden, so new entries are added only through the empty panel or the edit flow.
     */
    private void loadInstruments() {
        instruments = LitePal.findAll(HomeSelectBean.class);
        if (instruments == null || instruments.size() == 0) {
            rc_musical_instrument.setVisibility(View.GONE);
            csl_select.setVisibility(View.VISIBLE);
            rtl_add_musical_instrument.setVisibility(View.GONE);
        } else {
            rc_musical_instrument.setVisibility(View.VISIBLE);
            csl_select.setVisibility(View.GONE);
            if (instruments.size() >= 3) {
                rtl_add_musical_instrument.setVisibility(View.GONE);
            } else {
                rtl_add_musical_instrument.setVisibility(View.VISIBLE);
            }
            updateAdapter();
        }
    }

    private void updateAdapter() {
        // The swipe menu creator and item listener are attached before setAdapter on the first
        // call; later calls only hand the new list to the existing adapter.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向排列
            rc_musical_instrument.setLayoutManager(layoutManager);
            adapter = new HomeSelectItemAdapter(instruments, this);
            //添加菜单
            rc_musical_instrument.setSwipeMenuCreator(swipeMenuCreator);
            rc_musical_instrument.setOnItemMenuClickListener(itemMenuClickListener);
            rc_musical_instrument.setAdapter(adapter);
        } else {
            adapter.setBeans(instruments);
        }
    }

    private Handler handler = new Handler();
    /**
     * After the first delayed post, each run sends a notification and posts itself again 40
     * seconds later, so it keeps repeating until a value-2 or value-3 message or onDestroy removes
     * it.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.tryPushNotification(HomeActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000L);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending runnable stops it from running against a destroyed activity,
            // since it holds a reference to this screen.
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown only when no update tip holds the slot: the policy tip is hidden when the remote
        // PrivacyPolicy text equals the stored one and visible otherwise, and both sides default
        // to an empty string.
        if (!App.updateTipsShown)
            iv_policy_tips.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);

    }

    //打开链接
    private void openUrl(String url) {
        // An empty URL, such as the default when no notification URL was saved, opens nothing;
        // otherwise the URL is stored under myUrl before the browser screen starts, rather than
        // being put in the Intent.
        if (isFinishing()) return;
        if (url.equals("")) {
            //链接为空
            return;
        }
        PreferenceUtil.put("myUrl", url);
        startActivity(new Intent(this, BrowserUrlActivity.class));
    }
}
