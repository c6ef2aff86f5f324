/*
 * Receives the confirm, refuse and watch-only choices from the dialogs' buttons.
 */
package app.main.support;

public interface PrivacyListener{
    void onConfirm();
    void onRefuse();
    void onWatchOnly();
}
