/*
 * Availability states that Moshi maps from JSON strings identical to the constant names. There is
 * one AVAILABLE value and seven UNAVAILABLE_* reasons. getEntries exposes the Kotlin EnumEntries
 * list.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum AvailabilityReason {

    @Json(name = "AVAILABLE") AVAILABLE,
    @Json(name = "UNAVAILABLE_DUE_CART_CAP") UNAVAILABLE_DUE_CART_CAP,
    @Json(name = "UNAVAILABLE_TEMPORARILY_DISABLED") UNAVAILABLE_TEMPORARILY_DISABLED,
    @Json(name = "UNAVAILABLE_DUE_DEBT") UNAVAILABLE_DUE_DEBT,
    @Json(name = "UNAVAILABLE_DUE_ORDER_TYPE") UNAVAILABLE_DUE_ORDER_TYPE,
    @Json(name = "UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED") UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED,
    @Json(name = "UNAVAILABLE_DUE_FAILED_PREPAYMENT") UNAVAILABLE_DUE_FAILED_PREPAYMENT,
    @Json(name = "UNAVAILABLE_FOR_SELECTED_ITEMS") UNAVAILABLE_FOR_SELECTED_ITEMS;

    /**
     * The list is built once from values() during class initialization, so later getEntries calls
     * reuse the same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityReason> getEntries() {
        return $ENTRIES;
    }
}
