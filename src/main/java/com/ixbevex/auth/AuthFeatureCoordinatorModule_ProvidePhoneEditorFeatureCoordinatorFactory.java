/*
 * Produces the FeatureCoordinator for PhoneEditorFeature.Action. It keeps an
 * AuthFeatureCoordinatorModule and a Provider of Cicerone<HostRouter>. get takes a Cicerone from
 * the provider and calls the static providePhoneEditorFeatureCoordinator, which invokes the
 * module's method of the same name. The result is then checked so that null is rejected.
 */
package com.ixbevex.auth;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.phoneeditor.PhoneEditorFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AuthFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PhoneEditorFeature.Action>> {
  private final AuthFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AuthFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PhoneEditorFeature.Action> get() {
    // The module is called anew on each get, so no coordinator is cached inside this factory.
    return providePhoneEditorFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AuthFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory create(
      AuthFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AuthFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PhoneEditorFeature.Action> providePhoneEditorFeatureCoordinator(
      AuthFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module produced null, so the
    // returned coordinator is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneEditorFeatureCoordinator(cicerone));
  }
}
