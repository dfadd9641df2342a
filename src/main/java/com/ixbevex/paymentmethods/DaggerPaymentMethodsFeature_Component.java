/*
 * Wires the payment methods feature. It holds the feature's Dependencies, a Module, a coordinator
 * module and the observable of added user cards given at creation, and exposes them through
 * component getters. Most getters forward a value from Dependencies after a non-null check, while
 * the 3DS-result stream and three coordinators are built through module methods on each call. One
 * Cicerone is built lazily and memoized in initialize, so getCicerone and every coordinator getter
 * share that same instance for the component's lifetime. inject fills PaymentMethodsFlowFragment
 * from Dependencies.
 */
package com.ixbevex.paymentmethods;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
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
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;
import com.ixbevex.paymentmethods.ui.PaymentMethodsFlowFragment;
import com.ixbevex.paymentmethods.ui.PaymentMethodsFlowFragment_MembersInjector;
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature;
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerPaymentMethodsFeature_Component extends PaymentMethodsFeature.Component {
  private final DaggerPaymentMethodsFeature_Component component = this;

  /**
   * Not final because initialize assigns it after the other fields. Every getter that reads it
   * relies on the constructor having already called initialize.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final PaymentMethodsFeature.Module module;

  private final PaymentMethodsFeature.Dependencies dependencies;

  private final PaymentMethodsFeatureCoordinatorModule paymentMethodsFeatureCoordinatorModule;

  /**
   * Passed in through Factory.create and returned as is by getAddPaymentMethodObservable; it is
   * never read from Dependencies.
   */
  private final Observable<PaymentMethod.Card.User> addPaymentMethodObservable;

  private DaggerPaymentMethodsFeature_Component(PaymentMethodsFeature.Module moduleParam,
      PaymentMethodsFeatureCoordinatorModule paymentMethodsFeatureCoordinatorModuleParam,
      PaymentMethodsFeature.Dependencies dependenciesParam,
      Observable<PaymentMethod.Card.User> addPaymentMethodObservableParam) {

    this.dependencies = dependenciesParam;
    this.module = moduleParam;
    this.paymentMethodsFeatureCoordinatorModule = paymentMethodsFeatureCoordinatorModuleParam;
    this.addPaymentMethodObservable = addPaymentMethodObservableParam;
    // Runs last in the constructor, so the Cicerone provider exists before any getter can be
    // called on the finished component.
    initialize(moduleParam, paymentMethodsFeatureCoordinatorModuleParam, dependenciesParam, addPaymentMethodObservableParam);

  }

  public static PaymentMethodsFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final PaymentMethodsFeature.Module moduleParam,
      final PaymentMethodsFeatureCoordinatorModule paymentMethodsFeatureCoordinatorModuleParam,
      final PaymentMethodsFeature.Dependencies dependenciesParam,
      final Observable<PaymentMethod.Card.User> addPaymentMethodObservableParam) {
    // DoubleCheck.provider memoizes the wrapped factory under a lock. The first get builds the
    // Cicerone and every later get returns that same instance. The coordinator module is passed in
    // as the source of the Cicerone.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(paymentMethodsFeatureCoordinatorModuleParam));
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
    // missing binding fails at this call rather than later in the caller. The other forwarding
    // getters below work the same way.
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public Observable<AddCreditCard3dsResult> getCreditCard3dsResultObservable() {
    // Not cached: on every call the Module's provide method runs again on the ObservableValue
    // taken from Dependencies.
    return PaymentMethodsFeature_Module_ProvideCreditCard3dsResultObservableFactory.provideCreditCard3dsResultObservable(module, Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValue()));
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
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
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FeatureCoordinator<AddCreditCardFeature.Action> getAddCreditCardCoordinator() {
    // Reads the shared memoized Cicerone and runs the coordinator module's provide method on each
    // call. Only the Cicerone is memoized here, not the coordinator.
    return PaymentMethodsFeatureCoordinatorModule_ProvideAddCreditCardFeatureCoordinatorFactory.provideAddCreditCardFeatureCoordinator(paymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public Observable<PaymentMethod.Card.User> getAddPaymentMethodObservable() {
    // Returns the same reference given at creation. It needs no null check because Factory.create
    // already rejected null.
    return addPaymentMethodObservable;
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public FeatureCoordinator<SelectPaymentFeature.Action> getSelectPaymentCoordinator() {
    // Same pattern as the add-credit-card coordinator, bound to the same shared Cicerone.
    return PaymentMethodsFeatureCoordinatorModule_ProvideSelectPaymentFeatureCoordinatorFactory.provideSelectPaymentFeatureCoordinator(paymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> getVerifyPaymentCoordinator() {
    // Builds the ConfirmPaymentFeature coordinator on the same shared Cicerone through the
    // coordinator module.
    return PaymentMethodsFeatureCoordinatorModule_ProvideConfirmPaymentFeatureCoordinatorFactory.provideConfirmPaymentFeatureCoordinator(paymentMethodsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PaymentMethodsFlowFragment paymentMethodsFlowFragment) {
    injectPaymentMethodsFlowFragment(paymentMethodsFlowFragment);
  }

  private PaymentMethodsFlowFragment injectPaymentMethodsFlowFragment(PaymentMethodsFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies, not from the coordinator module behind
    // the getters above. The 3DS value is set first, so if the coordinator is null the call throws
    // with the 3DS value already assigned.
    PaymentMethodsFlowFragment_MembersInjector.injectCreditCard3dsResultObservableValue(instance, Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValue()));
    PaymentMethodsFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodsFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements PaymentMethodsFeature.Component.Factory {
    @Override
    public PaymentMethodsFeature.Component create(Observable<PaymentMethod.Card.User> addPaymentMethodObservable,
        PaymentMethodsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(addPaymentMethodObservable);
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own new Module and coordinator module. The memoized Cicerone
      // therefore belongs to one component and is not shared between components.
      return new DaggerPaymentMethodsFeature_Component(new PaymentMethodsFeature.Module(), new PaymentMethodsFeatureCoordinatorModule(), dependencies, addPaymentMethodObservable);
    }
  }
}
