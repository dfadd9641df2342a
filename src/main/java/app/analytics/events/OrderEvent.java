/*
 * Pairs each order-related event with the label getId returns, for example ORDER_HISTORY giving
 * "Order history". getEntries lists the six constants in declaration order from a list built once.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderEvent {
    ORDER_CANCELLED("Order cancelled"),
    ACTIVE_ORDERS("Active orders"),
    ORDER_PROGRESS("Order progress"),
    ORDER_DETAILS("Order details"),
    ORDER_HISTORY("Order history"),
    PAYMENT_FAILED("Payment failed");

    private static final EnumEntries<OrderEvent> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private OrderEvent(String id) {
        this.id = id;
    }

    public static EnumEntries<OrderEvent> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
