/*
 * Four order kinds that Moshi reads from JSON under their own names: DELIVERY_ORDER, DP_ORDER,
 * TOP_UP and SUBSCRIPTION. getEntries returns the cached entry list.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum OrderKind {

    @Json(name = "DELIVERY_ORDER") DELIVERY_ORDER,
    @Json(name = "DP_ORDER") DP_ORDER,
    @Json(name = "TOP_UP") TOP_UP,
    @Json(name = "SUBSCRIPTION") SUBSCRIPTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrderKind> getEntries() {
        return $ENTRIES;
    }
}
