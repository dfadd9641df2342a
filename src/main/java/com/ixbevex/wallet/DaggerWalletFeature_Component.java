/*
 * Wires the wallet feature from a WalletFeature.Dependencies object and a
 * WalletFeatureCoordinatorModule. Most getters pass values through from Dependencies after a null
 * check, and the component also builds the flow presenter and injects the flow fragment. One
 * Cicerone<HostRouter>, created on first use and memoized per component, is shared by getCicerone
 * and by the wallet tab, guest mode and transaction info coordinators, which the module builds
 * from it. Instances come only from factory().create, which requires non-null Dependencies and
 * supplies a new module.
 */
package com.ixbevex.wallet;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.wallet.presentation.WalletFlowPresenter;
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;
import com.ixbevex.wallet.ui.WalletFlowFragment;
import com.ixbevex.wallet.ui.WalletFlowFragment_MembersInjector;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;
import com.ixbevex.wallet.ui.wallet.WalletTabFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerWalletFeature_Component extends WalletFeature.Component {
  private final WalletFeature.Dependencies dependencies;

  /**
   * This module instance is passed to the coordinator provider methods. It is also the source of
   * the Cicerone, through HostModule_ProvideCiceroneFactory.
   */
  private final WalletFeatureCoordinatorModule walletFeatureCoordinatorModule;

  private final DaggerWalletFeature_Component component = this;

  /**
   * Set once in initialize and wrapped in DoubleCheck. The first get creates the Cicerone, and
   * every later get, from any thread, returns that same object.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerWalletFeature_Component(
      WalletFeatureCoordinatorModule walletFeatureCoordinatorModuleParam,
      WalletFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.walletFeatureCoordinatorModule = walletFeatureCoordinatorModuleParam;
    // Without this call provideCiceroneProvider stays null, and getCicerone and all three
    // coordinator getters would throw NullPointerException.
    initialize(walletFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static WalletFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new delegate on each call. The session interactor and error handler are each read and
   * null-checked at that moment.
   */
  private GuestModePresenterDelegate guestModePresenterDelegate() {
    return new GuestModePresenterDelegate(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
  }

  private void initialize(WalletFeatureCoordinatorModule walletFeatureCoordinatorModuleParam,
      final WalletFeature.Dependencies dependenciesParam) {
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(walletFeatureCoordinatorModuleParam));
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    // Each pass-through getter reads Dependencies on every call and throws NullPointerException if
    // the value is null. It does not cache the result.
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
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
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public FeatureCoordinator<WalletTabFeature.Action> getWalletTabCoordinator() {
    // The module method is invoked on every call, always with the component's single Cicerone.
    // Coordinators from this getter, the guest mode getter and the transaction info getter
    // therefore all share one Cicerone.
    return WalletFeatureCoordinatorModule_ProvideWalletTabFeatureCoordinatorFactory.provideWalletTabFeatureCoordinator(walletFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    return WalletFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(walletFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> getTransactionInfoDialogCoordinator(
      ) {
    return WalletFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory.provideTransactionInfoDialogFeatureCoordinator(walletFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(WalletFlowFragment fragment) {
    injectWalletFlowFragment(fragment);
  }

  @Override
  public WalletFlowPresenter createPresenter() {
    // Each call returns a new presenter with its own new GuestModePresenterDelegate.
    return new WalletFlowPresenter(guestModePresenterDelegate());
  }

  private WalletFlowFragment injectWalletFlowFragment(WalletFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies, not from walletFeatureCoordinatorModule,
    // unlike the coordinators exposed by the getters above.
    WalletFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getWalletFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements WalletFeature.Component.Factory {
    @Override
    public WalletFeature.Component create(WalletFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own module and therefore its own memoized Cicerone provider.
      return new DaggerWalletFeature_Component(new WalletFeatureCoordinatorModule(), dependencies);
    }
  }
}
