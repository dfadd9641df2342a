package app.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lifecycle status of a request, kept as an enum so callers can switch over it exhaustively.
 */
public enum RequestStatus {

    /**
     * Request has been cancelled
     */
    CANCELLED,

    /**
     * Request is in progress
     */
    IN_PROGRESS,

    /**
     * Request completed
     */
    COMPLETED,

    /**
     * Status is unknown
     */
    UNKNOWN;

    /**
     * Built once from values() so getEntries returns the same list on every call.
     */
    private static final EnumEntries<RequestStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RequestStatus> getEntries() {
        return $ENTRIES;
    }
}
