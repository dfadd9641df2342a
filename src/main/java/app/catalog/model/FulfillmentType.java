/*
 * Fulfillment kinds decoded by Moshi from the JSON strings DIGITAL and DELIVERY; getEntries
 * returns the entries list built once at class load.
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FulfillmentType {
    @com.squareup.moshi.Json(name = "DIGITAL")
    DIGITAL,
    @com.squareup.moshi.Json(name = "DELIVERY")
    DELIVERY;

    private static final EnumEntries<FulfillmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FulfillmentType> getEntries() {
        return $ENTRIES;
    }
}
