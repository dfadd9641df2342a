/*
 * Pairs each payment failure case with the descriptive label getId returns, for example
 * DIGITAL_PAYMENT_FAILED giving "Digital payment failed". getEntries lists the three constants in
 * declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentError {
    FAILED_TO_CONNECT_TO_TABBY("Failed to connect to tabby"),
    PAYMENT_FAILED("Payment failed"),
    DIGITAL_PAYMENT_FAILED("Digital payment failed");

    private static final EnumEntries<PaymentError> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private PaymentError(String id) {
        this.id = id;
    }

    public static EnumEntries<PaymentError> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
