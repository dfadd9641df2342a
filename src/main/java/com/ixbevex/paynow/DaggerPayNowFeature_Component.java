/*
 * Builds and serves the pay-now feature's object graph. The nested factory takes the Dependencies
 * object, creates fresh module instances and passes them to the constructor, which fills four
 * memoizing providers. Most getters forward to Dependencies with a non-null check. The
 * selected-payment value and its observable, the Cicerone and the courier store come from those
 * providers, so one component hands the same instance to every caller. Coordinators are requested
 * from the coordinator module on each call, with the shared Cicerone passed in. inject fills a
 * PayNowFragment from the same shared providers plus the coordinator that Dependencies supplies.
 */
package com.ixbevex.paynow;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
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
import com.ixbevex.paynow.entity.CourierPaymentDataStore;
import com.ixbevex.paynow.entity.SelectedPayment;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.ui.PayNowFragment;
import com.ixbevex.paynow.ui.PayNowFragment_MembersInjector;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature;
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature;
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPayNowFeature_Component extends PayNowFeature.Component {
  private final DaggerPayNowFeature_Component component = this;

  // Source of every externally supplied object; each forwarding getter asks it again on every
  // call, and nothing is cached at this level.
  private final PayNowFeature.Dependencies dependencies;

  // Kept as a field because the three coordinator getters call into it on every request, whereas
  // the feature Module is only captured by the factories built in initialize.
  private final PayNowFeatureCoordinatorModule payNowFeatureCoordinatorModule;

  // Single scoped holder of the selected payment; the fragment receives this instance and the
  // observable provider wraps it, so both derive from one object.
  private Provider<ObservableValue<SelectedPayment>> provideSelectedPaymentObservableValueProvider;

  private Provider<Observable<SelectedPayment>> provideSelectedPaymentObservableProvider;

  // One Cicerone per component: all three coordinators and getCicerone receive this same instance.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<CourierPaymentDataStore> provideCourierPaymentDataStoreProvider;

  private DaggerPayNowFeature_Component(PayNowFeatureCoordinatorModule payNowFeatureCoordinatorModuleParam,
      PayNowFeature.Module module, PayNowFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.payNowFeatureCoordinatorModule = payNowFeatureCoordinatorModuleParam;

    // Runs after both fields are assigned; initialize reads only its parameters, so the providers
    // are ready before any getter or inject can be called.
    initialize(payNowFeatureCoordinatorModuleParam, module, dependenciesParam);
  }

  public static PayNowFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PayNowFeatureCoordinatorModule payNowFeatureCoordinatorModuleParam,
      final PayNowFeature.Module moduleParam, final PayNowFeature.Dependencies dependenciesParam) {
    // Must be assigned before the next line, because that factory captures this provider reference
    // at creation; swapping the two lines would hand it null. DoubleCheck calls the module once on
    // the first get() and returns that object on later calls.
    this.provideSelectedPaymentObservableValueProvider = DoubleCheck.provider(PayNowFeature_Module_ProvideSelectedPaymentObservableValueFactory.create(moduleParam));
    // Built from the memoized value provider, so the first get() resolves the shared
    // ObservableValue and every later call returns the same Observable.
    this.provideSelectedPaymentObservableProvider = DoubleCheck.provider(PayNowFeature_Module_ProvideSelectedPaymentObservableFactory.create(moduleParam, provideSelectedPaymentObservableValueProvider));
    // The Cicerone factory receives the coordinator module instance, so it is the same module the
    // coordinator getters use.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(payNowFeatureCoordinatorModuleParam));
    this.provideCourierPaymentDataStoreProvider = DoubleCheck.provider(PayNowFeature_Module_ProvideCourierPaymentDataStoreFactory.create(moduleParam));
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
    // missing binding fails at lookup rather than at first use. The forwarding getters below
    // behave the same way.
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
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public Observable<SelectedPayment> getSelectedPaymentObservable() {
    // Comes from the memoized provider, so repeated calls on one component return the same
    // Observable.
    return provideSelectedPaymentObservableProvider.get();
  }

  @Override
  public FeatureCoordinator<PayNowWidgetFeature.Action> getBelsaRenCoordinator() {
    // No memoization here: each call asks the module again, passing the shared Cicerone taken from
    // its scoped provider.
    return PayNowFeatureCoordinatorModule_ProvidePayNowWidgetFeatureCoordinatorFactory.providePayNowWidgetFeatureCoordinator(payNowFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public CourierPaymentDataStore getCourierPaymentDataStore() {
    // Served from the scoped provider, so this getter and the fragment's injected field share one
    // store.
    return provideCourierPaymentDataStoreProvider.get();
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
  public FeatureCoordinator<SelectPayNowPaymentFeature.Action> getSelectPayNowPaymentFeatureCoordinator(
      ) {
    // Like the widget coordinator, requested from the module on every call with the same shared
    // Cicerone.
    return PayNowFeatureCoordinatorModule_ProvideSelectPayNowPaymentFeatureCoordinatorFactory.provideSelectPayNowPaymentFeatureCoordinator(payNowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public FeatureCoordinator<PayNowSubscriptionFeature.Action> getPayNowSubscriptionFeatureCoordinator(
      ) {
    // Requested from the module on every call; whether the coordinators share state depends on the
    // module, but they all receive the one Cicerone.
    return PayNowFeatureCoordinatorModule_ProvidePayNowSubscriptionFeatureCoordinatorFactory.providePayNowSubscriptionFeatureCoordinator(payNowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Same instance the coordinator getters pass to the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PayNowFragment fragment) {
    // The returned instance is discarded; the fragment is filled in place.
    injectPayNowFragment(fragment);
  }

  private PayNowFragment injectPayNowFragment(PayNowFragment instance) {
    // Fields are set in this order; if Dependencies returns a null coordinator, the
    // NullPointerException on the third call leaves the first two fields already set. The
    // coordinator comes from Dependencies, not from the local coordinator module.
    PayNowFragment_MembersInjector.injectSelectedPaymentObservableValue(instance, provideSelectedPaymentObservableValueProvider.get());
    PayNowFragment_MembersInjector.injectCourierPaymentDataStore(instance, provideCourierPaymentDataStoreProvider.get());
    PayNowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPayNowFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements PayNowFeature.Component.Factory {
    @Override
    public PayNowFeature.Component create(PayNowFeature.Dependencies dependencies) {
      // A null dependencies argument fails here with NullPointerException, before any module is
      // built.
      Preconditions.checkNotNull(dependencies);
      // Each create call builds new modules and a new component, so the scoped objects are unique
      // per component, not shared across components.
      return new DaggerPayNowFeature_Component(new PayNowFeatureCoordinatorModule(), new PayNowFeature.Module(), dependencies);
    }
  }
}
