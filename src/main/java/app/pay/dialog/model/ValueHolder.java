/*
 * Wraps an int value; the constructor ignores its second argument.
 */
package app.pay.dialog.model;

public class ValueHolder {
    public int value;
    
    public ValueHolder(int value, Object extra) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
}
