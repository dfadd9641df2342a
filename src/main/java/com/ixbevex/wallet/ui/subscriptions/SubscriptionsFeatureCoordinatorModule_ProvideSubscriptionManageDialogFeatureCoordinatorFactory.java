/*
 * Adapts the module's manage-dialog coordinator method to a Factory. get resolves a Cicerone from
 * the held provider and passes it, with the module, to the static method. The subscriptions
 * component also calls that static method directly with its already-resolved Cicerone. The static
 * path null-checks the module's result, so a null coordinator throws instead of reaching callers.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.manage.SubscriptionManageDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionManageDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionManageDialogFeature.Action>> {
  private final SubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionManageDialogFeatureCoordinatorFactory(
      SubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionManageDialogFeature.Action> get() {
    // The Cicerone provider is read on every get; whether calls share one Cicerone depends
    // entirely on the provider given to create.
    return provideSubscriptionManageDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionManageDialogFeatureCoordinatorFactory create(
      SubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionManageDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionManageDialogFeature.Action> provideSubscriptionManageDialogFeatureCoordinator(
      SubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws when the module returns null, so callers of this method
    // always receive a non-null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManageDialogFeatureCoordinator(cicerone));
  }
}
