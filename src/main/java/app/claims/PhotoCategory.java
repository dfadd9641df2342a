/*
 * Two photo categories; getEntries returns an EnumEntries list built once from values() when the
 * class loads.
 */
package app.claims;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoCategory {
    DAMAGED_ITEMS,
    ORDER_PHOTOS;

    public static EnumEntries<PhotoCategory> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
