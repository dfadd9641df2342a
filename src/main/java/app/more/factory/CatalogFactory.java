/*
 * Produces a ScreenBinding by passing the PayNowPresenter from its provider to the PayNowModule's
 * providePayNowDelegate. Each get calls the module again.
 */
package app.more.factory;

import app.di.modules.ScreenBinding;
import app.di.modules.PayNowPresenter;

public final class CatalogFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public CatalogFactory(PayNowModule component,
      dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CatalogFactory create(PayNowModule component,
      dagger.internal.Provider provider) {
    return new CatalogFactory(component, provider);
  }

  public static ScreenBinding provide(PayNowModule instance,
      PayNowPresenter arg1) {
    // Result goes through dagger.internal.Preconditions.e before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePayNowDelegate(arg1));
  }

  @Override
  public ScreenBinding get() {
    // A provider that yields anything other than a PayNowPresenter fails here with a
    // ClassCastException.
    return provide(component, (PayNowPresenter) provider.get());
  }
}
