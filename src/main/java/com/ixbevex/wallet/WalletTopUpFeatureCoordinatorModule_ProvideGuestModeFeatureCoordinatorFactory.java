/*
 * Supplies the guest mode feature coordinator from the top-up coordinator module. get() resolves a
 * Cicerone through its provider and passes it on to the static provide method, which delegates to
 * the module and rejects null. Only the module and the provider are held.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    // No coordinator is cached; every call repeats the provider lookup and the module call.
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Performs no lookup, so a faulty provider surfaces only on the first get().
    return new WalletTopUpFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module becomes a NullPointerException here, not in the code that
    // receives the coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
