/*
 * Creates the coordinator for share dialog feature actions through the module's provider method,
 * which receives a Cicerone of HostRouter. get() draws the Cicerone from the provider stored at
 * construction and hands it, with the stored module, to the static provide method. Callers that
 * already hold a Cicerone can use that static method directly. The module's result is null-checked
 * before it is returned.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogMerchantGroupListFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<ShareDialogFeature.Action>> {

  private final CatalogMerchantGroupListFeatureCoordinatorModule module;

  /**
   * Read only inside get(), so the Cicerone is resolved per request rather than at construction.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogMerchantGroupListFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> get() {
    return provideShareDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogMerchantGroupListFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory create(
      CatalogMerchantGroupListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogMerchantGroupListFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ShareDialogFeature.Action> provideShareDialogFeatureCoordinator(
      CatalogMerchantGroupListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideShareDialogFeatureCoordinator(cicerone));
  }
}
