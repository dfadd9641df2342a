/*
 * Fills the dependency fields of ProductDetailsFragment from ten Providers. injectMembers pulls
 * one value from each provider in a fixed order and writes it straight into the matching fragment
 * field through a static setter. Each static setter can also be called on its own to set a single
 * field. The fields are assigned directly, so they must be reachable from this package and cannot
 * be final.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * Its type matches what the merchant factory in this package returns. Which provider is actually
   * passed is decided by whoever calls create().
   */
  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  /**
   * Typed to ProductDetailsFeature.Action, so only a coordinator for this feature's actions fits
   * here.
   */
  private final Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider;

  /**
   * The constructor only stores the providers; no provider's get() runs until injectMembers is
   * called.
   */
  public ProductDetailsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend on the interface rather than on
   * this concrete class.
   */
  public static MembersInjector<ProductDetailsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider) {
    return new ProductDetailsFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider, resourceManagerProvider, notificationManagerProvider, shoppingCartInteractorProvider, localeManagerProvider, errorHandlerProvider, payNowManagerProvider, merchantObservableValueProvider, coordinatorProvider);
  }

  /**
   * Each provider is asked once per call. Calling injectMembers twice on the same fragment
   * overwrites every field, taking fresh values from any provider that does not reuse its result.
   */
  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // Assignments follow the constructor's parameter order. If a provider throws part way through,
    // the fields before it are already written and the ones after it stay unset.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPayNowManager(instance, payNowManagerProvider.get());
    injectMerchantObservableValue(instance, merchantObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * These setters assign without any null check, so a null argument simply leaves the field null.
   */
  public static void injectUiLocalizator(ProductDetailsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(ProductDetailsFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectResourceManager(ProductDetailsFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectNotificationManager(ProductDetailsFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectShoppingCartInteractor(ProductDetailsFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectLocaleManager(ProductDetailsFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectErrorHandler(ProductDetailsFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPayNowManager(ProductDetailsFragment instance,
      PayNowManager payNowManager) {
    instance.payNowManager = payNowManager;
  }

  public static void injectMerchantObservableValue(ProductDetailsFragment instance,
      ObservableValue<Merchant> merchantObservableValue) {
    instance.merchantObservableValue = merchantObservableValue;
  }

  public static void injectCoordinator(ProductDetailsFragment instance,
      FeatureCoordinator<ProductDetailsFeature.Action> coordinator) {
    // The coordinator is written last. Fragment code that needs all fields set must run after
    // injectMembers returns.
    instance.coordinator = coordinator;
  }
}
