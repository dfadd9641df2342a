/*
 * Supplies the FAQ coordinator for the pay-now subscription flow by passing a Cicerone, taken from
 * a provider, to the subscription coordinator module. The subscription component calls the static
 * method with its memoized Cicerone, and get() offers the lazy path.
 */
package com.ixbevex.paynow.ui.subscription;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.faq.FaqFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PayNowSubscriptionFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory implements Factory<FeatureCoordinator<FaqFeature.Action>> {
  private final PayNowSubscriptionFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PayNowSubscriptionFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory(
      PayNowSubscriptionFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> get() {
    // Resolves the Cicerone afresh on each call; whether it is shared depends on the provider
    // passed to the constructor.
    return provideFaqFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PayNowSubscriptionFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory create(
      PayNowSubscriptionFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PayNowSubscriptionFeatureCoordinatorModule_ProvideFaqFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<FaqFeature.Action> provideFaqFeatureCoordinator(
      PayNowSubscriptionFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqFeatureCoordinator(cicerone));
  }
}
