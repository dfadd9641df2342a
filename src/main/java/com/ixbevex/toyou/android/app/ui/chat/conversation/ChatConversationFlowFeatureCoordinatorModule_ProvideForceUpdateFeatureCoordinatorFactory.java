/*
 * Supplies the FeatureCoordinator for ForceUpdateFeature actions through
 * ChatConversationFlowFeatureCoordinatorModule. The module is kept from construction. On every
 * get(), a Cicerone of HostRouter is fetched from its provider. The static provide method then
 * asks the module for the coordinator and checks that the result is not null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ForceUpdateFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * The provider lookup and the module call both repeat on each invocation; no coordinator is
   * remembered between calls.
   */
  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> get() {
    return provideForceUpdateFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when
   * provideForceUpdateFeatureCoordinator yields null.
   */
  public static FeatureCoordinator<ForceUpdateFeature.Action> provideForceUpdateFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideForceUpdateFeatureCoordinator(cicerone));
  }
}
