package app.inject4;

import app.cart.view.OrderEventBridge;
import app.orders.listener.SettingsDialogView;

/**
 * Only the static provide() is declared here; callers pass the bridge in directly.
 */
public abstract class ScopeResolver implements RA.d_2<SettingsDialogView.SettingsDialogListener> {
  public static SettingsDialogView.SettingsDialogListener provide(
      AppStateInfoWrapper.AppComponent instance, OrderEventBridge arg1) {
    return RA.g_2.e(instance.createActionHandler(arg1));
  }
}
