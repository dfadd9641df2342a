package app.more.factory;

import app.di.modules.RateOrderView;
import app.di.modules.PayNowPresenter;

/**
 * Binds the same presenter type as CatalogFactory, but through bindPayNowDelegateAlias.
 */
public final class DetailFactory implements RA.d_2 {
  private final PayNowModule component;

  private final RA.h_2 provider;

  public DetailFactory(PayNowModule component,
      RA.h_2 provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DetailFactory create(PayNowModule component,
      RA.h_2 provider) {
    return new DetailFactory(component, provider);
  }

  public static RateOrderView provide(PayNowModule instance, PayNowPresenter arg1) {
    return RA.g_2.e(instance.bindPayNowDelegateAlias(arg1));
  }

  @Override
  public RateOrderView get() {
    // Reads the provider once per call.
    return provide(component, (PayNowPresenter) provider.get());
  }
}
