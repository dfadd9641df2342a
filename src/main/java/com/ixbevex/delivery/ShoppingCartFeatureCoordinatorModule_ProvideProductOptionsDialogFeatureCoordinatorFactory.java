/*
 * Hands out the product options dialog FeatureCoordinator: each get() pulls a Cicerone<HostRouter>
 * from the provider, passes it to the module's provideProductOptionsDialogFeatureCoordinator and
 * null-checks what comes back.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Holds only the module and the Cicerone provider, both fixed at construction, and keeps no
 * coordinator.
 */
public final class ShoppingCartFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductOptionsDialogFeature.Action>> {
  private final ShoppingCartFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ShoppingCartFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> get() {
    return provideProductOptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ShoppingCartFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory create(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // create() and the public constructor behave the same way. Neither checks its arguments, so a
    // null module or provider only fails later, inside get().
    return new ShoppingCartFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductOptionsDialogFeature.Action> provideProductOptionsDialogFeatureCoordinator(
      ShoppingCartFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.provideProductOptionsDialogFeatureCoordinator(cicerone));
  }
}
