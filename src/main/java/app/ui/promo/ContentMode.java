/*
 * Content modes NONE, FIT and FILL, each read and written by Moshi under its own name; getEntries
 * returns them in declaration order.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentMode {
    @com.squareup.moshi.Json(name = "NONE")
    NONE,

    @com.squareup.moshi.Json(name = "FIT")
    FIT,

    @com.squareup.moshi.Json(name = "FILL")
    FILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentMode> getEntries() {
        return $ENTRIES;
    }
}
