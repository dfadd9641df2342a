/*
 * Produces a RateOrderView from a PayNowPresenter through the module's bindPayNowDelegateAlias.
 * CatalogFactory takes the same presenter type but calls providePayNowDelegate to get a
 * ScreenBinding.
 */
package app.more.factory;

import app.di.modules.RateOrderView;
import app.di.modules.PayNowPresenter;

public final class DetailFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public DetailFactory(PayNowModule component,
      dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static DetailFactory create(PayNowModule component,
      dagger.internal.Provider provider) {
    return new DetailFactory(component, provider);
  }

  /**
   * A null from bindPayNowDelegateAlias throws a NullPointerException rather than being passed on.
   */
  public static RateOrderView provide(PayNowModule instance, PayNowPresenter arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPayNowDelegateAlias(arg1));
  }

  @Override
  public RateOrderView get() {
    return provide(component, (PayNowPresenter) provider.get());
  }
}
