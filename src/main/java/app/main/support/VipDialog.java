/*
 * Shows two views that offer either a reward action or the pay dialog. showUnlockDialog names the
 * mode being unlocked and can hide the reward button, while showDataErrorDialog uses its own
 * layout. Each stores its instance in a static field from the builder callback, so the matching
 * dismiss method can later call a() on it. Tapping btn_get_pro opens the pay dialog through
 * ProDialogManager, passing a different code for each view.
 */
package app.main.support;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.main.R;
import com.pellalor.h07y.hhiu.base.BaseActivity;

import p.a.a.g_2;

public class VipDialog {

    public static g_2 vipDialog;

    public static void showUnlockDialog(Context context, boolean showRenewal, String showTitle, RewardSuccessShowListener rewardSuccessShowListener) {
        g_2 builder = g_2.a(context);
        builder.b(R.layout.dialog_select_vip);
        builder.b(false);
        builder.a(ContextCompat.getColor(context, R.color.color_000000_60));
        builder.a(dialog -> {
            vipDialog = dialog;
            ConstraintLayout btn_unlimited_time = dialog.c(R.id.btn_unlimited_time);
            TextView tv_tips = dialog.c(R.id.tv_tips);
            // When showRenewal is false, btn_unlimited_time is hidden, so its click handler cannot
            // be reached.
            if (!showRenewal) {
                btn_unlimited_time.setVisibility(View.GONE);
            }
            // showTitle is inserted as is; a null would appear as the text "null".
            tv_tips.setText("解锁" + showTitle + "模式一次");
        });

        builder.a((dialog, view) -> {

            // isFastClick filters repeated taps before the listener runs; with a null listener the
            // tap does nothing.
            if (BaseActivity.isFastClick()) {
                return;
            }
            if (rewardSuccessShowListener != null) {
                rewardSuccessShowListener.onRewardSuccessShow();
            }
        }, R.id.btn_unlimited_time);
        // The context must be a BaseActivity; any other Context throws ClassCastException when
        // btn_get_pro is tapped.
        builder.a((dialog, view) -> ProDialogManager.getInstance().showPayDialog((BaseActivity) context, 1211), R.id.btn_get_pro);
        builder.a(R.id.iv_data_error_close, new int[0]);
        builder.c();
    }

    public static void dismissVipDialog() {
        if (vipDialog != null && vipDialog.b()) {
            vipDialog.a();
        }
    }

    public static g_2 dataErrorDialog;

    public static void dismissDataErrorDialog() {
        if (dataErrorDialog != null && dataErrorDialog.b()) {
            dataErrorDialog.a();
        }
    }

    public static void showDataErrorDialog(Context context, RewardSuccessShowListener rewardSuccessShowListener) {
        g_2 builder = g_2.a(context);
        builder.b(R.layout.dialog_data_error);
        builder.b(false);
        builder.a(ContextCompat.getColor(context, R.color.color_000000_60));
        builder.a(dialog -> {
            dataErrorDialog = dialog;
            ConstraintLayout btn_unlimited_time = dialog.c(R.id.btn_unlimited_time);
        });
        builder.b((dialog, view) -> {

            if (BaseActivity.isFastClick()) {
                return;
            }
            if (rewardSuccessShowListener != null) {
                rewardSuccessShowListener.onRewardSuccessShow();
            }
        }, R.id.btn_unlimited_time);
        // Has the same cast requirement as showUnlockDialog, but passes 5 instead of 1211.
        builder.a((dialog, view) -> ProDialogManager.getInstance().showPayDialog((BaseActivity) context, 5), R.id.btn_get_pro);
        builder.a(R.id.iv_data_error_close, new int[0]);
        builder.c();
    }


    /**
     * Returns the same JSON text, with gdt_id and tt_id fields, on every call.
     */
    public static String getAdIds() {    //广告平台 app id
        String ids = "{\"gdt_id\":\"YOUR_GDT_APP_ID\",\"tt_id\":\"YOUR_TT_APP_ID\"}";
        return ids;
    }

}
