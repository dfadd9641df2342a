/*
 * Supplies a PhoneInteractor for the change-phone flow by letting the module derive it from a
 * ChangePhoneInteractor. get fetches that interactor from its provider on each call and passes it
 * through the static helper. No result is kept between calls.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;
import com.ixbevex.core.model.data.phone.PhoneInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneFeature_Module_ProvidePhoneInteractorFactory implements Factory<PhoneInteractor> {
  private final ChangePhoneFeature.Module module;

  private final Provider<ChangePhoneInteractor> changePhoneInteractorProvider;

  public ChangePhoneFeature_Module_ProvidePhoneInteractorFactory(
      ChangePhoneFeature.Module module,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    this.module = module;
    this.changePhoneInteractorProvider = changePhoneInteractorProvider;
  }

  @Override
  public PhoneInteractor get() {
    return providePhoneInteractor(module, changePhoneInteractorProvider.get());
  }

  public static ChangePhoneFeature_Module_ProvidePhoneInteractorFactory create(
      ChangePhoneFeature.Module module,
      Provider<ChangePhoneInteractor> changePhoneInteractorProvider) {
    return new ChangePhoneFeature_Module_ProvidePhoneInteractorFactory(module, changePhoneInteractorProvider);
  }

  /**
   * Static, so a component can call the module without creating this factory. A null
   * PhoneInteractor from the module fails at once with a NullPointerException.
   */
  public static PhoneInteractor providePhoneInteractor(ChangePhoneFeature.Module instance,
      ChangePhoneInteractor changePhoneInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneInteractor(changePhoneInteractor));
  }
}
