/*
 * Two-method contract, a readiness check and a refresh call, with no state or call order defined
 * here.
 */
package app.payment.state2;

public interface PaymentStateView {
    boolean isReady();

    void refresh();
}
