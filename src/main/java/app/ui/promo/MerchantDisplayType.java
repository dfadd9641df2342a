/*
 * Five merchant display sizes, LARGE, SMALL, COMPACT, LITE and COMPACT_NON_CUSTOMIZABLE, each
 * serialized by Moshi as its own name; getEntries returns them in declaration order from a list
 * built once.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantDisplayType {
    @com.squareup.moshi.Json(name = "LARGE")
    LARGE,

    @com.squareup.moshi.Json(name = "SMALL")
    SMALL,

    @com.squareup.moshi.Json(name = "COMPACT")
    COMPACT,

    @com.squareup.moshi.Json(name = "LITE")
    LITE,

    @com.squareup.moshi.Json(name = "COMPACT_NON_CUSTOMIZABLE")
    COMPACT_NON_CUSTOMIZABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MerchantDisplayType> getEntries() {
        return $ENTRIES;
    }
}
