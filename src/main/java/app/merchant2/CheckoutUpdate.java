/*
 * Two kinds of checkout change. getEntries returns one EnumEntries list built from values() when
 * the enum loads.
 */
package app.merchant2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutUpdate {
    DELIVERY_ADDRESS_CHANGED,
    TABBY_CHANGED;

    private static final EnumEntries<CheckoutUpdate> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CheckoutUpdate> getEntries() {
        return $ENTRIES;
    }
}
