/*
 * A single callback fired when the user agrees to watch the reward ad.
 */
package app.main.support;

/**
 * Called by VipDialog's unlock and data-error dialogs when the user asks for the reward ad.
 */
public interface RewardSuccessShowListener {

    void onRewardSuccessShow();
}
