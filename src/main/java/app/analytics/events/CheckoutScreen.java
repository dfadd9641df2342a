/*
 * Names checkout-related screens for analytics and pairs each constant with a readable label that
 * getId returns, so TAXI_CHECKOUT gives "Taxi Checkout".
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutScreen {
    HOME_SCREEN("Home"),
    DELIVERY_CHECKOUT("Delivery Checkout"),
    SUBSCRIPTION_CHECKOUT("Subscription Checkout"),
    TOP_UP_CHECKOUT("Top up Checkout"),
    PAYMENT_METHOD_SELECTION("Payment Method Selection"),
    MORE_PAYMENT_METHODS("More: Payment methods"),
    TAXI_CHECKOUT("Taxi Checkout"),
    PAY_LATER_BOTTOMSHEET("PayLater Bottomsheet");
    
    /**
     * All eight constants are built before this runs, so the list keeps their declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;
    
    CheckoutScreen(String id) {
        this.id = id;
    }
    
    public static EnumEntries<CheckoutScreen> getEntries() {
        return $ENTRIES;
    }
    
    public final String getId() {
        return id;
    }
}
