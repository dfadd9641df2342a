/*
 * Builds the dependency graph for the pay-now payment selection dialog. The Factory checks the
 * external Dependencies, creates a fresh coordinator module, and the constructor wires one
 * memoized Cicerone provider from that module. Nearly every getter forwards to the matching
 * Dependencies getter and rejects null. The top-up coordinator is instead built from the module
 * plus the shared Cicerone. inject fills the dialog fragment's localizator and coordinator, both
 * read from Dependencies, so callers of this component see one Cicerone for its whole lifetime.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSelectPayNowPaymentFeature_Component extends SelectPayNowPaymentFeature.Component {
  // Kept so the top-up coordinator getter calls into the same module instance whose Cicerone
  // binding was wired in initialize.
  private final SelectPayNowPaymentFeatureCoordinatorModule selectPayNowPaymentFeatureCoordinatorModule;

  // Source of almost every object this component exposes; each getter reads it on demand, so none
  // of those values is cached here.
  private final SelectPayNowPaymentFeature.Dependencies dependencies;

  private final DaggerSelectPayNowPaymentFeature_Component component = this;

  // Assigned once in initialize and never replaced; getCicerone and the top-up coordinator getter
  // both read it, which is why they share one Cicerone.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerSelectPayNowPaymentFeature_Component(
      SelectPayNowPaymentFeatureCoordinatorModule selectPayNowPaymentFeatureCoordinatorModuleParam,
      SelectPayNowPaymentFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.selectPayNowPaymentFeatureCoordinatorModule = selectPayNowPaymentFeatureCoordinatorModuleParam;
    // Both fields are assigned before initialize runs; initialize itself reads only its
    // parameters, but every later getter depends on the fields.
    initialize(selectPayNowPaymentFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static SelectPayNowPaymentFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SelectPayNowPaymentFeatureCoordinatorModule selectPayNowPaymentFeatureCoordinatorModuleParam,
      final SelectPayNowPaymentFeature.Dependencies dependenciesParam) {
    // DoubleCheck runs the wrapped factory at most once, on the first get(), and returns that
    // cached Cicerone afterwards, with locking so concurrent first calls still produce one
    // instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectPayNowPaymentFeatureCoordinatorModuleParam));
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    // Throws NullPointerException if Dependencies returns null, so a missing binding fails here
    // instead of deeper in the caller; every forwarding getter below follows the same rule.
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator() {
    // Not cached: each call asks the module for a new coordinator, though every one is built
    // around the same memoized Cicerone.
    return SelectPayNowPaymentFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(selectPayNowPaymentFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the instance memoized in initialize, so repeated calls give back the same object.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SelectPayNowPaymentFlowDialogFragment fragment) {
    injectSelectPayNowPaymentFlowDialogFragment(fragment);
  }

  private SelectPayNowPaymentFlowDialogFragment injectSelectPayNowPaymentFlowDialogFragment(
      SelectPayNowPaymentFlowDialogFragment instance) {
    // The localizator is set first; if the Dependencies coordinator is null, the exception is
    // thrown after the localizator field has already been assigned.
    SelectPayNowPaymentFlowDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    // The fragment's coordinator comes from Dependencies, not from this component's module, so it
    // is not built on the Cicerone held here.
    SelectPayNowPaymentFlowDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSelectPayNowPaymentFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements SelectPayNowPaymentFeature.Component.Factory {
    @Override
    public SelectPayNowPaymentFeature.Component create(SelectPayNowPaymentFeature.Dependencies dependencies) {
      // Fails fast with NullPointerException on a null Dependencies, before any module or
      // component is created.
      Preconditions.checkNotNull(dependencies);
      // Each create call makes its own module and therefore its own Cicerone, so two components
      // never share routing state through this path.
      return new DaggerSelectPayNowPaymentFeature_Component(new SelectPayNowPaymentFeatureCoordinatorModule(), dependencies);
    }
  }
}
