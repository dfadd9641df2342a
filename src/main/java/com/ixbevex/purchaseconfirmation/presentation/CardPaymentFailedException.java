/*
 * Checked exception carrying a message for a failed card payment.
 */
package com.ixbevex.purchaseconfirmation.presentation;

public final class CardPaymentFailedException extends Exception {
    public CardPaymentFailedException(String message) {
        super(message);
    }
}
