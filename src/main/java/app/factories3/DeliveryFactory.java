package app.factories3;

import app.locale.LocaleSettings;
import app.order.api.OrderApi;
import RA.d_2;
import RA.h_2;

public final class DeliveryFactory implements d_2 {
  private final h_2 deliveryProvider;

  private final h_2 regionProvider;

  public DeliveryFactory(h_2 deliveryProvider,
      h_2 regionProvider) {
    this.deliveryProvider = deliveryProvider;
    this.regionProvider = regionProvider;
  }

  public static DeliveryFactory create(h_2 deliveryProvider,
      h_2 regionProvider) {
    return new DeliveryFactory(deliveryProvider, regionProvider);
  }

  public static LocaleInterceptor newInstance(LocaleSettings localeSettings, OrderApi orderApi) {
    return new LocaleInterceptor(localeSettings, orderApi);
  }

  @Override
  public LocaleInterceptor get() {
    // The first provider must supply LocaleSettings and the second an OrderApi, in that order. A
    // swapped or wrongly typed value throws ClassCastException.
    return newInstance((LocaleSettings) deliveryProvider.get(), (OrderApi) regionProvider.get());
  }
}
