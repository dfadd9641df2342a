/*
 * Supplies the FeatureCoordinator for FaqFeature actions. It passes a HostRouter to
 * MainActivityModule.provideFAQCoordinator. get() resolves the router and delegates to a static
 * method that rejects a null coordinator.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.faq.FaqFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFAQCoordinatorFactory implements Factory<FeatureCoordinator<FaqFeature.Action>> {
  private final MainActivityModule module;

  private final Provider<HostRouter> hostRouterProvider;

  public MainActivityModule_ProvideFAQCoordinatorFactory(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    this.module = module;
    this.hostRouterProvider = hostRouterProvider;
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> get() {
    // A new provider lookup and module call happen on every invocation; this class stores no
    // result.
    return provideFAQCoordinator(module, hostRouterProvider.get());
  }

  public static MainActivityModule_ProvideFAQCoordinatorFactory create(MainActivityModule module,
      Provider<HostRouter> hostRouterProvider) {
    return new MainActivityModule_ProvideFAQCoordinatorFactory(module, hostRouterProvider);
  }

  public static FeatureCoordinator<FaqFeature.Action> provideFAQCoordinator(
      MainActivityModule instance, HostRouter hostRouter) {
    // The null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFAQCoordinator(hostRouter));
  }
}
