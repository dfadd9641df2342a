/*
 * Builds the wallet transactions feature's object graph from caller-supplied Dependencies and a
 * coordinator module. The only memoized object is the Cicerone; all feature coordinators are built
 * around that instance, so navigation stays on one router per component. Other getters pass
 * through to Dependencies on each call and throw NullPointerException on a null result. inject()
 * gives the transactions flow fragment its coordinator from Dependencies.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.ui.TransactionsFlowFragment;
import com.ixbevex.wallet.ui.TransactionsFlowFragment_MembersInjector;
import com.ixbevex.wallet.ui.transactions.TransactionsFeature;
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings("ALL")
public final class DaggerWalletTransactionsFeature_Component
    extends WalletTransactionsFeature.Component {
  /**
   * DoubleCheck-wrapped: the first get() creates the Cicerone and every later get() returns it, so
   * the transactions, info-dialog and type-filter coordinators all share one router.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final DaggerWalletTransactionsFeature_Component component = this;

  private final WalletTransactionsFeature.Dependencies dependencies;

  private final WalletTransactionsFeatureCoordinatorModule walletTransactionsFeatureCoordinatorModule;

  /**
   * Fields are set before initialize(), although initialize() here reads only its parameter.
   */
  private DaggerWalletTransactionsFeature_Component(
      WalletTransactionsFeatureCoordinatorModule walletTransactionsFeatureCoordinatorModuleParam,
      WalletTransactionsFeature.Dependencies dependenciesParam) {
    dependencies = dependenciesParam;
    walletTransactionsFeatureCoordinatorModule = walletTransactionsFeatureCoordinatorModuleParam;

    initialize(walletTransactionsFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static WalletTransactionsFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final WalletTransactionsFeatureCoordinatorModule walletTransactionsFeatureCoordinatorModuleParam,
      final WalletTransactionsFeature.Dependencies dependenciesParam) {
    this.provideCiceroneProvider =
        DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(walletTransactionsFeatureCoordinatorModuleParam));
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<TransactionsFeature.Action> getTransactionsFeatureCoordinator() {
    // Calls the module's provide method anew on every call; the Cicerone passed in is the shared
    // scoped instance.
    return WalletTransactionsFeatureCoordinatorModule_ProvideTransactionsFeatureCoordinatorFactory.provideTransactionsFeatureCoordinator(walletTransactionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TransactionsInteractor getTransactionsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTransactionsInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> getTransactionInfoDialogCoordinator() {
    return WalletTransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory.provideTransactionInfoDialogFeatureCoordinator(walletTransactionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> getTransactionTypesCoordinator(
      ) {
    // Same pattern as the other coordinator getters: no caching of the coordinator itself, only of
    // the Cicerone.
    return WalletTransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory.provideTransactionTypesFilterDialogFeatureCoordinator(walletTransactionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(TransactionsFlowFragment transactionsFlowFragment) {
    injectTransactionsFlowFragment(transactionsFlowFragment);
  }

  private TransactionsFlowFragment injectTransactionsFlowFragment(
      TransactionsFlowFragment instance) {
    // The flow fragment's coordinator is supplied by Dependencies rather than built from the
    // coordinator module; a null value throws NullPointerException before injection.
    TransactionsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getWalletTransactionsFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements WalletTransactionsFeature.Component.Factory {
    @Override
    public WalletTransactionsFeature.Component create(
        WalletTransactionsFeature.Dependencies dependencies) {
      // Null dependencies are rejected here; every successful call yields a new module, and so a
      // Cicerone separate from other components.
      Preconditions.checkNotNull(dependencies);
      return new DaggerWalletTransactionsFeature_Component(new WalletTransactionsFeatureCoordinatorModule(), dependencies);
    }
  }
}
