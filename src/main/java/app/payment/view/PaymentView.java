/*
 * Moxy view contract that moves a payment screen between progress, result, content and guest
 * states, or back a screen.
 */
package app.payment.view;

import moxy.MvpView;
import subscriptionsuccess.SubscriptionSuccessFeature;
import app.wallet.FailedReason;

public interface PaymentView extends MvpView {

    void showPaymentSuccess(SubscriptionSuccessFeature.SuccessState result, String tilte);

    void showPaymentProgress(String titel, boolean isProgess);

    void showPreviousScreen();

    void showContent();

    void showGuestMode();

    void showPaymentFailed(String tilte, FailedReason error);
}
