/*
 * Pairs each checkout origin with a fixed display label, such as "Delivery Checkout", returned by
 * getId. getEntries returns one EnumEntries list, built once from values() at class load, in
 * declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutType {
    HOME_SCREEN("Home"),
    DELIVERY_CHECKOUT("Delivery Checkout"),
    SUBSCRIPTION_CHECKOUT("Subscription Checkout"),
    TOP_UP_CHECKOUT("Top up Checkout"),
    TAXI_CHECKOUT("Taxi Checkout");

    private static final EnumEntries<CheckoutType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private CheckoutType(String id) {
        this.id = id;
    }

    public static EnumEntries<CheckoutType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
