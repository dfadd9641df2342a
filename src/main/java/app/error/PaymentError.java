/*
 * Marker type for payment failures; UnknownPaymentError is an implementation that carries no data.
 */
package app.error;

public interface PaymentError {

    public static final class UnknownPaymentError implements PaymentError {
    }
}
