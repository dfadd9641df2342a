/*
 * Supplies the settings-dialog listener by asking the core module to build it from an
 * OrderEventForwarder; checkNotNullFromProvides turns a null result into an immediate exception.
 */
package app.di10;

import app.catalog5.OrderEventForwarder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.orders.listener.SettingsDialogView;

public abstract class ComponentAccessor implements Factory<SettingsDialogView.SettingsDialogListener> {
  public static SettingsDialogView.SettingsDialogListener provide(AppModules.CoreModule module,
      OrderEventForwarder orderEventForwarder) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsDialogListener(orderEventForwarder));
  }
}
