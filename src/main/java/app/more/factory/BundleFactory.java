/*
 * Produces a RevampPayNowManager by calling the PayNowModule's provideRevampPayNowManager with
 * four values taken from providers. get reads the providers in a fixed order, casts each value to
 * the parameter type the module method expects, and rejects a null result. Nothing is cached here,
 * so every get call resolves all four providers and calls the module again.
 */
package app.more.factory;

import app.paynow2.RevampPayNowManager;
import app.route.AppScreen;
import app.order.provider.OrderListMapper;
import app.tracking2.FullScreenNotificationShower;
import app.injection.session.PaymentApi;

public final class BundleFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider paymentApiProvider;

  private final dagger.internal.Provider screenProvider;

  private final dagger.internal.Provider mapperProvider;

  private final dagger.internal.Provider notificationProvider;

  public BundleFactory(PayNowModule component, dagger.internal.Provider paymentApiProvider,
      dagger.internal.Provider screenProvider,
      dagger.internal.Provider mapperProvider,
      dagger.internal.Provider notificationProvider) {
    this.component = component;
    this.paymentApiProvider = paymentApiProvider;
    this.screenProvider = screenProvider;
    this.mapperProvider = mapperProvider;
    this.notificationProvider = notificationProvider;
  }

  public static BundleFactory create(PayNowModule component, dagger.internal.Provider paymentApiProvider,
      dagger.internal.Provider screenProvider,
      dagger.internal.Provider mapperProvider,
      dagger.internal.Provider notificationProvider) {
    return new BundleFactory(component, paymentApiProvider, screenProvider, mapperProvider, notificationProvider);
  }

  /**
   * Static so the module method can be called without a factory instance. A null from
   * provideRevampPayNowManager throws a NullPointerException instead of being returned.
   */
  public static RevampPayNowManager provide(PayNowModule instance, PaymentApi arg1, AppScreen arg2,
      OrderListMapper arg3, FullScreenNotificationShower arg4) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRevampPayNowManager(arg1, arg2, arg3, arg4));
  }

  @Override
  public RevampPayNowManager get() {
    // The providers are raw, so a provider that yields the wrong type fails here with a
    // ClassCastException.
    return provide(component, (PaymentApi) paymentApiProvider.get(), (AppScreen) screenProvider.get(), (OrderListMapper) mapperProvider.get(), (FullScreenNotificationShower) notificationProvider.get());
  }
}
