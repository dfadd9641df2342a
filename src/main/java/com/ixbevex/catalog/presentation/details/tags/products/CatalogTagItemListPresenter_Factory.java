/*
 * Builds CatalogTagItemListPresenter instances from eleven dependency providers. The constructor
 * or create stores the providers, get resolves each one in field order and passes the results to
 * newInstance, and newInstance calls the presenter constructor. The providers are consulted anew
 * on every call to get, and each call to get constructs a new presenter.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.catalog.entity.AnalyticsTagSelector;
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no state apart from its final provider fields, so one instance can serve any
 * number of get calls.
 */
public final class CatalogTagItemListPresenter_Factory implements Factory<CatalogTagItemListPresenter> {
  /**
   * Field order is the shared argument order for the constructor, create, get and newInstance. A
   * dependency change must be made in all of them at the same position, or values will reach the
   * wrong constructor parameter wherever the types happen to match.
   */
  private final Provider<CatalogTagItemListFeature.Args> argsProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AnalyticsTagSelector> analyticsTagSelectorProvider;

  /**
   * Typed to CatalogTagItemListFeature.Action, so only a coordinator for this feature's actions
   * fits this slot.
   */
  private final Provider<FeatureCoordinator<CatalogTagItemListFeature.Action>> coordinatorProvider;

  /**
   * Storing the providers without calling them means a null one is only caught, as a
   * NullPointerException, when get reaches it.
   */
  public CatalogTagItemListPresenter_Factory(Provider<CatalogTagItemListFeature.Args> argsProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AnalyticsTagSelector> analyticsTagSelectorProvider,
      Provider<FeatureCoordinator<CatalogTagItemListFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsTagSelectorProvider = analyticsTagSelectorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CatalogTagItemListPresenter get() {
    // Arguments are evaluated left to right, so the args provider is asked first and the
    // coordinator provider last. An exception from any provider ends get before the presenter
    // constructor runs, and the providers already called are not rolled back.
    return newInstance(argsProvider.get(), catalogInteractorProvider.get(), shoppingCartInteractorProvider.get(), favoritesInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), localeManagerProvider.get(), resourceManagerProvider.get(), analyticsTagSelectorProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static equivalent of the constructor: it returns a new factory over the same eleven providers,
   * in the same order, without resolving any of them.
   */
  public static CatalogTagItemListPresenter_Factory create(
      Provider<CatalogTagItemListFeature.Args> argsProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AnalyticsTagSelector> analyticsTagSelectorProvider,
      Provider<FeatureCoordinator<CatalogTagItemListFeature.Action>> coordinatorProvider) {
    return new CatalogTagItemListPresenter_Factory(argsProvider, catalogInteractorProvider, shoppingCartInteractorProvider, favoritesInteractorProvider, deliveryLocationsInteractorProvider, errorHandlerProvider, notificationManagerProvider, localeManagerProvider, resourceManagerProvider, analyticsTagSelectorProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter straight from resolved values. get takes this path, and callers can also
   * use it to skip the providers, for example when the dependencies are already at hand.
   */
  public static CatalogTagItemListPresenter newInstance(CatalogTagItemListFeature.Args args,
      CatalogInteractor catalogInteractor, ShoppingCartInteractor shoppingCartInteractor,
      FavoritesInteractor favoritesInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor, ErrorHandler errorHandler,
      NotificationManager notificationManager, LocaleManager localeManager,
      ResourceManager resourceManager, AnalyticsTagSelector analyticsTagSelector,
      FeatureCoordinator<CatalogTagItemListFeature.Action> coordinator) {
    return new CatalogTagItemListPresenter(args, catalogInteractor, shoppingCartInteractor, favoritesInteractor, deliveryLocationsInteractor, errorHandler, notificationManager, localeManager, resourceManager, analyticsTagSelector, coordinator);
  }
}
