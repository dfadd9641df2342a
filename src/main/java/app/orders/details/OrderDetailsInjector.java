/*
 * Writes dependencies straight into OrderDetailsFragment fields, one static method per field, with
 * no null check. OrderDetailsComponent's injectMembers calls all seven methods each time a
 * fragment is bound, and a second binding overwrites every field.
 */
package app.orders.details;

import app.orders.listener.SettingsDialogView;

import app.core.args.Navigator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import app.route.AppScreen;

import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

public abstract class OrderDetailsInjector {
   /**
    * OrderDetailsComponent passes its scoped AppScreen, so every fragment bound by one component
    * holds the same instance.
    */
   public static void injectCartSettings(OrderDetailsFragment orderDetailsFragment, AppScreen appScreen) {
      orderDetailsFragment.appScreen = appScreen;
   }

   /**
    * The coordinator passed in is the parent's getCoordinator result, not one of the four the
    * component builds from its Cicerone.
    */
   public static void injectOrderFilter(OrderDetailsFragment orderDetailsFragment, FeatureCoordinator coordinator) {
      orderDetailsFragment.coordinator = coordinator;
   }

   public static void injectOrderLines(OrderDetailsFragment orderDetailsFragment, Navigator navigator) {
      orderDetailsFragment.receiptHelperFactory = navigator;
   }

   public static void injectOrderReader(OrderDetailsFragment orderDetailsFragment, PaymentIconProvider paymentIconProvider) {
      orderDetailsFragment.paymentMethodConverter = paymentIconProvider;
   }

   public static void injectOrderSource(OrderDetailsFragment orderDetailsFragment, DateFormatter dateFormatter) {
      orderDetailsFragment.uiLocalizator = dateFormatter;
   }

   public static void injectPresenter(OrderDetailsFragment orderDetailsFragment, SettingsDialogView settingsDialogView) {
      orderDetailsFragment.payNowActionHandler = settingsDialogView;
   }

   public static void injectUserSession(OrderDetailsFragment orderDetailsFragment, OfflineSyncSession offlineSyncSession) {
      orderDetailsFragment.notificationManager = offlineSyncSession;
   }
}
