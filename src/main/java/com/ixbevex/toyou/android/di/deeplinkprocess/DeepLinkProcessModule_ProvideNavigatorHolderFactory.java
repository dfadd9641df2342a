/*
 * Dagger factory for the Cicerone NavigatorHolder: get() asks the Cicerone provider for its
 * instance and lets the module extract the holder from it. Because the component passes the same
 * memoized Cicerone provider here and to the router factory, the holder and router belong to one
 * Cicerone.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DeepLinkProcessModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final DeepLinkProcessModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public DeepLinkProcessModule_ProvideNavigatorHolderFactory(DeepLinkProcessModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module, ciceroneProvider.get());
  }

  public static DeepLinkProcessModule_ProvideNavigatorHolderFactory create(
      DeepLinkProcessModule module, Provider<Cicerone<Router>> ciceroneProvider) {
    return new DeepLinkProcessModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
  }

  /**
   * Throws NullPointerException if the module yields a null holder instead of passing it on.
   */
  public static NavigatorHolder provideNavigatorHolder(DeepLinkProcessModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder(cicerone));
  }
}
