/*
 * Wires the order details screen: the Factory checks the Order and Dependencies for null and
 * builds a component that keeps both. Most getters pass the call straight to Dependencies and
 * throw a NullPointerException if it returns null. The pay-now interactor, pay-now screen, pay-now
 * manager and Cicerone are built once in initialize and cached for the component. getPresenter and
 * inject read the same cached PayNowManager and Dependencies, so every presenter made by one
 * component shares one PayNowManager, while the fragment gets its localizer and coordinator
 * straight from Dependencies.
 */
package com.ixbevex.orders.ui.details;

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
import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter;
import com.ixbevex.orders.ui.details.OrderDetailsFeature.Component;
import com.ixbevex.orders.ui.details.OrderDetailsFeature.Dependencies;
import com.ixbevex.orders.ui.details.OrderDetailsFeature.Module;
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

public final class DaggerOrderDetailsFeature_Component extends Component {
  private final DaggerOrderDetailsFeature_Component component = this;

  /**
   * Order handed to Factory.create; it is passed unchanged into every presenter built by
   * getPresenter.
   */
  private final Order order;

  /**
   * Source of most objects this component hands out; nothing from it is cached here, so each
   * delegating getter asks it again on every call.
   */
  private final OrderDetailsFeature.Dependencies dependencies;

  /**
   * Kept after construction because getPayNowFeatureCoordinator calls into this module on every
   * request, not only during initialize.
   */
  private final OrderDetailsFeatureCoordinatorModule orderDetailsFeatureCoordinatorModule;

  /**
   * Not wrapped in DoubleCheck, so each get() asks Dependencies for the service again; in the
   * shown code only the pay interactor factory reads it.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Cached Cicerone shared by getCicerone and getPayNowFeatureCoordinator, so both use one router
   * host per component.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Stores the order, dependencies and coordinator module before initialize runs; the other two
   * modules are only needed to build providers and are not kept.
   */
  private DaggerOrderDetailsFeature_Component(Module orderDetailsFeatureModule,
      PayNowModule payNowModule,
      OrderDetailsFeatureCoordinatorModule orderDetailsFeatureCoordinatorModuleParam,
      Dependencies dependenciesParam, Order orderParam) {
    this.order = orderParam;
    this.dependencies = dependenciesParam;
    this.orderDetailsFeatureCoordinatorModule = orderDetailsFeatureCoordinatorModuleParam;
    initialize(orderDetailsFeatureModule, payNowModule, orderDetailsFeatureCoordinatorModuleParam, dependenciesParam, orderParam);

  }

  /**
   * Each call returns a fresh, stateless Factory, and every create on it builds a separate
   * component with its own cached objects.
   */
  public static OrderDetailsFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Module orderDetailsFeatureModule,
      final PayNowModule payNowModule,
      final OrderDetailsFeatureCoordinatorModule orderDetailsFeatureCoordinatorModuleParam,
      final Dependencies dependenciesParam, final Order orderParam) {
    // The order of these assignments matters: each provider must exist before a later factory
    // captures it. The pay interactor reads getPayNowServiceProvider, and the manager reads both
    // the interactor and screen providers, so swapping lines would pass null into a factory.
    this.getPayNowServiceProvider = new GetPayNowServiceProvider(dependenciesParam);
    // DoubleCheck makes the first get() build the value, and later calls, from any thread, return
    // that same instance for the life of this component.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(OrderDetailsFeature_Module_ProvidePayNowScreenFactory.create(orderDetailsFeatureModule));
    // The manager is built from the same cached interactor that getPayNowInteractor returns, so
    // both see one PayNowInteractor.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // The coordinator module is passed to the host module's Cicerone factory, so the Cicerone
    // comes from that module's provider method, once per component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(orderDetailsFeatureCoordinatorModuleParam));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Like the other delegating getters, throws NullPointerException if Dependencies returns null
    // instead of passing null on.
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
    // Cached: repeated calls return the instance created on the first call.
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
  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads Dependencies directly rather than through getPayNowServiceProvider; both reach the
    // same dependency method and neither caches the result.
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
    // Not cached: each call runs the module's coordinator method again, though always with the one
    // cached Cicerone.
    return OrderDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(orderDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(OrderDetailsFragment fragment) {
    // Assigns the fragment's localizer and coordinator fields; until this runs, those fields keep
    // whatever value they had.
    injectOrderDetailsFragment(fragment);
  }

  @Override
  public OrderDetailsPresenter getPresenter() {
    // Builds a new presenter on each call from the stored order and the cached PayNowManager. The
    // contact interactor and the order details coordinator come from Dependencies even though this
    // component exposes no getter for them, and a null from any of these calls throws before the
    // presenter is constructed.
    return new OrderDetailsPresenter(order, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getOrderDetailsFeatureCoordinator()));
  }

  /**
   * Uses the static setters directly instead of a MembersInjector instance, so both values are
   * read from Dependencies at the moment of injection; returns the same fragment it was given.
   */
  private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    OrderDetailsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderDetailsFeatureCoordinator()));
    return instance;
  }

  /**
   * Stateless; creates fresh Module, PayNowModule and coordinator module objects for every
   * component.
   */
  private static final class Factory implements Component.Factory {
    @Override
    public Component create(Order order, Dependencies dependencies) {
      // Fails fast with NullPointerException on a null order or dependencies, rather than later
      // when a getter is first used.
      Preconditions.checkNotNull(order);
      Preconditions.checkNotNull(dependencies);
      return new DaggerOrderDetailsFeature_Component(new Module(), new PayNowModule(), new OrderDetailsFeatureCoordinatorModule(), dependencies, order);
    }
  }

  /**
   * Adapts Dependencies.getPayNowService to the Provider interface so the pay interactor factory
   * can take it as a provider.
   */
  private static final class GetPayNowServiceProvider implements Provider<PayNowService> {
    private final Dependencies dependencies;

    GetPayNowServiceProvider(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
