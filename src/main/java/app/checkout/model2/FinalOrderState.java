/*
 * Three order states, CANCELLED, FINISHED and CANCELLED_BY_CUSTOMER, which Moshi reads from JSON
 * under their own constant names. getEntries returns the cached entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum FinalOrderState {

    @Json(name = "CANCELLED") CANCELLED,
    @Json(name = "FINISHED") FINISHED,
    @Json(name = "CANCELLED_BY_CUSTOMER") CANCELLED_BY_CUSTOMER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FinalOrderState> getEntries() {
        return $ENTRIES;
    }
}
