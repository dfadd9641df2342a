/*
 * Turns the module's unsubscribe-dialog coordinator method into a Factory. Its get pulls a
 * Cicerone from the stored provider and delegates to the static method. The subscriptions
 * component bypasses the instance and calls that static method with its memoized Cicerone. In both
 * paths, a null returned by the module raises an exception rather than being passed on.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.unsubscribe.SubscriptionUnsubscribeDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionUnsubscribeDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>> {
  private final SubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionUnsubscribeDialogFeatureCoordinatorFactory(
      SubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action> get() {
    // A coordinator is requested from the module on each get; the Cicerone comes from the stored
    // provider, so sharing follows that provider's scoping.
    return provideSubscriptionUnsubscribeDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionUnsubscribeDialogFeatureCoordinatorFactory create(
      SubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionUnsubscribeDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action> provideSubscriptionUnsubscribeDialogFeatureCoordinator(
      SubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // The null check wraps only the module's result; a null Cicerone argument is passed through to
    // the module unchecked here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionUnsubscribeDialogFeatureCoordinator(cicerone));
  }
}
