/*
 * Builds the dependency container for the orders feature. A Factory takes an
 * OrdersFeature.Dependencies object and pairs it with a new OrdersFeatureCoordinatorModule. The
 * component answers each service getter by forwarding to that Dependencies object behind a null
 * check. The only object it creates itself is a Cicerone<HostRouter>, built lazily once per
 * component. That Cicerone is shared by getCicerone() and by all the coordinator getters, which
 * pass it to the module's static provide methods. inject() fills an OrdersFlowFragment's
 * coordinator, taken from Dependencies rather than from the module.
 */
package com.ixbevex.orders;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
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
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.orders.ui.OrdersFlowFragment;
import com.ixbevex.orders.ui.OrdersFlowFragment_MembersInjector;
import com.ixbevex.orders.ui.active.ActiveOrdersFeature;
import com.ixbevex.orders.ui.details.OrderDetailsFeature;
import com.ixbevex.orders.ui.driver.DriverDetailsFeature;
import com.ixbevex.orders.ui.history.HistoryOrderListFeature;
import com.ixbevex.orders.ui.map.OrderMapFeature;
import com.ixbevex.orders.ui.progress.OrderProgressFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrdersFeature_Component extends OrdersFeature.Component {
  // Receiver of every coordinator provide call and the argument to the Cicerone factory.
  // Factory.create makes a fresh one for each component, so two components never share a module
  // instance.
  private final OrdersFeatureCoordinatorModule ordersFeatureCoordinatorModule;

  // Source of every service this component does not build itself. Nothing from it is cached here;
  // each forwarding getter asks it again on every call.
  private final OrdersFeature.Dependencies dependencies;

  private final DaggerOrdersFeature_Component component = this;

  // Assigned only in initialize(), and null until the constructor has run it.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerOrdersFeature_Component(OrdersFeatureCoordinatorModule ordersFeatureCoordinatorModuleParam, OrdersFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.ordersFeatureCoordinatorModule = ordersFeatureCoordinatorModuleParam;
    // Runs last in the constructor. Until it does, provideCiceroneProvider is null, and any
    // coordinator getter or getCicerone() would throw a NullPointerException.
    initialize(ordersFeatureCoordinatorModuleParam, dependenciesParam);
  }

  // The only route to a component, since the constructor is private.
  private static final class Factory implements OrdersFeature.Component.Factory {
    @Override
    public OrdersFeature.Component create(OrdersFeature.Dependencies dependencies) {
      // A null Dependencies fails here with a NullPointerException, instead of later inside
      // whichever getter first touches it.
      Preconditions.checkNotNull(dependencies);
      // Each create call yields an independent component with its own module and, through
      // initialize, its own Cicerone. Two components built from the same Dependencies therefore do
      // not share a Cicerone.
      return new DaggerOrdersFeature_Component(new OrdersFeatureCoordinatorModule(), dependencies);
    }
  }

  // Returns a new, stateless Factory on each call, so keeping one or asking again gives the same
  // behaviour.
  public static OrdersFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrdersFeatureCoordinatorModule ordersFeatureCoordinatorModuleParam,
      final OrdersFeature.Dependencies dependenciesParam) {
    // DoubleCheck keeps the first Cicerone the factory produces, and every later get() on this
    // component returns that same object. Concurrent first calls are locked, so only one instance
    // is ever kept.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(ordersFeatureCoordinatorModuleParam));
  }

  // Every getter that reads from dependencies follows this form. The value is fetched anew on each
  // call, and checkNotNullFromComponent throws a NullPointerException when Dependencies returns
  // null, so a missing binding fails at the call site.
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

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  // Returns exactly the object Dependencies hands back, with no wrapping or caching added here.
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

  // Coordinator getters differ from service getters. Each call runs the module's provide method
  // again with the component's single Cicerone, so the coordinator object may differ between calls
  // while its Cicerone does not. A null from the module throws inside the static method.
  @Override
  public FeatureCoordinator<ActiveOrdersFeature.Action> getActiveOrdersFeatureCoordinator() {
    return OrdersFeatureCoordinatorModule_ProvideActiveOrdersFeatureCoordinatorFactory.provideActiveOrdersFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TimeCorrectionInteractor getTimeCorrectionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTimeCorrectionInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    // The guest-mode coordinator also comes from this module and is built on the same Cicerone as
    // the orders coordinators.
    return OrdersFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<HistoryOrderListFeature.Action> getHistoryOrderListFeatureCoordinator(
      ) {
    return OrdersFeatureCoordinatorModule_ProvideHistoryOrderListFeatureCoordinatorFactory.provideHistoryOrderListFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<OrderDetailsFeature.Action> getOrderDetailsFeatureCoordinator() {
    return OrdersFeatureCoordinatorModule_ProvideOrderDetailsFeatureCoordinatorFactory.provideOrderDetailsFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public FeatureCoordinator<OrderMapFeature.Action> getOrderMapFeatureCoordinator() {
    return OrdersFeatureCoordinatorModule_ProvideOrderMapFeatureCoordinatorFactory.provideOrderMapFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<OrderProgressFeature.Action> getOrderProgressFeatureCoordinator() {
    return OrdersFeatureCoordinatorModule_ProvideOrderProgressFeatureCoordinatorFactory.provideOrderProgressFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public OrderVideoManager getOrderVideoManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderVideoManager());
  }

  @Override
  public FeatureCoordinator<DriverDetailsFeature.Action> getDriverDetailsCoordinator() {
    return OrdersFeatureCoordinatorModule_ProvideDriverDetailsFeatureCoordinatorFactory.provideDriverDetailsFeatureCoordinator(ordersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  // Hands out the same Cicerone instance that every coordinator getter passes to the module.
  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  // The only inject target this component offers. It fills fields on an existing fragment and does
  // not create one.
  @Override
  public void inject(OrdersFlowFragment target) {
    injectOrdersFlowFragment(target);
  }

  private OrdersFlowFragment injectOrdersFlowFragment(OrdersFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies, so it never passes through the module or
    // provideCiceroneProvider. A null from getOrdersFeatureCoordinator() throws before the field
    // is set.
    OrdersFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrdersFeatureCoordinator()));
    // The returned instance is ignored by inject().
    return instance;
  }
}
