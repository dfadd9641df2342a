/*
 * Two promo code kinds. Each @Json name matches its constant, so renaming a constant alone leaves
 * the JSON value unchanged.
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoCodeType {
    @com.squareup.moshi.Json(name = "PROMOCODE")
    PROMOCODE,
    
    @com.squareup.moshi.Json(name = "DELIVERY")
    DELIVERY;

    private static final EnumEntries<PromoCodeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoCodeType> getEntries() {
        return $ENTRIES;
    }
}
