/*
 * Wires the order progress screen's objects for a single order id. Most getters read straight from
 * the Dependencies object and pass the value through a null check. The PayNow interactor, PayNow
 * screen, PayNow manager and Cicerone are built inside this component and cached, so one instance
 * of each lives for the component's lifetime. The chain runs order id plus PayNowService into the
 * interactor, then interactor plus screen into the manager. getPresenter and inject draw from both
 * sources: cached objects and values fetched from Dependencies at call time.
 */
package com.ixbevex.orders.ui.progress;

import app.route.AppScreen;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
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
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.orders.presentation.progress.OrderProgressPresenter;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Instances are created only through factory(). Each holds one order id and one Dependencies
 * object for its whole life. Every cached object below belongs to that instance, so two components
 * for the same order still get separate PayNow interactors and managers.
 */
public final class DaggerOrderProgressFeature_Component extends OrderProgressFeature.Component {
  /**
   * Supplies every object the feature does not build itself. Each read goes through
   * checkNotNullFromComponent, so a null result throws NullPointerException instead of being
   * passed on.
   */
  private final OrderProgressFeature.Dependencies dependencies;

  /**
   * Already checked non-null by the Factory. Passed as is to each new presenter, and through
   * orderIdProvider to the PayNow interactor.
   */
  private final String orderId;

  /**
   * Kept as a field because getPayNowFeatureCoordinator calls this module's provide method
   * directly on every call, not through a cached provider.
   */
  private final OrderProgressFeatureCoordinatorModule orderProgressFeatureCoordinatorModule;

  private final DaggerOrderProgressFeature_Component component = this;

  /**
   * InstanceFactory wraps the fixed order id so it can go where a Provider is expected; every
   * get() returns that same string.
   */
  private Provider<String> orderIdProvider;

  /**
   * Not cached: each get() asks Dependencies again. It is only read when the cached interactor is
   * first built, though.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  /**
   * DoubleCheck makes the first get() build the interactor from the order id and PayNowService,
   * with synchronized lazy caching. Every later get() returns that same instance.
   */
  private Provider<PayNowInteractor> providePayNowInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  /**
   * Cached like the interactor. Its first get() resolves the interactor and screen providers, so
   * all three are built on the first call to getPayNowManager or getPresenter.
   */
  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * One Cicerone per component, shared by getCicerone and by every coordinator that
   * getPayNowFeatureCoordinator returns.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Stores the fields the getters read, then wires the providers. The feature Module is not
   * stored; it is only captured inside the provider factories that initialize creates.
   */
  private DaggerOrderProgressFeature_Component(OrderProgressFeature.Module orderProgressModuleParam,
      OrderProgressFeatureCoordinatorModule orderProgressFeatureCoordinatorModuleParam,
      OrderProgressFeature.Dependencies orderProgressFeatureDependenciesParam,
      String orderIdParam) {
    this.dependencies = orderProgressFeatureDependenciesParam;
    this.orderProgressFeatureCoordinatorModule = orderProgressFeatureCoordinatorModuleParam;
    this.orderId = orderIdParam;
    initialize(orderProgressModuleParam, orderProgressFeatureCoordinatorModuleParam, orderProgressFeatureDependenciesParam, orderIdParam);

  }

  /**
   * The only way to obtain a component; the returned Factory rejects null arguments and supplies
   * fresh module instances.
   */
  public static OrderProgressFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Only wires providers and builds no objects; those appear on the first get(). Order matters
   * because each create call captures the provider fields as they stand at that moment. Moving the
   * manager line above the interactor line would hand the manager factory a null provider, and its
   * first get() would throw.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderProgressFeature.Module orderProgressModuleParam,
      final OrderProgressFeatureCoordinatorModule orderProgressFeatureCoordinatorModuleParam,
      final OrderProgressFeature.Dependencies orderProgressFeatureDependenciesParam,
      final String orderIdParam) {
    this.orderIdProvider = InstanceFactory.create(orderIdParam);
    this.getPayNowServiceProvider = new com_ixbevex_orders_ui_progress_OrderProgressFeature_Dependencies_getPayNowService(orderProgressFeatureDependenciesParam);
    this.providePayNowInteractorProvider = DoubleCheck.provider(OrderProgressFeature_Module_ProvidePayNowInteractorFactory.create(orderProgressModuleParam, orderIdProvider, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(OrderProgressFeature_Module_ProvidePayNowScreenFactory.create(orderProgressModuleParam));
    this.providePayNowManagerProvider = DoubleCheck.provider(OrderProgressFeature_Module_ProvidePayNowManagerFactory.create(orderProgressModuleParam, providePayNowInteractorProvider, providePayNowScreenProvider));
    // The Cicerone comes from the shared HostModule factory, with the coordinator module passed as
    // its module instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(orderProgressFeatureCoordinatorModuleParam));
  }

  /**
   * This getter, like the other pass-through getters below, returns whatever Dependencies gives at
   * call time, with no caching. It throws NullPointerException if that value is null.
   */
  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public StompService getStompService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getStompService());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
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

  /**
   * Unlike the pass-through getters, returns this component's cached interactor, which is bound to
   * its order id.
   */
  @Override
  public PayNowInteractor getPayNowInteractor() {
    return providePayNowInteractorProvider.get();
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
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

  /**
   * Returns the same PayNowManager instance that getPresenter hands to every presenter.
   */
  @Override
  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  /**
   * Reads Dependencies directly rather than through getPayNowServiceProvider; both paths call the
   * same Dependencies method.
   */
  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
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

  /**
   * Builds a new coordinator on every call, but each one wraps the same cached Cicerone.
   */
  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator(
      ) {
    return OrderProgressFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(orderProgressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone(
      ) {
    return provideCiceroneProvider.get();
  }

  /**
   * Writes the fragment's fields from Dependencies on each call; calling it again overwrites them
   * with freshly fetched values.
   */
  @Override
  public void inject(OrderProgressFragment fragment) {
    injectOrderProgressFragment(fragment);
  }

  /**
   * Returns a new presenter on every call. Only orderId and the cached PayNowManager are shared
   * between calls. The thirteen other arguments are fetched from Dependencies at that moment, and
   * a null from any one of them makes the whole call throw.
   */
  @Override
  public OrderProgressPresenter getPresenter(
      ) {
    return new OrderProgressPresenter(
      orderId, 
      Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getTimeCorrectionInteractor()), 
      Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), 
      Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()), 
      Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), 
      Preconditions.checkNotNullFromComponent(dependencies.getOrderVideoManager()), 
      Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), 
      providePayNowManagerProvider.get(), 
      Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), 
      Preconditions.checkNotNullFromComponent(dependencies.getOrderProgressFeatureCoordinator()));
  }

  /**
   * The localizator is set before the coordinator. Both come from Dependencies, so the fragment
   * receives the Dependencies coordinator, not one built by this component.
   */
  private OrderProgressFragment injectOrderProgressFragment(OrderProgressFragment instance) {
    OrderProgressFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    OrderProgressFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderProgressFeatureCoordinator()));
    return instance;
  }

  /**
   * Creates components from an order id and Dependencies. Both are checked before construction, so
   * a null order id fails here rather than later inside the interactor's provide method.
   */
  private static final class Factory implements OrderProgressFeature.Component.Factory {
    @Override
    public OrderProgressFeature.Component create(String orderId,
        OrderProgressFeature.Dependencies orderProgressFeatureDependencies) {
      Preconditions.checkNotNull(orderId);
      Preconditions.checkNotNull(orderProgressFeatureDependencies);
      // Each component gets its own feature Module and coordinator module, so their provide
      // methods never share instances across components.
      return new DaggerOrderProgressFeature_Component(new OrderProgressFeature.Module(), new OrderProgressFeatureCoordinatorModule(), orderProgressFeatureDependencies, orderId);
    }
  }

  /**
   * Adapts the PayNowService getter of Dependencies into a Provider for the interactor factory. It
   * calls the getter on every get() and keeps nothing.
   */
  private static final class com_ixbevex_orders_ui_progress_OrderProgressFeature_Dependencies_getPayNowService
      implements Provider<PayNowService> {
    private final OrderProgressFeature.Dependencies orderProgressFeatureDependencies;

    com_ixbevex_orders_ui_progress_OrderProgressFeature_Dependencies_getPayNowService(
        OrderProgressFeature.Dependencies orderProgressFeatureDependenciesParam) {
      this.orderProgressFeatureDependencies = orderProgressFeatureDependenciesParam;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(orderProgressFeatureDependencies.getPayNowService());
    }
  }
}
