/*
 * Opens a link taken from intent extras or, when there is no "url" extra, from the "notifyUrl" and
 * "notifyGo" preferences, and then closes itself. onCreate routes by go: "alipay" goes to
 * launchUrl, "weChat" to promptWeChatInstall, and "systemBrowser" or any other go with a non-empty
 * url to openInBrowser. Each route either sets isOpen and starts an external activity, so the next
 * onResume finishes the screen, or finishes at once.
 */
package com.pellalor.h07y.hhiu.push.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.R;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

public class BrowserUrlActivity extends AppCompatActivity {
    public boolean isOpen = false;

    /**
     * Both onCreate branches overwrite url and go before they are read, so these initial values
     * never reach the routing.
     */
    public String url = "https://promo.example/item";
    public String go = "systemBrowser";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_url);

        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            Log.e("hhc","本地推送进入");
            String title = getIntent().getStringExtra("title");
            // Titles longer than four characters are cut to their first five, e.g. "abcdefg"
            // becomes "abcde"; shorter titles and null are stored unchanged.
            String shortTitle = title != null && title.length() > 4 ? title.substring(0, 5) : title;
            PreferenceUtil.put("notifyTitle", shortTitle);
            url = getIntent().getStringExtra("url");
            go = getIntent().getStringExtra("go");
            if (go == null){
                go = "";
            }
        } else {
            Log.e("hhc","极光推送进入");
            PreferenceUtil.put("banService", true);
            url = PreferenceUtil.getString("notifyUrl","");
            go = PreferenceUtil.getString("notifyGo","");
        }

        // go is checked before url, so go "systemBrowser" with url "" still goes to openInBrowser
        // rather than finishing.
        if (go.equals("systemBrowser")){
            openInBrowser(url);
        } else if (go.equals("alipay")){
            launchUrl(url);
        } else if (go.equals("weChat")){
            promptWeChatInstall(url);
        } else if (url.equals("")){
            finish();
        } else {
            openInBrowser(url);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isOpen) {
            finish();
        }
    }

    /**
     * 启动 APP 程序
     */
    public final void launchUrl(String url) {
        if (isAlipayInstalled(BrowserUrlActivity.this)) {
            Intent intent = null;
            try {
                // URI_INTENT_SCHEME reads intent: URIs into action, data, extras and target;
                // clearing component and selector leaves resolution to action, data, category and
                // package, and the browsable category limits matches to activities declaring it.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // A url mentioning both alipay and scheme is pinned to one fixed package, so only
                // that app can resolve it.
                if (url.contains("alipay") && (url.contains("scheme"))) {
                    intent.setPackage("com.eg.android.AlipayGphone");
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // A parse failure leaves intent null, and no activity may handle it; either way the
            // screen just closes.
            if (intent == null || intent.resolveActivity(getPackageManager()) == null) {
                finish();
                return;
            }
            isOpen = true;
            startActivity(intent);
        } else {
            if (url.contains("&url=")) {
                String[] split = url.split("&url=");
                openInBrowser(split[1]);
            } else {
                finish();
            }
        }
    }

    /**
     * 判断是否安装了支付宝程序
     */
    public boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Installation is judged by whether any activity resolves the fixed startApp URI, not by a
        // package lookup.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public final boolean isWeChatInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public final void openInBrowser(String url) {
        // Only the text between the first and any second "&url=" is kept, since split drops the
        // rest.
        if (url.contains("&url=")){
            String[] split = url.split("&url=");
            url = split[1];
        }
        try {
            // A plus stays a plus; a link that isn't well encoded is opened as it came.
            url = URLDecoder.decode(url.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            isOpen = true;
            startActivity(intent);
        } else {
            finish();
        }
    }

    public final void promptWeChatInstall(String url) {
        Log.e("hhc","安装微信"+isWeChatInstalled(BrowserUrlActivity.this));
        finish();
    }

}
