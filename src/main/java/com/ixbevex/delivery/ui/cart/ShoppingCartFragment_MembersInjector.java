/*
 * Fills the seven dependency fields of a ShoppingCartFragment, ranging from cart and
 * delivery-location interactors to locale and merchant state and a feature coordinator. The
 * injector keeps one Provider per field. injectMembers asks each Provider for a value in turn and
 * passes it to a matching static setter, which writes the fragment's field directly. Those setters
 * can also be used alone to assign a single field. Since the writes happen from outside the
 * fragment's class, the fields must be visible in this package.
 */
package com.ixbevex.delivery.ui.cart;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.ShoppingCartFeature;
import com.ixbevex.productoptions.ProductDataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector
    implements MembersInjector<ShoppingCartFragment> {
  /**
   * Providers, not values, are held, so each injectMembers call gets fresh results from get() and
   * the same injector can serve many fragments.
   */
  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<ProductDataCache> productDataCacheProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  private final Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider;

  /**
   * Each Provider has its own generic type, so passing them in the wrong order fails to compile
   * rather than crossing fields.
   */
  public ShoppingCartFragment_MembersInjector(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider) {
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.productDataCacheProvider = productDataCacheProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<ShoppingCartFeature.Action>> coordinatorProvider) {
    // Forwards all seven Providers unchanged to the constructor and returns the result typed as
    // the interface.
    return new ShoppingCartFragment_MembersInjector(deliveryLocationsInteractorProvider, uiLocalizatorProvider, shoppingCartInteractorProvider, productDataCacheProvider, localeManagerProvider, merchantObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // Seven get() calls run one after another in this order. If one throws, the fields set before
    // it keep their new values and the remaining ones stay as they were, leaving the fragment
    // partly injected.
    injectDeliveryLocationsInteractor(instance, deliveryLocationsInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectProductDataCache(instance, productDataCacheProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectMerchantObservableValue(instance, merchantObservableValueProvider.get());
    // The coordinator is written last, after all the other fields are in place.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectDeliveryLocationsInteractor(ShoppingCartFragment instance,
      DeliveryLocationsInteractor deliveryLocationsInteractor) {
    // Plain assignment; nothing here validates the interactor.
    instance.deliveryLocationsInteractor = deliveryLocationsInteractor;
  }

  public static void injectUiLocalizator(ShoppingCartFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectShoppingCartInteractor(ShoppingCartFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectProductDataCache(ShoppingCartFragment instance,
      ProductDataCache productDataCache) {
    instance.productDataCache = productDataCache;
  }

  public static void injectLocaleManager(ShoppingCartFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectMerchantObservableValue(ShoppingCartFragment instance,
      ObservableValue<Merchant> merchantObservableValue) {
    // Stores the reference unchecked, so null is accepted and a second call replaces the first
    // value.
    instance.merchantObservableValue = merchantObservableValue;
  }

  public static void injectCoordinator(ShoppingCartFragment instance,
      FeatureCoordinator<ShoppingCartFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
