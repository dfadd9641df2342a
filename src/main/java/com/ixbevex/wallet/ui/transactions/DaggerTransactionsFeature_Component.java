/*
 * Builds the transactions screen's objects from a Dependencies object plus a
 * TransactionsFeatureCoordinatorModule that Factory creates itself. The Cicerone<HostRouter> is
 * the only binding held per component, created through DoubleCheck. getCicerone and both dialog
 * coordinator getters draw on that one instance, so the dialogs navigate through a single
 * Cicerone. The other getters forward to dependencies with null checks, getPresenter builds a new
 * TransactionsPresenter each call, and inject sets the fragment's mapper and localizator.
 */
package com.ixbevex.wallet.ui.transactions;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.presentation.transactions.TransactionsPresenter;
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerTransactionsFeature_Component extends TransactionsFeature.Component {
  /**
   * This module instance is passed both to the Cicerone factory and to both coordinator provide
   * methods.
   */
  private final TransactionsFeatureCoordinatorModule transactionsFeatureCoordinatorModule;

  private final DaggerTransactionsFeature_Component component = this;

  /**
   * Assigned once in initialize. DoubleCheck creates the Cicerone on the first get and returns
   * that same object afterwards.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final TransactionsFeature.Dependencies dependencies;

  private DaggerTransactionsFeature_Component(
      TransactionsFeatureCoordinatorModule transactionsFeatureCoordinatorModuleParam,
      TransactionsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.transactionsFeatureCoordinatorModule = transactionsFeatureCoordinatorModuleParam;
    // initialize assigns provideCiceroneProvider. The getters that read the provider depend on
    // this step finishing inside the constructor.
    initialize(transactionsFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static TransactionsFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new mapper on every call around the current UiLocalizator; nothing caches it.
   */
  private WalletTransactionListItemsMapper walletTransactionListItemsMapper() {
    return new WalletTransactionListItemsMapper(Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
  }

  private void initialize(
      final TransactionsFeatureCoordinatorModule transactionsFeatureCoordinatorModuleParam,
      final TransactionsFeature.Dependencies dependenciesParam) {
    // Wrapping the module's Cicerone factory in DoubleCheck means getCicerone and both
    // coordinators see one Cicerone per component instead of one per request.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(transactionsFeatureCoordinatorModuleParam));
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> getTransactionInfoDialogCoordinator(
      ) {
    // Calls the module's provide method on every request, with no caching here, passing the shared
    // Cicerone; a null result throws.
    return TransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory.provideTransactionInfoDialogFeatureCoordinator(transactionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> getTransactionTypesCoordinator(
      ) {
    // Same pattern as the info dialog: the module is consulted afresh each time, while the
    // Cicerone stays shared.
    return TransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory.provideTransactionTypesFilterDialogFeatureCoordinator(transactionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(TransactionsFragment fragment) {
    injectTransactionsFragment(fragment);
  }

  @Override
  public TransactionsPresenter getPresenter() {
    // A new presenter on each call, built from two null-checked dependencies; the component's
    // Cicerone is not involved.
    return new TransactionsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getTransactionsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTransactionsFeatureCoordinator()));
  }

  private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
    // The mapper is injected first, then the localizator. Each one triggers its own
    // dependencies.getUiLocalizator lookup.
    TransactionsFragment_MembersInjector.injectWalletTransactionListItemsMapper(instance, walletTransactionListItemsMapper());
    TransactionsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements TransactionsFeature.Component.Factory {
    @Override
    public TransactionsFeature.Component create(TransactionsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // The module is created here, so callers supply only dependencies. Each component gets its
      // own module and, through it, its own Cicerone.
      return new DaggerTransactionsFeature_Component(new TransactionsFeatureCoordinatorModule(), dependencies);
    }
  }
}
