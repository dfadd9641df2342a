/*
 * Supplies the FeatureCoordinator for MeltaDexFeature actions by delegating to
 * ChatConversationFlowFeatureCoordinatorModule. The module comes from the constructor. The
 * Cicerone of HostRouter is pulled from its provider whenever get() runs. Both are handed to the
 * static provide method, which calls provideMeltaDexFeatureCoordinator and null-checks its result.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.MeltaDexFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideMeltaDexFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MeltaDexFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideMeltaDexFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * The provider and the module are both consulted on each call, so repeated calls may yield
   * distinct coordinators unless scoping prevents it.
   */
  @Override
  public FeatureCoordinator<MeltaDexFeature.Action> get() {
    return provideMeltaDexFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideMeltaDexFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideMeltaDexFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null from the module becomes a NullPointerException via checkNotNullFromProvides.
   */
  public static FeatureCoordinator<MeltaDexFeature.Action> provideMeltaDexFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideMeltaDexFeatureCoordinator(cicerone));
  }
}
