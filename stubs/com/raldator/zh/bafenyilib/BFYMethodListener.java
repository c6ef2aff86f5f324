package com.raldator.zh.bafenyilib;

/**
 * Stand-in for the maker's SDK callback types (BFYMethodListener).
 */
public interface BFYMethodListener {

    interface ITenseCityCallback {
        void onShowResult(boolean iSocity, boolean dieOrjudge, String runcity, String ondcode);
    }
}
