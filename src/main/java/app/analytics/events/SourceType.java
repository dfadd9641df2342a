/*
 * Names the app areas a flow can start from, such as the wallet, the sharing actions or referrals.
 * getFrom returns each area's label, and getEntries returns all seventeen in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
    MORE("More"),
    MESSAGES("Messages"),
    ORDERS("Orders"),
    CHECKOUT("Checkout"),
    CHECKOUT_DIGITAL_PRODUCT("Checkout digital product"),
    TAXI("Taxi"),
    COURIER("Courier"),
    SHARE_PRODUCT("Share product"),
    SHARE_MERCHANT("Share merchant"),
    SHARE_IMAGE("Share image"),
    SHARE_VIDEO("Share video"),
    SHARE_TEXT("Share text"),
    WALLET("Wallet"),
    SUBSCRIPTIONS("Subscriptions"),
    TABBY("Tabby"),
    LOYALTY("Loyalty"),
    REFERRAL("Referral");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the label text, such as "Checkout digital product", which differs from the constant
     * name in case and spacing.
     */
    private final String from;

    SourceType(String from) {
        this.from = from;
    }

    public static EnumEntries<SourceType> getEntries() {
        return $ENTRIES;
    }

    public final String getFrom() {
        return from;
    }
}
