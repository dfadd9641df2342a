/*
 * Two cart entry kinds, ITEM and GROUP; getEntries returns the entries list built once from
 * values().
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CartEntryType {
    ITEM,
    GROUP;

    private static final EnumEntries<CartEntryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CartEntryType> getEntries() {
        return $ENTRIES;
    }
}
