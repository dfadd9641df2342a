/*
 * Moxy view contract for switching between payment status, guest mode and the main flow.
 */
package app.payment.view;

import moxy.MvpView;
import app.topup.paymentstatus.PaymentStatusScreen;

public interface MainFlowView extends MvpView {

    void showPaymentStatus(PaymentStatusScreen.PaymentStatusArgs status);

    void showGuestMode();

    void showMainFlow();
}
