/*
 * Produces the FeatureCoordinator for PayNowFeature actions within the group-conversation creation
 * graph, using ChatCreateGroupConversationFeatureCoordinatorModule. get() resolves a
 * Cicerone<HostRouter> from the provider and forwards it through the static
 * providePayNowFeatureCoordinator. That method calls the module and null-checks the coordinator.
 * The same action type is bound by separate factories for the conversation and peer-to-peer
 * graphs, each backed by its own module.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreateGroupConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatCreateGroupConversationFeatureCoordinatorModule module;

  /**
   * Supplies the Cicerone lazily; a failure inside this provider surfaces from get(), not from the
   * constructor.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreateGroupConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatCreateGroupConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Calls the provider and the module once per invocation, with no caching here.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreateGroupConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatCreateGroupConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreateGroupConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatCreateGroupConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
