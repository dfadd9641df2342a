/*
 * Supplies the confirm payment feature coordinator from the top-up coordinator module. get()
 * obtains a Cicerone from its provider and passes it, with the stored module, to the static
 * provide method. That method returns the module's coordinator or throws if the module returned
 * null.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ConfirmPaymentFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> get() {
    // The Cicerone is looked up fresh each time, so any sharing between calls comes from the
    // provider's scoping, not from this class.
    return provideConfirmPaymentFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Static construction entry point that only stores its arguments and performs no lookups.
   */
  public static WalletTopUpFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ConfirmPaymentFeature.Action> provideConfirmPaymentFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPaymentFeatureCoordinator(cicerone));
  }
}
