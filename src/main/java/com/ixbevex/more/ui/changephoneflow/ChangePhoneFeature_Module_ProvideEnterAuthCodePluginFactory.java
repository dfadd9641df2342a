/*
 * Supplies the EnterAuthCodePlugin used by the change-phone flow, built by the module from a
 * ChangePhoneInteractor. get takes an interactor from its provider on every call and passes it
 * through the static helper to provideEnterAuthCodePlugin. Nothing is cached here.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.authcode.utils.EnterAuthCodePlugin;
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneFeature_Module_ProvideEnterAuthCodePluginFactory implements Factory<EnterAuthCodePlugin> {
  private final ChangePhoneFeature.Module module;

  private final Provider<ChangePhoneInteractor> changePhoneInteractorProvider;

  public ChangePhoneFeature_Module_ProvideEnterAuthCodePluginFactory(
      ChangePhoneFeature.Module module,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    this.module = module;
    this.changePhoneInteractorProvider = changePhoneInteractorProvider;
  }

  @Override
  public EnterAuthCodePlugin get() {
    return provideEnterAuthCodePlugin(module, changePhoneInteractorProvider.get());
  }

  public static ChangePhoneFeature_Module_ProvideEnterAuthCodePluginFactory create(
      ChangePhoneFeature.Module module,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    return new ChangePhoneFeature_Module_ProvideEnterAuthCodePluginFactory(module, changePhoneInteractorProvider);
  }

  /**
   * Static, so a component can build the plugin without an instance of this factory.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static EnterAuthCodePlugin provideEnterAuthCodePlugin(ChangePhoneFeature.Module instance,
      ChangePhoneInteractor changePhoneInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnterAuthCodePlugin(changePhoneInteractor));
  }
}
