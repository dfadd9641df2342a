/*
 * Two media kinds, IMAGE and VIDEO, with a Kotlin EnumEntries list that is built once from
 * values() and returned by getEntries.
 */
package app.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    IMAGE,
    VIDEO;

    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
