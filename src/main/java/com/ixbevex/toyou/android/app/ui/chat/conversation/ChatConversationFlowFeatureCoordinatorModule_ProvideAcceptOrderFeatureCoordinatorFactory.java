/*
 * Produces the FeatureCoordinator for AcceptOrderFeature actions when Dagger asks for one. The
 * ChatConversationFlowFeatureCoordinatorModule is fixed at construction. The Cicerone of
 * HostRouter is read from its provider on every get(). Both are then passed to the static provide
 * method, which calls the module and null-checks what it returns.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.acceptorder.AcceptOrderFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideAcceptOrderFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AcceptOrderFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideAcceptOrderFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Each call reaches the module again, so any reuse of a single coordinator has to come from
   * scoping applied outside this factory.
   */
  @Override
  public FeatureCoordinator<AcceptOrderFeature.Action> get() {
    return provideAcceptOrderFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideAcceptOrderFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideAcceptOrderFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException at this
   * point.
   */
  public static FeatureCoordinator<AcceptOrderFeature.Action> provideAcceptOrderFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideAcceptOrderFeatureCoordinator(cicerone));
  }
}
