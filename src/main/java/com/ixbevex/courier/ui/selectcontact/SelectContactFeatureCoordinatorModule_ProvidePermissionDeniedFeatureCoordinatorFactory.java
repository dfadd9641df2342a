/*
 * Provides the coordinator for permission-denied actions by giving a Cicerone to the
 * select-contact coordinator module. The select-contact component calls the static method with its
 * memoized Cicerone. The instance form fetches the Cicerone from its provider on each get() before
 * calling that same static method. A null coordinator from the module raises NullPointerException
 * in either path.
 */
package com.ixbevex.courier.ui.selectcontact;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectContactFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PermissionDeniedFeature.Action>> {
  private final SelectContactFeatureCoordinatorModule module;

  /**
   * The provider is resolved on every get(), never stored as a Cicerone here.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectContactFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> get() {
    // Delegates to the static method, so both entry points share the null check.
    return providePermissionDeniedFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectContactFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory create(
      SelectContactFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectContactFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PermissionDeniedFeature.Action> providePermissionDeniedFeatureCoordinator(
      SelectContactFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module returns null, so a null coordinator never leaves
    // this factory.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDeniedFeatureCoordinator(cicerone));
  }
}
