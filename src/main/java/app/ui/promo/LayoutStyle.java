/*
 * Layout style BLOCK or HORIZONTAL, matched by Moshi to the JSON string of the same name;
 * getEntries lists both.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutStyle {
    @com.squareup.moshi.Json(name = "BLOCK")
    BLOCK,

    @com.squareup.moshi.Json(name = "HORIZONTAL")
    HORIZONTAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LayoutStyle> getEntries() {
        return $ENTRIES;
    }
}
