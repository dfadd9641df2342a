/*
 * Builds DeliverToContactCheckoutPresenter instances for Dagger from seventeen providers. Besides
 * interactors and UI helpers, the providers also supply data values: a Merchant, a user id String,
 * a StateModel of String, and an ObservableValue holding a Pair of PaymentMethod and Boolean. Each
 * of these is read from its provider at the moment get runs. The providers are stored once in
 * final fields. Each get call resolves them in order and passes the results positionally to
 * newInstance, which calls the presenter constructor.
 */
package com.ixbevex.delivery.presentation.delivertofriendcheckout;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

public final class DeliverToContactCheckoutPresenter_Factory implements Factory<DeliverToContactCheckoutPresenter> {
  /**
   * This and the next three providers yield data values rather than services. The merchant, user
   * id, contact state model and payment method holder that a presenter receives are therefore read
   * when get is called, not when the factory was built.
   */
  private final Provider<Merchant> merchantProvider;

  private final Provider<String> ixbevexUserIdProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * The payment method holder wraps a kotlin Pair, so its value carries a PaymentMethod together
   * with a Boolean as one observable unit.
   */
  private final Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider;

  private final Provider<StateModel<String>> contactStateModelProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryInteractor> deliveryInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * Typed by the deliver to contact checkout feature's Action, so only a coordinator for that
   * action type fits here.
   */
  private final Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider;

  /**
   * Stores the seventeen providers without calling any of them; nothing is resolved until get
   * runs.
   */
  public DeliverToContactCheckoutPresenter_Factory(Provider<Merchant> merchantProvider,
      Provider<String> ixbevexUserIdProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<StateModel<String>> contactStateModelProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider) {
    this.merchantProvider = merchantProvider;
    this.ixbevexUserIdProvider = ixbevexUserIdProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.contactStateModelProvider = contactStateModelProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryInteractorProvider = deliveryInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public DeliverToContactCheckoutPresenter get() {
    // Resolves all seventeen providers in parameter order and builds a fresh presenter each time.
    // Two calls therefore make thirty-four provider calls and yield two separate presenters, which
    // may hold different merchant or user id values if those providers return different values
    // between calls. Arguments are evaluated left to right, so a provider that throws stops the
    // call before the presenter is constructed, and the providers after it are not called.
    return newInstance(merchantProvider.get(), ixbevexUserIdProvider.get(), localeManagerProvider.get(), paymentMethodObservableValueProvider.get(), contactStateModelProvider.get(), shoppingCartInteractorProvider.get(), deliveryInteractorProvider.get(), paymentInteractorProvider.get(), contactInteractorProvider.get(), mobileSettingsInteractorProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), uiLocalizatorProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list, so wiring code can build
   * the factory without using new.
   */
  public static DeliverToContactCheckoutPresenter_Factory create(Provider<Merchant> merchantProvider,
      Provider<String> ixbevexUserIdProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<StateModel<String>> contactStateModelProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryInteractor> deliveryInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<DeliverToContactCheckoutFeature.Action>> coordinatorProvider) {
    return new DeliverToContactCheckoutPresenter_Factory(merchantProvider, ixbevexUserIdProvider, localeManagerProvider, paymentMethodObservableValueProvider, contactStateModelProvider, shoppingCartInteractorProvider, deliveryInteractorProvider, paymentInteractorProvider, contactInteractorProvider, mobileSettingsInteractorProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider, uiLocalizatorProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter straight from ready values, bypassing the providers; the parameter
   * sequence must stay aligned with get and with the presenter constructor. Only one parameter is
   * a plain String and every other parameter has a distinct type, so a misplaced argument is
   * rejected at compile time rather than silently swapping values.
   */
  public static DeliverToContactCheckoutPresenter newInstance(Merchant merchant,
      String ixbevexUserId, LocaleManager localeManager,
      ObservableValue<Pair<PaymentMethod, Boolean>> paymentMethodObservableValue,
      StateModel<String> contactStateModel, ShoppingCartInteractor shoppingCartInteractor,
      DeliveryInteractor deliveryInteractor, PaymentInteractor paymentInteractor,
      ContactInteractor contactInteractor, MobileSettingsInteractor mobileSettingsInteractor,
      NotificationManager notificationManager, ResourceManager resourceManager,
      ErrorHandler errorHandler, UiLocalizator uiLocalizator, PayNowService payNowService,
      PayNowManager payNowManager,
      FeatureCoordinator<DeliverToContactCheckoutFeature.Action> coordinator) {
    // Returns a new presenter on every call and keeps no reference to it, so the caller alone
    // holds the result.
    return new DeliverToContactCheckoutPresenter(merchant, ixbevexUserId, localeManager, paymentMethodObservableValue, contactStateModel, shoppingCartInteractor, deliveryInteractor, paymentInteractor, contactInteractor, mobileSettingsInteractor, notificationManager, resourceManager, errorHandler, uiLocalizator, payNowService, payNowManager, coordinator);
  }
}
