/*
 * Sets RegistrationFlowFragment's coordinator and avatar state model from two Providers.
 * injectMembers resolves both and hands them to the static setters. The registration component
 * calls those setters directly instead: it takes the coordinator from its dependencies and the
 * avatar from its memoized provider.
 */
package com.ixbevex.auth.ui.registration;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationFlowFragment_MembersInjector implements MembersInjector<RegistrationFlowFragment> {
  private final Provider<FeatureCoordinator<RegistrationFeature.Action>> coordinatorProvider;

  private final Provider<ObservableValue<String>> avatarStateModelProvider;

  public RegistrationFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<RegistrationFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<String>> avatarStateModelProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.avatarStateModelProvider = avatarStateModelProvider;
  }

  public static MembersInjector<RegistrationFlowFragment> create(
      Provider<FeatureCoordinator<RegistrationFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<String>> avatarStateModelProvider) {
    return new RegistrationFlowFragment_MembersInjector(coordinatorProvider, avatarStateModelProvider);
  }

  @Override
  public void injectMembers(RegistrationFlowFragment instance) {
    // The coordinator is assigned first, then the avatar model. Each provider is called once per
    // injection.
    injectCoordinator(instance, coordinatorProvider.get());
    injectAvatarStateModel(instance, avatarStateModelProvider.get());
  }

  // Writes the field directly, so it must be reachable from this package. The value is not
  // null-checked, and callers handle that before this point.
  public static void injectCoordinator(RegistrationFlowFragment instance,
      FeatureCoordinator<RegistrationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  // Whatever instance is passed is stored as it is. Through the component, this is the single
  // shared avatar value that getAvatarStateModel also returns.
  public static void injectAvatarStateModel(RegistrationFlowFragment instance,
      ObservableValue<String> avatarStateModel) {
    instance.avatarStateModel = avatarStateModel;
  }
}
