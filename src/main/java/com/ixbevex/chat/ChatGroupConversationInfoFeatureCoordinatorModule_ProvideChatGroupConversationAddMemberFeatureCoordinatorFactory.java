/*
 * Supplies a FeatureCoordinator for ChatGroupConversationAddMemberFeature actions, built by the
 * group conversation info coordinator module from a Cicerone<HostRouter>. The Cicerone comes from
 * a provider that get() queries, after which the static provide method calls the module and checks
 * the result for null.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationAddMemberFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>> {
  private final ChatGroupConversationInfoFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationAddMemberFeatureCoordinatorFactory(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // The provider is held unresolved so the Cicerone is looked up only when a coordinator is
    // requested.
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action> get() {
    // Every call fetches the Cicerone first, then calls the module; if the lookup throws, the
    // module is not called.
    return provideChatGroupConversationAddMemberFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationAddMemberFeatureCoordinatorFactory create(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationAddMemberFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action> provideChatGroupConversationAddMemberFeatureCoordinator(
      ChatGroupConversationInfoFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // Turns a null return from the module into a NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatGroupConversationAddMemberFeatureCoordinator(cicerone));
  }
}
