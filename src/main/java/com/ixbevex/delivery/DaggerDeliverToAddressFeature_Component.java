/*
 * Wires the deliver-to-address flow. Factory.create takes the host's Dependencies, builds both
 * modules itself and passes all three to the constructor, which calls initialize. initialize wraps
 * three module factories in DoubleCheck, so the Cicerone, the delivery-location state model and
 * the payment-method observable are each built once per component and then shared. Most getters
 * forward to Dependencies through checkNotNullFromComponent, so a null from the host fails at the
 * call. The coordinator getters call the module on every request but pass the one cached Cicerone.
 * inject fills the flow fragment from those same providers, so the fragment and the getters see
 * the same state objects.
 */
package com.ixbevex.delivery;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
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
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.delivery.entity.SubscriptionCompleted;
import com.ixbevex.delivery.ui.DeliverToAddressFlowFragment;
import com.ixbevex.delivery.ui.DeliverToAddressFlowFragment_MembersInjector;
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Provider;

import kotlin.Pair;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerDeliverToAddressFeature_Component extends DeliverToAddressFeature.Component {
  /**
   * Kept as a field because the three coordinator getters pass this module instance on every call,
   * not only during initialize.
   */
  private final DeliverToAddressFeatureCoordinatorModule deliverToAddressFeatureCoordinatorModule;

  private final DaggerDeliverToAddressFeature_Component component = this;

  /**
   * This field and the next two are not final because initialize assigns them, not the constructor
   * body. They stay null until initialize has run.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<StateModel<DeliveryLocation.Defined>> provideDeliveryLocationStateModelProvider;

  private Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> providePaymentMethodObservableValueProvider;

  /**
   * Source for every object this component does not build itself. Factory.create guarantees it is
   * non-null.
   */
  private final DeliverToAddressFeature.Dependencies dependencies;

  private DaggerDeliverToAddressFeature_Component(DeliverToAddressFeature.Module moduleParam,
      DeliverToAddressFeatureCoordinatorModule deliverToAddressFeatureCoordinatorModuleParam,
      DeliverToAddressFeature.Dependencies dependenciesParam) {
    dependencies = dependenciesParam;
    deliverToAddressFeatureCoordinatorModule = deliverToAddressFeatureCoordinatorModuleParam;
    // Runs after both fields are set. It reads only its parameters, so it does not depend on that
    // order. The providers are ready before the constructor returns.
    initialize(moduleParam, deliverToAddressFeatureCoordinatorModuleParam, dependenciesParam);
  }

  /**
   * Each create on the returned factory yields an independent component, so two components never
   * share their Cicerone, state model or payment-method observable.
   */
  public static DeliverToAddressFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final DeliverToAddressFeature.Module moduleParam,
      final DeliverToAddressFeatureCoordinatorModule deliverToAddressFeatureCoordinatorModuleParam,
      final DeliverToAddressFeature.Dependencies dependenciesParam) {
    // DoubleCheck.provider memoizes with locking: the first get() runs the factory and later calls
    // return that instance. For example, getCicerone and all three coordinator getters receive the
    // same Cicerone.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(deliverToAddressFeatureCoordinatorModuleParam));
    // This and the next provider both use the single moduleParam instance created in
    // Factory.create.
    this.provideDeliveryLocationStateModelProvider = DoubleCheck.provider(DeliverToAddressFeature_Module_ProvideDeliveryLocationStateModelFactory.create(moduleParam));
    this.providePaymentMethodObservableValueProvider = DoubleCheck.provider(DeliverToAddressFeature_Module_ProvidePaymentMethodObservableValueFactory.create(moduleParam));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Forwarding getters like this one cache nothing and ask dependencies on each call. Whether
    // repeated calls return the same object depends on the host's implementation.
    return checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The long method name is the one declared by the Dependencies interface and the component, so
    // it is forwarded unchanged.
    return checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> getDeliverToAddressCheckoutFeatureCoordinator(
      ) {
    // No DoubleCheck wraps this, so the module method runs on every call. Its Cicerone argument is
    // the memoized one, so each coordinator built here works on the same Cicerone as getCicerone.
    return DeliverToAddressFeatureCoordinatorModule_ProvideDeliverToAddressCheckoutFeatureCoordinatorFactory.provideDeliverToAddressCheckoutFeatureCoordinator(deliverToAddressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return checkNotNullFromComponent(dependencies.getDeliveryInteractor());
  }

  @Override
  public Locale getDeviceLocale() {
    // Exposed as getDeviceLocale but read from dependencies.getLocale, so renaming either side
    // means updating this line.
    return checkNotNullFromComponent(dependencies.getLocale());
  }

  @Override
  public StateModel<DeliveryLocation.Defined> getDeliveryLocationStateModel() {
    // Returns the memoized instance, which is the same object injected into
    // DeliverToAddressFlowFragment by this component.
    return provideDeliveryLocationStateModelProvider.get();
  }

  @Override
  public ObservableValue<Pair<PaymentMethod, Boolean>> getPaymentMethodObservableValue() {
    // Same memoized object that injectDeliverToAddressFlowFragment hands to the fragment. A value
    // set through one reference is visible through the other.
    return providePaymentMethodObservableValueProvider.get();
  }

  @Override
  public Observable<SubscriptionCompleted> getSubscriptionCompletedObservable() {
    return checkNotNullFromComponent(dependencies.getSubscriptionCompletedObservable());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    // Same pattern as the checkout coordinator: module called per request, with the one shared
    // Cicerone.
    return DeliverToAddressFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory.provideChangeDeliveryLocationFeatureCoordinator(deliverToAddressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    // Also built per request on the shared Cicerone, so all three flows' coordinators use the same
    // Cicerone instance.
    return DeliverToAddressFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(deliverToAddressFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The first call here, or from any coordinator getter or inject, creates the Cicerone. Every
    // later call returns that object.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(DeliverToAddressFlowFragment fragment) {
    // The returned fragment is the one passed in, so the result is not needed.
    injectDeliverToAddressFlowFragment(fragment);
  }

  private DeliverToAddressFlowFragment injectDeliverToAddressFlowFragment(
      DeliverToAddressFlowFragment instance) {
    // The fragment's own coordinator comes from the host's dependencies. By contrast, the
    // child-flow coordinators exposed above are built from this component's module.
    DeliverToAddressFlowFragment_MembersInjector.injectCoordinator(instance, checkNotNullFromComponent(dependencies.getDeliverToAddressFeatureCoordinator()));
    // This line and the next inject the memoized instances, so calling inject twice, or on two
    // fragments, hands over the same objects.
    DeliverToAddressFlowFragment_MembersInjector.injectPaymentMethodObservableValue(instance, providePaymentMethodObservableValueProvider.get());
    DeliverToAddressFlowFragment_MembersInjector.injectDeliveryLocationStateModel(instance, provideDeliveryLocationStateModelProvider.get());
    // Read fresh from dependencies rather than cached, matching getUiLocalizator.
    DeliverToAddressFlowFragment_MembersInjector.injectUiLocalizator(instance, checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements DeliverToAddressFeature.Component.Factory {
    @Override
    public DeliverToAddressFeature.Component create(
        DeliverToAddressFeature.Dependencies dependencies) {
      // Fails immediately on null, so the constructor and every getter can read dependencies
      // without checking it again.
      checkNotNull(dependencies);
      // Both modules are made here with no-argument constructors, so callers of create cannot
      // supply their own module instances.
      return new DaggerDeliverToAddressFeature_Component(new DeliverToAddressFeature.Module(), new DeliverToAddressFeatureCoordinatorModule(), dependencies);
    }
  }
}
