/*
 * Saves a list of push items parsed from a JSON payload and posts them one at a time as a
 * custom-layout notification. savePushList stores the parsed items through PushList.
 * tryPushNotification applies a per-date cap and a 600000 ms (ten-minute) gap before calling
 * pushNextNotification, which picks the next item in turn and hands it to showNotification. Every
 * notification uses id 10284 on channel "10284", so a new post replaces the previous one. The
 * static notificationManager is set by showNotification and reused by pushNextNotification to
 * cancel the earlier notification.
 */
package app.main.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.main.R;
import com.pellalor.h07y.hhiu.SplashActivity;
import app.main.push.PushItem;
import app.main.push.PushList;
import com.pellalor.h07y.hhiu.push.activity.BrowserUrlActivity;

import h.c.a.a.n_2;

import java.util.List;

import org.json.JSONObject;

public class NotificationHelper {

    /**
     * Null until showNotification first runs; pushNextNotification checks for null before
     * cancelling.
     */
    public static NotificationManager notificationManager;

    public static void savePushList(String data) {
        // An empty string returns early; a null data would throw here, outside the try block.
        if (data.equals("")) {
            return;
        }
        try {
            // getString returns the "item" value as text even when it is a JSON array, and Gson
            // parses that text as a list of PushItem. A missing key or malformed JSON lands in the
            // catch, and nothing is saved.
            String item = new JSONObject(data).getString("item");
            List<PushItem> pushList = new Gson().fromJson(item, new TypeToken<List<PushItem>>() {
            }.getType());
            // A null or empty list leaves the previously saved list in place.
            if (pushList != null && pushList.size() > 0) {
                PushList.save(pushList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tryPushNotification(Context context) {
        // The cap comes from the "wakeupPushMaxNum" parameter, with "5" as the default; a
        // non-numeric value throws NumberFormatException to the caller.
        int maxNum = Integer.parseInt(BFYConfig.getOtherParamsForKey("wakeupPushMaxNum", "5"));
        // The count key is the formatted current date, with 0 passed as the default, so each new
        // date string starts its own count.
        int pushCount = n_2.a().a(TimeUtils.formatDate(System.currentTimeMillis()), 0);
        long lastPushTime = n_2.a().a("lastPushTime", 0L);
        Log.e("afwafs", "push1" + (pushCount < maxNum));
        // Both limits must hold. With maxNum 5 and pushCount 4, a call 540000 ms after
        // lastPushTime is skipped because 540000 < 600000, while one 600000 ms after goes ahead.
        if (pushCount < maxNum && (System.currentTimeMillis() - lastPushTime >= 600000)) {
            Log.e("afwafs", "push2");
            pushNextNotification(context);
            // Count and timestamp are written even when pushNextNotification returns early without
            // showing anything, so an empty list still uses up the cap.
            n_2.a().b(TimeUtils.formatDate(System.currentTimeMillis()), pushCount + 1);
            n_2.a().b("lastPushTime", System.currentTimeMillis());
        }
    }

    public static void pushNextNotification(Context context) {
        if (context == null) {
            return;
        }
        // Removes the notification posted by the previous showNotification before the next item is
        // chosen.
        if (notificationManager != null) notificationManager.cancel(10284);

        Log.e("afwafs", "push3");
        {
            // A null result from load() ends the call with nothing shown.
            if (PushList.load() == null) return;
            List<PushItem> pushList = PushList.load().getItems();
            if (pushList == null || pushList.size() == 0) return;
            Log.e("afwafs", "push4");
            // With three items and notifyPos 7, pos is 7 % 3 = 1 and notifyPos becomes 8. The
            // modulo keeps pos in range even if the list length changes between calls.
            int pos = n_2.a().a("notifyPos", 0) % pushList.size();
            n_2.a().b("notifyPos", n_2.a().a("notifyPos", 0) + 1);
            showNotification(context, pushList.get(pos));
        }

    }

    public static void showNotification(Context context, PushItem pushItem) {
        if (pushItem == null) {
            return;
        }
        String url = pushItem.getUrl();
        String title = pushItem.getTitle();
        String go = pushItem.getGo();
        String text = pushItem.getText();
        // The item type must parse as an integer; otherwise NumberFormatException propagates to
        // the caller before anything is posted.
        int typeCode = Integer.parseInt(pushItem.getType());
        Log.e("afwafs", "title=" + title);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Channels exist only from Android O. The channel is created again on every call, with
        // vibration and sound turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("10284", "notification channel", importance);
            channel.setImportance(importance);
            channel.setDescription("notification description");
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.cancel(10284);

        int layoutRes = R.layout.customer_notitfication_layout;
        // Types 111 to 115 use the second layout and 121 to 124 the small variant; any other type,
        // such as 1 or 19, keeps the default layout.
        if (typeCode >= 111 && typeCode < 116){
            layoutRes = R.layout.customer_notitfication_layout2;
        }else if (typeCode >= 121 && typeCode < 125){
            layoutRes = R.layout.customer_notitfication_layout2_small;
        }
        RemoteViews notifyView = new RemoteViews(context.getPackageName(), layoutRes);
        notifyView.setTextViewText(R.id.title, title);
        notifyView.setTextViewText(R.id.text, text);
        notifyView.setImageViewResource(R.id.icon, getNotifyIcon(typeCode));

        Intent intent;
        // An empty url opens SplashActivity. A non-empty url opens SplashActivity only for go
        // "appBrowser" and BrowserUrlActivity for every other go value, unknown ones included. A
        // null url or go would throw here.
        if (!url.equals("")) {
            if (go.equals("appBrowser")){
                intent = new Intent(context, SplashActivity.class);
            }else if (go.equals("systemBrowser")){
                intent = new Intent(context, BrowserUrlActivity.class);
            }else if (go.equals("alipay")){
                intent = new Intent(context, BrowserUrlActivity.class);
            }else if (go.equals("weChat")){
                intent = new Intent(context, BrowserUrlActivity.class);
            }else {
                intent = new Intent(context, BrowserUrlActivity.class);
            }
        } else {
            intent = new Intent(context, SplashActivity.class);
        }
        // The chosen activity receives url, title and go as extras, whichever class was picked.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("go", go);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 is fixed, and FLAG_UPDATE_CURRENT replaces the extras of an existing
        // pending intent for the same target, so only the latest item's data is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, "10284");

        // Auto-cancel removes the notification once tapped, and vibration and sound are cleared to
        // match the channel settings.
        notifyBuilder.setAutoCancel(true)
                .setContent(notifyView)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setContentTitle(title)//设置通知中心的标题
                .setContentText(text)//设置通知中心中的内容
                .setVibrate(new long[]{0})
                .setDefaults(16)
                .setSound(null)
                .setGroup("group")
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setChannelId("10284");

        Notification notify = notifyBuilder.build();

        notificationManager.notify(10284, notify);
    }

    /**
     * Types 1 to 18, 111 to 115 and 121 to 124 each map to their own icon; every other value,
     * including 0 and negatives, falls back to icon_notify_19.
     */
    public static int getNotifyIcon(int typeCode) {
        switch (typeCode) {
            case 1:
                return R.mipmap.icon_notify_1;
            case 2:
                return R.mipmap.icon_notify_2;
            case 3:
                return R.mipmap.icon_notify_3;
            case 4:
                return R.mipmap.icon_notify_4;
            case 5:
                return R.mipmap.icon_notify_5;
            case 6:
                return R.mipmap.icon_notify_6;
            case 7:
                return R.mipmap.icon_notify_7;
            case 8:
                return R.mipmap.icon_notify_8;
            case 9:
                return R.mipmap.icon_notify_9;
            case 10:
                return R.mipmap.icon_notify_10;
            case 11:
                return R.mipmap.icon_notify_11;
            case 12:
                return R.mipmap.icon_notify_12;
            case 13:
                return R.mipmap.icon_notify_13;
            case 14:
                return R.mipmap.icon_notify_14;
            case 15:
                return R.mipmap.icon_notify_15;
            case 16:
                return R.mipmap.icon_notify_16;
            case 17:
                return R.mipmap.icon_notify_17;
            case 18:
                return R.mipmap.icon_notify_18;
            case 111:
                return R.mipmap.icon_notify_111;
            case 112:
                return R.mipmap.icon_notify_112;
            case 113:
                return R.mipmap.icon_notify_113;
            case 114:
                return R.mipmap.icon_notify_114;
            case 115:
                return R.mipmap.icon_notify_115;
            case 121:
                return R.mipmap.icon_notify_121;
            case 122:
                return R.mipmap.icon_notify_122;
            case 123:
                return R.mipmap.icon_notify_123;
            case 124:
                return R.mipmap.icon_notify_124;
            default:
                return R.mipmap.icon_notify_19;
        }
    }
}
