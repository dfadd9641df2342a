/*
 * Enumerates FAQ sources, each paired with a fixed lower-camel string returned by getStringValue.
 * getEntries returns one list of all the constants, built once at class load.
 */
package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FaqSource {
    Wallet("wallet"),
    Subscriptions("subscriptions"),
    OrderProgress("orderProgress"),
    ActiveOrders("activeOrders"),
    Loyalty("loyalty"),
    Referral("referral"),
    More("more"),
    MoreUnauthorised("moreUnauthorised");

    /**
     * Built once from values() in declaration order, so getEntries does not copy the array that
     * values() clones on each call.
     */
    private static final EnumEntries<FaqSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String stringValue;

    FaqSource(String stringValue) {
        this.stringValue = stringValue;
    }

    public static EnumEntries<FaqSource> getEntries() {
        return $ENTRIES;
    }

    public final String getStringValue() {
        return stringValue;
    }
}
