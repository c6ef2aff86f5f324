/*
 * Hosts a single TunerFragment in the tb container and runs a rewarded-ad task flow around it.
 * showAdAndReward plays an ad through RewardAdHelper. When the video was watched, it calls
 * startTuner, opens the next task dialog, or completes the task and plays a tips animation. The
 * task dialogs chain into each other: closing start dialog 2 or 3 opens back dialog 1 or 2, and
 * their btn_get_pro buttons call showAdAndReward with type 2 or 3. Each dialog's i_2.n_2 callback
 * stores its g_2 in the shared dialog field and its tv_start view in tvStart. Pro status from App
 * hides img_home_pro and calls a() on that stored dialog.
 */
package com.pellalor.h07y.hhiu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.fragment.TunerFragment;
import com.pellalor.h07y.hhiu.only_watch.OnlyAboutActivity;

import app.main.support.FirstLaunchSwitch;
import app.main.support.ProDialogManager;
import app.main.support.RewardAdCallback;
import app.main.support.RewardAdHelper;
import app.main.support.TimeUtils;

import h.g.a.a;
import h.m.a.d_2;

import java.util.ArrayList;

import p.a.a.g_2;
import p.a.a.i_2;

public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * The views below are assigned by MainActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tb)
    public FrameLayout tb;
    @BindView(R.id.img_home_pro)
    public ImageView img_home_pro;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.img_setting)
    public ImageView img_setting;
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Created with the activity, so createFragmentList, showAdAndReward and showTunedTimesTips all
     * work on this same instance.
     */
    public TunerFragment tunerFragment = new TunerFragment();
    /**
     * Index into fragments used by setupFragment. The list holds only tunerFragment, so any value
     * other than 0 would throw IndexOutOfBoundsException there.
     */
    public int tabIndex = 0;
    /**
     * Copied from the "select" intent extra, 0 when the extra is absent. It is passed to the
     * fragment under the key "args".
     */
    public int select = 0;
    public ParticleSmasher particleSmasher;
    /**
     * Replaced in initView by the "createTime" extra. getStringExtra returns null when the intent
     * lacks it.
     */
    public String createTime = "";
    /**
     * The most recent task dialog, stored by each dialog's i_2.n_2 callback. It stays null until
     * such a callback has run.
     */
    public g_2 dialog;
    /**
     * tv_start view of the most recent task dialog. The cl_vip handlers rewrite its text before
     * opening the pay dialog.
     */
    public TextView tvStart;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras must be read before setupFragment, because createFragmentList copies them
        // into the fragment's arguments.
        select = getIntent().getIntExtra("select", 0);
        createTime = getIntent().getStringExtra("createTime");
        //关闭手势滑动
        getSwipeBackLayout().setEnableGesture(false);
        // App.isLaunched is static, so only the first MainActivity in the process enables
        // FirstLaunchSwitch. For example, a second MainActivity turns the switch off here and then
        // skips the block.
        FirstLaunchSwitch.getInstance().setEnabled(false);
        //仅在首次进入时打开
        if (!App.isLaunched) {
            App.isLaunched = true;
            FirstLaunchSwitch.getInstance().setEnabled(true);
        }
        setupFragment();
        particleSmasher = new ParticleSmasher(this);

        addScaleTouch(img_setting);
    }

    public final void setupFragment() {

        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace in container tb removes any fragment already there before adding tunerFragment.
        transaction.replace(R.id.tb, fragments.get(tabIndex));
        transaction.commit();
    }

    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("args", select);
        bundle.putString("createTime", createTime);
        // setArguments is called on the field instance, so its arguments carry select and
        // createTime as they stand when setupFragment runs.
        tunerFragment.setArguments(bundle);
        list.add(tunerFragment);
        return list;
    }

    public void updateSettingIcon(String name) {
        // name must be non-null because equals is called on it. For example, "中提琴" picks the red
        // icon, and any name outside the three listed picks the default icon.
        if (name.equals("贝斯")) {
            img_setting.setImageResource(R.mipmap.home_setting_icon_green);
        } else if (name.equals("小提琴") || name.equals("中提琴")) {
            img_setting.setImageResource(R.mipmap.home_setting_icon_red);
        } else {
            img_setting.setImageResource(R.mipmap.home_setting_icon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 needs both the guideOver flag and pro status. 844 is the code OnlyAboutActivity
        // is started with, and its result code must also be 844.
        if (requestCode == 188) {
            // is_pro holds the guideOver preference, not the pro status. A pro user with guideOver
            // false therefore keeps the pro icon after request 188.
            boolean is_pro = PreferenceUtil.getBoolean("guideOver", false);
            if (is_pro && App.getInstance().isPro()) {
                dismissDialogAndHidePro();
            }
        } else if (requestCode == 844 && resultCode == 844) {
            if (App.getInstance().isPro()) {
                dismissDialogAndHidePro();
            }
        }
    }

    /**
     * Sets img_home_pro to INVISIBLE, which keeps its layout space. It calls a() on the stored
     * dialog only when b() returns true. The null checks let it run after unbind or before any
     * dialog exists.
     */
    public void dismissDialogAndHidePro() {
        if (img_home_pro != null) {
            img_home_pro.setVisibility(View.INVISIBLE);
        }
        if (dialog != null && dialog.b()) {
            dialog.a();
        }
    }

    @OnClick({R.id.img_setting, R.id.img_home_pro, R.id.cl_show_ad_over_tips})
    public void onClick(View v) {
        // isFastClick is checked on top of the debounced listeners from the binding, so a quick
        // second tap is dropped here.
        if (BaseActivity.isFastClick()) {
            return;
        }
        // cl_show_ad_over_tips is bound to this handler but has no case, so its taps do nothing
        // beyond the fast-click check.
        switch (v.getId()) {
            case R.id.img_home_pro://内购
                // 888 is passed as-is to ProDialogManager; the task dialogs pass -10 instead.
                ProDialogManager.getInstance().showPayDialog(this, 888);
                break;
            case R.id.img_setting://设置
                startActivityForResult(new Intent(this, OnlyAboutActivity.class), 844);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same check as dismissDialogAndHidePro, but without touching img_home_pro.
        if (dialog != null && dialog.b()) {
            dialog.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so pro status gained while another activity was in front hides
        // img_home_pro when this one returns.
        if (App.getInstance().isPro()) {
            dismissDialogAndHidePro();
        }
    }

    public boolean isDialogDismissed() {
        // True when no dialog was stored or when the stored dialog's b() returns false.
        return dialog == null || !dialog.b();
    }

    public void showRewardAd(boolean cancelAll) {
        // Shortcut for the task-complete case, type 3, with a tips line for RewardAdHelper.
        showAdAndReward(3, cancelAll, "广告之后·即可获得次数");
    }

    //type: 0 开始调音，1 第2个任务弹窗，2 第3个任务弹窗，3 任务完成
    public void showAdAndReward(int type, boolean cancelAll, String tips) {
        // Logs an event before asking RewardAdHelper to show the ad. The callback below captures
        // type and cancelAll, which stay fixed for this call.
        TimeUtils.onEvent(this, "005_2.1.0_ad3");
        RewardAdHelper.show(this, tips, false, new RewardAdCallback() {
            @Override
            public void onAdShow() {
                TimeUtils.onEvent(MainActivity.this, "006_2.1.0_ad4");

                // Type 3 logs an extra event when the ad shows. In every case, a stored dialog
                // whose b() returns true gets a() called.
                if (type == 3) {
                    TimeUtils.onEvent(MainActivity.this, "025_2.1.0_ad17");
                }
                if (getDialog() != null && getDialog().b()) {
                    getDialog().a();
                }
            }

            @Override
            public void onAdClose(boolean isVideoPlayed) {
                // iv_tips is null once the bindings are cleared, so a callback arriving after that
                // does nothing.
                if (iv_tips == null) return;
                // No reward when the video was not played: none of the type branches run.
                if (!isVideoPlayed) {
                    return;
                }
                TimeUtils.onEvent(MainActivity.this, "007_2.1.0_ad5");

                // With cancelAll true, type 0 also calls adCancelAnyLayer after startTuner. For
                // example, type 2 ignores tunerFragment and opens start dialog 3 with the same
                // cancelAll.
                if (type == 0) {
                    tunerFragment.startTuner(cancelAll);
                    if (cancelAll) {
                        tunerFragment.adCancelAnyLayer();
                    }
                } else if (type == 1) {
                    showStartDialog2(cancelAll);
                } else if (type == 2) {
                    showStartDialog3(cancelAll);
                } else if (type == 3) {
                    TimeUtils.onEvent(MainActivity.this, "026_2.1.0_ad18");
                    // taskOver runs before showTunedTimesTips, so the tips text reads getTime only
                    // after taskOver has run.
                    tunerFragment.taskOver(cancelAll);
                    showTunedTimesTips();
                }
            }
        });
    }

    public final void showTunedTimesTips() {
        // Example: if getTime returns 20, the text becomes "恭喜获得20次调音".
        tv_tips.setText("恭喜获得" + tunerFragment.getTime() + "次调音");
        showTipsAnimation();
        // The overlay is hidden at 2100 ms. The 500 ms scale animation and the effect posted 500
        // ms after it ends both fall inside this window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // particleSmasher is checked on its own because it is set only in initView. The
                // overlay check also covers ll_tips, since unbind nulls both together.
                if (particleSmasher != null)
                    particleSmasher.c(ll_tips);
                if (cl_show_ad_over_tips != null) {
                    cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                    ll_tips.clearAnimation();
                }
            }
        }, 2100);
    }

    /**
     * The overlay must become visible first, because the delayed effect after the animation ends
     * runs only while cl_show_ad_over_tips is VISIBLE.
     */
    public final void showTipsAnimation() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);

        // Scales ll_tips from 30% to full size on both axes over 500 ms; the AnimatorSet plays the
        // two together.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1f);
        objectAnimatorX.setDuration(500);
        objectAnimatorY.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.start();

        // Posted 100 ms after the scale starts. The constructor and the chained calls with their
        // numbers set up d_2 before b is called with iv_tips and 100.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cl_show_ad_over_tips == null) return;
                d_2 popAllImgAnim = new d_2(MainActivity.this, 130, R.drawable.circle_white_8, 450);
                popAllImgAnim.c(0.2f, 0.35f);
                popAllImgAnim.b(0.8f, 1.3f);
                popAllImgAnim.a(0.0001f, 90);
                popAllImgAnim.a(90f, 180f);
                popAllImgAnim.a(200, new AccelerateInterpolator());
                popAllImgAnim.b(iv_tips, 100);
            }
        }, 100);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 500 ms after the scale ends, and only if the overlay is still VISIBLE,
                // particleSmasher.d is called on ll_tips and the returned object is configured and
                // its d() called. If showTunedTimesTips has already hidden the overlay, nothing
                // happens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
                            if (getParticleSmasher() != null) {
                                a aChangeShape = getParticleSmasher().d(ll_tips);
                                aChangeShape.a(1);
                                aChangeShape.a(1.3f);
                                aChangeShape.b(6f);
                                aChangeShape.d();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * Back dialog for the second task, opened when start dialog 2 is closed. Its btn_get_pro plays
     * the ad with type 2, which opens start dialog 3 after a watched video.
     */
    public final void showBackDialog1(boolean cancelAll) {
        g_2 builder = g_2.a(this)
                .b(R.layout.dialog_task_back_1)
                .b(false)
                .a(false)
                .a(ContextCompat.getColor(this, R.color.color_cc000000))
                .b(R.id.iv_data_error_close, new i_2.o_2() {
                    // The close and complaints callbacks run no code of their own.
                    @Override
                    public void a(g_2 alertDialog, View view) {
                    }
                })
                .b(R.id.tvComplaints, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                    }
                })
                .a(new i_2.n_2() {
                    @Override
                    public void a(g_2 alertDialog) {
                        // Saving the g_2 here lets onResume, onActivityResult, onDestroy and the
                        // ad callbacks reach this dialog later.
                        setDialog(alertDialog);
                        tvStart = alertDialog.c(R.id.tv_start);
                    }
                })
                .a(R.id.btn_get_pro, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showAdAndReward(2, cancelAll, "");
                    }
                })
                .a(R.id.cl_vip, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        if (tvStart != null)
                            tvStart.setText("开始第2个任务");
                        // The label is changed before the pay dialog opens, whether or not a
                        // purchase follows.
                        ProDialogManager.getInstance().showPayDialog(MainActivity.this, -10);
                    }
                });
        builder.c();
    }


    /**
     * Back dialog for the third task, opened when start dialog 3 is closed. Its btn_get_pro uses
     * type 3, which completes the task after a watched video.
     */
    public final void showBackDialog2(boolean cancelAll) {
        g_2 builder = g_2.a(this)
                .b(R.layout.dialog_task_back_2)
                .b(false)
                .a(false)
                .a(ContextCompat.getColor(this, R.color.color_cc000000))
                .b(R.id.iv_data_error_close, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                    }
                })
                .b(R.id.tvComplaints, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                    }
                })
                .a(new i_2.n_2() {
                    @Override
                    public void a(g_2 alertDialog) {
                        setDialog(alertDialog);
                        tvStart = alertDialog.c(R.id.tv_start);
                    }
                })
                .a(R.id.btn_get_pro, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showAdAndReward(3, cancelAll, "");
                    }
                })
                .a(R.id.cl_vip, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        if (tvStart != null)
                            tvStart.setText("完成最后1个任务");
                        ProDialogManager.getInstance().showPayDialog(MainActivity.this, -10);
                    }
                });
        builder.c();
    }

    /**
     * Opened by a watched type-1 ad. Closing it leads to showBackDialog1, and its btn_get_pro
     * leads to start dialog 3 through a type-2 ad.
     */
    public void showStartDialog2(boolean cancelAll) {
        g_2 builder = g_2.a(this)
                .b(R.layout.dialog_task_start_2)
                .b(false)
                .a(false)
                .a(ContextCompat.getColor(this, R.color.color_cc000000))
                .b(R.id.iv_data_error_close, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showBackDialog1(cancelAll);
                    }
                })
                .a(new i_2.n_2() {
                    @Override
                    public void a(g_2 alertDialog) {
                        setDialog(alertDialog);
                        tvStart = alertDialog.c(R.id.tv_start);
                        TextView tvTips = alertDialog.c(R.id.tv_update_tip);
                        // Example: with TaskFreeTimes at 88, the tip reads "离88次调音更近一步啦". "88" is
                        // also the second argument passed to getOtherParamsForKey.
                        tvTips.setText("离" + BFYConfig.getOtherParamsForKey("TaskFreeTimes", "88") + "次调音更近一步啦");
                    }
                })
                .a(R.id.btn_get_pro, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showAdAndReward(2, cancelAll, "");
                    }
                })
                .a(R.id.cl_vip, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        if (tvStart != null)
                            tvStart.setText("继续第2个任务");
                        ProDialogManager.getInstance().showPayDialog(MainActivity.this, -10);
                    }
                });
        builder.c();
    }

    /**
     * Opened by a watched type-2 ad. Closing it leads to showBackDialog2, and its btn_get_pro
     * completes the task through a type-3 ad.
     */
    public void showStartDialog3(boolean cancelAll) {
        g_2 builder = g_2.a(this)
                .b(R.layout.dialog_task_start_3)
                .b(false)
                .a(false)
                .a(ContextCompat.getColor(this, R.color.color_cc000000))
                .b(R.id.iv_data_error_close, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showBackDialog2(cancelAll);
                    }
                })
                .a(new i_2.n_2() {
                    @Override
                    public void a(g_2 alertDialog) {
                        setDialog(alertDialog);
                        tvStart = alertDialog.c(R.id.tv_start);
                        TextView tvTips = alertDialog.c(R.id.tv_times_tips);
                        // Same TaskFreeTimes lookup as start dialog 2; for example, 88 gives
                        // "免费领取88次".
                        tvTips.setText("免费领取" + BFYConfig.getOtherParamsForKey("TaskFreeTimes", "88") + "次");
                    }
                })
                .a(R.id.btn_get_pro, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        showAdAndReward(3, cancelAll, "");
                    }
                })
                .a(R.id.cl_vip, new i_2.o_2() {
                    @Override
                    public void a(g_2 alertDialog, View view) {
                        if (tvStart != null)
                            tvStart.setText("完成最后1个任务");
                        ProDialogManager.getInstance().showPayDialog(MainActivity.this, -10);
                    }
                });
        builder.c();
    }

    /**
     * getDialog and getParticleSmasher read the fields at call time, so callbacks see the dialog
     * stored most recently rather than one captured when they were created.
     */
    private g_2 getDialog() {
        return dialog;
    }

    /**
     * Also returns its argument, though the callbacks ignore the return value.
     */
    private g_2 setDialog(g_2 dialog) {
        this.dialog = dialog;
        return dialog;
    }

    private ParticleSmasher getParticleSmasher() {
        return particleSmasher;
    }
}
