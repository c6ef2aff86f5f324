/*
 * Wraps one call to the SDK's full-screen video ad and maps its three events onto the two of
 * RewardAdCallback. An optional toast comes first. A played flag shared by the SDK callbacks then
 * records whether the reward-show event arrived, and the close event passes that flag on.
 */
package app.main.support;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

/**
 * Shows the ad SDK's full-screen video as a reward ad. The video counts as played once the SDK
 * reports it shown; an error closes it unplayed.
 */
public class RewardAdHelper {

    /**
     * tips is shown as a toast before the ad when showTips is set.
     */
    public static void show(Activity activity, String tips, boolean showTips, RewardAdCallback callback) {
        // TextUtils.isEmpty treats null as empty, so a null tips shows no toast even when showTips
        // is set.
        if (showTips && !TextUtils.isEmpty(tips)) {
            Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
        }
        // This is a one-element array because the anonymous callback can capture only effectively
        // final locals, yet it must change this value.
        final boolean[] played = {false};
        BFYAdMethod.showFullScreenVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void OnClose() {
                callback.onAdClose(played[0]);
            }

            @Override
            public void onRewardSuccessShow() {
                played[0] = true;
                callback.onAdShow();
            }

            @Override
            public void error(boolean messageIsShow, String message, int messageType) {
                callback.onAdClose(false);
            }
        });
    }
}
