/*
 * Assembles the courier checkout object graph from a courier type and a host-supplied Dependencies
 * object. Most getters forward to Dependencies with a null check and no caching. The PayNow
 * interactor, PayNow screen, PayNow manager and Cicerone come from providers wired in initialize,
 * which build each object on first use and keep it for this instance. Callers obtain a component
 * through factory().create(...), then inject the fragment and request presenters, and each
 * presenter shares the cached PayNow manager.
 */
package com.ixbevex.courier.ui.checkout;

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
import com.ixbevex.courier.entity.service.CourierType;
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter;
import com.ixbevex.courier.presentation.checkout.CourierCheckoutReducer;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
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

/**
 * Can only be built through the Factory below, because the constructor is private. Each instance
 * holds one set of cached PayNow objects and one Cicerone.
 */
public final class DaggerCourierCheckoutFeature_Component extends CourierCheckoutFeature.Component {
  private final CourierCheckoutFeature.Dependencies dependencies;

  private final CourierCheckoutFeatureCoordinatorModule courierCheckoutFeatureCoordinatorModule;

  private final CourierType courierType;

  private final DaggerCourierCheckoutFeature_Component component = this;

  /**
   * The five Provider fields are assigned once in initialize and never reassigned. The four
   * wrapped with DoubleCheck create their value on the first get() and return that same object
   * afterwards.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerCourierCheckoutFeature_Component(CourierCheckoutFeature.Module module, PayNowModule payNowModule,
      CourierCheckoutFeatureCoordinatorModule courierCheckoutFeatureCoordinatorModule,
      CourierCheckoutFeature.Dependencies dependencies, CourierType courierType) {
    this.dependencies = dependencies;
    this.courierCheckoutFeatureCoordinatorModule = courierCheckoutFeatureCoordinatorModule;
    // Kept only to pass to each presenter that getPresenter creates.
    this.courierType = courierType;

    // initialize must run here, before any getter. getPayNowInteractor, getPayNowManager,
    // getPayNowFeatureCoordinator, getCicerone and getPresenter all read provider fields that are
    // null until it runs.
    initialize(module, payNowModule, courierCheckoutFeatureCoordinatorModule, dependencies, courierType);
  }

  /**
   * Entry point for callers. The returned Factory holds no state, so one Factory can be kept and
   * reused to create many components.
   */
  public static CourierCheckoutFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CourierCheckoutFeature.Module module, final PayNowModule payNowModule,
      final CourierCheckoutFeatureCoordinatorModule courierCheckoutFeatureCoordinatorModule,
      final CourierCheckoutFeature.Dependencies dependencies, final CourierType courierType) {
    // Reads the service from dependencies on every get(). Its only user here is the interactor
    // provider below, which DoubleCheck caches.
    this.getPayNowServiceProvider = new com_ixbevex_courier_ui_checkout_CourierCheckoutFeature_Dependencies_getPayNowService(dependencies);
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    // The screen comes from the feature module and is cached, so the manager factory receives a
    // provider that yields one screen per component.
    this.providePayNowScreenProvider = DoubleCheck.provider(CourierCheckoutFeature_Module_ProvidePayNowScreenFactory.create(module));
    // Each create call captures the provider fields as they stand at that moment, so the order of
    // these assignments matters. The manager line must follow the interactor and screen lines, and
    // the interactor line must follow the service line; otherwise a null provider would be
    // captured.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // One Cicerone per component, shared by getCicerone and by every coordinator that
    // getPayNowFeatureCoordinator builds.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(courierCheckoutFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Getters like this one forward to the host's dependencies without caching. They throw
    // NullPointerException when the dependency returns null, so a missing binding shows up only
    // when the getter is first called.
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
    // Returns the single interactor cached for this component, from the same provider that is
    // passed to the manager's factory.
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
    // Returns the one manager cached for this component. getPresenter hands this same instance to
    // each presenter it builds.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Unlike the interactor path, this goes straight to dependencies on each call, with no
    // caching.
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
    // Not cached: each call invokes the module again, passing it this component's single Cicerone.
    return CourierCheckoutFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(courierCheckoutFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CourierCheckoutFragment target) {
    // Sets the fragment's fields from dependencies through the injector's static setters. The
    // coordinator here comes from dependencies, not from the coordinator module.
    injectCourierCheckoutFragment(target);
  }

  @Override
  public CourierCheckoutPresenter getPresenter() {
    // Builds a new presenter and a new reducer on every call. The PayNow manager passed in is the
    // cached one shared with getPayNowManager, the courier type is the value given to the factory,
    // and the coordinator comes from dependencies. Java evaluates all arguments before the
    // constructor runs, so any null dependency throws NullPointerException before the presenter is
    // built.
    return new CourierCheckoutPresenter(courierType, Preconditions.checkNotNullFromComponent(dependencies.getPickUpObservable()), Preconditions.checkNotNullFromComponent(dependencies.getDropOffObservable()), Preconditions.checkNotNullFromComponent(dependencies.getCustomItemsObservable()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentDataObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager()), Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), new CourierCheckoutReducer(), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(dependencies.getCourierCheckoutFeatureCoordinator()));
  }

  private CourierCheckoutFragment injectCourierCheckoutFragment(CourierCheckoutFragment instance) {
    // Uses the same field order as the injector's injectMembers. A null dependency stops injection
    // and leaves the earlier fields already set.
    CourierCheckoutFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCourierCheckoutFeatureCoordinator()));
    CourierCheckoutFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    CourierCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CourierCheckoutFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    return instance;
  }

  /**
   * Each create call builds fresh modules and a fresh component, so two components never share a
   * cached provider.
   */
  private static final class Factory implements CourierCheckoutFeature.Component.Factory {
    @Override
    public CourierCheckoutFeature.Component create(CourierType courierType, CourierCheckoutFeature.Dependencies dependencies) {
      // Both arguments are required: a null courier type or dependencies object throws
      // NullPointerException here, before any component exists.
      Preconditions.checkNotNull(courierType);
      Preconditions.checkNotNull(dependencies);
      return new DaggerCourierCheckoutFeature_Component(new CourierCheckoutFeature.Module(), new PayNowModule(), new CourierCheckoutFeatureCoordinatorModule(), dependencies, courierType);
    }
  }

  /**
   * Adapts the dependencies getter to a Provider so it can feed the interactor factory. Each get()
   * calls the getter again and rejects null.
   */
  private static final class com_ixbevex_courier_ui_checkout_CourierCheckoutFeature_Dependencies_getPayNowService
      implements Provider<PayNowService> {
    private final CourierCheckoutFeature.Dependencies dependencies;

    com_ixbevex_courier_ui_checkout_CourierCheckoutFeature_Dependencies_getPayNowService(
        CourierCheckoutFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
