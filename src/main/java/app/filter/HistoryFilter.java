/*
 * Two-value filter, ACTIVE or HISTORY, with a Kotlin entries list built once from values().
 */
package app.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HistoryFilter {
    ACTIVE,
    HISTORY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HistoryFilter> getEntries() {
        return $ENTRIES;
    }
}
