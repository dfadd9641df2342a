/*
 * Two media kinds, IMAGE and VIDEO, with getEntries returning a list built once from values().
 */
package app.autosave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    IMAGE,
    VIDEO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }
}
