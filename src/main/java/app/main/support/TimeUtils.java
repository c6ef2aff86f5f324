/*
 * Gathers static helpers: formatting and comparing dates on the yyyy-MM-dd pattern, the twenty-day
 * tuning check, and state checks. The state checks read App, BFYMethod and PreferenceUtil on every
 * call and cache nothing. requestStatus answers synchronously on the caller's thread. The five
 * event methods differ only in the prefix of the log line.
 */
package app.main.support;

import android.content.Context;
import android.util.Log;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.app.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates, the app's state checks and the event loggers. Events are only logged.
 */
public class TimeUtils {

    /**
     * A home row shows twenty_day_tips once its instrument has gone untuned this long.
     */
    public static final long NOT_TUNED_MILLIS = 20L * 24 * 60 * 60 * 1000;

    public interface ResultCallback {
        void onResult(boolean inReview);
    }

    /**
     * Answers with the config's review state.
     */
    public static void requestStatus(ResultCallback callback) {
        // The callback runs before requestStatus returns, on the calling thread; nothing is
        // queued.
        callback.onResult(BFYMethod.isReviewState());
    }

    /**
     * Compares two yyyy-MM-dd dates: 1 when the second is past the first, 0 on the same day, -1
     * when the second is before the first. A date that cannot be read counts as past (1), so an
     * expiry check with a broken date ends the membership.
     */
    public static int compareDate(String first, String second) {
        // A new formatter is created per call because SimpleDateFormat keeps parse state and must
        // not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Both strings parse to local midnight, so two times on the same day compare equal,
            // and parse ignores any text after the date. For example, first day D and second D+1
            // give Long.compare(later, earlier) = 1.
            long firstTime = format.parse(first).getTime();
            long secondTime = format.parse(second).getTime();
            return Long.compare(secondTime, firstTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * The day of millis as yyyy-MM-dd in the device time zone.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * The moment of millis as yyyy-MM-dd HH:mm in the device time zone.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * True when more than 20 days have passed since lastTunerTime (a row never tuned holds 0).
     */
    public static boolean isNotTuned(long lastTunerTime) {
        // NOT_TUNED_MILLIS is 1,728,000,000 ms. A never-tuned row holding 0 is always past it. A
        // lastTunerTime in the future gives a negative difference, and so false.
        return System.currentTimeMillis() - lastTunerTime > NOT_TUNED_MILLIS;
    }

    public static boolean isVip() {
        return App.getInstance().isPro();
    }

    /**
     * Local notifications are not sent to VIP users.
     */
    public static boolean isNotifyBlocked() {
        // This is a direct alias of isVip, so any change to isPro also changes whether
        // notifications are blocked.
        return isVip();
    }

    public static boolean canShowSplashAd() {
        return !App.getInstance().isAdDisabled();
    }

    /**
     * A new user (the first day, recorded by SplashActivity.recordLoginDay) gets the restricted
     * splash ad.
     */
    public static boolean isRestrictedMode() {
        // An unset "newUser" reads as false, so restricted mode applies only after the flag is
        // written.
        return PreferenceUtil.getBoolean("newUser", false);
    }

    public static void reportEvent(Context context, String eventId) {
        Log.i("TimeUtils", "reportEvent: " + eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        Log.i("TimeUtils", "trackEvent: " + eventId);
    }

    public static void logEvent(Context context, String eventId) {
        Log.i("TimeUtils", "logEvent: " + eventId);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("TimeUtils", "onEvent: " + eventId);
    }

    public static void recordEvent(Context context, String eventId) {
        Log.i("TimeUtils", "recordEvent: " + eventId);
    }
}
