/*
 * Builds the object graph for the subscription payment-methods flow. The Factory takes the outside
 * Dependencies and adds new instances of both modules, and the constructor then sets up two
 * memoizing providers. Most getters pass a Dependencies value through with a null check. The three
 * coordinator getters build a new coordinator on each call, around the single Cicerone this
 * component holds. inject fills a SubscriptionPaymentMethodsFlowFragment with this component's
 * payment-method observable value and a coordinator taken from Dependencies. Each component made
 * by factory() owns its own Cicerone and observable value, so fragments injected by separate
 * components share neither.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;
import com.ixbevex.paymenttabby.TabbyFeature;
import com.ixbevex.wallet.WalletTopUpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSubscriptionPaymentMethodsFeature_Component extends SubscriptionPaymentMethodsFeature.Component {
  /**
   * Wrapped in DoubleCheck, so the first get() builds the Cicerone through the coordinator module
   * and every later call returns that same instance. As a result, the three coordinators and
   * getCicerone all work on one router.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Also memoized, so each fragment injected by this component receives the same ObservableValue
   * and sees one shared selected payment method.
   */
  private Provider<ObservableValue<Optional<PaymentMethod>>> providePaymentMethodObservableValueProvider;

  private final DaggerSubscriptionPaymentMethodsFeature_Component component = this;

  /**
   * Source of every externally supplied value; it is set before initialize runs and never
   * replaced.
   */
  private final SubscriptionPaymentMethodsFeature.Dependencies dependencies;

  /**
   * Kept after initialize because the coordinator getters call its provide methods directly on
   * each request.
   */
  private final SubscriptionPaymentMethodsFeatureCoordinatorModule subscriptionPaymentMethodsFeatureCoordinatorModule;

  private DaggerSubscriptionPaymentMethodsFeature_Component(
      SubscriptionPaymentMethodsFeatureCoordinatorModule subscriptionPaymentMethodsFeatureCoordinatorModule,
      SubscriptionPaymentMethodsFeature.Module module,
      SubscriptionPaymentMethodsFeature.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.subscriptionPaymentMethodsFeatureCoordinatorModule = subscriptionPaymentMethodsFeatureCoordinatorModule;
    // The providers must exist before any getter or inject call, since those dereference the
    // provider fields. The constructor is private, so only Factory reaches it.
    initialize(subscriptionPaymentMethodsFeatureCoordinatorModule, module, dependencies);
  }

  public static SubscriptionPaymentMethodsFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      SubscriptionPaymentMethodsFeatureCoordinatorModule subscriptionPaymentMethodsFeatureCoordinatorModule,
      SubscriptionPaymentMethodsFeature.Module module,
      SubscriptionPaymentMethodsFeature.Dependencies dependencies) {
    // DoubleCheck defers building until the first get(), so creating the component does not yet
    // construct a Cicerone or an observable value.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(subscriptionPaymentMethodsFeatureCoordinatorModule));
    this.providePaymentMethodObservableValueProvider = DoubleCheck.provider(SubscriptionPaymentMethodsFeature_Module_ProvidePaymentMethodObservableValueFactory.create(module));
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    // Pass-through getters like this one return what Dependencies supplies, uncached.
    // checkNotNullFromComponent throws NullPointerException on a null result, so a missing binding
    // fails at this call rather than later.
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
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
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> getPaymentMethodsFeatureCoordinator() {
    // Not scoped: each call asks the module for a new coordinator, but every one of them is built
    // on the same cached Cicerone.
    return SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory.providePaymentMethodsFeatureCoordinator(
        subscriptionPaymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValue() {
    // Reads the same Dependencies getter as the longer-named accessor below, so both methods
    // return the same value.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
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
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public FeatureCoordinator<WalletTopUpFeature.Action> getWalletTopUpFeatureCoordinator() {
    return SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory.provideWalletTopUpFeatureCoordinator(
        subscriptionPaymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator() {
    return SubscriptionPaymentMethodsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory.provideTabbyFeatureCoordinator(
        subscriptionPaymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance, the same one the coordinator getters pass to the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SubscriptionPaymentMethodsFlowFragment fragment) {
    injectSubscriptionPaymentMethodsFlowFragment(fragment);
  }

  private SubscriptionPaymentMethodsFlowFragment injectSubscriptionPaymentMethodsFlowFragment(
      SubscriptionPaymentMethodsFlowFragment fragment) {
    // The payment-method value comes from this component's module. The coordinator in the next
    // step comes from Dependencies, not from the coordinator module. The two steps assign separate
    // fields, so their order does not change the result.
    SubscriptionPaymentMethodsFlowFragment_MembersInjector.injectPaymentMethodObservableValue(fragment,
        providePaymentMethodObservableValueProvider.get());
    // A null coordinator from Dependencies throws NullPointerException here, which leaves the
    // fragment with its observable value already set but no coordinator.
    SubscriptionPaymentMethodsFlowFragment_MembersInjector.injectCoordinator(fragment,
        Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentMethodsFeatureCoordinator()));
    return fragment;
  }

  /**
   * The only way to build the component. Each create call makes new module instances, so two
   * components never share cached providers.
   */
  private static final class Factory implements SubscriptionPaymentMethodsFeature.Component.Factory {
    @Override
    public SubscriptionPaymentMethodsFeature.Component create(
        SubscriptionPaymentMethodsFeature.Dependencies dependencies) {
      // Fails fast with NullPointerException on a null Dependencies, before any module is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionPaymentMethodsFeature_Component(
          new SubscriptionPaymentMethodsFeatureCoordinatorModule(),
          new SubscriptionPaymentMethodsFeature.Module(),
          dependencies);
    }
  }
}
