/*
 * Wraps the module's FaqTopicFeature coordinator method as a Dagger Factory. get() takes a
 * Cicerone from the held provider on each call and passes it to the static provide method. That
 * method calls the module and throws NullPointerException if the module returns null. The
 * component calls the static method directly with its own shared Cicerone, bypassing a Factory
 * instance.
 */
package com.ixbevex.faq;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.faq.ui.topic.FaqTopicFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FaqFeatureCoordinatorModule_ProvideFaqTopicFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FaqTopicFeature.Action>> {
  private final FaqFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public FaqFeatureCoordinatorModule_ProvideFaqTopicFeatureCoordinatorFactory(
      FaqFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  /**
   * Nothing is cached: every call asks the Cicerone provider and the module again.
   */
  @Override
  public FeatureCoordinator<FaqTopicFeature.Action> get() {
    return provideFaqTopicFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static FaqFeatureCoordinatorModule_ProvideFaqTopicFeatureCoordinatorFactory create(
      FaqFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new FaqFeatureCoordinatorModule_ProvideFaqTopicFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<FaqTopicFeature.Action> provideFaqTopicFeatureCoordinator(
      FaqFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqTopicFeatureCoordinator(cicerone));
  }
}
