/*
 * Supplies a FeatureCoordinator for AllowContactFeature actions from the group conversation info
 * coordinator module. get() resolves a Cicerone<HostRouter> from its provider and passes it
 * through the static provideAllowContactFeatureCoordinator, which calls the module and rejects
 * null.
 */
package com.ixbevex.chat;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationInfoFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AllowContactFeature.Action>> {
  private final ChatGroupConversationInfoFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationInfoFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // Only references are stored; the provider is not queried until get(), so constructing the
    // factory performs no lookup.
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> get() {
    // Each call resolves the Cicerone again and invokes the module again; any reuse of one
    // coordinator has to come from a wrapper around this factory.
    return provideAllowContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationInfoFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory create(
      ChatGroupConversationInfoFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatGroupConversationInfoFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AllowContactFeature.Action> provideAllowContactFeatureCoordinator(
      ChatGroupConversationInfoFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowContactFeatureCoordinator(cicerone));
  }
}
