/*
 * Supplies the FeatureCoordinator for DamagedItemsFeature actions to Dagger. The stored
 * ChatConversationFlowFeatureCoordinatorModule is paired with a Cicerone of HostRouter drawn from
 * its provider on each get(). The pair is then passed to the static provide method. That method
 * invokes the module's provideDamagedItemsFeatureCoordinator and rejects a null coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.DamagedItemsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFlowFeatureCoordinatorModule_ProvideDamagedItemsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DamagedItemsFeature.Action>> {
  private final ChatConversationFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeatureCoordinatorModule_ProvideDamagedItemsFeatureCoordinatorFactory(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * A new module call happens on every get(); sharing one coordinator depends on the scope of
   * whatever wraps this factory.
   */
  @Override
  public FeatureCoordinator<DamagedItemsFeature.Action> get() {
    return provideDamagedItemsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeatureCoordinatorModule_ProvideDamagedItemsFeatureCoordinatorFactory create(
      ChatConversationFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeatureCoordinatorModule_ProvideDamagedItemsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null coordinator from the module causes checkNotNullFromProvides to throw a
   * NullPointerException here.
   */
  public static FeatureCoordinator<DamagedItemsFeature.Action> provideDamagedItemsFeatureCoordinator(
      ChatConversationFlowFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideDamagedItemsFeatureCoordinator(cicerone));
  }
}
