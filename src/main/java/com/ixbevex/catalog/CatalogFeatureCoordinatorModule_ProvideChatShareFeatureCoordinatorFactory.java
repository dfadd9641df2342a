/*
 * Supplies a FeatureCoordinator for ChatShareFeature actions by passing the Cicerone<HostRouter>
 * obtained from its provider to CatalogFeatureCoordinatorModule. It shares this module and
 * provider pattern with the other coordinator factories in the package. get() delegates to the
 * static provide method, which applies the null check.
 */
package com.ixbevex.catalog;

import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatShareFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  /**
   * Kept as a provider rather than a value so that the Cicerone is resolved at each get(), not
   * when the factory is created.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatShareFeature.Action> get() {
    return provideChatShareFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only forwards both arguments unchanged.
   */
  public static CatalogFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatShareFeature.Action> provideChatShareFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if provideChatShareFeatureCoordinator returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatShareFeatureCoordinator(cicerone));
  }
}
