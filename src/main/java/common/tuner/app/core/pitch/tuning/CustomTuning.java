/*
 * A Tuning that holds one replaceable note, so nearest-note matching has only that note to compare
 * against.
 */
package common.tuner.app.core.pitch.tuning;

import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

/**
 * The one note manual mode targets. Readings are taken relative to it alone.
 */
public class CustomTuning implements Tuning {
    private Note note;

    public CustomTuning(Note note) {
        this.note = note;
    }

    /**
     * Replaces the note in place. Later getNotes and getNote calls return the new note.
     */
    public void update(Note note) {
        this.note = note;
    }

    @Override
    public Note[] getNotes() {
        // Returns a new one-element array on each call. A null note gives an array holding null.
        return new Note[]{note};
    }

    /**
     * The set holds one note, so every lookup finds it.
     */
    @Override
    public Note getNote(String name) {
        return note;
    }
}
