/*
 * Supplies the contact selection coordinator for the parcel pick-up feature. get combines the
 * stored module with a Cicerone from its provider. The static method does the same for a caller
 * that already has a Cicerone, which is how the component uses it. In both cases the module's
 * provideSelectContactFeatureCoordinator does the building, and a null result is rejected.
 */
package com.ixbevex.courier.ui.selectpickup.parcel;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectParcelPickUpFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectContactFeature.Action>> {
  private final SelectParcelPickUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectParcelPickUpFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory(
      SelectParcelPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectContactFeature.Action> get() {
    // Nothing is cached here: each call asks the provider for a Cicerone and the module for a
    // coordinator, so repeated calls can return different coordinators.
    return provideSelectContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectParcelPickUpFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory create(
      SelectParcelPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Only wraps the two arguments and checks neither, so a null module or provider shows up
    // later, when get is called.
    return new SelectParcelPickUpFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectContactFeature.Action> provideSelectContactFeatureCoordinator(
      SelectParcelPickUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module's provide method throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectContactFeatureCoordinator(cicerone));
  }
}
