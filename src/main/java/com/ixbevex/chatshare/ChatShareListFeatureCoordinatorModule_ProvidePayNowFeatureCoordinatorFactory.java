/*
 * Supplies the coordinator for PayNowFeature actions, drawing on
 * ChatShareListFeatureCoordinatorModule rather than ChatShareFeatureCoordinatorModule as the
 * neighbouring coordinator factories do. On each get, a Cicerone over a HostRouter is fetched from
 * the Provider and handed, together with the stored module, to the static provide method.
 */
package com.ixbevex.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ChatShareListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatShareListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ChatShareListFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Each call does a fresh lookup and a fresh module call; nothing is memoised.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatShareListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ChatShareListFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so the binding is never null.
   */
  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ChatShareListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
