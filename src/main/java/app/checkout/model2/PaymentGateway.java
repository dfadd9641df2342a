/*
 * Four payment gateways, LORMERIX, CHECKOUT, TABBY and TAMARA, each bound by Moshi to a JSON
 * string equal to its constant name. getEntries returns the cached entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum PaymentGateway {

    @Json(name = "LORMERIX") LORMERIX,
    @Json(name = "CHECKOUT") CHECKOUT,
    @Json(name = "TABBY") TABBY,
    @Json(name = "TAMARA") TAMARA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentGateway> getEntries() {
        return $ENTRIES;
    }
}
