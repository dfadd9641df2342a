/*
 * Builds the coordinator that MediaActionElement uses by handing a Cicerone Router from its
 * provider to ChatConversationFlowFeature.Module.provideMediaActionElementCoordinator. Each get()
 * fetches the router again and returns the module's result only if it is not null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChatConversationFlowFeature_Module_ProvideMediaActionElementCoordinatorFactory implements Factory<MediaActionElement.Coordinator> {
  private final ChatConversationFlowFeature.Module module;

  /**
   * Source of the Router passed to the module; it is queried on every get().
   */
  private final Provider<Router> routerProvider;

  public ChatConversationFlowFeature_Module_ProvideMediaActionElementCoordinatorFactory(
      ChatConversationFlowFeature.Module module, Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MediaActionElement.Coordinator get() {
    return provideMediaActionElementCoordinator(module, routerProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideMediaActionElementCoordinatorFactory create(
      ChatConversationFlowFeature.Module module, Provider<Router> routerProvider) {
    return new ChatConversationFlowFeature_Module_ProvideMediaActionElementCoordinatorFactory(module, routerProvider);
  }

  public static MediaActionElement.Coordinator provideMediaActionElementCoordinator(
      ChatConversationFlowFeature.Module module, Router router) {
    // Throws NullPointerException when the module yields null, so nothing receives a missing
    // MediaActionElement.Coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideMediaActionElementCoordinator(router));
  }
}
