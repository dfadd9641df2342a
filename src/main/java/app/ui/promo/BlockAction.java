/*
 * Two block action kinds mapped by Moshi to the JSON strings MERCHANT_KIND_SWITCH and ACTION;
 * getEntries returns the entry list built once at class load.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BlockAction {
    @com.squareup.moshi.Json(name = "MERCHANT_KIND_SWITCH")
    MERCHANT_KIND_SWITCH,

    @com.squareup.moshi.Json(name = "ACTION")
    ACTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BlockAction> getEntries() {
        return $ENTRIES;
    }
}
