/*
 * Turns a Cicerone<HostRouter> into a Cicerone Router by delegating to
 * MainScreenFeature.NavigationModule.provideRouter. get() fetches the Cicerone from its provider
 * each time, and the result must not be null.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class MainScreenFeature_NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final MainScreenFeature.NavigationModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MainScreenFeature_NavigationModule_ProvideRouterFactory(
      MainScreenFeature.NavigationModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // No Router is cached here, so repeated get() calls reach the module each time.
    return provideRouter(module, ciceroneProvider.get());
  }

  public static MainScreenFeature_NavigationModule_ProvideRouterFactory create(
      MainScreenFeature.NavigationModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MainScreenFeature_NavigationModule_ProvideRouterFactory(module, ciceroneProvider);
  }

  /**
   * Throws NullPointerException when the module returns a null Router.
   */
  public static Router provideRouter(MainScreenFeature.NavigationModule instance,
      Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(cicerone));
  }
}
