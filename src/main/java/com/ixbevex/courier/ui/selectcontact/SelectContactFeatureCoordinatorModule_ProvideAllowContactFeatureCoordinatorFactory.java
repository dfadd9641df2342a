/*
 * Provides the coordinator for allow-contact actions by handing a Cicerone to the select-contact
 * coordinator module. The instance form reads its Cicerone provider on each get(). The static form
 * takes an already resolved Cicerone, and the select-contact component calls it directly with its
 * memoized Cicerone. Either way, a null from the module ends in NullPointerException.
 */
package com.ixbevex.courier.ui.selectcontact;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectContactFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AllowContactFeature.Action>> {
  private final SelectContactFeatureCoordinatorModule module;

  /**
   * Read again on every get(), so any sharing of the Cicerone depends on this provider.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectContactFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> get() {
    // Nothing is cached: every call resolves the Cicerone and asks the module again.
    return provideAllowContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectContactFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory create(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectContactFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AllowContactFeature.Action> provideAllowContactFeatureCoordinator(
      SelectContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null coordinator from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowContactFeatureCoordinator(cicerone));
  }
}
