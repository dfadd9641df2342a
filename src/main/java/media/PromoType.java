/*
 * Two promo kinds that Moshi serializes under their @Json names; getEntries returns a list built
 * once from values().
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoType {
    @com.squareup.moshi.Json(name = "PROMO")
    PROMO,
    
    @com.squareup.moshi.Json(name = "DISCOUNT")
    DISCOUNT;

    private static final EnumEntries<PromoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoType> getEntries() {
        return $ENTRIES;
    }
}
