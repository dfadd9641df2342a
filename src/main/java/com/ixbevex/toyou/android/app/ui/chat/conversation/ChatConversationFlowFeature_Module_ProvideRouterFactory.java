/*
 * Supplies a Router to the dependency graph by passing the Cicerone from its provider to the
 * module's provideRouter and rejecting a null result. get() delegates to the static provideRouter,
 * so callers can use either the factory instance or the static method directly.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class ChatConversationFlowFeature_Module_ProvideRouterFactory implements Factory<Router> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFlowFeature_Module_ProvideRouterFactory(
      ChatConversationFlowFeature.Module module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // Each call asks the Cicerone provider again and reruns the module method. The factory caches
    // no Router, so any sharing of one instance comes from how the providers or the component are
    // scoped.
    return provideRouter(module, ciceroneProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideRouterFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFlowFeature_Module_ProvideRouterFactory(module, ciceroneProvider);
  }

  public static Router provideRouter(ChatConversationFlowFeature.Module instance,
      Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(cicerone));
  }
}
