/*
 * Two refund types, FULL and PARTIAL, which Moshi maps from JSON strings with the same names.
 * getEntries returns the cached entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum RefundType {

    @Json(name = "FULL") FULL,
    @Json(name = "PARTIAL") PARTIAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RefundType> getEntries() {
        return $ENTRIES;
    }
}
