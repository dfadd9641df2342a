/*
 * Implements ActiveOrdersFeature.Component on top of a caller-supplied Dependencies object and
 * three modules that the nested Factory creates. Most getters forward to the matching Dependencies
 * method and throw NullPointerException when it returns null. The PayNow interactor, PayNow
 * screen, PayNow manager and Cicerone are instead built from the modules and memoized once per
 * component by DoubleCheck, wired in initialize() in dependency order. getPresenter and
 * getPayNowFeatureCoordinator build a new object on every call, mixing forwarded dependencies with
 * the memoized ones, and inject() fills an ActiveOrdersFragment's fields from Dependencies.
 */
package com.ixbevex.orders.ui.active;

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
import com.ixbevex.orders.presentation.active.ActiveOrdersPresenter;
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

public final class DaggerActiveOrdersFeature_Component extends ActiveOrdersFeature.Component {
  private final DaggerActiveOrdersFeature_Component component = this;

  /**
   * Feeds PayNowService into the interactor factory. It is assigned inside initialize() as part of
   * the interactor wiring and is not memoized, so each get() asks Dependencies again.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  /**
   * DoubleCheck-wrapped: the first get() builds the interactor through PayNowModule, and later
   * calls return that same instance for this component's lifetime.
   */
  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * The memoized Cicerone used by both getCicerone and getPayNowFeatureCoordinator, so every
   * coordinator this component hands out routes through one instance.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final ActiveOrdersFeatureCoordinatorModule activeOrdersFeatureCoordinatorModule;

  private final ActiveOrdersFeature.Dependencies dependencies;

  /**
   * Both final fields are assigned before initialize() runs, and every provider field is set by
   * the time the constructor returns, so all getters work as soon as create() hands the component
   * back.
   */
  private DaggerActiveOrdersFeature_Component(ActiveOrdersFeature.Module module,
      PayNowModule payNowModule,
      ActiveOrdersFeatureCoordinatorModule activeOrdersFeatureCoordinatorModule,
      ActiveOrdersFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.activeOrdersFeatureCoordinatorModule = activeOrdersFeatureCoordinatorModule;
    initialize(module, payNowModule, activeOrdersFeatureCoordinatorModule, dependenciesParam);
  }

  /**
   * Each create call on the returned Factory yields a separate component with its own modules and
   * its own memoized instances; nothing is shared between components.
   */
  public static ActiveOrdersFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final ActiveOrdersFeature.Module module,
      final PayNowModule payNowModule,
      final ActiveOrdersFeatureCoordinatorModule activeOrdersFeatureCoordinatorModule,
      final ActiveOrdersFeature.Dependencies dependenciesParam) {
    // The PayNowService provider is created and stored inside this expression because the
    // interactor factory needs it as an argument; it must exist before this factory is built.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam)));
    this.providePayNowScreenProvider = DoubleCheck.provider(ActiveOrdersFeature_Module_ProvidePayNowScreenFactory.create(module));
    // Must follow the two lines above: the provider fields are read as values here, so running
    // this earlier would pass null providers to the manager factory.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // The Cicerone is built from the coordinator module and memoized like the PayNow objects,
    // giving one Cicerone per component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(activeOrdersFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Pattern for the forwarded getters: nothing is cached here, each call queries Dependencies
    // anew, and checkNotNullFromComponent throws NullPointerException if it returns null.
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
    // Unlike the forwarded getters, this returns the component's memoized interactor, built from
    // the PayNowService read through getPayNowServiceProvider.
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
    // The memoized manager; getPresenter passes this same instance to every presenter it builds.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads Dependencies directly rather than through getPayNowServiceProvider, though both paths
    // end at the same Dependencies method.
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
    // A new coordinator is built on each call through the module's static helper, but with the
    // memoized Cicerone, so all returned coordinators share one Cicerone.
    return ActiveOrdersFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(activeOrdersFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ActiveOrdersFragment activeOrdersFragment) {
    injectActiveOrdersFragment(activeOrdersFragment);
  }

  @Override
  public ActiveOrdersPresenter getPresenter() {
    // A new presenter is built on each call. Arguments are evaluated left to right: every one
    // except the PayNow manager comes from Dependencies with a null check, including the
    // ActiveOrders coordinator; the manager is the memoized one. A null from any forwarded
    // dependency throws before the constructor runs.
    return new ActiveOrdersPresenter(Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTimeCorrectionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getActiveOrdersFeatureCoordinator()));
  }

  private ActiveOrdersFragment injectActiveOrdersFragment(
      ActiveOrdersFragment instance) {
    // The localizator is set before the coordinator, as in ActiveOrdersFragment_MembersInjector.
    // Both come straight from Dependencies, so if the coordinator is null the fragment is left
    // with its localizator set but without a coordinator.
    ActiveOrdersFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ActiveOrdersFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getActiveOrdersFeatureCoordinator()));
    return instance;
  }

  /**
   * A lazy adapter that lets the interactor factory take a Provider instead of a value; each get()
   * queries Dependencies and null-checks the result.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ActiveOrdersFeature.Dependencies dependencies;

    PayNowServiceProvider(ActiveOrdersFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }

  /**
   * Rejects a null Dependencies up front with NullPointerException, then builds the component with
   * new module instances on every call.
   */
  private static final class Factory implements ActiveOrdersFeature.Component.Factory {
    @Override
    public ActiveOrdersFeature.Component create(ActiveOrdersFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerActiveOrdersFeature_Component(new ActiveOrdersFeature.Module(), new PayNowModule(), new ActiveOrdersFeatureCoordinatorModule(), dependencies);
    }
  }
}
