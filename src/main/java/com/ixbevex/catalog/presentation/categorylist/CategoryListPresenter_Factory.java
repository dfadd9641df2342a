/*
 * Builds CategoryListPresenter instances for Dagger. The seven providers passed to the constructor
 * or to create are stored as they are. Each call to get asks every provider for a value and passes
 * the results to newInstance, which calls the presenter constructor. Nothing is resolved when the
 * factory is built, so a provider's value is read only when a presenter is requested.
 */
package com.ixbevex.catalog.presentation.categorylist;

import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListPresenter_Factory implements Factory<CategoryListPresenter> {
  /**
   * The providers are kept rather than their values, so each get call reads them again; the field
   * order mirrors the presenter's constructor parameters.
   */
  private final Provider<String> categoryIdProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<FeatureCoordinator<CategoryListFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without calling or checking them; a null provider only shows up later, as
   * a NullPointerException inside get.
   */
  public CategoryListPresenter_Factory(Provider<String> categoryIdProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<CategoryListFeature.Action>> coordinatorProvider) {
    this.categoryIdProvider = categoryIdProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.deliveryDistanceInteractorProvider = deliveryDistanceInteractorProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CategoryListPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // category id to coordinator, and each call yields a separate presenter built by newInstance.
    return newInstance(categoryIdProvider.get(), catalogInteractorProvider.get(), errorHandlerProvider.get(), deliveryDistanceInteractorProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; a caller holding the seven providers
   * can use either.
   */
  public static CategoryListPresenter_Factory create(Provider<String> categoryIdProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<CategoryListFeature.Action>> coordinatorProvider) {
    return new CategoryListPresenter_Factory(categoryIdProvider, catalogInteractorProvider, errorHandlerProvider, deliveryDistanceInteractorProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without any providers; get does its
   * work through this method, and a caller can also use it directly.
   */
  public static CategoryListPresenter newInstance(String categoryId,
      CatalogInteractor catalogInteractor, ErrorHandler errorHandler,
      DeliveryDistanceInteractor deliveryDistanceInteractor, PayNowManager payNowManager,
      PayNowService payNowService, FeatureCoordinator<CategoryListFeature.Action> coordinator) {
    return new CategoryListPresenter(categoryId, catalogInteractor, errorHandler, deliveryDistanceInteractor, payNowManager, payNowService, coordinator);
  }
}
