package app.more.factory;

import app.di.modules.ScreenBinding;
import app.di.modules.PayNowPresenter;

/**
 * Builds the pay-now delegate from the presenter the provider yields.
 */
public final class CatalogFactory implements RA.d_2 {
  private final PayNowModule component;

  private final RA.h_2 provider;

  public CatalogFactory(PayNowModule component,
      RA.h_2 provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CatalogFactory create(PayNowModule component,
      RA.h_2 provider) {
    return new CatalogFactory(component, provider);
  }

  public static ScreenBinding provide(PayNowModule instance,
      PayNowPresenter arg1) {
    // Result goes through RA.g_2.e before return.
    return RA.g_2.e(instance.providePayNowDelegate(arg1));
  }

  @Override
  public ScreenBinding get() {
    // Reads the provider once per call.
    return provide(component, (PayNowPresenter) provider.get());
  }
}
