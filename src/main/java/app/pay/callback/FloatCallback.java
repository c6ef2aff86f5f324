package app.pay.callback;

/**
 * Receives float updates. A reset passes a default value rather than the current one.
 */
public interface FloatCallback {
    void onValueChanged(float value);

    void onValueReset(float defaultValue);
}
