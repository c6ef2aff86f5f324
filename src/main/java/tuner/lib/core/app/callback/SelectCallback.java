/*
 * Takes the Context from the adapter and shows a reward ad with an empty second argument. The ad's
 * close callback alone decides what happens next. When the ad has played, it closes the data-error
 * dialog and starts MainActivity with the row's tuning index under "select" and its creation time
 * under "createTime".
 */
package tuner.lib.core.app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.adapter.HomeSelectItemAdapter;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;

import app.main.support.RewardAdCallback;
import app.main.support.RewardAdHelper;
import app.main.support.RewardSuccessShowListener;
import app.main.support.VipDialog;

/**
 * The data-error dialog's reward choice for one home row: shows the reward ad and, once it has
 * played, opens MainActivity on the row as the ads-off path does.
 */
public class SelectCallback implements RewardSuccessShowListener {

    private final HomeSelectItemAdapter adapter;
    private final HomeSelectBean bean;

    public SelectCallback(HomeSelectItemAdapter adapter, HomeSelectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onRewardSuccessShow() {
        // The same Context is cast to Activity for the ad call and later used to start
        // MainActivity, so a Context that is not an Activity fails here with ClassCastException.
        Context context = HomeSelectItemAdapter.getContext(adapter);
        RewardAdHelper.show((Activity) context, "", false, new RewardAdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose(boolean played) {
                // When the ad closes without having played, the dialog stays up and nothing opens;
                // HomeActivityTest checks this with ad fill off.
                if (!played) return;
                VipDialog.dismissDataErrorDialog();
                context.startActivity(new Intent(context, MainActivity.class).putExtra("select", bean.getSelectTunerItem()).putExtra("createTime", bean.getCreateTime()));
            }
        });
    }
}
