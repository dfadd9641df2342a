/*
 * Exposes the coordinator module's share dialog coordinator method as a Provider: create stores
 * the module and a Cicerone provider, and get fetches the Cicerone and passes both to the static
 * method, which asks the module for the coordinator. The static method also serves callers that
 * already have a Cicerone and do not need a provider.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ShareDialogFeature.Action>> {
  private final ProductDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ProductDetailsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> get() {
    // Nothing is cached: every get reads the Cicerone provider and asks the module again.
    return provideShareDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ProductDetailsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory create(
      ProductDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ProductDetailsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ShareDialogFeature.Action> provideShareDialogFeatureCoordinator(
      ProductDetailsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method returns only non-null coordinators.
    return Preconditions.checkNotNullFromProvides(instance.provideShareDialogFeatureCoordinator(cicerone));
  }
}
