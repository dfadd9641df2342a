/*
 * Payment method enum with the single constant CARD, written and read by Moshi as "card". ENTRIES
 * is built once from values().
 */
package payment2;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethod {
    @Json(name = "card")
    CARD;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentMethod> getEntries() {
        return ENTRIES;
    }
}
