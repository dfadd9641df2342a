package app.checkout;

import RA.d_2;
import RA.g_2;
import app.order.progress.OrderFlowEventDispatcher;
import app.orders.listener.SettingsDialogView;

public abstract class AdapterProviders implements d_2<SettingsDialogView.SettingsDialogListener> {
  /**
   * Static so generated code can call it without an instance; the dispatcher is handed to the
   * module, whose handler becomes the dialog listener.
   */
  public static SettingsDialogView.SettingsDialogListener provideAdapter(
      CourierCheckoutComponent.CourierCheckoutModule courierCheckoutModule,
      OrderFlowEventDispatcher orderFlowEventDispatcher) {
    return g_2.e(courierCheckoutModule.provideActionHandler(orderFlowEventDispatcher));
  }
}
