package app.pay.dialog.model;

/**
 * Holds one int that is set at construction. It is public, so callers can also change it directly.
 */
public class ValueHolder {
    public int value;
    
    public ValueHolder(int color, Object extra) {
        this.value = color;
    }
    
    public int getValue() {
        return value;
    }
}
