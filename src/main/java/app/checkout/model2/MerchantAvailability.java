/*
 * Merchant availability with three states: AVAILABLE, UNAVAILABLE and
 * UNAVAILABLE_MERCHANT_RESTRICTION. Moshi matches each against a JSON string identical to its
 * name, and getEntries exposes the entries cached at class initialization.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum MerchantAvailability {

    @Json(name = "AVAILABLE") AVAILABLE,
    @Json(name = "UNAVAILABLE") UNAVAILABLE,
    @Json(name = "UNAVAILABLE_MERCHANT_RESTRICTION") UNAVAILABLE_MERCHANT_RESTRICTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MerchantAvailability> getEntries() {
        return $ENTRIES;
    }
}
