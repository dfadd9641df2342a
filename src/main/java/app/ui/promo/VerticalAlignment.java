/*
 * Vertical alignment TOP, CENTER or BOTTOM, each mapped by Moshi to the JSON string of its name;
 * getEntries returns all three in that order.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerticalAlignment {
    @com.squareup.moshi.Json(name = "TOP")
    TOP,

    @com.squareup.moshi.Json(name = "CENTER")
    CENTER,

    @com.squareup.moshi.Json(name = "BOTTOM")
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerticalAlignment> getEntries() {
        return $ENTRIES;
    }
}
