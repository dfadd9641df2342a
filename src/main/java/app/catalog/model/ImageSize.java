/*
 * Two image sizes, SMALL and LARGE, matched by Moshi against identical JSON strings; getEntries
 * returns the cached entries list.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSize {
    @com.squareup.moshi.Json(name = "SMALL")
    SMALL,
    @com.squareup.moshi.Json(name = "LARGE")
    LARGE;

    private static final EnumEntries<ImageSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImageSize> getEntries() {
        return $ENTRIES;
    }
}
