/*
 * Supplies the coordinator that handles phone-editor actions inside the change-phone flow. get
 * takes a Cicerone<HostRouter> from its provider and passes it, through the static helper, to the
 * module's providePhoneEditorFeatureCoordinator. Nothing is cached here, so each get call returns
 * whatever the module builds for that call's Cicerone.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.phoneeditor.PhoneEditorFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangePhoneFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PhoneEditorFeature.Action>> {
  private final ChangePhoneFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangePhoneFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory(
      ChangePhoneFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PhoneEditorFeature.Action> get() {
    return providePhoneEditorFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangePhoneFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory create(
      ChangePhoneFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangePhoneFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static, so a component can call the module method without an instance of this factory. A null
   * coordinator from the module fails here with a NullPointerException rather than reaching the
   * consumer.
   */
  public static FeatureCoordinator<PhoneEditorFeature.Action> providePhoneEditorFeatureCoordinator(
      ChangePhoneFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneEditorFeatureCoordinator(cicerone));
  }
}
