/*
 * Builds the object graph for the TaldeMex catalog screen from an external Dependencies object and
 * a pay-now screen value. Most accessors forward to Dependencies and throw if it returns null. The
 * pay-now interactor, the pay-now manager and the Cicerone are built from PayNowModule and the
 * coordinator module instead, and each is memoized so one instance lives per component. Instances
 * come only from factory().create, which checks both inputs and runs initialize once before any
 * accessor can be reached. The fragment and the presenter draw from the same Dependencies, and the
 * presenter shares the component's single pay-now manager.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main;

import app.route.AppScreen;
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
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.di.PayNowModule;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayInteractorFactory;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayNowManagerFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.toyou.android.app.presentation.catalog.main.TaldeMexPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTaldeMexFeature_Component extends TaldeMexFeature.Component {
  // Source of every externally supplied object; values are fetched from it on each accessor call,
  // not cached here.
  private final TaldeMexFeature.Dependencies dependencies;

  private final DaggerTaldeMexFeature_Component component = this;

  // Kept after initialize because getPayNowFeatureCoordinator passes it to the provider method on
  // every request.
  private final TaldeMexFeatureCoordinatorModule taldeMexFeatureCoordinatorModule;

  // These provider fields are assigned only in initialize; an accessor reading one before
  // initialize ran would hit null.
  private Provider<AppScreen> payNowScreenProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Private so that instances come only from Factory.create, which null-checks the screen and the
  // dependencies first.
  private DaggerTaldeMexFeature_Component(
      TaldeMexFeatureCoordinatorModule taldeMexFeatureCoordinatorModule,
      PayNowModule payNowModuleParam, TaldeMexFeature.Dependencies dependenciesParam,
      AppScreen payNowScreenParam) {
    this.dependencies = dependenciesParam;
    this.taldeMexFeatureCoordinatorModule = taldeMexFeatureCoordinatorModule;
    // Runs after both fields are set, so the providers exist before the constructor returns.
    initialize(taldeMexFeatureCoordinatorModule, payNowModuleParam, dependenciesParam, payNowScreenParam);

  }

  // Only way to obtain a component; each call returns a new stateless Factory.
  public static TaldeMexFeature.Component.Factory factory() {
    return new Factory();
  }

  // Order of assignments matters: each factory captures the current value of the provider fields
  // it depends on. The service provider must exist before the interactor provider, and the
  // interactor and screen providers before the manager provider; reordering would pass null into
  // those factories.
  @SuppressWarnings("unchecked")
  private void initialize(
      final TaldeMexFeatureCoordinatorModule taldeMexFeatureCoordinatorModule,
      final PayNowModule payNowModuleParam, final TaldeMexFeature.Dependencies dependenciesParam,
      final AppScreen payNowScreenParam) {
    // Wraps the fixed screen value so it can feed the manager factory like any other provider.
    this.payNowScreenProvider = InstanceFactory.create(payNowScreenParam);
    // Adapter that asks dependencies for the service only when get is called, not during
    // initialize.
    this.getPayNowServiceProvider = new com.ixbevex.toyou.android.app.ui.catalog.main.DaggerTaldeMexFeature_Component.GetPayNowServiceProvider(dependenciesParam);

    // DoubleCheck makes the interactor lazy and single per component: it is built on the first get
    // and the same instance is returned afterwards, so its service is requested from dependencies
    // once.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, payNowScreenProvider));
    // Also single per component, so getCicerone and getPayNowFeatureCoordinator work on one shared
    // Cicerone.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(taldeMexFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // checkNotNullFromComponent throws NullPointerException when the dependency returns null; each
    // forwarding accessor below applies the same check.
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PayNowInteractor getPayNowInteractor() {
    // Comes from the memoized module provider rather than dependencies, so every call returns the
    // same instance.
    return providePayInteractorProvider.get();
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
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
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
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public PayNowManager getPayNowManager() {
    // Same memoized instance that getPresenter passes to each presenter it builds.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Read from dependencies on each call, not through getPayNowServiceProvider or the memoized
    // interactor.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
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
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // Calls the static provider method directly, so the module method runs again on each call;
    // only the Cicerone passed in is shared.
    return TaldeMexFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(taldeMexFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(TaldeMexFragment taldeMexFragment) {
    // Delegates to injectTaldeMexFragment and drops the instance it returns.
    injectTaldeMexFragment(taldeMexFragment);
  }

  @Override
  public TaldeMexPresenter getPresenter() {
    // Builds a new presenter on every call from fourteen arguments, whose order must match the
    // presenter constructor. All but the pay-now manager come straight from dependencies with a
    // null check, so any null dependency throws here before a presenter exists. The pay-now
    // manager is the component's single memoized instance.
    return new TaldeMexPresenter(Preconditions.checkNotNullFromComponent(dependencies.getInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCreateOrderForbiddenAlertManager()), Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getEmailBannerInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getTaldeMexFeatureCoordinator()));
  }

  // Uses the injector's static setters, not an injector instance. The coordinator comes from
  // dependencies, not from the coordinator module that getPayNowFeatureCoordinator uses.
  private TaldeMexFragment injectTaldeMexFragment(TaldeMexFragment instance) {
    TaldeMexFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    TaldeMexFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getTaldeMexFeatureCoordinator()));
    return instance;
  }

  // Creates a new coordinator module and PayNowModule for each component, so memoized instances
  // are never shared between two components.
  private static final class Factory implements TaldeMexFeature.Component.Factory {
    @Override
    public TaldeMexFeature.Component create(AppScreen payNowScreen,
        TaldeMexFeature.Dependencies dependencies) {
      // Fails fast with NullPointerException; otherwise a null screen or dependencies would
      // surface only later, on a provider's first use.
      Preconditions.checkNotNull(payNowScreen);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTaldeMexFeature_Component(new TaldeMexFeatureCoordinatorModule(), new PayNowModule(), dependencies, payNowScreen);
    }
  }

  // Defers the service lookup to get, so initialize can run without calling dependencies.
  private static final class GetPayNowServiceProvider implements Provider<PayNowService> {
    private final TaldeMexFeature.Dependencies dependencies;

    GetPayNowServiceProvider(TaldeMexFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
