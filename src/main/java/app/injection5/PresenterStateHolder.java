/*
 * Pairs a readable ViewState with a dispatch method that accepts InstallmentProvider actions.
 */
package app.injection5;

import app.checkout.model2.InstallmentProvider;
import com.ixbevex.wallet.presentation.topup.checkout.ViewState;

public interface PresenterStateHolder {
  ViewState getState();

  void dispatch(InstallmentProvider action);
}
