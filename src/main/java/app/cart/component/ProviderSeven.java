/*
 * Supplies a SettingsDialogView.SettingsDialogListener by passing the OrderEventForwarder to
 * ShoppingCartFactory.CartModule.provideActionHandler. Preconditions.checkNotNullFromProvides
 * throws NullPointerException if the result is null.
 */
package app.cart.component;

import app.order.progress3.OrderEventForwarder;
import app.orders.listener.SettingsDialogView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProviderSeven implements Provider {
  public static SettingsDialogView.SettingsDialogListener provideSeventh(
      ShoppingCartFactory.CartModule factory, OrderEventForwarder onAction) {
    return Preconditions.checkNotNullFromProvides(factory.provideActionHandler(onAction));
  }
}
