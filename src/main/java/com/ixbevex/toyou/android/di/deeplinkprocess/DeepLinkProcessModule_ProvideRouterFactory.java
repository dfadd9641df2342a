/*
 * Dagger factory for the Cicerone Router: get() resolves the Cicerone provider and passes the
 * instance to the module's provideRouter. If the provider were not memoized, each get() could
 * obtain a router from a different Cicerone; the component avoids this with DoubleCheck.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class DeepLinkProcessModule_ProvideRouterFactory implements Factory<Router> {
  private final DeepLinkProcessModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public DeepLinkProcessModule_ProvideRouterFactory(DeepLinkProcessModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouter(module, ciceroneProvider.get());
  }

  public static DeepLinkProcessModule_ProvideRouterFactory create(DeepLinkProcessModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new DeepLinkProcessModule_ProvideRouterFactory(module, ciceroneProvider);
  }

  /**
   * A null router from the module is turned into a NullPointerException.
   */
  public static Router provideRouter(DeepLinkProcessModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(cicerone));
  }
}
