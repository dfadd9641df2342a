/*
 * Supplies a FeatureCoordinator for PayNowFeature actions by handing the Cicerone<HostRouter> from
 * its provider to the module's providePayNowFeatureCoordinator. get() resolves the Cicerone and
 * delegates to the static provide method, which rejects a null result.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatGroupConversationAddMemberFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatGroupConversationAddMemberFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatGroupConversationAddMemberFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatGroupConversationAddMemberFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    // The Cicerone provider is kept rather than resolved, so the lookup is deferred until get().
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // The Cicerone is fetched on every call, before the module is invoked; if that lookup throws,
    // the module method is never reached.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatGroupConversationAddMemberFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatGroupConversationAddMemberFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatGroupConversationAddMemberFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatGroupConversationAddMemberFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module returns null, so callers of get() never receive
    // a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
