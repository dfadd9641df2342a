/*
 * Supplies the FeatureCoordinator for PayNowFeature actions within the peer-to-peer conversation
 * creation graph. get() takes a Cicerone<HostRouter> from its provider and passes it to
 * ChatCreatePeerToPeerConversationFeatureCoordinatorModule through the static
 * providePayNowFeatureCoordinator. That method null-checks the module's result. The steps match
 * the group-graph PayNow factory, but this one is backed by a different module class.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreatePeerToPeerConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatCreatePeerToPeerConversationFeatureCoordinatorModule module;

  /**
   * Resolved only inside get(), so the Cicerone can come from a scope that is set up after this
   * factory is built.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreatePeerToPeerConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatCreatePeerToPeerConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Runs the provider and the module once per call; two calls may return two distinct
    // coordinators.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreatePeerToPeerConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatCreatePeerToPeerConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreatePeerToPeerConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatCreatePeerToPeerConversationFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException rather than return a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
