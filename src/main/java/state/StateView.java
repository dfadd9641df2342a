/*
 * Moxy view contract that displays the current payment step.
 */
package state;

import moxy.MvpView;

import app.payment5.PaymentStep;

public interface StateView extends MvpView {

   void showState(PaymentStep state);
}
