/*
 * Card brands whose JSON names mostly differ from the constant names. For example, JSON
 * "MasterCard" maps to MASTER, "AmericanExpress" maps to AMEX, and the lowercase "mada" and
 * "unknown" map to MADA and UNKNOWN.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum CardBrand {

    @Json(name = "Visa") VISA,
    @Json(name = "MasterCard") MASTER,
    @Json(name = "mada") MADA,
    @Json(name = "AmericanExpress") AMEX,
    @Json(name = "unknown") UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardBrand> getEntries() {
        return $ENTRIES;
    }
}
