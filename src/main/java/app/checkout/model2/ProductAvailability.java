/*
 * Product availability: AVAILABLE, plain UNAVAILABLE, or one of four specific UNAVAILABLE_*
 * reasons, each mapped by Moshi from an identical JSON string. It holds MerchantAvailability's
 * three values plus low-amount, high-amount and prescoring cases. getEntries returns the cached
 * entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ProductAvailability {

    @Json(name = "AVAILABLE") AVAILABLE,
    @Json(name = "UNAVAILABLE") UNAVAILABLE,
    @Json(name = "UNAVAILABLE_MERCHANT_RESTRICTION") UNAVAILABLE_MERCHANT_RESTRICTION,
    @Json(name = "UNAVAILABLE_LOW_ORDER_AMOUNT") UNAVAILABLE_LOW_ORDER_AMOUNT,
    @Json(name = "UNAVAILABLE_HIGH_ORDER_AMOUNT") UNAVAILABLE_HIGH_ORDER_AMOUNT,
    @Json(name = "UNAVAILABLE_PRESCORING_GENERAL") UNAVAILABLE_PRESCORING_GENERAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductAvailability> getEntries() {
        return $ENTRIES;
    }
}
