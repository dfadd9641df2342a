/*
 * Exception carrying an optional message for a failed card payment.
 */
package com.ixbevex.payment.confirmation.presentation

internal class CardPaymentFailedException(message: String?): Exception(message)
