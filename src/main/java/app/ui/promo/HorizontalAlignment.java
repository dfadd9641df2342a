/*
 * Horizontal alignment LEADING, CENTER or TRAILING, each mapped by Moshi to the JSON string of its
 * name; getEntries returns the three in that order.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HorizontalAlignment {
    @com.squareup.moshi.Json(name = "LEADING")
    LEADING,

    @com.squareup.moshi.Json(name = "CENTER")
    CENTER,

    @com.squareup.moshi.Json(name = "TRAILING")
    TRAILING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HorizontalAlignment> getEntries() {
        return $ENTRIES;
    }
}
