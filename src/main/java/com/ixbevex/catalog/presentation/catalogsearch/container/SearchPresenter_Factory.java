/*
 * Builds SearchPresenter objects under Dagger's Factory contract from thirteen providers. They
 * cover the screen the search came from, catalog, cart, delivery location and notification
 * interactors, the shared search result model, locale, resource, error and payment helpers, and a
 * coordinator for SearchFeature actions. get() resolves every provider in declaration order and
 * hands the values to newInstance, which calls the presenter constructor. create is the static
 * route to a factory, taking the same providers in the same order as the constructor.
 */
package com.ixbevex.catalog.presentation.catalogsearch.container;

import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * The source screen comes through a provider like every other dependency, so it is read at each
   * get() and not when the factory is built. A provider that returns different screens over time
   * therefore gives presenters with different source screens.
   */
  private final Provider<CatalogFeature.SearchSourceScreen> sourceScreenProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  /**
   * The all, merchant and product presenter factories in this document also take a
   * SearchResultModel provider. Whether those presenters end up with one shared model depends only
   * on what the providers passed in return.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The coordinator's type argument restricts it to SearchFeature actions, which is separate from
   * the action types the sibling search presenters take.
   */
  private final Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider;

  /**
   * Each provider is stored as given, with no null check and no early get(). A bad wiring
   * therefore shows up only when get() first runs, not when the factory is built.
   */
  public SearchPresenter_Factory(
      Provider<CatalogFeature.SearchSourceScreen> sourceScreenProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider) {
    this.sourceScreenProvider = sourceScreenProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.searchResultModelProvider = searchResultModelProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SearchPresenter get() {
    // One call makes thirteen provider calls in the order listed and then one constructor call.
    // For example, if the locale provider, ninth in the list, throws, the error, PayNow service,
    // PayNow manager and coordinator providers are never asked, and no presenter is returned.
    return newInstance(
        sourceScreenProvider.get(),
        catalogInteractorProvider.get(),
        shoppingCartInteractorProvider.get(),
        welleLorInteractorProvider.get(),
        deliveryLocationsInteractorProvider.get(),
        searchResultModelProvider.get(),
        notificationManagerProvider.get(),
        resourceManagerProvider.get(),
        localeManagerProvider.get(),
        errorHandlerProvider.get(),
        payNowServiceProvider.get(),
        payNowManagerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Each call returns a new, independent factory over the given providers. Nothing is cached here,
   * so two create calls with the same providers give two factories whose get() results are still
   * separate presenters.
   */
  public static SearchPresenter_Factory create(
      Provider<CatalogFeature.SearchSourceScreen> sourceScreenProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<SearchFeature.Action>> coordinatorProvider) {
    return new SearchPresenter_Factory(
        sourceScreenProvider,
        catalogInteractorProvider,
        shoppingCartInteractorProvider,
        welleLorInteractorProvider,
        deliveryLocationsInteractorProvider,
        searchResultModelProvider,
        notificationManagerProvider,
        resourceManagerProvider,
        localeManagerProvider,
        errorHandlerProvider,
        payNowServiceProvider,
        payNowManagerProvider,
        coordinatorProvider);
  }

  /**
   * Skips the providers entirely. Callers that already hold the thirteen instances can build a
   * presenter without wrapping each one in a Provider.
   */
  public static SearchPresenter newInstance(
      CatalogFeature.SearchSourceScreen sourceScreen,
      CatalogInteractor catalogInteractor,
      ShoppingCartInteractor shoppingCartInteractor,
      WelleLorInteractor welleLorInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      SearchResultModel searchResultModel,
      NotificationManager notificationManager,
      ResourceManager resourceManager,
      LocaleManager localeManager,
      ErrorHandler errorHandler,
      PayNowService payNowService,
      PayNowManager payNowManager,
      FeatureCoordinator<SearchFeature.Action> coordinator) {
    // The argument order mirrors the presenter constructor one to one. get() depends on this
    // method, so keeping the parameter lists of create, the constructor, get() and this method
    // aligned is what keeps every dependency in its right slot.
    return new SearchPresenter(
        sourceScreen,
        catalogInteractor,
        shoppingCartInteractor,
        welleLorInteractor,
        deliveryLocationsInteractor,
        searchResultModel,
        notificationManager,
        resourceManager,
        localeManager,
        errorHandler,
        payNowService,
        payNowManager,
        coordinator);
  }
}
