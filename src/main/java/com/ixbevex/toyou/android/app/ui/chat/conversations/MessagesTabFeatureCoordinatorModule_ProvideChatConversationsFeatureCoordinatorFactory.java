/*
 * Supplies the chat conversations coordinator by asking MessagesTabFeatureCoordinatorModule for
 * it, using a Cicerone taken from the held provider. get() resolves the Cicerone on each call, so
 * whether it is shared depends on how that provider is scoped. The static provide method lets
 * callers that already hold a module and a Cicerone skip creating this factory.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class MessagesTabFeatureCoordinatorModule_ProvideChatConversationsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatConversationsFeature.Action>> {
  // Module whose provide method builds the coordinator. The same reference is used for every
  // get().
  private final MessagesTabFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MessagesTabFeatureCoordinatorModule_ProvideChatConversationsFeatureCoordinatorFactory(
      MessagesTabFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatConversationsFeature.Action> get() {
    return provideChatConversationsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MessagesTabFeatureCoordinatorModule_ProvideChatConversationsFeatureCoordinatorFactory create(
      MessagesTabFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MessagesTabFeatureCoordinatorModule_ProvideChatConversationsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  // Used by get() and called directly by the component. A null returned by the module becomes a
  // NullPointerException here rather than in the caller.
  public static FeatureCoordinator<ChatConversationsFeature.Action> provideChatConversationsFeatureCoordinator(
      MessagesTabFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatConversationsFeatureCoordinator(cicerone));
  }
}
