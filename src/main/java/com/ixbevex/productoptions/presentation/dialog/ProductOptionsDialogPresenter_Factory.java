/*
 * Builds product options dialog presenters from eight injected dependencies, implementing Dagger's
 * Factory contract. Callers either hold an instance made by create and call get, which resolves
 * every provider at that moment, or call newInstance directly with ready objects. Both paths end
 * in the same constructor call, so the presenter's constructor signature and the parameter order
 * here must stay in step.
 */
package com.ixbevex.productoptions.presentation.dialog;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOptionsDialogPresenter_Factory implements Factory<ProductOptionsDialogPresenter> {
  /**
   * Providers are stored rather than resolved objects, so nothing is looked up when the factory is
   * built; each lookup happens inside get.
   */
  private final Provider<ProductOptionsDialogDataStore> productOptionsDialogDataStoreProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The coordinator is typed to the dialog feature's Action, so a coordinator for another
   * feature's actions cannot be supplied here.
   */
  private final Provider<FeatureCoordinator<ProductOptionsDialogFeature.Action>> coordinatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Only stores the eight providers; none of them is called yet, so a provider whose object cannot
   * be built yet fails on the first get, not here.
   */
  public ProductOptionsDialogPresenter_Factory(
      Provider<ProductOptionsDialogDataStore> productOptionsDialogDataStoreProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ProductOptionsDialogFeature.Action>> coordinatorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.productOptionsDialogDataStoreProvider = productOptionsDialogDataStoreProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Every call asks each provider once, in constructor order, and builds a new presenter. Whether
   * two presenters share, for example, the same cart interactor depends only on how each provider
   * is scoped.
   */
  @Override
  public ProductOptionsDialogPresenter get() {
    return newInstance(productOptionsDialogDataStoreProvider.get(), shoppingCartInteractorProvider.get(), catalogInteractorProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get(), localeManagerProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same eight providers in the same
   * order.
   */
  public static ProductOptionsDialogPresenter_Factory create(
      Provider<ProductOptionsDialogDataStore> productOptionsDialogDataStoreProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ProductOptionsDialogFeature.Action>> coordinatorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ProductOptionsDialogPresenter_Factory(productOptionsDialogDataStoreProvider, shoppingCartInteractorProvider, catalogInteractorProvider, resourceManagerProvider, notificationManagerProvider, errorHandlerProvider, coordinatorProvider, localeManagerProvider);
  }

  /**
   * Builds a presenter from already resolved objects, with no providers involved. All eight
   * parameter types differ, so passing arguments in the wrong order fails to compile rather than
   * miswiring the presenter.
   */
  public static ProductOptionsDialogPresenter newInstance(
      ProductOptionsDialogDataStore productOptionsDialogDataStore,
      ShoppingCartInteractor shoppingCartInteractor, CatalogInteractor catalogInteractor,
      ResourceManager resourceManager, NotificationManager notificationManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<ProductOptionsDialogFeature.Action> coordinator,
      LocaleManager localeManager) {
    return new ProductOptionsDialogPresenter(productOptionsDialogDataStore, shoppingCartInteractor, catalogInteractor, resourceManager, notificationManager, errorHandler, coordinator, localeManager);
  }
}
