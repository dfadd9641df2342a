/*
 * Checkout screen contract: render draws a full CheckoutState, handleEffect reacts to a single
 * CheckoutEffect.
 */
package app.checkout.mvp;

import com.ixbevex.courier.presentation.checkout.CheckoutEffect;
import com.ixbevex.wallet.presentation.subscriptions.checkout.CheckoutState;

import moxy.MvpView;

public interface CheckoutView extends MvpView {
  void render(CheckoutState state);

  void handleEffect(CheckoutEffect effect);
}
