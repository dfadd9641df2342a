/*
 * Provides the FeatureCoordinator for AllowContactFeature actions in the create-conversation graph
 * through ChatCreateConversationFeatureCoordinatorModule. get() takes a Cicerone<HostRouter> from
 * the provider and passes it to the static provideAllowContactFeatureCoordinator. That method
 * calls the module and rejects a null coordinator. create and the static provider method let
 * callers either wrap the module and provider in a factory or build a coordinator directly.
 */
package com.ixbevex.chat;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreateConversationFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AllowContactFeature.Action>> {
  private final ChatCreateConversationFeatureCoordinatorModule module;

  /**
   * Yields the Cicerone whose HostRouter the module's coordinator is built with; it is resolved
   * only inside get().
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreateConversationFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> get() {
    // Fetches the Cicerone and builds a coordinator through the module on every call; no instance
    // is cached by this factory.
    return provideAllowContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreateConversationFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory create(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreateConversationFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AllowContactFeature.Action> provideAllowContactFeatureCoordinator(
      ChatCreateConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, so
    // injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowContactFeatureCoordinator(cicerone));
  }
}
