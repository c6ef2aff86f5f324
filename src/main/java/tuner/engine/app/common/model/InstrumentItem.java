/*
 * Plain holder whose three public fields are mutable and pair a display name and a Tuning with an
 * integer position.
 */
package tuner.engine.app.common.model;

import core.shared.audio.api.tuning.Tuning;

/**
 * One selectable tuning: the instrument name, its notes and its place in the list of 31.
 */
public class InstrumentItem {
    public String name;
    public Tuning tuning;
    public int position;
}
