/*
 * Hands Dagger a FeatureCoordinator for GuestModeFeature actions, built by
 * DeliverToMeFeatureCoordinatorModule from a Cicerone of HostRouter. The container calls create to
 * build the factory and then get whenever it needs a coordinator. get resolves the Cicerone at
 * that moment and passes it to the static provideGuestModeFeatureCoordinator, which asks the
 * module for the coordinator and rejects a null result. Nothing is cached here, so each get call
 * asks the module again.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliverToMeFeatureCoordinatorModule.
 */
public final class DeliverToMeFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final DeliverToMeFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToMeFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    // The Cicerone is read from its Provider here rather than in the constructor, so it is
    // resolved only when a coordinator is requested.
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToMeFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGuestModeFeatureCoordinator(cicerone));
  }
}
