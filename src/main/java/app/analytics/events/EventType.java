/*
 * Labels the place a merchant was selected from, such as search or the cart. getId returns the
 * event text, so CART gives "Cart: selected merchant", and getEntries lists all six.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    LIST("Merchant selected"),
    SEARCH("Search: selected merchant"),
    CART("Cart: selected merchant"),
    CONVERSATION("Conversation: selected merchant"),
    FAVORITE("Favorite merchants: selected merchant"),
    PRODUCT("Product: selected merchant");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    EventType(String id) {
        this.id = id;
    }

    public static EnumEntries<EventType> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
