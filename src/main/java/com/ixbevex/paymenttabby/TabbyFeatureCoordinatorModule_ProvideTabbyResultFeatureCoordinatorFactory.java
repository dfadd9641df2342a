/*
 * Creates the Tabby result-screen coordinator from TabbyFeatureCoordinatorModule and a Cicerone.
 * get() obtains the Cicerone from its provider on demand and delegates to the static provide
 * method, which the component also calls directly with its memoized Cicerone.
 */
package com.ixbevex.paymenttabby;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TabbyFeatureCoordinatorModule_ProvideTabbyResultFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyResultFeature.Action>> {
  private final TabbyFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TabbyFeatureCoordinatorModule_ProvideTabbyResultFeatureCoordinatorFactory(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyResultFeature.Action> get() {
    // No caching: every get() call fetches the Cicerone and invokes the module afresh.
    return provideTabbyResultFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TabbyFeatureCoordinatorModule_ProvideTabbyResultFeatureCoordinatorFactory create(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Stores the module and provider as given; nothing is resolved at this point.
    return new TabbyFeatureCoordinatorModule_ProvideTabbyResultFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyResultFeature.Action> provideTabbyResultFeatureCoordinator(
      TabbyFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyResultFeatureCoordinator(cicerone));
  }
}
