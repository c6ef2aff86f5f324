/*
 * Collects a phone number and agreement consent, then asks LoginManager to send a verification
 * code. On the send callback it opens BfyLoginInputVerifyCodeActivity with the number under the
 * extra phone and closes itself. privacyAgreed, toggled by the check icon or the agreement text,
 * decides the get-code button's background together with a length of exactly 11; the tap handler
 * still validates on its own. The agreement text embeds two AgreementSpan links that open the user
 * agreement or the privacy page, and closing reports onCancel to LoginManager's loginCallback when
 * one is set.
 */
package com.raldator.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import login.account.core.LoginManager;

public class BfyLoginGetVerifyCodeActivity extends BaseActivity {

    public EditText phoneEdit;
    public ImageView clearIcon;
    public ImageView privacyIcon;
    public TextView privacyText;
    public TextView getCodeButton;
    /**
     * Starts false, so the user must tap the icon or text once before a code can be requested.
     */
    public boolean privacyAgreed = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bfy_login_get_verify_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        phoneEdit = findViewById(R.id.bfyLogin_et);
        clearIcon = findViewById(R.id.bfyLogin_iv_clear);
        privacyIcon = findViewById(R.id.bfyLogin_iv_privacy);
        privacyText = findViewById(R.id.bfyLogin_tv_privacy);
        getCodeButton = findViewById(R.id.bfyLogin_tv_getCode);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("未注册手机号登录后将自动生成账号，已阅读并同意");
        // The second argument picks the page in AgreementSpan.onClick: 1 opens the user agreement,
        // and any other value opens the privacy policy.
        stringBuilder.append(createAgreementSpan("《用户协议》", 1));
        stringBuilder.append("和");
        stringBuilder.append(createAgreementSpan("《隐私政策》", 2));
        // LinkMovementMethod lets the spans receive clicks. A transparent highlight
        // color removes the tap highlight.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setHighlightColor(Color.TRANSPARENT);
        privacyText.setText(stringBuilder);

        bindClickListeners(new int[]{R.id.bfyLogin_tv_privacy, R.id.bfyLogin_iv_clear, R.id.bfyLogin_iv_privacy, R.id.bfyLogin_ivClose, R.id.bfyLogin_tv_getCode}, v -> {

            // Consent toggles skip the shared throttle, so they are never blocked and never reset
            // lastClickTime; every other button must pass isFastClick.
            if (v.getId() != R.id.bfyLogin_iv_privacy && v.getId() != R.id.bfyLogin_tv_privacy) {
                if (BaseActivity.isFastClick()) {
                    return;
                }
            }

            if (v.getId() == R.id.bfyLogin_iv_clear) {
                phoneEdit.setText("");
            } else if (v.getId() == R.id.bfyLogin_ivClose) {
                KeyboardUtils.b(this);
                finish();
                // The callback is optional; the screen finishes first either way.
                if (LoginManager.getInstance().loginCallback != null) {
                    LoginManager.getInstance().loginCallback.onCancel();
                }
            } else if (v.getId() == R.id.bfyLogin_iv_privacy || v.getId() == R.id.bfyLogin_tv_privacy) {
                privacyAgreed = !privacyAgreed;
                privacyIcon.setImageDrawable(ContextCompat.getDrawable(this, privacyAgreed?R.mipmap.bfylogin_ic_check:R.mipmap.bfylogin_ic_uncheck));
                updateSubmitButton();
            } else if (v.getId() == R.id.bfyLogin_tv_getCode) {

                String phone = phoneEdit.getText().toString();
                // Checks run in the order empty, shorter than 11, then consent missing, so a
                // 10-digit entry shows the wrong-number toast even without consent. Lengths above
                // 11 pass this check, while updateSubmitButton highlights only exactly 11.
                if (phone.length() <= 0) {
                    ToastUtils.c("请输入手机号");
                } else if (phone.length() < 11) {
                    ToastUtils.c("请输入正确手机号");
                } else if (!privacyAgreed) {
                    ToastUtils.c("请先阅读并同意协议");
                } else {
                    KeyboardUtils.b(this);
                    // The next screen opens only from the send callback, and this screen finishes
                    // right after starting it.
                    LoginManager.getInstance().sendVerifyCode(this, phone, () -> {
                        Intent intent = new Intent(this, BfyLoginInputVerifyCodeActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        finish();
                    });
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout.
                if (s.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.INVISIBLE);
                }
                refreshSubmitState(BfyLoginGetVerifyCodeActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Deferred 500 ms after initView; the isFinishing check keeps it from acting on a screen
        // that is already closing.
        phoneEdit.postDelayed(() ->
        {
            if (isFinishing()) {
                return;
            }
            KeyboardUtils.b(phoneEdit);
        }, 500);
    }

    /**
     * Static bridge called from the anonymous TextWatcher; it only forwards to updateSubmitButton.
     */
    public static void refreshSubmitState(BfyLoginGetVerifyCodeActivity activity) {
        activity.updateSubmitButton();
    }

    /**
     * Only the background changes; the button stays clickable when not highlighted, and validation
     * happens in the click handler. For example, 11 digits without consent keeps the normal
     * background.
     */
    public final void updateSubmitButton() {
        boolean hasValidLength = phoneEdit.getText().toString().length() == 11;
        boolean canSubmit = privacyAgreed && hasValidLength;
        getCodeButton.setBackground(ContextCompat.getDrawable(this, canSubmit ? R.drawable.bfylogin_bg_sure_select : R.drawable.bfylogin_bg_sure_normal));
    }

    @NonNull
    public final SpannableString createAgreementSpan(String text, int protocolType) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps characters inserted at
        // either edge outside it.
        span.setSpan(new AgreementSpan(ContextCompat.getColor(this, R.color.bfylogin_color_3254b8_100), protocolType), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public class AgreementSpan extends ClickableSpan {
        /**
         * Each span keeps its own timestamp, separate from BaseActivity.lastClickTime, so the two
         * links are throttled at 500 ms independently.
         */
        public long lastClickTime = 0;
        public int textColor;
        public int protocolType;

        public AgreementSpan(int textColor, int protocolType) {
            this.textColor = textColor;
            this.protocolType = protocolType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (this.protocolType == 1) {
                BFYMethod.openUrl(BfyLoginGetVerifyCodeActivity.this, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
            } else {
                BFYMethod.openUrl(BfyLoginGetVerifyCodeActivity.this, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The super call applies the default link style first; color and underline are then
            // set explicitly, the text is made bold and any shadow is cleared.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(textColor);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

}
