/*
 * Builds the FeatureCoordinator for LocationMapPickerFeature actions for Dagger. It delegates to
 * ChatConversationFlowFeatureCoordinatorModule, passing a Cicerone of HostRouter. The module is
 * fixed in the constructor, and the Cicerone comes from its provider at each get(). The static
 * provide method does the module call and the null check, so it can be used directly with explicit
 * arguments.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.addresspicker.LocationMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideLocationMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<LocationMapPickerFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideLocationMapPickerFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * The Cicerone is requested only at this point, so the provider is never touched unless a
   * coordinator is actually asked for.
   */
  @Override
  public FeatureCoordinator<LocationMapPickerFeature.Action> get() {
    return provideLocationMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideLocationMapPickerFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideLocationMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
   * missing coordinator is reported at resolution time.
   */
  public static FeatureCoordinator<LocationMapPickerFeature.Action> provideLocationMapPickerFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationMapPickerFeatureCoordinator(cicerone));
  }
}
