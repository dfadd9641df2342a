/*
 * Two sizes, MEDIUM and SMALL; getEntries returns one list built once from values() when the class
 * loads.
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentSize {
    MEDIUM,
    SMALL;

    private static final EnumEntries<ComponentSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ComponentSize> getEntries() {
        return $ENTRIES;
    }
}
