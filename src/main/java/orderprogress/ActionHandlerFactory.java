/*
 * Passes a ViewAdapter to OrderProgressModule.provideActionHandler and returns the settings dialog
 * listener it builds, throwing NullPointerException if the module returns null instead of a
 * listener.
 */
package orderprogress;

import app.orders.listener.SettingsDialogView;

import adapter.ViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderprogress.OrderProgressNavigator.OrderProgressModule;

public abstract class ActionHandlerFactory implements Factory {
   public static SettingsDialogView.SettingsDialogListener provideActionHandler(OrderProgressModule instance, ViewAdapter factory) {
      return (SettingsDialogView.SettingsDialogListener)Preconditions.checkNotNullFromProvides(instance.provideActionHandler(factory));
   }
}
