/*
 * Builds the select-payment screen's objects from a Dependencies object, the SelectPaymentParams,
 * a parent AppFlow and a new SelectPaymentFeature.Module. getPresenter makes a new
 * SelectPaymentPresenter on each call. Besides values read from dependencies, it builds a new
 * SelectPaymentReducer and, through the module's provider methods, new wallet and Tabby state
 * creators that get the same params. inject writes the fragment's UiLocalizator and
 * ResourceManager. Nothing is cached, so each presenter gets its own reducer and state creators.
 */
package com.ixbevex.paymentmethods.ui.selectpayment;

import analytics7.AppFlow;
import com.ixbevex.paymentmethods.entity.SelectPaymentParams;
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentPresenter;
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentReducer;
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator;
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreatorFactory;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreatorFactory;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator;

import dagger.internal.Preconditions;

public final class DaggerSelectPaymentFeature_Component extends SelectPaymentFeature.Component {

  private final DaggerSelectPaymentFeature_Component component = this;

  private final SelectPaymentFeature.Dependencies dependencies;

  /**
   * Set once and passed to the presenter and both state creators; Factory.create ensures it is
   * never null.
   */
  private final SelectPaymentParams params;

  /**
   * Unlike params, this is not null-checked at creation, so it may be null and reaches the
   * presenter as given.
   */
  private final AppFlow parentFlow;

  private final SelectPaymentFeature.Module module;

  private DaggerSelectPaymentFeature_Component(SelectPaymentFeature.Module moduleParam,
      SelectPaymentFeature.Dependencies dependenciesParam, SelectPaymentParams paramsParam,
      AppFlow parentFlowParam) {
    this.dependencies = dependenciesParam;
    this.params = paramsParam;
    this.parentFlow = parentFlowParam;
    this.module = moduleParam;
  }

  public static SelectPaymentFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Makes a new WalletVisibilityCalculator and factory on each call; only walletStateCreator uses
   * the result.
   */
  private WalletStateCreatorFactory walletStateCreatorFactory() {
    return new WalletStateCreatorFactory(new WalletVisibilityCalculator());
  }

  private WalletStateCreator walletStateCreator() {
    // The module picks the WalletStateCreator from the factory and params, and the static helper
    // throws if the module returns null.
    return SelectPaymentFeature_Module_ProvideWalletWarningStateCreatorFactory.provideWalletWarningStateCreator(module, walletStateCreatorFactory(), params);
  }

  private TabbyStateCreator tabbyStateCreator() {
    // Same pattern as the wallet creator, with a new TabbyStateCreatorFactory made on each call.
    return SelectPaymentFeature_Module_ProvideTabbyStateCreatorFactory.provideTabbyStateCreator(module, new TabbyStateCreatorFactory(), params);
  }

  @Override
  public void inject(SelectPaymentFragment fragment) {
    injectSelectPaymentFragment(fragment);
  }

  @Override
  public SelectPaymentPresenter getPresenter() {
    // Arguments must follow the presenter constructor's order; dependency getters run again on
    // every call and each result is null-checked.
    return new SelectPaymentPresenter(params, parentFlow, Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAddPaymentMethodObservable()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), new SelectPaymentReducer(), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), walletStateCreator(), tabbyStateCreator(), Preconditions.checkNotNullFromComponent(dependencies.getSelectPaymentCoordinator()));
  }

  private SelectPaymentFragment injectSelectPaymentFragment(SelectPaymentFragment instance) {
    // The localizator is set first, then the resource manager, each null-checked before
    // assignment.
    SelectPaymentFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SelectPaymentFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    return instance;
  }

  private static final class Factory implements SelectPaymentFeature.Component.Factory {
    @Override
    public SelectPaymentFeature.Component create(SelectPaymentParams params, AppFlow parentFlow,
        SelectPaymentFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(params);
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own Module, so module state is not shared between components.
      return new DaggerSelectPaymentFeature_Component(new SelectPaymentFeature.Module(), dependencies, params, parentFlow);
    }
  }
}
