/*
 * Shows a bottom-anchored subscription offer dialog and records an analytics event for the entry
 * point that opened it. showPayDialog cancels the tuner fragment's listener when the host is a
 * MainActivity, logs the click through trackProClick, then builds and configures a dialog held in
 * the shared singleton's field. A registered callback restarts the tuner listener, and another
 * runs bindPriceViews, which forwards to setupPriceViews. setupPriceViews fills price text from
 * remote config and decides which of two offer layouts is preselected. Its click handlers switch
 * the selection marks and which of two action views is visible.
 */
package app.main.support;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.i10.y6nx9.ro8.R;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;

import p.a.a.f_2;
import p.a.a.g_2;
import p.a.a.i_2;

/**
 * Manager for displaying pro subscription dialogs
 */
public class ProDialogManager {
    /**
     * Holds the last dialog built; showPayDialog builds a new one only when this is null or its
     * b() returns false.
     */
    public g_2 dialog;
    public static ProDialogManager instance;
    
    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static ProDialogManager getInstance() {
        if (instance == null) {
            instance = new ProDialogManager();
        }
        return instance;
    }

    /**
     * Binds the price views of the given dialog through the given manager
     */
    public static void bindPriceViews(ProDialogManager manager, Context context, g_2 dialog) {
        // Forwards to the instance method, so the dialog callback can reach setupPriceViews on the
        // manager that built it.
        manager.setupPriceViews(context, dialog);
    }

    /**
     * Shows the pro subscription dialog
     */
    public void showPayDialog(BaseActivity baseActivity, int payType) {
        // The tuner listener is cancelled before the dialog opens, and the dialog's callback below
        // restarts it.
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) baseActivity).tunerFragment.cancelListener();
        }

        // Track click event based on pay type
        trackProClick(baseActivity, payType);

        // A second call while the held dialog's b() returns true logs the click but builds
        // nothing.
        if ((dialog == null || !dialog.b())) {
            dialog = g_2.a(baseActivity);
            dialog.b(false);
            dialog.b(R.layout.dialog_bottom_pay_new);
            dialog.a(ContextCompat.getColor(baseActivity, R.color.color_4d000000));
            dialog.d(Gravity.BOTTOM);
            // Only the second method does work: it restarts the tuner listener cancelled above,
            // and only for MainActivity hosts.
            dialog.a(new i_2.p_2() {
                @Override
                public void a(g_2 dialog) {
                }

                @Override
                public void b(g_2 dialog) {
                    if (baseActivity instanceof MainActivity) {
                        ((MainActivity) baseActivity).tunerFragment.startListener();
                    }
                }
            });
            dialog.a(new i_2.m_2() {
                @Override
                public Animator a(View view) {
                    return f_2.d(view);
                }

                @Override
                public Animator b(View view) {
                    return f_2.c(view);
                }
            });
            // Price views are set up on the dialog instance this callback receives, not on a
            // stored reference.
            dialog.a(new i_2.n_2() {
                @Override
                public void a(g_2 dialog) {
                    bindPriceViews(ProDialogManager.this, baseActivity, dialog);
                }
            });

            dialog.a((tWin, view) -> {
            }, R.id.tvRestore);
            dialog.a(R.id.iv_pro_centre_back, new int[0]);
            dialog.a((tWin, view) -> {
            }, R.id.tvOpenProNow);
            dialog.a(new i_2.o_2() {
                @Override
                public void a(g_2 dialog, View view) {
                }
            }, R.id.tvOpenProNow_ad);
            this.dialog=dialog;
            // Called only after every layout, callback and click handler above has been
            // registered.
            dialog.c();
        }
    }

    /**
     * Tracks pro button click analytics based on dialog type
     */
    public final void trackProClick(BaseActivity baseActivity, int payType) {
        // Maps payType to event names, and some codes send several events: -1 sends three and -2
        // sends two. Codes that match no branch log nothing; for example, 164 logs
        // tuner_select_pro_click, while 500 logs nothing.
        if (payType == 2) {
            baseActivity.analyzeEvent("set_pro_click"); // pro click
        } else if (payType == 888) {
            baseActivity.analyzeEvent("home_pro_click");
        } else if (payType == 667) {
            baseActivity.analyzeEvent("metronome_get_times_pro_click");
        } else if (payType == 1210 || payType == 467) {
            baseActivity.analyzeEvent("metronome_time_error_pro_click");
        } else if (payType == -1) {
            baseActivity.analyzeEvent("three_ad_click");
            baseActivity.analyzeEvent("home_vip_click");
            baseActivity.analyzeEvent("asd_click");
        } else if (payType == -2) {
            baseActivity.analyzeEvent("home_vip_click");
            baseActivity.analyzeEvent("asd_click");
        } else if (payType == -10) {
            baseActivity.analyzeEvent("asd_click");
        } else if (payType == 10 || payType == 11 || payType == 12 || payType == 13 || payType == 14 || payType == 15) {
            baseActivity.analyzeEvent("set_sound_pro_click");
        } else if (payType == 163 || payType == 164 || payType == 165) {
            baseActivity.analyzeEvent("tuner_select_pro_click");
        } else if (payType == 181 || payType == 182 || payType == 183) {
            baseActivity.analyzeEvent("tuner_select_pro_click");
        } else if (payType == 1211) {
            baseActivity.analyzeEvent("tuner_select_pro_click");
        } else if (payType == 696 || payType == 697 || payType == 698 || payType == 699) {
            baseActivity.analyzeEvent("metronome_playing_change_pro_click");
        }
    }

    /**
     * Configures price views and UI elements for the dialog
     */
    public final void setupPriceViews(Context context, g_2 dialog) {
        // The same fixed key is recorded each time price views are set up.
        final String subscriptionType = "008_2.1.0_vip1";
        TimeUtils.recordEvent(context, subscriptionType);

        TextView originalPriceView = (TextView) dialog.c(R.id.tvOriginalPrice);
        TextView limitPriceView = (TextView) dialog.c(R.id.tvLimitPrice);

        // Both values come from remote config as strings. With neither key set, the defaults "18"
        // and "38" differ, so the else branch shows both prices.
        String currentPrice = BFYConfig.getOtherParamsForKey("money", "18");
        String originalPrice = BFYConfig.getOtherParamsForKey("original_price", "38");
        // This compares strings, so "18" and "18.0" count as different. When the prices are equal,
        // the original-price view is hidden and its text is left unset.
        if (currentPrice.equals(originalPrice)) {
            originalPriceView.setVisibility(View.GONE);
            limitPriceView.setText(String.format("%s", currentPrice));
        } else {
            limitPriceView.setText(String.format("%s", currentPrice));
            originalPriceView.setText(String.format("原价：¥ %s", originalPrice));
        }

        ConstraintLayout vipLayout1 = (ConstraintLayout) dialog.c(R.id.cl_vip_1);
        ConstraintLayout vipLayout2 = (ConstraintLayout) dialog.c(R.id.cl_vip_2);
        ImageView vipSelect1 = (ImageView) dialog.c(R.id.iv_vip_select_1);
        ImageView vipSelect2 = (ImageView) dialog.c(R.id.iv_vip_select_2);
        Button openProButton = (Button) dialog.c(R.id.tvOpenProNow);
        ConstraintLayout openProAdLayout = (ConstraintLayout) dialog.c(R.id.tvOpenProNow_ad);

        // If ads are disabled, this is false and config is not read. Otherwise it stays true
        // unless the config value is exactly "false"; a missing key gives "", which keeps it true.
        boolean needThreeTask = !App.getInstanceSafe().isAdDisabled();
        if (needThreeTask) {
            String needThreeTaskStr = BFYConfig.getOtherParamsForKey("needThreeTask", "");
            needThreeTask = !needThreeTaskStr.equals("false");
        }

        // The second offer is preselected, so the ad action view is shown in place of the plain
        // open button.
        if (needThreeTask) {
            vipLayout2.setVisibility(View.VISIBLE);
            vipSelect1.setVisibility(View.INVISIBLE);
            vipSelect2.setVisibility(View.VISIBLE);
            openProButton.setVisibility(View.INVISIBLE);
            openProAdLayout.setVisibility(View.VISIBLE);
        } else {
            // The second offer is removed, so vipSelect2 is not touched here and only the first
            // layout can be tapped.
            vipLayout2.setVisibility(View.GONE);
            vipSelect1.setVisibility(View.VISIBLE);
            openProButton.setVisibility(View.VISIBLE);
            openProAdLayout.setVisibility(View.INVISIBLE);
        }

        // The two handlers set opposite visibility on the same four views, so only one selection
        // mark and one action view are visible at a time.
        vipLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipSelect1.setVisibility(View.VISIBLE);
                vipSelect2.setVisibility(View.INVISIBLE);
                openProButton.setVisibility(View.VISIBLE);
                openProAdLayout.setVisibility(View.INVISIBLE);
            }
        });

        vipLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipSelect1.setVisibility(View.INVISIBLE);
                vipSelect2.setVisibility(View.VISIBLE);
                openProButton.setVisibility(View.INVISIBLE);
                openProAdLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
