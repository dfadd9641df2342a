/*
 * Supplies the edit-phone feature coordinator to the dependency graph: each get() pulls a
 * Cicerone<HostRouter> from its provider and hands it to the module's provide method. The static
 * create method builds the factory. The static provide method wraps the module call so that a null
 * result fails at once instead of being returned.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PhoneEditorFeatureCoordinatorModule_ProvideEditPhoneFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditPhoneFeature.Action>> {
  private final PhoneEditorFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PhoneEditorFeatureCoordinatorModule_ProvideEditPhoneFeatureCoordinatorFactory(
      PhoneEditorFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EditPhoneFeature.Action> get() {
    // Each call reads the Cicerone provider again and delegates to the static method, so nothing
    // is cached in this factory.
    return provideEditPhoneFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PhoneEditorFeatureCoordinatorModule_ProvideEditPhoneFeatureCoordinatorFactory create(
      PhoneEditorFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PhoneEditorFeatureCoordinatorModule_ProvideEditPhoneFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EditPhoneFeature.Action> provideEditPhoneFeatureCoordinator(
      PhoneEditorFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideEditPhoneFeatureCoordinator(cicerone));
  }
}
