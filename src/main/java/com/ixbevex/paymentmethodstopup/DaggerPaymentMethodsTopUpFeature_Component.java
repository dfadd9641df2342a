/*
 * Builds the object graph for the payment-methods top-up feature. The nested Factory checks the
 * Dependencies argument and creates a component with fresh module instances; the constructor
 * stores them and sets up two memoized providers. Most getters pass the matching value from
 * Dependencies straight through and fail with NullPointerException when it is null. The three
 * coordinator getters and getCicerone all draw on one Cicerone per component. inject fills a
 * PaymentMethodsTopUpFlowFragment with this component's payment-method ObservableValue and a
 * coordinator taken from Dependencies.
 */
package com.ixbevex.paymentmethodstopup;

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
import com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment;
import com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment_MembersInjector;
import com.ixbevex.paymenttabby.TabbyFeature;
import com.ixbevex.wallet.WalletTopUpFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings("unchecked")
public final class DaggerPaymentMethodsTopUpFeature_Component extends PaymentMethodsTopUpFeature.Component {
  private final DaggerPaymentMethodsTopUpFeature_Component component = this;

  /**
   * Every pass-through getter reads this object on each call, so none of those values are cached
   * in the component.
   */
  private final PaymentMethodsTopUpFeature.Dependencies dependencies;

  /**
   * Created fresh by Factory.create for each component and passed, together with the shared
   * Cicerone, into each coordinator provide call.
   */
  private final PaymentMethodsTopUpFeatureCoordinatorModule paymentMethodsTopUpFeatureCoordinatorModule;

  /**
   * Wrapped by DoubleCheck in initialize, so the first get() creates the Cicerone and every later
   * get() on this component returns that same instance; the coordinators and getCicerone depend on
   * this sharing.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Memoized the same way, so every fragment injected by one component receives the same
   * ObservableValue of the optional payment method.
   */
  private Provider<ObservableValue<Optional<PaymentMethod>>> providePaymentMethodObservableValueProvider;

  private DaggerPaymentMethodsTopUpFeature_Component(
      PaymentMethodsTopUpFeatureCoordinatorModule paymentMethodsTopUpFeatureCoordinatorModule,
      PaymentMethodsTopUpFeature.Module moduleParam,
      PaymentMethodsTopUpFeature.Dependencies dependenciesParam) {
    dependencies = dependenciesParam;
    this.paymentMethodsTopUpFeatureCoordinatorModule = paymentMethodsTopUpFeatureCoordinatorModule;
    // initialize has to run before the constructor returns, because the coordinator getters,
    // getCicerone and inject dereference the provider fields it assigns, and those would otherwise
    // still be null.
    initialize(paymentMethodsTopUpFeatureCoordinatorModule, moduleParam, dependenciesParam);
  }

  public static PaymentMethodsTopUpFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final PaymentMethodsTopUpFeatureCoordinatorModule paymentMethodsTopUpFeatureCoordinatorModule,
      final PaymentMethodsTopUpFeature.Module moduleParam,
      final PaymentMethodsTopUpFeature.Dependencies dependenciesParam) {
    // Only these two bindings keep state across calls, so only they are held as provider fields;
    // all other values are fetched from dependencies on demand.
    this.provideCiceroneProvider =
        DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(paymentMethodsTopUpFeatureCoordinatorModule));

    this.providePaymentMethodObservableValueProvider =
        DoubleCheck.provider(PaymentMethodsTopUpFeature_Module_ProvidePaymentMethodObservableValueFactory.create(moduleParam));
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    // Like every pass-through getter here, this returns the dependency unchanged and throws
    // NullPointerException if Dependencies returned null, so a missing binding fails at the call
    // site.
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
  public FeatureCoordinator<PaymentMethodsFeature.Action> getPaymentMethodsFeatureCoordinator(
      ) {
    // The module's provide method runs again on each call and only the Cicerone argument is
    // memoized, so whether the same coordinator object comes back depends on the module.
    return PaymentMethodsTopUpFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory.providePaymentMethodsFeatureCoordinator(paymentMethodsTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValue() {
    // Calls the same Dependencies method as the long-named getter further down, so both getters
    // return whatever that method yields.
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
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public FeatureCoordinator<WalletTopUpFeature.Action> getWalletTopUpFeatureCoordinator(
      ) {
    return PaymentMethodsTopUpFeatureCoordinatorModule_ProvideWalletTopUpFeatureCoordinatorFactory.provideWalletTopUpFeatureCoordinator(paymentMethodsTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator(
      ) {
    return PaymentMethodsTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory.provideTabbyFeatureCoordinator(paymentMethodsTopUpFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // This is the same memoized instance that the coordinator getters pass to the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(PaymentMethodsTopUpFlowFragment fragment) {
    injectPaymentMethodsTopUpFlowFragment(fragment);
  }

  private PaymentMethodsTopUpFlowFragment injectPaymentMethodsTopUpFlowFragment(
      PaymentMethodsTopUpFlowFragment instance) {
    // The observable value comes from this component's memoized provider and was null-checked when
    // the module supplied it; the coordinator comes from Dependencies rather than from the
    // coordinator module and is null-checked here.
    PaymentMethodsTopUpFlowFragment_MembersInjector.injectPaymentMethodObservableValue(instance, providePaymentMethodObservableValueProvider.get());
    PaymentMethodsTopUpFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodsTopUpFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements PaymentMethodsTopUpFeature.Component.Factory {
    @Override
    public PaymentMethodsTopUpFeature.Component create(
        PaymentMethodsTopUpFeature.Dependencies dependencies) {
      // A null Dependencies is rejected immediately with NullPointerException instead of failing
      // on the first getter call.
      Preconditions.checkNotNull(dependencies);
      // New module instances on each call mean that two components from this factory never share a
      // Cicerone or a payment-method ObservableValue.
      return new DaggerPaymentMethodsTopUpFeature_Component(new PaymentMethodsTopUpFeatureCoordinatorModule(), new PaymentMethodsTopUpFeature.Module(), dependencies);
    }
  }
}
