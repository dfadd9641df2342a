/*
 * Fills eleven dependency fields of a SearchFragment, covering the catalog, delivery-location and
 * cart interactors, localization, resources, error and notification handling, locale, keyboard
 * status, a product data cache and a coordinator for SearchFeature actions. The constructor stores
 * one provider per field. injectMembers then calls get on each provider in turn and hands the
 * result to the static setter for that field. The setters assign the fragment's fields directly,
 * so those fields must be at least package-visible. Because the setters are public and static, a
 * caller can also set a single field without building the whole injector.
 */
package com.ixbevex.catalog.ui.catalogsearch.container;

import com.ixbevex.catalog.ui.catalogsearch.SearchFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.productoptions.ProductDataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Each provider field is final and set only in the constructor. It is read only when
   * injectMembers runs, so the provider can be created before the value it supplies.
   */
  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<ProductDataCache> productDataCacheProvider;

  /**
   * The generic type ties the coordinator to SearchFeature.Action. A coordinator built for another
   * action type would not compile here.
   */
  private final Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider;

  /**
   * The eleven provider types are all distinct, so passing providers in the wrong order fails at
   * compile time rather than filling the wrong field. No argument is checked for null, so a null
   * provider only throws a NullPointerException at its get call inside injectMembers.
   */
  public SearchFragment_MembersInjector(Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.productDataCacheProvider = productDataCacheProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Passes its arguments positionally to the constructor in the same order and adds no logic of
   * its own. Any new dependency has to be added to the fields, constructor, this method and
   * injectMembers in step.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider) {
    return new SearchFragment_MembersInjector(catalogInteractorProvider, deliveryLocationsInteractorProvider, uiLocalizatorProvider, resourceManagerProvider, errorHandlerProvider, notificationManagerProvider, localeManagerProvider, shoppingCartInteractorProvider, keyboardStatusRelayProvider, productDataCacheProvider, coordinatorProvider);
  }

  /**
   * Fields are filled one by one in the order the providers are declared. If a provider throws
   * partway through, the fields before it are already set and the rest keep their old values. If
   * the instance is null, the first provider's get still runs, and then its setter throws a
   * NullPointerException.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // Each get happens once for each call of injectMembers. Injecting the same fragment twice asks
    // every provider again and overwrites what was set the first time.
    injectCatalogInteractor(instance, catalogInteractorProvider.get());
    injectDeliveryLocationsInteractor(instance, deliveryLocationsInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectProductDataCache(instance, productDataCacheProvider.get());
    // The coordinator is set last. Any exception from an earlier provider leaves this field
    // untouched.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns the interactor with no copy or check, so passing null stores null in the fragment.
   */
  public static void injectCatalogInteractor(SearchFragment instance,
      CatalogInteractor catalogInteractor) {
    instance.catalogInteractor = catalogInteractor;
  }

  public static void injectDeliveryLocationsInteractor(SearchFragment instance,
      DeliveryLocationsInteractor deliveryLocationsInteractor) {
    instance.deliveryLocationsInteractor = deliveryLocationsInteractor;
  }

  /**
   * The same kind of plain field write as the other setters. It takes part in the same provider
   * order when called from injectMembers.
   */
  public static void injectUiLocalizator(SearchFragment instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(SearchFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectErrorHandler(SearchFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectNotificationManager(SearchFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLocaleManager(SearchFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectShoppingCartInteractor(SearchFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectKeyboardStatusRelay(SearchFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectProductDataCache(SearchFragment instance,
      ProductDataCache productDataCache) {
    instance.productDataCache = productDataCache;
  }

  /**
   * The parameter keeps the full generic type, so a direct call must supply a coordinator for
   * SearchFeature.Action.
   */
  public static void injectCoordinator(SearchFragment instance,
      FeatureCoordinator<SearchFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
