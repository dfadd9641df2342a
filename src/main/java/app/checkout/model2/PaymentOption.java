/*
 * Seven payment options. Only UNKNOWN has a JSON name that differs from its constant: it is read
 * from "UNKNOWN_TYPE". The other six, CASH through STC_PAY, use their own names, and getEntries
 * returns the cached entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum PaymentOption {

    @Json(name = "CASH") CASH,
    @Json(name = "CREDIT_CARD") CREDIT_CARD,
    @Json(name = "APPLE_PAY") APPLE_PAY,
    @Json(name = "TABBY") TABBY,
    @Json(name = "TAMARA") TAMARA,
    @Json(name = "STC_PAY") STC_PAY,
    @Json(name = "UNKNOWN_TYPE") UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOption> getEntries() {
        return $ENTRIES;
    }
}
