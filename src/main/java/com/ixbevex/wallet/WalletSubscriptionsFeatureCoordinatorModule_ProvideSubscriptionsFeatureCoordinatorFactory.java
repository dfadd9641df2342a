/*
 * Supplies the subscriptions feature coordinator: get() pulls a Cicerone from its provider and
 * passes it, with the stored module, to the static provide method. That method calls the module
 * and rejects a null result. The module and provider are fixed in the constructor and never change
 * afterwards.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SubscriptionsFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  /**
   * Held as a Provider rather than a Cicerone, so no Cicerone is obtained until get() runs.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionsFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SubscriptionsFeature.Action> get() {
    // The Cicerone is fetched anew on every call, so the provider's own scoping decides whether
    // successive coordinators see the same Cicerone instance.
    return provideSubscriptionsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionsFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideSubscriptionsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SubscriptionsFeature.Action> provideSubscriptionsFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null coordinator fails here instead of later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsFeatureCoordinator(cicerone));
  }
}
