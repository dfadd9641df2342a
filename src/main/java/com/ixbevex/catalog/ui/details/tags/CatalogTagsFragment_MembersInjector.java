/*
 * Fills the six injectable fields of a CatalogTagsFragment through Dagger's MembersInjector. It
 * keeps one provider per field. injectMembers asks each provider for a value and assigns it
 * through the matching static inject method. A component that already holds a value can call those
 * static methods to write one field directly. Because the fields are assigned from outside the
 * fragment, they must stay non-private and this class must stay in the fragment's package. The
 * fragment has to pass through injectMembers before its code reads these fields.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogTagsFragment_MembersInjector implements MembersInjector<CatalogTagsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Holds a provider of the ObservableValue wrapper, so the fragment gets the holder rather than a
   * single Merchant value.
   */
  private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The coordinator is typed on CatalogTagsFeature.Action, so only a coordinator for this
   * feature's actions can be supplied.
   */
  private final Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider;

  public CatalogTagsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
                                             Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
                                             Provider<LocaleManager> localeManagerProvider,
                                             Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
                                             Provider<PayNowManager> payNowManagerProvider,
                                             Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.merchantObservableValueProvider = merchantObservableValueProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Returns the interface type and does the same as the constructor; no provider is checked here.
   */
  public static MembersInjector<CatalogTagsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<CatalogTagsFeature.Action>> coordinatorProvider) {
    return new CatalogTagsFragment_MembersInjector(uiLocalizatorProvider, shoppingCartInteractorProvider, localeManagerProvider, merchantObservableValueProvider, payNowManagerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CatalogTagsFragment instance) {
    // Each call asks all six providers again in field order, so injecting the same fragment twice
    // overwrites every field with whatever the providers return at that time.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectMerchantObservableValue(instance, merchantObservableValueProvider.get());
    injectPayNowManager(instance, payNowManagerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(CatalogTagsFragment instance, UiLocalizator uiLocalizator) {
    // A plain field write with no null check, so a null from the provider leaves the field null;
    // the other inject methods behave the same way.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectShoppingCartInteractor(CatalogTagsFragment instance,
                                                  ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectLocaleManager(CatalogTagsFragment instance,
                                         LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectMerchantObservableValue(CatalogTagsFragment instance,
                                                   ObservableValue<Merchant> merchantObservableValue) {
    instance.merchantObservableValue = merchantObservableValue;
  }

  public static void injectPayNowManager(CatalogTagsFragment instance,
                                         PayNowManager payNowManager) {
    instance.payNowManager = payNowManager;
  }

  public static void injectCoordinator(CatalogTagsFragment instance,
                                       FeatureCoordinator<CatalogTagsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
