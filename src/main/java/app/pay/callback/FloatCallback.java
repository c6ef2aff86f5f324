package app.pay.callback;

/**
 * Receives float updates. onValueChanging passes the current value while it is changing, and
 * onValueChanged passes the final value.
 */
public interface FloatCallback {
    void onValueChanged(float value);

    void onValueChanging(float value);
}
