/*
 * Delivery time modes decoded by Moshi, each constant matched by a @Json name equal to the
 * constant name; getEntries returns the entries list cached in declaration order.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryTimeMode {
    @com.squareup.moshi.Json(name = "TIME_SLOTS_AND_NOW")
    TIME_SLOTS_AND_NOW,
    @com.squareup.moshi.Json(name = "EXACT_TIME")
    EXACT_TIME,
    @com.squareup.moshi.Json(name = "TIME_SLOTS_ONLY")
    TIME_SLOTS_ONLY;

    private static final EnumEntries<DeliveryTimeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeliveryTimeMode> getEntries() {
        return $ENTRIES;
    }
}
