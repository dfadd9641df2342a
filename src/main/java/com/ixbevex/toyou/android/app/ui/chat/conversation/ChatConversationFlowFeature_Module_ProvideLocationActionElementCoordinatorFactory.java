/*
 * Builds the coordinator that LocationActionElement uses by handing a Cicerone Router from its
 * provider to ChatConversationFlowFeature.Module.provideLocationActionElementCoordinator. Each
 * get() fetches the router again and returns the module's result only if it is not null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ChatConversationFlowFeature_Module_ProvideLocationActionElementCoordinatorFactory implements Factory<LocationActionElement.Coordinator> {
  private final ChatConversationFlowFeature.Module module;

  /**
   * Source of the Router passed to the module; it is queried on every get().
   */
  private final Provider<Router> routerProvider;

  public ChatConversationFlowFeature_Module_ProvideLocationActionElementCoordinatorFactory(
      ChatConversationFlowFeature.Module module, Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public LocationActionElement.Coordinator get() {
    return provideLocationActionElementCoordinator(module, routerProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideLocationActionElementCoordinatorFactory create(
      ChatConversationFlowFeature.Module module, Provider<Router> routerProvider) {
    return new ChatConversationFlowFeature_Module_ProvideLocationActionElementCoordinatorFactory(module, routerProvider);
  }

  public static LocationActionElement.Coordinator provideLocationActionElementCoordinator(
      ChatConversationFlowFeature.Module module, Router router) {
    // Throws NullPointerException when the module yields null, so nothing receives a missing
    // LocationActionElement.Coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideLocationActionElementCoordinator(router));
  }
}
