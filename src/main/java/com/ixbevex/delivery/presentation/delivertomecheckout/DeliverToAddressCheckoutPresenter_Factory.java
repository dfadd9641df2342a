/*
 * Builds DeliverToAddressCheckoutPresenter objects for Dagger by holding one javax.inject.Provider
 * per presenter dependency and resolving them all when a presenter is requested. The providers are
 * handed in once, through the public constructor or the static create method, and kept in final
 * fields. get() then asks each provider for its current value and passes the 23 results to
 * newInstance, which calls the presenter constructor in the same positional order. newInstance can
 * also be called on its own with ready-made objects, skipping the providers.
 */
package com.ixbevex.delivery.presentation.delivertomecheckout;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.delivery.DeliveryTime;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.delivery.entity.DeliveryMerchant;
import com.ixbevex.delivery.entity.SubscriptionCompleted;
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider of the presenter is
 * needed; the factory keeps no mutable state, because every field is final and is set once in the
 * constructor.
 */
public final class DeliverToAddressCheckoutPresenter_Factory implements Factory<DeliverToAddressCheckoutPresenter> {
  private final Provider<DeliveryMerchant> deliveryMerchantProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<DeliveryLocation.Defined> deliveryLocationProvider;

  /**
   * Supplies a boxed Boolean, but newInstance takes a primitive boolean, so a null returned from
   * this provider would throw NullPointerException while get() unboxes it.
   */
  private final Provider<Boolean> isAddressSelectedAutomaticallyProvider;

  /**
   * The factory only hands this Observable of SubscriptionCompleted events to the presenter and
   * never subscribes to it itself.
   */
  private final Provider<Observable<SubscriptionCompleted>> subscriptionCompletedObservableProvider;

  /**
   * Two StateModel providers, one for the delivery location and one for the delivery time, sit
   * alongside deliveryLocationProvider, which yields a single DeliveryLocation.Defined value
   * rather than a StateModel.
   */
  private final Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider;

  private final Provider<StateModel<DeliveryTime>> deliveryTimeStateModelProvider;

  /**
   * The value is a Kotlin Pair of a PaymentMethod and a Boolean wrapped in an ObservableValue; the
   * factory passes it through without reading either half.
   */
  private final Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider;

  private final Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * Coordinator typed on DeliverToAddressCheckoutFeature.Action, and the last argument everywhere,
   * so adding or moving a dependency means matching edits in the fields, the constructor, get(),
   * create and newInstance.
   */
  private final Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is built until a
   * presenter is requested; the parameter order matches create and newInstance.
   */
  public DeliverToAddressCheckoutPresenter_Factory(
      Provider<DeliveryMerchant> deliveryMerchantProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<DeliveryLocation.Defined> deliveryLocationProvider,
      Provider<Boolean> isAddressSelectedAutomaticallyProvider,
      Provider<Observable<SubscriptionCompleted>> subscriptionCompletedObservableProvider,
      Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider,
      Provider<StateModel<DeliveryTime>> deliveryTimeStateModelProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider) {
    // Fields are assigned one to one with no null checks, so a null Provider is only noticed when
    // get() calls get() on it and a NullPointerException is thrown.
    this.deliveryMerchantProvider = deliveryMerchantProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.deliveryLocationProvider = deliveryLocationProvider;
    this.isAddressSelectedAutomaticallyProvider = isAddressSelectedAutomaticallyProvider;
    this.subscriptionCompletedObservableProvider = subscriptionCompletedObservableProvider;
    this.deliveryLocationStateModelProvider = deliveryLocationStateModelProvider;
    this.deliveryTimeStateModelProvider = deliveryTimeStateModelProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.deliveryDistanceInteractorProvider = deliveryDistanceInteractorProvider;
    this.noCashPaymentAlertManagerProvider = noCashPaymentAlertManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Resolves every provider on each call, left to right in argument order, and builds a fresh
   * presenter through newInstance, so two get() calls yield two distinct presenter objects;
   * whether they share dependencies depends only on what each Provider returns. If any provider
   * throws, no presenter is created and the exception reaches the caller.
   */
  @Override
  public DeliverToAddressCheckoutPresenter get() {
    return newInstance(deliveryMerchantProvider.get(), localeManagerProvider.get(), deliveryLocationProvider.get(), isAddressSelectedAutomaticallyProvider.get(), subscriptionCompletedObservableProvider.get(), deliveryLocationStateModelProvider.get(), deliveryTimeStateModelProvider.get(), paymentMethodObservableValueProvider.get(), shoppingCartInteractorProvider.get(), mobileSettingsInteractorProvider.get(), deliveryInteractorProvider.get(), welleLorInteractorProvider.get(), paymentInteractorProvider.get(), deliveryDistanceInteractorProvider.get(), noCashPaymentAlertManagerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), uiLocalizatorProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor: it wraps the same 23
   * providers in a new factory and resolves none of them.
   */
  public static DeliverToAddressCheckoutPresenter_Factory create(
      Provider<DeliveryMerchant> deliveryMerchantProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<DeliveryLocation.Defined> deliveryLocationProvider,
      Provider<Boolean> isAddressSelectedAutomaticallyProvider,
      Provider<Observable<SubscriptionCompleted>> subscriptionCompletedObservableProvider,
      Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider,
      Provider<StateModel<DeliveryTime>> deliveryTimeStateModelProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> coordinatorProvider) {
    return new DeliverToAddressCheckoutPresenter_Factory(deliveryMerchantProvider, localeManagerProvider, deliveryLocationProvider, isAddressSelectedAutomaticallyProvider, subscriptionCompletedObservableProvider, deliveryLocationStateModelProvider, deliveryTimeStateModelProvider, paymentMethodObservableValueProvider, shoppingCartInteractorProvider, mobileSettingsInteractorProvider, deliveryInteractorProvider, welleLorInteractorProvider, paymentInteractorProvider, deliveryDistanceInteractorProvider, noCashPaymentAlertManagerProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider, uiLocalizatorProvider, payNowServiceProvider, payNowManagerProvider, featureTogglesManagerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter from already resolved objects, bypassing the providers;
   * isAddressSelectedAutomatically is a primitive here, so callers pass true or false rather than
   * a possibly null Boolean.
   */
  public static DeliverToAddressCheckoutPresenter newInstance(DeliveryMerchant deliveryMerchant,
      LocaleManager localeManager, DeliveryLocation.Defined deliveryLocation,
      boolean isAddressSelectedAutomatically,
      Observable<SubscriptionCompleted> subscriptionCompletedObservable,
      StateModel<DeliveryLocation.Defined> deliveryLocationStateModel,
      StateModel<DeliveryTime> deliveryTimeStateModel,
      ObservableValue<Pair<PaymentMethod, Boolean>> paymentMethodObservableValue,
      ShoppingCartInteractor shoppingCartInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, DeliveryInteractor deliveryInteractor,
      WelleLorInteractor welleLorInteractor, PaymentInteractor paymentInteractor,
      DeliveryDistanceInteractor deliveryDistanceInteractor,
      NoCashPaymentAlertManager noCashPaymentAlertManager,
      NotificationManager notificationManager, ResourceManager resourceManager,
      ErrorHandler errorHandler, UiLocalizator uiLocalizator, PayNowService payNowService,
      PayNowManager payNowManager, FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> coordinator) {
    // Arguments are passed by position, so their order must stay aligned with the presenter
    // constructor; parameters with different types would fail to compile if swapped, but the two
    // ObservableValue or StateModel slots rely on their differing type arguments to catch a
    // mix-up.
    return new DeliverToAddressCheckoutPresenter(deliveryMerchant, localeManager, deliveryLocation, isAddressSelectedAutomatically, subscriptionCompletedObservable, deliveryLocationStateModel, deliveryTimeStateModel, paymentMethodObservableValue, shoppingCartInteractor, mobileSettingsInteractor, deliveryInteractor, welleLorInteractor, paymentInteractor, deliveryDistanceInteractor, noCashPaymentAlertManager, notificationManager, resourceManager, errorHandler, uiLocalizator, payNowService, payNowManager, featureTogglesManager, coordinator);
  }
}
