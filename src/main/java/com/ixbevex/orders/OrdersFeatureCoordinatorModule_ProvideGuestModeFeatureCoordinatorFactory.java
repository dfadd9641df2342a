/*
 * Lets the orders module build the guest-mode FeatureCoordinator on the same Cicerone<HostRouter>
 * type the orders screens use. create() and the constructor only store their arguments. All the
 * work happens on get() or on a direct call to the static method.
 */
package com.ixbevex.orders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<GuestModeFeature.Action>> {
  private final OrdersFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  // Stores its arguments without checking them, so a null module or provider shows up only when
  // get() runs.
  public OrdersFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> get() {
    return provideGuestModeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static OrdersFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory create(
      OrdersFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new OrdersFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<GuestModeFeature.Action> provideGuestModeFeatureCoordinator(
      OrdersFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestModeFeatureCoordinator(cicerone));
  }
}
