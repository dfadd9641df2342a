package app.sync2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines common sync outcome codes.
 */
public enum Outcome {

    /**
     * Indicates sync success.
     */
    SUCCESS,

    /**
     * Indicates sync failure.
     */
    FAILURE,

    /**
     * Indicates that another attempt can be made.
     */
    RETRY;

    /**
     * The entries are built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries<Outcome> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Outcome> getEntries() {
        return $ENTRIES;
    }
}
