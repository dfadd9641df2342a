/*
 * Single-constant enum that Moshi reads and writes as the JSON string "ALSALOR"; getEntries
 * returns the cached entry list.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlsalorType {
    @com.squareup.moshi.Json(name = "ALSALOR")
    ALSALOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AlsalorType> getEntries() {
        return $ENTRIES;
    }
}
