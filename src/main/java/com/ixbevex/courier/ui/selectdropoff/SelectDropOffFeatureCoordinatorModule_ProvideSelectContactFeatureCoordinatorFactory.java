/*
 * Supplies the contact selection feature coordinator by passing a Cicerone<HostRouter> to a
 * SelectDropOffFeatureCoordinatorModule. get pulls the Cicerone from the stored provider first,
 * then calls the static provideSelectContactFeatureCoordinator. That static method is also the
 * entry point DaggerSelectDropOffFeature_Component uses with its cached Cicerone. Its result is
 * null-checked before it is returned.
 */
package com.ixbevex.courier.ui.selectdropoff;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectDropOffFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectContactFeature.Action>> {
  private final SelectDropOffFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectDropOffFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory(
      SelectDropOffFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectContactFeature.Action> get() {
    // A new Cicerone request is made per get, so a non-caching provider would give each
    // coordinator its own Cicerone.
    return provideSelectContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectDropOffFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory create(
      SelectDropOffFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDropOffFeatureCoordinatorModule_ProvideSelectContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectContactFeature.Action> provideSelectContactFeatureCoordinator(
      SelectDropOffFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectContactFeatureCoordinator(cicerone));
  }
}
