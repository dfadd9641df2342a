package app.work3;

/**
 * What to do when unique work with the same name already exists.
 */
public enum ExistingWorkPolicy {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
