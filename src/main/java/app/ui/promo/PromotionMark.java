/*
 * Promotion marks PROMO and DISCOUNT, mapped by Moshi to JSON strings equal to their names;
 * getEntries returns the cached entry list.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromotionMark {
    @com.squareup.moshi.Json(name = "PROMO")
    PROMO,

    @com.squareup.moshi.Json(name = "DISCOUNT")
    DISCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromotionMark> getEntries() {
        return $ENTRIES;
    }
}
