/*
 * Supplies a FeatureCoordinator for OrderWidgetFeature actions to a Dagger graph by delegating to
 * ChatConversationFeatureCoordinatorModule. get() takes a Cicerone<HostRouter> from its provider
 * and passes it, with the stored module, to the static provideOrderWidgetFeatureCoordinator. That
 * method calls the module and rejects a null result. The static create and provide methods let
 * callers build the factory, or get a coordinator directly, without going through get().
 */
package com.ixbevex.chat;

import com.ixbevex.chat.ui.order.OrderWidgetFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatConversationFeatureCoordinatorModule_ProvideOrderWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<OrderWidgetFeature.Action>> {
  /**
   * The module whose provideOrderWidgetFeatureCoordinator actually builds the coordinator; the
   * factory keeps it for its whole lifetime.
   */
  private final ChatConversationFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatConversationFeatureCoordinatorModule_ProvideOrderWidgetFeatureCoordinatorFactory(
      ChatConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<OrderWidgetFeature.Action> get() {
    // Each call fetches the Cicerone again and runs the module method again, so this factory
    // caches nothing; any reuse comes from the provider or the enclosing scope.
    return provideOrderWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatConversationFeatureCoordinatorModule_ProvideOrderWidgetFeatureCoordinatorFactory create(
      ChatConversationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatConversationFeatureCoordinatorModule_ProvideOrderWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<OrderWidgetFeature.Action> provideOrderWidgetFeatureCoordinator(
      ChatConversationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null coordinator never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderWidgetFeatureCoordinator(cicerone));
  }
}
