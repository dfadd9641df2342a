/*
 * Fills the dependency fields of a CatalogMerchantGroupListFragment from five providers captured
 * at construction. injectMembers resolves each provider in turn and writes the value straight into
 * the matching fragment field through a static setter. The setters are public and static, so other
 * code can set a single field without this class. Because injection is plain field assignment, the
 * fragment holds these values only after injectMembers has run on that instance.
 */
package com.ixbevex.catalog.ui.details.merchantgroup;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogMerchantGroupListFragment_MembersInjector
    implements MembersInjector<CatalogMerchantGroupListFragment> {

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  private final Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider;

  public CatalogMerchantGroupListFragment_MembersInjector(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Does the same as the constructor, but returns the result under the MembersInjector interface.
   */
  public static MembersInjector<CatalogMerchantGroupListFragment> create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<FeatureCoordinator<CatalogMerchantGroupListFeature.Action>> coordinatorProvider) {
    return new CatalogMerchantGroupListFragment_MembersInjector(shoppingCartInteractorProvider, uiLocalizatorProvider, localeManagerProvider, merchantObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CatalogMerchantGroupListFragment instance) {
    // The order is fixed: cart interactor, localizator, locale manager, merchant value, then
    // coordinator. Each provider is asked once per injectMembers call, so two fragments may
    // receive separate objects unless a provider returns a shared one.
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectMerchantObservableValue(instance, merchantObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectShoppingCartInteractor(CatalogMerchantGroupListFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    // These direct field writes require the fragment's fields to be visible to this package, so
    // they cannot be private.
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectUiLocalizator(CatalogMerchantGroupListFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocaleManager(CatalogMerchantGroupListFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectMerchantObservableValue(CatalogMerchantGroupListFragment instance,
      ObservableValue<Merchant> merchantObservableValue) {
    // No null check is made on injected values, and whatever the provider returns is stored as is.
    instance.merchantObservableValue = merchantObservableValue;
  }

  public static void injectCoordinator(CatalogMerchantGroupListFragment instance,
      FeatureCoordinator<CatalogMerchantGroupListFeature.Action> coordinator) {
    // Assigned last, after the four other fields are already set.
    instance.coordinator = coordinator;
  }
}
