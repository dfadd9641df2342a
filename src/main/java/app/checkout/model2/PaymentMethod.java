/*
 * Seven payment methods, each bound by Moshi to a JSON string equal to its constant name. Unlike
 * PaymentOption, it includes WALLET and has no UNKNOWN constant. getEntries returns the entries
 * cached at class load.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum PaymentMethod {

    @Json(name = "CREDIT_CARD") CREDIT_CARD,
    @Json(name = "WALLET") WALLET,
    @Json(name = "CASH") CASH,
    @Json(name = "TABBY") TABBY,
    @Json(name = "TAMARA") TAMARA,
    @Json(name = "APPLE_PAY") APPLE_PAY,
    @Json(name = "STC_PAY") STC_PAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentMethod> getEntries() {
        return $ENTRIES;
    }
}
