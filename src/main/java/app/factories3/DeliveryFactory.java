package app.factories3;

import com.ixbevex.core.model.data.locale.LocaleManager;
import app.order.api.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryFactory implements Factory {
  private final Provider deliveryProvider;

  private final Provider regionProvider;

  public DeliveryFactory(Provider deliveryProvider,
      Provider regionProvider) {
    this.deliveryProvider = deliveryProvider;
    this.regionProvider = regionProvider;
  }

  public static DeliveryFactory create(Provider deliveryProvider,
      Provider regionProvider) {
    return new DeliveryFactory(deliveryProvider, regionProvider);
  }

  public static LocaleInterceptor newInstance(LocaleManager localeSettings, OrderApi orderApi) {
    return new LocaleInterceptor(localeSettings, orderApi);
  }

  @Override
  public LocaleInterceptor get() {
    // The first provider must supply LocaleManager and the second an OrderApi, in that order. A
    // swapped or wrongly typed value throws ClassCastException.
    return newInstance((LocaleManager) deliveryProvider.get(), (OrderApi) regionProvider.get());
  }
}
