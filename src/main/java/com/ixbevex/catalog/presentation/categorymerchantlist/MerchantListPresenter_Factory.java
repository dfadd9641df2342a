/*
 * Supplies MerchantListPresenter instances for Dagger from twelve providers that the constructor
 * or create stores. Each get call reads all twelve providers in parameter order and hands the
 * values to newInstance, which passes them unchanged to the presenter constructor, so every call
 * builds a new presenter. The only primitive dependency is the near-me flag. It travels as a
 * Provider<Boolean> and is unboxed to a boolean on its way into newInstance.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantListPresenter_Factory implements Factory<MerchantListPresenter> {
  /**
   * The category id and the Boolean flag below are the only inputs that are not services; the rest
   * are interactors, managers and the coordinator, all read again on every get.
   */
  private final Provider<String> categoryIdProvider;

  /**
   * Boolean is boxed because Provider needs an object type. When get passes the value to
   * newInstance it is unboxed, so a provider returning null throws a NullPointerException there,
   * before any presenter is made.
   */
  private final Provider<Boolean> showNearMeMerchantsProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * Typed with MerchantListFeature.Action so the coordinator's action type matches the presenter's
   * constructor parameter.
   */
  private final Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider;

  /**
   * Only assigns the providers: none is invoked or null-checked, so construction is cheap and any
   * failure is deferred to get.
   */
  public MerchantListPresenter_Factory(Provider<String> categoryIdProvider,
      Provider<Boolean> showNearMeMerchantsProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    this.categoryIdProvider = categoryIdProvider;
    this.showNearMeMerchantsProvider = showNearMeMerchantsProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.deliveryDistanceInteractorProvider = deliveryDistanceInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MerchantListPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; if one
    // throws, the providers after it are not called and no presenter is produced.
    return newInstance(categoryIdProvider.get(), showNearMeMerchantsProvider.get(), welleLorInteractorProvider.get(), catalogInteractorProvider.get(), favoritesInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), deliveryDistanceInteractorProvider.get(), errorHandlerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order; it
   * adds no checks.
   */
  public static MerchantListPresenter_Factory create(Provider<String> categoryIdProvider,
      Provider<Boolean> showNearMeMerchantsProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<DeliveryDistanceInteractor> deliveryDistanceInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<MerchantListFeature.Action>> coordinatorProvider) {
    return new MerchantListPresenter_Factory(categoryIdProvider, showNearMeMerchantsProvider, welleLorInteractorProvider, catalogInteractorProvider, favoritesInteractorProvider, deliveryLocationsInteractorProvider, deliveryDistanceInteractorProvider, errorHandlerProvider, payNowManagerProvider, payNowServiceProvider, featureTogglesManagerProvider, coordinatorProvider);
  }

  /**
   * Takes plain values instead of providers and keeps the constructor's parameter order exactly,
   * because get relies on that order when it forwards the provider results.
   */
  public static MerchantListPresenter newInstance(String categoryId, boolean showNearMeMerchants,
      WelleLorInteractor welleLorInteractor, CatalogInteractor catalogInteractor,
      FavoritesInteractor favoritesInteractor,
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      DeliveryDistanceInteractor deliveryDistanceInteractor, ErrorHandler errorHandler,
      PayNowManager payNowManager, PayNowService payNowService,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<MerchantListFeature.Action> coordinator) {
    return new MerchantListPresenter(categoryId, showNearMeMerchants, welleLorInteractor, catalogInteractor, favoritesInteractor, deliveryLocationsInteractor, deliveryDistanceInteractor, errorHandler, payNowManager, payNowService, featureTogglesManager, coordinator);
  }
}
