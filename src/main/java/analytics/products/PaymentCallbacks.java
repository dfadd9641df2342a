/*
 * Reports a payment's outcome by id, with a message on failure.
 */
package analytics.products;

public interface PaymentCallbacks {
    void onSuccess(String id);
    void onFailure(String id, String message);
}
