package app.more.factory;

import app.paynow2.RevampPayNowManager;
import app.route.AppScreen;
import app.order.provider.OrderListMapper;
import app.tracking2.FullScreenNotificationShower;
import app.injection.session.PaymentApi;

/**
 * Combines four provided values into the revamp pay-now manager.
 */
public final class BundleFactory implements RA.d_2 {
  private final PayNowModule component;

  private final RA.h_2 paymentApiProvider;

  private final RA.h_2 screenProvider;

  private final RA.h_2 mapperProvider;

  private final RA.h_2 notificationProvider;

  public BundleFactory(PayNowModule component, RA.h_2 paymentApiProvider,
      RA.h_2 screenProvider,
      RA.h_2 mapperProvider,
      RA.h_2 notificationProvider) {
    this.component = component;
    this.paymentApiProvider = paymentApiProvider;
    this.screenProvider = screenProvider;
    this.mapperProvider = mapperProvider;
    this.notificationProvider = notificationProvider;
  }

  public static BundleFactory create(PayNowModule component, RA.h_2 paymentApiProvider,
      RA.h_2 screenProvider,
      RA.h_2 mapperProvider,
      RA.h_2 notificationProvider) {
    return new BundleFactory(component, paymentApiProvider, screenProvider, mapperProvider, notificationProvider);
  }

  /**
   * Argument order must match provideRevampPayNowManager.
   */
  public static RevampPayNowManager provide(PayNowModule instance, PaymentApi arg1, AppScreen arg2,
      OrderListMapper arg3, FullScreenNotificationShower arg4) {
    return RA.g_2.e(instance.provideRevampPayNowManager(arg1, arg2, arg3, arg4));
  }

  @Override
  public RevampPayNowManager get() {
    // Reads all four providers on each call, in order: payment API, screen, mapper, notification
    // shower. A new manager is requested every time.
    return provide(component, (PaymentApi) paymentApiProvider.get(), (AppScreen) screenProvider.get(), (OrderListMapper) mapperProvider.get(), (FullScreenNotificationShower) notificationProvider.get());
  }
}
