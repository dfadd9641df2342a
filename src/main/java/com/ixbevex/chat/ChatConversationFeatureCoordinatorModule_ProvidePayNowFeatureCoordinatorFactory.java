/*
 * Produces the FeatureCoordinator for PayNowFeature actions inside the chat conversation graph.
 * get() takes a Cicerone<HostRouter> from the provider and hands it to
 * ChatConversationFeatureCoordinatorModule through the static providePayNowFeatureCoordinator.
 * That method checks the result for null. The steps match the order-widget factory, but the module
 * method called here is a different one.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatConversationFeatureCoordinatorModule module;

  /**
   * Supplies the navigation holder; it is resolved lazily, only when get() runs, not when the
   * factory is built.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Calls the module once per get(), so two calls may yield two distinct coordinators unless the
    // module or the provider returns a shared one.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module becomes a NullPointerException here, not a null dependency further
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
