/*
 * Supplies the FeatureCoordinator for PermissionDeniedFeature actions in the create-conversation
 * graph. get() takes a Cicerone<HostRouter> from its provider and passes it to the static
 * providePermissionDeniedFeatureCoordinator. That method invokes
 * ChatCreateConversationFeatureCoordinatorModule and rejects a null result. The static methods
 * make the same construction available to callers without an instance.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatCreateConversationFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PermissionDeniedFeature.Action>> {
  private final ChatCreateConversationFeatureCoordinatorModule module;

  /**
   * Provides the Cicerone whose HostRouter goes to the module; it is resolved lazily, inside
   * get().
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatCreateConversationFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> get() {
    // A new module call happens per get(); caching, if any, must come from an enclosing scope.
    return providePermissionDeniedFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatCreateConversationFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory create(
      ChatCreateConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatCreateConversationFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PermissionDeniedFeature.Action> providePermissionDeniedFeatureCoordinator(
      ChatCreateConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Turns a null module result into a NullPointerException so no null coordinator is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDeniedFeatureCoordinator(cicerone));
  }
}
