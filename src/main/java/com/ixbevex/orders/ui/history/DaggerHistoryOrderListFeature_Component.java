/*
 * Assembles the order-history feature from a Dependencies source and three modules, and exposes a
 * presenter, a fragment injector and many services. Most services are forwarded straight from
 * Dependencies with a null check on each call. The PayNow interactor, PayNow screen, PayNow
 * manager and Cicerone are instead built through memoizing providers set up in initialize. Every
 * presenter and caller of one component therefore shares them. The PayNow coordinator is rebuilt
 * on each request from the shared Cicerone.
 */
package com.ixbevex.orders.ui.history;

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
import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.di.PayNowModule;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayInteractorFactory;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayNowManagerFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerHistoryOrderListFeature_Component extends HistoryOrderListFeature.Component {
  /**
   * Supplies every pass-through service and most of the presenter's collaborators; it is queried
   * on each call, and the returned values are not stored.
   */
  private final HistoryOrderListFeature.Dependencies dependencies;

  private final HistoryOrderListFeatureCoordinatorModule historyOrderListFeatureCoordinatorModule;

  private final DaggerHistoryOrderListFeature_Component component = this;

  /**
   * These four are set only in initialize, which the constructor runs. Each wraps its factory in
   * DoubleCheck, so its value is created on the first get() and reused for the life of this
   * component.
   */
  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerHistoryOrderListFeature_Component(HistoryOrderListFeature.Module moduleParam,
      PayNowModule payNowModuleParam,
      HistoryOrderListFeatureCoordinatorModule historyOrderListFeatureCoordinatorModuleParam,
      HistoryOrderListFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    this.historyOrderListFeatureCoordinatorModule = historyOrderListFeatureCoordinatorModuleParam;

    // The dependencies and coordinator module are stored first because getters read them later.
    // The other two modules are not kept as fields; only the factories that initialize builds hold
    // them.
    initialize(moduleParam, payNowModuleParam, historyOrderListFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static HistoryOrderListFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HistoryOrderListFeature.Module moduleParam,
      final PayNowModule payNowModuleParam,
      final HistoryOrderListFeatureCoordinatorModule historyOrderListFeatureCoordinatorModuleParam,
      final HistoryOrderListFeature.Dependencies dependenciesParam) {
    // PayNowServiceProvider defers the Dependencies lookup, so getPayNowService is not called here
    // but when the interactor is first created.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, new PayNowServiceProvider(dependenciesParam)));
    this.providePayNowScreenProvider = DoubleCheck.provider(HistoryOrderListFeature_Module_ProvidePayNowScreenFactory.create(moduleParam));
    // This must follow the two lines above, because the manager factory captures both provider
    // fields as they stand now; an unassigned field would be passed as null.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
    // The Cicerone comes from the coordinator module and is shared by getCicerone and
    // getPayNowFeatureCoordinator.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(historyOrderListFeatureCoordinatorModuleParam));
  }

  @Override
  public HistoryOrderListPresenter getPresenter() {
    // Builds a new presenter per call. Its PayNowManager is the memoized one, so presenters from
    // one component share it. Its coordinator comes from Dependencies, not from the coordinator
    // module. Arguments are evaluated left to right, so the first getter that returns null throws
    // before later getters run or the manager is created.
    return new HistoryOrderListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getHistoryOrderListFeatureCoordinator()));
  }

  @Override
  public PayNowManager getPayNowManager() {
    // Returns the same manager the presenters receive; the first call also creates the PayNow
    // interactor and screen it is built from.
    return providePayNowManagerProvider.get();
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public void inject(HistoryOrderListFragment fragment) {
    injectHistoryOrderListFragment(fragment);
  }

  private HistoryOrderListFragment injectHistoryOrderListFragment(HistoryOrderListFragment instance) {
    // Values are read from Dependencies at injection time, localizator before coordinator. A null
    // coordinator therefore throws after the localizator field is already set.
    HistoryOrderListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    HistoryOrderListFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getHistoryOrderListFeatureCoordinator()));
    return instance;
  }

  @Override
  public PayNowInteractor getPayNowInteractor() {
    // This is the same memoized interactor the PayNow manager was built with.
    return providePayInteractorProvider.get();
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // From here down, every getter except getCicerone and getPayNowFeatureCoordinator forwards the
    // matching Dependencies getter. Each checks for null on every call and stores no copy.
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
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
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Always returns this component's single Cicerone, created on first use.
    return provideCiceroneProvider.get();
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // Runs the module method on every call, always with this component's one Cicerone; whether the
    // coordinator is reused depends on the module.
    return HistoryOrderListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(historyOrderListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  private static final class Factory implements HistoryOrderListFeature.Component.Factory {
    @Override
    public HistoryOrderListFeature.Component create(HistoryOrderListFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each create makes fresh modules and providers, so two components built from the same
      // Dependencies still hold separate PayNow managers, interactors and Cicerones.
      return new DaggerHistoryOrderListFeature_Component(new HistoryOrderListFeature.Module(), new PayNowModule(), new HistoryOrderListFeatureCoordinatorModule(), dependencies);
    }
  }

  /**
   * Adapts Dependencies.getPayNowService to a Provider so the interactor factory can fetch the
   * service lazily.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final HistoryOrderListFeature.Dependencies dependencies;

    PayNowServiceProvider(HistoryOrderListFeature.Dependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
    }

    @Override
    public PayNowService get() {
      // Looks the service up on every get(), with a null check; nothing is stored here.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
