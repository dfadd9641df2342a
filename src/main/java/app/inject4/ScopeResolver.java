/*
 * Static Dagger provision of a SettingsDialogListener, built by the app component's
 * createActionHandler from an OrderEventBridge.
 */
package app.inject4;

import app.cart.view.OrderEventBridge;
import app.orders.listener.SettingsDialogView;

public abstract class ScopeResolver implements dagger.internal.Factory<SettingsDialogView.SettingsDialogListener> {
  /**
   * Throws NullPointerException if the component returns null.
   */
  public static SettingsDialogView.SettingsDialogListener provide(
      AppStateInfoWrapper.AppComponent instance, OrderEventBridge arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createActionHandler(arg1));
  }
}
