/*
 * Provides a FeatureCoordinator for GuestModeFeature actions, built by
 * DeliverToFriendFeatureCoordinatorModule around a Cicerone<HostRouter>. get() draws the Cicerone
 * from its Provider and passes it, with the stored module, to the static provide method. That
 * method calls the module and rejects null.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToFriendFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final DeliverToFriendFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToFriendFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    // No coordinator is cached by this class, so repeated calls each run the module method.
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToFriendFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      DeliverToFriendFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // create() does no work beyond the constructor; the Provider is not queried until get().
    return new DeliverToFriendFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      DeliverToFriendFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
