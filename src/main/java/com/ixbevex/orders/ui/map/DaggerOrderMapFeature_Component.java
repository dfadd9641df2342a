/*
 * Builds the order-map feature's object graph from one Order and an OrderMapFeature.Dependencies
 * object. Most getters forward to the dependencies and turn a null answer into a
 * NullPointerException through Preconditions.checkNotNullFromComponent. Four objects are built
 * here instead and memoized with DoubleCheck, so each component instance hands out a single copy:
 * the pay-now interactor, the pay-now screen, the pay-now manager and the Cicerone. initialize
 * wires them so that the order and the pay-now service feed the interactor, and the interactor and
 * the screen feed the manager. An instance is reached only through factory().create; callers then
 * use inject on the fragment and getPresenter.
 */
package com.ixbevex.orders.ui.map;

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
import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.orders.presentation.map.OrderMapPresenter;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerOrderMapFeature_Component extends OrderMapFeature.Component {
  private final OrderMapFeature.Dependencies dependencies;

  private final OrderMapFeatureCoordinatorModule orderMapFeatureCoordinatorModule;

  private final Order order;

  private final DaggerOrderMapFeature_Component component = this;

  /**
   * Wraps the constructor's order so that provider-based factories, such as the pay-now interactor
   * factory, can consume it.
   */
  private Provider<Order> orderProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayNowInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Memoized and shared by getCicerone and getPayNowFeatureCoordinator, so both always see the
   * same Cicerone for this component instance.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Private; the only caller is Factory.create, which has already rejected a null order or
   * dependencies object.
   */
  private DaggerOrderMapFeature_Component(OrderMapFeature.Module module,
      OrderMapFeatureCoordinatorModule orderMapFeatureCoordinatorModuleParam,
      OrderMapFeature.Dependencies dependenciesParam, Order orderParam) {
    this.dependencies = dependenciesParam;
    this.orderMapFeatureCoordinatorModule = orderMapFeatureCoordinatorModuleParam;
    this.order = orderParam;
    initialize(module, orderMapFeatureCoordinatorModuleParam, dependenciesParam, orderParam);
  }

  public static OrderMapFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final OrderMapFeature.Module module,
      final OrderMapFeatureCoordinatorModule orderMapFeatureCoordinatorModuleParam,
      final OrderMapFeature.Dependencies dependenciesParam, final Order orderParam) {
    // Every get on this provider returns the same order instance that was passed to create.
    this.orderProvider = InstanceFactory.create(orderParam);
    // This provider is not memoized: each get asks dependencies.getPayNowService() again. That ask
    // is made only when a consumer calls get.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // The order of assignments matters because create captures the current provider fields. If
    // orderProvider or getPayNowServiceProvider were assigned after this line, the factory would
    // hold null. DoubleCheck builds the interactor on the first get and returns that instance
    // afterwards.
    this.providePayNowInteractorProvider = DoubleCheck.provider(OrderMapFeature_Module_ProvidePayNowInteractorFactory.create(module, orderProvider, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(OrderMapFeature_Module_ProvidePayNowScreenFactory.create(module));
    this.providePayNowManagerProvider = DoubleCheck.provider(OrderMapFeature_Module_ProvidePayNowManagerFactory.create(module, providePayNowInteractorProvider, providePayNowScreenProvider));
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(orderMapFeatureCoordinatorModuleParam));
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    // Pattern for the forwarding getters: the value is read from dependencies on every call. A
    // null result throws here instead of being passed to the caller.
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

  @Override
  public PayNowInteractor getPayNowInteractor() {
    // Unlike the forwarding getters, this returns the component-scoped interactor and builds it on
    // the first call from this getter or from the manager.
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
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads dependencies directly rather than through getPayNowServiceProvider. Both paths call
    // the same dependencies method.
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

  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // Not memoized: each call asks the coordinator module for a new coordinator around the shared
    // Cicerone.
    return OrderMapFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(orderMapFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(OrderMapFragment orderMapFragment) {
    injectOrderMapFragment(orderMapFragment);
  }

  @Override
  public OrderMapPresenter getPresenter() {
    // Builds a new presenter on every call. It shares the memoized PayNowManager, but its
    // coordinator comes from dependencies.getOrderMapFeatureCoordinator, not from the local
    // Cicerone.
    return new OrderMapPresenter(order, Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getOrderMapFeatureCoordinator()));
  }

  private OrderMapFragment injectOrderMapFragment(OrderMapFragment instance) {
    // Sets the fragment's coordinator from the same dependencies source that getPresenter uses, so
    // the fragment and the presenter can be handed the same coordinator.
    OrderMapFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderMapFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements OrderMapFeature.Component.Factory {
    @Override
    public OrderMapFeature.Component create(Order order, OrderMapFeature.Dependencies dependencies) {
      // Rejects null arguments here, at creation, rather than on the first getter call. Fresh
      // modules per component mean no module state is shared between components.
      Preconditions.checkNotNull(order);
      Preconditions.checkNotNull(dependencies);
      return new DaggerOrderMapFeature_Component(new OrderMapFeature.Module(), new OrderMapFeatureCoordinatorModule(), dependencies, order);
    }
  }

  /**
   * Defers the pay-now service lookup until the interactor factory first calls get, and repeats
   * the lookup on each get.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final OrderMapFeature.Dependencies dependencies;

    PayNowServiceProvider(OrderMapFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
