/*
 * Supplies the EditProfileFeature coordinator. The module instance and a Provider of
 * Cicerone<HostRouter> are fixed at construction. Each get() resolves the Provider, passes the
 * Cicerone to provideEditProfileFeatureCoordinator on the module, and returns the result once it
 * has been checked for null.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.ui.editprofile.EditProfileFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideEditProfileFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditProfileFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  /**
   * Stored unresolved; the constructor does not call get() on it, so constructing the factory
   * needs no Cicerone yet.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideEditProfileFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EditProfileFeature.Action> get() {
    // A fresh module call per request; any sharing of coordinators depends on how this factory is
    // wrapped.
    return provideEditProfileFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideEditProfileFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideEditProfileFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EditProfileFeature.Action> provideEditProfileFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileFeatureCoordinator(cicerone));
  }
}
