/*
 * Pairs each payment timing with its label, such as PRE_PAYMENT giving "Prepayment". Unlike the
 * sibling enums, the label field and accessor are named type and getType rather than id.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentTiming {
    PAY_NOW("Pay now"),
    PRE_PAYMENT("Prepayment"),
    POST_PAYMENT("Postpayment");

    private static final EnumEntries<PaymentTiming> entries = EnumEntriesKt.enumEntries(values());
    private final String type;

    private PaymentTiming(String type) {
        this.type = type;
    }

    public static EnumEntries<PaymentTiming> getEntries() {
        return entries;
    }

    public final String getType() {
        return this.type;
    }
}
