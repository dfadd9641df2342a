/*
 * Provides the FeatureCoordinator for FaqFeature actions, built by
 * DeliverToMeFeatureCoordinatorModule from a Cicerone<HostRouter>. get() pulls the Cicerone from
 * its Provider and passes it with the stored module to the static provide method. That method
 * returns the module's coordinator after a non-null check.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.faq.FaqFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToMeFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FaqFeature.Action>> {
  private final DeliverToMeFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DeliverToMeFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> get() {
    // Nothing is cached, so each request runs the Provider and then the module.
    return provideFaqFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToMeFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<FaqFeature.Action> provideFaqFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // NullPointerException is thrown here if the module returns null; otherwise the value passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqFeatureCoordinator(cicerone));
  }
}
