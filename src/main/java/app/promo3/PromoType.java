/*
 * Two promo kinds; $ENTRIES is built once from values(), so getEntries returns the same list on
 * every call.
 */
package app.promo3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoType {
    PROMO,
    DISCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PromoType> getEntries() {
        return $ENTRIES;
    }
}
