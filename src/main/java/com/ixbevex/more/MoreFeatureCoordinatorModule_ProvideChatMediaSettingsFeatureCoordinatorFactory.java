/*
 * Supplies a FeatureCoordinator for ChatMediaSettingsFeature actions. The factory holds the module
 * and a Provider of Cicerone<HostRouter>. Each get() resolves a Cicerone and forwards it through
 * the static provideChatMediaSettingsFeatureCoordinator, which asks the module for the coordinator
 * and rejects null.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideChatMediaSettingsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChatMediaSettingsFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideChatMediaSettingsFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChatMediaSettingsFeature.Action> get() {
    // Nothing is cached: each call fetches a Cicerone and invokes the module method again, so
    // whether callers share one coordinator is settled outside this class.
    return provideChatMediaSettingsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideChatMediaSettingsFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideChatMediaSettingsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Usable directly by code that already holds a Cicerone and the module, bypassing the Provider.
   */
  public static FeatureCoordinator<ChatMediaSettingsFeature.Action> provideChatMediaSettingsFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatMediaSettingsFeatureCoordinator(cicerone));
  }
}
