package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory that turns a WalletFeatureCoordinatorModule and a Cicerone provider into a transaction
 * info dialog coordinator. It holds no cache, so each get() builds a new coordinator.
 */
public final class WalletFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<TransactionInfoDialogFeature.Action>> {
  private final WalletFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(
      WalletFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> get() {
    // The provider is queried on every get(). Whether successive calls share a Cicerone depends on
    // the provider that is passed in.
    return provideTransactionInfoDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory create(
      WalletFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionInfoDialogFeature.Action> provideTransactionInfoDialogFeatureCoordinator(
      WalletFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null returned by the module method throws here rather than flowing on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionInfoDialogFeatureCoordinator(cicerone));
  }
}
