/*
 * Supplies the pay-now feature coordinator to the dependency graph. get() asks the provider for a
 * Cicerone holding a HostRouter, passes it to the module's providePayNowFeatureCoordinator, and
 * rejects a null result. The static create and providePayNowFeatureCoordinator let callers build
 * the factory, or get a coordinator without one.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements
    Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatConversationsFeatureCoordinatorModule module;

  /**
   * This provider is read on every get() call, so each coordinator is built from whatever Cicerone
   * the provider returns at that moment.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatConversationsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatConversationsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatConversationsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so consumers never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
