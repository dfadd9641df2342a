/*
 * Names where a subscription flow was entered from, with a label per constant returned by getId.
 * DELIVERY_CHECKOUT yields "Delivery checkout" in lower case, whereas CheckoutScreen uses
 * "Delivery Checkout".
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionSource {
    WALLET_MAIN_SCREEN("Wallet main screen"),
    HOME("Home"),
    MERCHANT_BANNER_SCREEN("Merchant banner screen"),
    MERCHANT_DETAILS_SCREEN("Merchant details screen"),
    DELIVERY_CHECKOUT("Delivery checkout"),
    MORE_SCREEN("More screen"),
    DEEPLINK("Deeplink");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    SubscriptionSource(String id) {
        this.id = id;
    }

    public static EnumEntries<SubscriptionSource> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
