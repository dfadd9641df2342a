/*
 * Supplies the AppScreen from the order-details module and calls provideAppScreen again on each
 * get; checkNotNullFromProvides throws NullPointerException if that returns null. This class
 * caches nothing, but OrderDetailsComponent wraps it in DoubleCheck, so each component builds one
 * AppScreen.
 */
package app.orders.details;

import app.route.AppScreen;

public final class CartSettingsModule
implements javax.inject.Provider {
   private final OrderDetailsNavigation.OrderDetailsModule dependencies;

   public CartSettingsModule(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule) {
      this.dependencies = orderDetailsModule;
   }

   public static CartSettingsModule of(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule) {
      return new CartSettingsModule(orderDetailsModule);
   }

   public static AppScreen provideCartSettings(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule) {
      return (AppScreen)dagger.internal.Preconditions.checkNotNullFromProvides(orderDetailsModule.provideAppScreen());
   }

   @Override
   public AppScreen get() {
      return CartSettingsModule.provideCartSettings(this.dependencies);
   }
}
