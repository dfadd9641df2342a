/*
 * Static setters that write dependencies straight into fields of an OrderProgressFragment; each
 * method sets just one field, so they can be called in any order. Method names do not match the
 * fields they set, so go by parameter type: injectPaymentGateway, for example, stores an
 * OfflineSyncSession in notificationManager.
 */
package orderprogress;

import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import app.orders.listener.SettingsDialogView;
import app.route.AppScreen;
import app.ui.DateFormatter;
import app.ui.PaymentIconProvider;

public abstract class ServiceInjector {
  public static void injectSessionStore(OrderProgressFragment fragment, AppScreen appScreen) {
    // No null check is made; whatever is passed, null included, is stored as is.
    fragment.appScreen = appScreen;
  }

  public static void injectCartRepository(OrderProgressFragment fragment,
      FeatureCoordinator coordinator) {
    fragment.coordinator = coordinator;
  }

  public static void injectPaymentGateway(OrderProgressFragment fragment,
      OfflineSyncSession notificationManager) {
    fragment.notificationManager = notificationManager;
  }

  public static void injectNotifier(OrderProgressFragment fragment,
      SettingsDialogView payNowActionHandler) {
    fragment.payNowActionHandler = payNowActionHandler;
  }

  public static void injectOrderService(OrderProgressFragment fragment,
      PaymentIconProvider paymentMethodConverter) {
    fragment.paymentMethodConverter = paymentMethodConverter;
  }

  public static void injectMapper(OrderProgressFragment fragment,
      Navigator receiptHelperFactory) {
    fragment.receiptHelperFactory = receiptHelperFactory;
  }

  public static void injectValidator(OrderProgressFragment fragment,
      DateFormatter uiLocalizator) {
    fragment.uiLocalizator = uiLocalizator;
  }
}
