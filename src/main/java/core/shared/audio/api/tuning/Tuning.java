/*
 * Defines a source of notes that callers can list with getNotes or fetch by name with getNote.
 */
package core.shared.audio.api.tuning;

/**
 * A set of notes to tune to.
 */
public interface Tuning {

    Note[] getNotes();

    /**
     * Looks a note up by its constant name, such as "E2".
     */
    Note getNote(String name);
}
