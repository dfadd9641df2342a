/*
 * Supplies a FeatureCoordinator for ChatGroupConversationDetailsFeature actions from the group
 * conversation info coordinator module. get() resolves a Cicerone<HostRouter> from its provider
 * and hands it to the static provideChatGroupConversationDetailsFeatureCoordinator, which invokes
 * the module and rejects a null result.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationDetailsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> {
  private final ChatGroupConversationInfoFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationDetailsFeatureCoordinatorFactory(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // Construction only stores references; the Cicerone provider is queried lazily in get().
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> get() {
    // Nothing is cached: each call resolves the Cicerone again and asks the module for a
    // coordinator anew.
    return provideChatGroupConversationDetailsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationDetailsFeatureCoordinatorFactory create(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Same as calling the constructor, offered as a static entry point taking the module and
    // provider.
    return new ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationDetailsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> provideChatGroupConversationDetailsFeatureCoordinator(
      ChatGroupConversationInfoFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatGroupConversationDetailsFeatureCoordinator(cicerone));
  }
}
