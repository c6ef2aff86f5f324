/*
 * Lists the seven note letters in order from C to B; each label is just the constant's name.
 */
package com.pellalor.h07y.hhiu.tuner;

/**
 * The letter of a note. A sharp or flat is not part of it: the note carries that as its sign.
 */
public enum NoteName {
    C, D, E, F, G, A, B;

    /**
     * The letter as shown on the dial and the note slots, e.g. "E".
     */
    public String getLabel() {
        return name();
    }
}
