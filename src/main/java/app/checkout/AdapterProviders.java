/*
 * Supplies the settings-dialog listener by asking the courier checkout module for its action
 * handler, built around the given order-flow event dispatcher, and rejecting a null result.
 */
package app.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.order.progress.OrderFlowEventDispatcher;
import app.orders.listener.SettingsDialogView;

public abstract class AdapterProviders implements Factory<SettingsDialogView.SettingsDialogListener> {
  public static SettingsDialogView.SettingsDialogListener provideAdapter(
      CourierCheckoutComponent.CourierCheckoutModule courierCheckoutModule,
      OrderFlowEventDispatcher orderFlowEventDispatcher) {
    return Preconditions.checkNotNullFromProvides(courierCheckoutModule.provideActionHandler(orderFlowEventDispatcher));
  }
}
