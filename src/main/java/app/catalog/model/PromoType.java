/*
 * Promo kinds decoded by Moshi from the lowercase JSON strings regular, special and banner;
 * getEntries returns the three constants in declaration order, cached once.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoType {
    @com.squareup.moshi.Json(name = "regular")
    REGULAR,
    @com.squareup.moshi.Json(name = "special")
    SPECIAL,
    @com.squareup.moshi.Json(name = "banner")
    BANNER;

    private static final EnumEntries<PromoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoType> getEntries() {
        return $ENTRIES;
    }
}
