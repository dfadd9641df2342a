/*
 * Exposes the module's FaqTopicListFeature coordinator method as a Dagger Factory. Each get()
 * resolves a Cicerone from the stored provider and hands it to the static provide method, which
 * calls the module and rejects a null result with NullPointerException. The component skips the
 * Factory object and calls that static method with its single memoized Cicerone.
 */
package com.ixbevex.faq;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.faq.ui.main.FaqTopicListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FaqFeatureCoordinatorModule_ProvideFaqTopicListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FaqTopicListFeature.Action>> {
  private final FaqFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public FaqFeatureCoordinatorModule_ProvideFaqTopicListFeatureCoordinatorFactory(
      FaqFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FaqTopicListFeature.Action> get() {
    return provideFaqTopicListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static FaqFeatureCoordinatorModule_ProvideFaqTopicListFeatureCoordinatorFactory create(
      FaqFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new FaqFeatureCoordinatorModule_ProvideFaqTopicListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * The module instance must not be null; its method is called directly and its result is checked
   * only for null.
   */
  public static FeatureCoordinator<FaqTopicListFeature.Action> provideFaqTopicListFeatureCoordinator(
      FaqFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqTopicListFeatureCoordinator(cicerone));
  }
}
