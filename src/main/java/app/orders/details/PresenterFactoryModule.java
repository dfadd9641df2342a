/*
 * Asks the order-details module for a SettingsDialogListener built on an OrderEventForwarder and
 * throws NullPointerException on a null result. OrderDetailsComponent uses it when building each
 * fragment's action handler.
 */
package app.orders.details;

import app.orders.listener.SettingsDialogView;

import app.checkout5.OrderEventForwarder;

public abstract class PresenterFactoryModule
implements javax.inject.Provider {
   public static SettingsDialogView.SettingsDialogListener providePresenterFactory(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule, OrderEventForwarder orderEventForwarder) {
      return (SettingsDialogView.SettingsDialogListener)dagger.internal.Preconditions.checkNotNullFromProvides(orderDetailsModule.provideActionHandler(orderEventForwarder));
   }
}
