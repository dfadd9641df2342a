/*
 * Paging states PAGEABLE, PAGINATING, ERROR and FINISHED, in that ordinal order; getEntries
 * returns the cached entries list.
 */
package app.charts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PagingState {
    PAGEABLE,
    PAGINATING,
    ERROR,
    FINISHED;

    private static final EnumEntries<PagingState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PagingState> getEntries() {
        return $ENTRIES;
    }
}
