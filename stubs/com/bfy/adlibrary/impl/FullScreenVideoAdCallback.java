package com.bfy.adlibrary.impl;

/**
 * Stand-in for the ad SDK's full-screen video callback (FullScreenVideoAdCallback).
 */
public interface FullScreenVideoAdCallback {

    void OnClose();

    void onRewardSuccessShow();

    void error(boolean messageIsShow, String message, int messageType);
}
