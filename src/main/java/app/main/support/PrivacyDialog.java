/*
 * Builds two agreement views, each with tvKnow and tvRefuse handlers routed to a PrivacyListener.
 * The first shows the app name and the agreement text, and refusing it opens the second view,
 * which adds a watch-only choice. The agreement and privacy titles inside both texts become
 * AgreementSpan links, and these open the matching page only when the context is a SplashActivity.
 * checkPermissions is a separate helper that tests whether every listed runtime permission is
 * granted.
 */
package app.main.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

import app.main.R;
import com.pellalor.h07y.hhiu.SplashActivity;
import com.pellalor.h07y.hhiu.app.App;

import h.c.a.a.d_2;

import p.a.a.g_2;
import p.a.a.i_2;

public class PrivacyDialog {

    /**
     * 用户协议弹窗
     */
    public static void showPrivacyDialog(Context context, PrivacyListener listener) {
        g_2 builder = g_2.a(context);
        builder.b(R.layout.dialog_notice);
        builder.a(ContextCompat.getColor(context, R.color.cl_90000));
        builder.b(false);
        builder.a(false);
        builder.a(dialog -> {

        });
        builder.a(R.id.tvKnow, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                // dialog.a() is called before onConfirm, so the listener runs after this view has
                // been handled.
                dialog.a();
                listener.onConfirm();
            }
        });
        builder.a(R.id.tvRefuse, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                // Refusing here does not call onRefuse; the listener hears a refusal only from the
                // second view.
                dialog.a();
                showPrivacyRefuseDialog(context, listener);
            }
        });
        builder.a(dialog -> {
            // The string returned by d_2.a() is placed between the greeting and the two links.
            String appName = d_2.a();
            SpannableStringBuilder spBuilder = new SpannableStringBuilder();
            spBuilder.append("感谢您使用").append(appName).append("!\n为了更好的保护您的个人信息安全，希望您仔细阅读").append(buildAgreementLink(context,"《用户协议》", 1)).append("和").append(buildAgreementLink(context,"《隐私政策》", 2)).append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");

            TextView view = dialog.c(R.id.tvContent);
            // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
            // highlight hides the selection colour while a link is pressed.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setHighlightColor(Color.TRANSPARENT);
            view.setText(spBuilder);
            // The three tip lines are shown only when applyInitPermission is set.
            if (!App.getInstanceSafe().applyInitPermission){
                dialog.c(R.id.tv_tips_1).setVisibility(View.GONE);
                dialog.c(R.id.tv_tips_2).setVisibility(View.GONE);
                dialog.c(R.id.tv_tips_3).setVisibility(View.GONE);
            }
        });
        builder.c();
    }

    /**
     * 拒绝后的仅浏览弹窗
     */
    public static void showPrivacyRefuseDialog(Context context, PrivacyListener listener) {
        g_2 builder = g_2.a(context);
        builder.b(R.layout.dialog_notice_two);
        builder.b(false);
        builder.a(false);
        builder.a(ContextCompat.getColor(context, R.color.cl_90000));
        builder.a(R.id.tvKnow, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                dialog.a();
                listener.onConfirm();
            }
        });
        builder.a(R.id.tvRefuse, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                // Unlike tvKnow, the refuse and watch-only handlers do not call dialog.a(), so
                // what happens to the view is left to the listener.
                listener.onRefuse();
            }
        });
        builder.a(R.id.tv_only_watch, new i_2.o_2() {
            @Override
            public void a(g_2 dialog, View view) {
                listener.onWatchOnly();
            }
        });

        builder.a(dialog -> {
            SpannableStringBuilder spBuilder = new SpannableStringBuilder();
            spBuilder.append("需同意").append(buildAgreementLink(context,"《用户协议》", 1)).append("和").append(buildAgreementLink(context,"《隐私政策》", 2)).append("后我们才能继续为您提供服务");
            TextView v = dialog.c(R.id.tvContent);
            v.setMovementMethod(LinkMovementMethod.getInstance());
            v.setHighlightColor(Color.TRANSPARENT);
            v.setText(spBuilder);
        });

        builder.c();
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public static boolean checkPermissions(Context context, String[] permissionList) {
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public static SpannableString buildAgreementLink(Context context, String text, int type) {
        // The span covers the whole text, so a tap on any character of the title triggers it. Type
        // 1 opens the user agreement; any other value opens the privacy policy.
        SpannableString link = new SpannableString(text);
        link.setSpan(
                new AgreementSpan(
                        context,
                        ContextCompat.getColor(context, R.color.cl_00A938),
                        type
                ),
                0,
                link.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return link;
    }

    public static class AgreementSpan extends ClickableSpan {
        //设置ClickableSpan的颜色
        public int color;
        /**
         * Each link gets its own span and timestamp, so the 500 ms guard does not cover taps that
         * alternate between the two links. It starts at 0, so the first tap always passes.
         */
        public long lastClickTime;
        public Context context;
        public int type;

        public AgreementSpan(Context context, int color, int type) {
            this.context = context;
            this.color = color;
            this.type = type;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Applies bold, underline and the given colour on top of the superclass styling.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 500ms 内的重复点击忽略
            if ((System.currentTimeMillis() - lastClickTime) < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Taps from a context other than SplashActivity are ignored, though lastClickTime has
            // already been updated.
            if (context instanceof SplashActivity) {
                if (type == 1){
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypeUserAgreement);
                }else {
                    BFYMethod.openUrl((SplashActivity) context, UrlType.UrlTypePrivacy);
                }
            }
        }
    }
}
