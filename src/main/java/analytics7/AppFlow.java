/*
 * Fixed set of app flows, each paired with the readable label that getFlowName returns.
 */
package analytics7;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppFlow {
    CHECKOUT("Checkout"),
    PAYMENT_FAILED("Payment failed"),
    PAY_NOW("Pay now"),
    SUBSCRIPTION_MANUAL_RENEW("Subscription: Manual renew UI element");

    /**
     * Kotlin EnumEntries list built once from values(), so getEntries hands back the same object
     * on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String flowName;

    AppFlow(String flowName) {
        this.flowName = flowName;
    }

    public static EnumEntries<AppFlow> getEntries() {
        return $ENTRIES;
    }

    public final String getFlowName() {
        return this.flowName;
    }
}
