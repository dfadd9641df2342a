/*
 * Fills five fields of a MerchantListFragment with a localizator, a resource manager, a
 * shopping-cart interactor, a delivery-locations interactor and a merchant-list coordinator. The
 * instance form pulls each value from its own Provider during injectMembers. The static setters
 * assign one field each, which lets a caller that already holds the values skip Providers
 * altogether. The setters write the fields directly, so those fields must stay non-private and in
 * this package.
 */
package com.ixbevex.catalog.ui.categorymerchantlist;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantListFragment_MembersInjector implements MembersInjector<MerchantListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  /**
   * Typed for MerchantListFeature actions, unlike the PayNow coordinator; it is the coordinator
   * the fragment reports to.
   */
  private final Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider;

  public MerchantListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MerchantListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    return new MerchantListFragment_MembersInjector(uiLocalizatorProvider, resourceManagerProvider, shoppingCartInteractorProvider, deliveryLocationsInteractorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(MerchantListFragment instance) {
    // Providers are queried one after another in the order shown, and each injectMembers call
    // fetches fresh values; unscoped providers may therefore give a re-injected fragment different
    // objects.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectDeliveryLocationsInteractor(instance, deliveryLocationsInteractorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * No null check: whatever is passed, null included, is stored as is.
   */
  public static void injectUiLocalizator(MerchantListFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectResourceManager(MerchantListFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectShoppingCartInteractor(MerchantListFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectDeliveryLocationsInteractor(MerchantListFragment instance,
      DeliveryLocationsInteractor deliveryLocationsInteractor) {
    instance.deliveryLocationsInteractor = deliveryLocationsInteractor;
  }

  public static void injectCoordinator(MerchantListFragment instance,
      FeatureCoordinator<MerchantListFeature.Action> coordinator) {
    // Overwrites any earlier coordinator, so injecting the same fragment twice replaces it with
    // the most recent value.
    instance.coordinator = coordinator;
  }
}
