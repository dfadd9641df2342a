/*
 * Supplies the alsalor widget's FeatureCoordinator for injection by handing a
 * Cicerone<HostRouter>, taken from its provider, to the shopping cart coordinator module and
 * rejecting a null result.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the alsalor widget coordinator; each get() asks the module for a new value,
 * and nothing is cached here.
 */
public final class ShoppingCartFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AlsalorWidgetFeature.Action>> {
  private final ShoppingCartFeatureCoordinatorModule module;

  /**
   * This provider is resolved inside get() and not in the constructor, so building the factory
   * never touches it.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ShoppingCartFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> get() {
    return provideAlsalorWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ShoppingCartFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory create(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ShoppingCartFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AlsalorWidgetFeature.Action> provideAlsalorWidgetFeatureCoordinator(
      ShoppingCartFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null coordinator never reaches a caller. Being static, this method can also be called
    // directly without a factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideAlsalorWidgetFeatureCoordinator(cicerone));
  }
}
