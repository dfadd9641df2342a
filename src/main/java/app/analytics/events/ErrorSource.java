/*
 * Separates server errors from network errors. Its constants carry no label, so name() is their
 * only string.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorSource {
    SERVER,
    NETWORK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ErrorSource> getEntries() {
        return $ENTRIES;
    }
}
