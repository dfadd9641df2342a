/*
 * Nine font weights from ULTRA_LIGHT to BLACK, each serialized by Moshi under its own name except
 * one; getEntries returns the entries built once from values().
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontWeight {
    @com.squareup.moshi.Json(name = "ULTRA_LIGHT")
    ULTRA_LIGHT,

    @com.squareup.moshi.Json(name = "THIN")
    THIN,

    @com.squareup.moshi.Json(name = "LIGHT")
    LIGHT,

    @com.squareup.moshi.Json(name = "REGULAR")
    REGULAR,

    @com.squareup.moshi.Json(name = "MEDIUM")
    MEDIUM,

    /**
     * SEMI_BOLD's JSON name has no underscore, so only "SEMIBOLD" parses to it, and it is written
     * back out that way.
     */
    @com.squareup.moshi.Json(name = "SEMIBOLD")
    SEMI_BOLD,

    @com.squareup.moshi.Json(name = "BOLD")
    BOLD,

    @com.squareup.moshi.Json(name = "HEAVY")
    HEAVY,

    @com.squareup.moshi.Json(name = "BLACK")
    BLACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FontWeight> getEntries() {
        return $ENTRIES;
    }
}
