/*
 * Supplies a FeatureCoordinator for PermissionDeniedFeature actions from the group conversation
 * info coordinator module, which receives a Cicerone<HostRouter> taken from a provider. get()
 * performs that lookup and routes through the static providePermissionDeniedFeatureCoordinator,
 * which calls the module and checks for null.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationInfoFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PermissionDeniedFeature.Action>> {
  private final ChatGroupConversationInfoFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationInfoFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // Storing the provider rather than its value delays each Cicerone lookup until get() is
    // called.
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> get() {
    // The Cicerone is resolved on every call before the module runs, and no coordinator is reused
    // between calls.
    return providePermissionDeniedFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationInfoFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory create(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatGroupConversationInfoFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PermissionDeniedFeature.Action> providePermissionDeniedFeatureCoordinator(
      ChatGroupConversationInfoFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so a null coordinator never reaches
    // the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDeniedFeatureCoordinator(cicerone));
  }
}
