/*
 * A Dagger Factory for the avatar ObservableValue<String>, which RegistrationModule provides with
 * no inputs. The component wraps create(module) in DoubleCheck, so the module is called only once
 * per component.
 */
package com.ixbevex.auth.ui.registration;

import com.ixbevex.core.model.data.state.ObservableValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationFeature_RegistrationModule_ProvideAvatarObservableValueFactory implements Factory<ObservableValue<String>> {
  private final RegistrationFeature.RegistrationModule module;

  public RegistrationFeature_RegistrationModule_ProvideAvatarObservableValueFactory(
      RegistrationFeature.RegistrationModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<String> get() {
    // On its own this asks the module again on each get(). Only the DoubleCheck wrapper in the
    // component makes the value a single shared instance.
    return provideAvatarObservableValue(module);
  }

  public static RegistrationFeature_RegistrationModule_ProvideAvatarObservableValueFactory create(
      RegistrationFeature.RegistrationModule module) {
    return new RegistrationFeature_RegistrationModule_ProvideAvatarObservableValueFactory(module);
  }

  public static ObservableValue<String> provideAvatarObservableValue(
      RegistrationFeature.RegistrationModule instance) {
    // A null from the module throws here, so getAvatarStateModel and the fragment never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarObservableValue());
  }
}
