/*
 * Supplies the coordinator that handles AllowContactFeature actions in the chat share graph by
 * handing a Cicerone over a HostRouter to ChatShareFeatureCoordinatorModule. The module instance
 * is fixed at construction, but the Cicerone is looked up through its Provider on every get. Any
 * scoping of that Cicerone is therefore decided by whoever binds the Provider.
 */
package com.ixbevex.chatshare;

import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChatShareFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AllowContactFeature.Action>> {
  private final ChatShareFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChatShareFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> get() {
    // Each call resolves the Cicerone anew and runs the module method again; no result is kept
    // between calls.
    return provideAllowContactFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChatShareFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory create(
      ChatShareFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChatShareFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static entry point for callers that already hold a Cicerone. A null from the module method
   * ends in a NullPointerException instead of becoming a null binding.
   */
  public static FeatureCoordinator<AllowContactFeature.Action> provideAllowContactFeatureCoordinator(
      ChatShareFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllowContactFeatureCoordinator(cicerone));
  }
}
