/*
 * Supplies a FeatureCoordinator for PayNowFeature actions from the group conversation details
 * coordinator module, passing it the Cicerone<HostRouter> resolved from a provider. get() feeds
 * the static provide method, which refuses a null result.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatGroupConversationDetailsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatGroupConversationDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // Holding the provider instead of a Cicerone defers the lookup until a coordinator is actually
    // requested.
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Resolves the Cicerone on each call and asks the module again, so no instance is cached by
    // this factory.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatGroupConversationDetailsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatGroupConversationDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatGroupConversationDetailsFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module becomes a NullPointerException rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
