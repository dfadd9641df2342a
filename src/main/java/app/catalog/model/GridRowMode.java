/*
 * Two grid row modes decoded by Moshi from JSON strings equal to their constant names; getEntries
 * returns the entries list cached once from values().
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridRowMode {
    @com.squareup.moshi.Json(name = "FILL_WHOLE_WIDTH")
    FILL_WHOLE_WIDTH,
    @com.squareup.moshi.Json(name = "EMPTY_TRAILING_CELLS")
    EMPTY_TRAILING_CELLS;

    private static final EnumEntries<GridRowMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GridRowMode> getEntries() {
        return $ENTRIES;
    }
}
