/*
 * Two media kinds with no @Json names; getEntries returns a list built once at class load.
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    IMAGE,
    VIDEO;

    private static final EnumEntries<MediaType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }
}
