/*
 * Receives RewardAdHelper's video events: onAdShow when the video appears, and onAdClose once it
 * ends.
 */
package app.main.support;

public interface RewardAdCallback {

    void onAdShow();

    /**
     * played is true only when the video was shown; closing without it grants nothing.
     */
    void onAdClose(boolean played);
}
