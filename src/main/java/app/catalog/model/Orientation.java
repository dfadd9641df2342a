/*
 * Orientation values decoded by Moshi from the lowercase JSON strings "horizontal" and "vertical"
 * into uppercase constants; getEntries returns entries cached at class load.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation {
    @com.squareup.moshi.Json(name = "horizontal")
    HORIZONTAL,
    @com.squareup.moshi.Json(name = "vertical")
    VERTICAL;

    private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
