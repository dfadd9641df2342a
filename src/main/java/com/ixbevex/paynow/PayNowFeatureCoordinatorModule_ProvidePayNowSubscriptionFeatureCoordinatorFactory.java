/*
 * Wraps the coordinator module's subscription-coordinator method as a Dagger Factory. get() takes
 * a Cicerone from the supplied provider and passes it, together with the module, to the static
 * method, which calls the module and rejects a null result. The component skips get() and calls
 * the static method directly with its shared Cicerone.
 */
package com.ixbevex.paynow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeatureCoordinatorModule_ProvidePayNowSubscriptionFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowSubscriptionFeature.Action>> {
  private final PayNowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PayNowFeatureCoordinatorModule_ProvidePayNowSubscriptionFeatureCoordinatorFactory(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowSubscriptionFeature.Action> get() {
    // Nothing is cached: each get() asks the Cicerone provider and then the module again.
    return providePayNowSubscriptionFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PayNowFeatureCoordinatorModule_ProvidePayNowSubscriptionFeatureCoordinatorFactory create(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PayNowFeatureCoordinatorModule_ProvidePayNowSubscriptionFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowSubscriptionFeature.Action> providePayNowSubscriptionFeatureCoordinator(
      PayNowFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowSubscriptionFeatureCoordinator(cicerone));
  }
}
