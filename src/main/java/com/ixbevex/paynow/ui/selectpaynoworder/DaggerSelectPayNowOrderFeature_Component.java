/*
 * Builds the object graph for the select-pay-now-order feature: the nested Factory takes the
 * host-supplied Dependencies, creates fresh Module and coordinator-module instances, and the
 * constructor wires three cached providers in initialize. Most getters forward one object from
 * Dependencies and reject a null result. The two coordinator getters and getCicerone share one
 * cached Cicerone. The selected-payment Observable is derived from the same cached ObservableValue
 * that inject hands to the dialog fragment. Because these providers are memoized per component
 * instance, all consumers of one component see one Cicerone and one selected-payment holder, while
 * a second component gets its own.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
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
import com.ixbevex.paynow.entity.CourierPaymentDataStore;
import com.ixbevex.paynow.entity.SelectedPayment;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSelectPayNowOrderFeature_Component extends SelectPayNowOrderFeature.Component {
  // Kept as a field because the two coordinator getters call its provide methods directly on each
  // request instead of going through a cached provider.
  private final SelectPayNowOrderFeatureCoordinatorModule selectPayNowOrderFeatureCoordinatorModule;

  private final DaggerSelectPayNowOrderFeature_Component component = this;

  // Memoized in initialize, so the coordinator getters and getCicerone all receive the same
  // Cicerone for the life of this component.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // The single per-component selected-payment holder; the same instance is injected into the
  // fragment and feeds the Observable provider below.
  private Provider<ObservableValue<SelectedPayment>> provideSelectedPaymentObservableValueProvider;

  // Built on top of the cached ObservableValue provider, so the Observable wraps the same holder
  // the fragment receives.
  private Provider<Observable<SelectedPayment>> provideSelectedPaymentObservableProvider;

  // Read on every forwarding getter call; nothing taken from it is cached by this component.
  private final SelectPayNowOrderFeature.Dependencies dependencies;

  private DaggerSelectPayNowOrderFeature_Component(SelectPayNowOrderFeature.Module moduleParam,
      SelectPayNowOrderFeatureCoordinatorModule selectPayNowOrderFeatureCoordinatorModuleParam,
      SelectPayNowOrderFeature.Dependencies dependenciesParam) {
    // Dependencies and the coordinator module are stored before initialize runs, so every field
    // the getters use is set once construction ends; initialize itself works only from its
    // parameters.
    this.dependencies = dependenciesParam;
    this.selectPayNowOrderFeatureCoordinatorModule = selectPayNowOrderFeatureCoordinatorModuleParam;
    initialize(moduleParam, selectPayNowOrderFeatureCoordinatorModuleParam, dependenciesParam);

  }

  // The only public way in: callers get a Factory and must pass non-null Dependencies to its
  // create method.
  public static SelectPayNowOrderFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectPayNowOrderFeature.Module moduleParam,
      final SelectPayNowOrderFeatureCoordinatorModule selectPayNowOrderFeatureCoordinatorModuleParam,
      final SelectPayNowOrderFeature.Dependencies dependenciesParam) {
    // DoubleCheck makes the first get() build the value and later calls return that same instance;
    // the Cicerone factory is built from the coordinator module.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(selectPayNowOrderFeatureCoordinatorModuleParam));
    this.provideSelectedPaymentObservableValueProvider = DoubleCheck.provider(SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableValueFactory.create(moduleParam));
    // Must run after the ObservableValue line because it captures that field; swapped, it would
    // capture null and fail on first get().
    this.provideSelectedPaymentObservableProvider = DoubleCheck.provider(SelectPayNowOrderFeature_Module_ProvideSelectedPaymentObservableFactory.create(moduleParam, provideSelectedPaymentObservableValueProvider));
  }

  @Override
  public CourierPaymentDataStore getCourierPaymentDataStore() {
    // checkNotNullFromComponent throws NullPointerException when Dependencies returns null, so a
    // missing host binding fails here at the call rather than later; every forwarding getter below
    // follows the same rule.
    return Preconditions.checkNotNullFromComponent(dependencies.getCourierPaymentDataStore());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<BelsaRenListFeature.Action> getBelsaRenListFeatureCoordinator(
      ) {
    // Not cached: each call invokes the module's provide method again, passing the one shared
    // Cicerone.
    return SelectPayNowOrderFeatureCoordinatorModule_ProvideBelsaRenListFeatureCoordinatorFactory.provideBelsaRenListFeatureCoordinator(selectPayNowOrderFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PayNowInteractor getPayNowInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowInteractor());
  }

  @Override
  public PayNowManager getPayNowManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public Observable<SelectedPayment> getSelectedPaymentObservable(
      ) {
    // Returns the memoized Observable, so repeated calls yield the same instance.
    return provideSelectedPaymentObservableProvider.get();
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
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
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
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
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    // Like the BelsaRenList coordinator getter, this calls the module on every request with the
    // shared Cicerone.
    return SelectPayNowOrderFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(selectPayNowOrderFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The same instance that the two coordinator getters pass to the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SelectPayNowOrderFlowDialogFragment selectPayNowOrderFlowDialogFragment) {
    injectSelectPayNowOrderFlowDialogFragment(selectPayNowOrderFlowDialogFragment);
  }

  private SelectPayNowOrderFlowDialogFragment injectSelectPayNowOrderFlowDialogFragment(
      SelectPayNowOrderFlowDialogFragment instance) {
    // Hands the fragment the cached holder, the same instance the selected-payment Observable is
    // built from.
    SelectPayNowOrderFlowDialogFragment_MembersInjector.injectSelectedPaymentObservableValue(instance, provideSelectedPaymentObservableValueProvider.get());
    // Read from Dependencies at injection time and null-checked the same way as the getters.
    SelectPayNowOrderFlowDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements SelectPayNowOrderFeature.Component.Factory {
    @Override
    public SelectPayNowOrderFeature.Component create(
        SelectPayNowOrderFeature.Dependencies dependencies) {
      // Fails with NullPointerException on null dependencies before any module is created.
      Preconditions.checkNotNull(dependencies);
      // Each create call builds fresh modules and a fresh component, so separate components never
      // share cached providers.
      return new DaggerSelectPayNowOrderFeature_Component(new SelectPayNowOrderFeature.Module(), new SelectPayNowOrderFeatureCoordinatorModule(), dependencies);
    }
  }
}
