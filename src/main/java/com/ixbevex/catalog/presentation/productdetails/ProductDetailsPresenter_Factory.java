/*
 * Builds ProductDetailsPresenter objects for Dagger from sixteen providers. They cover the screen
 * arguments, the catalog, delivery, favorites, settings and cart interactors, and the merchant
 * value. They also cover the product and settings share stores, error and locale handling,
 * notifications, resources, PayNow support and the feature coordinator. The constructor and create
 * only store the providers. get resolves all sixteen in a fixed order and forwards them to
 * newInstance, which calls the presenter constructor with the same order. The field, parameter and
 * argument lists must stay aligned, because that alignment is what ties each provider to its
 * constructor slot.
 */
package com.ixbevex.catalog.presentation.productdetails;

import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
import com.ixbevex.catalog.model.share.ProductShareDataStore;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph calls get whenever it needs a
 * ProductDetailsPresenter.
 */
public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
    /**
     * Supplies the ProductDetailsFeature.Args passed as the presenter's first constructor
     * argument. It is resolved on every get call, like the other providers.
     */
    private final Provider<ProductDetailsFeature.Args> argsProvider;
    private final Provider<CatalogInteractor> catalogInteractorProvider;
    private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;
    private final Provider<FavoritesInteractor> favoritesInteractorProvider;
    private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;
    private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;
    /**
     * Typed as ObservableValue<Merchant>, so only a binding for that wrapper type satisfies it,
     * not a binding of a bare Merchant.
     */
    private final Provider<ObservableValue<Merchant>> merchantObservableValueProvider;
    /**
     * The product share store and the settings share store below are separate dependencies, each
     * with its own provider and constructor slot.
     */
    private final Provider<ProductShareDataStore> productShareDataStoreProvider;
    private final Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    /**
     * PayNowManager and PayNowService come from separate providers, so both need a binding for get
     * to succeed.
     */
    private final Provider<PayNowManager> payNowManagerProvider;
    private final Provider<PayNowService> payNowServiceProvider;
    /**
     * Typed to ProductDetailsFeature.Action, so the coordinator must handle this feature's
     * actions.
     */
    private final Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider;

    /**
     * Stores each provider as given without calling get. A missing or failing dependency is only
     * noticed when get first runs.
     */
    public ProductDetailsPresenter_Factory(Provider<ProductDetailsFeature.Args> argsProvider, Provider<CatalogInteractor> catalogInteractorProvider, Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider, Provider<FavoritesInteractor> favoritesInteractorProvider, Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider, Provider<ShoppingCartInteractor> shoppingCartInteractorProvider, Provider<ObservableValue<Merchant>> merchantObservableValueProvider, Provider<ProductShareDataStore> productShareDataStoreProvider, Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<PayNowManager> payNowManagerProvider, Provider<PayNowService> payNowServiceProvider, Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider) {
        this.argsProvider = argsProvider;
        this.catalogInteractorProvider = catalogInteractorProvider;
        this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
        this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
        this.merchantObservableValueProvider = merchantObservableValueProvider;
        this.productShareDataStoreProvider = productShareDataStoreProvider;
        this.mobileSettingsShareDataStoreProvider = mobileSettingsShareDataStoreProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.payNowManagerProvider = payNowManagerProvider;
        this.payNowServiceProvider = payNowServiceProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public ProductDetailsPresenter get() {
        // Resolves the sixteen providers left to right and builds a new presenter on each call.
        // Suppose productShareDataStoreProvider, the eighth provider, throws. The first seven have
        // then already been resolved, the last eight are never asked, and the exception leaves get
        // with no presenter.
        return newInstance(argsProvider.get(), catalogInteractorProvider.get(), deliveryLocationsInteractorProvider.get(), favoritesInteractorProvider.get(), mobileSettingsInteractorProvider.get(), shoppingCartInteractorProvider.get(), merchantObservableValueProvider.get(), productShareDataStoreProvider.get(), mobileSettingsShareDataStoreProvider.get(), errorHandlerProvider.get(), localeManagerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same sixteen-slot order.
     * Nothing is resolved here.
     */
    public static ProductDetailsPresenter_Factory create(
            Provider<ProductDetailsFeature.Args> argsProvider,
            Provider<CatalogInteractor> catalogInteractorProvider,
            Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
            Provider<FavoritesInteractor> favoritesInteractorProvider,
            Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
            Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
            Provider<ObservableValue<Merchant>> merchantObservableValueProvider,
            Provider<ProductShareDataStore> productShareDataStoreProvider,
            Provider<MobileSettingsShareDataStore> mobileSettingsShareDataStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<LocaleManager> localeManagerProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<PayNowManager> payNowManagerProvider,
            Provider<PayNowService> payNowServiceProvider,
            Provider<FeatureCoordinator<ProductDetailsFeature.Action>> coordinatorProvider) {
        return new ProductDetailsPresenter_Factory(argsProvider, catalogInteractorProvider, deliveryLocationsInteractorProvider, favoritesInteractorProvider, mobileSettingsInteractorProvider, shoppingCartInteractorProvider, merchantObservableValueProvider, productShareDataStoreProvider, mobileSettingsShareDataStoreProvider, errorHandlerProvider, localeManagerProvider, notificationManagerProvider, resourceManagerProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider);
    }

    /**
     * Lets callers pass ready dependencies straight to the presenter constructor without going
     * through any provider. The parameter order has to match that constructor's order.
     */
    public static ProductDetailsPresenter newInstance(ProductDetailsFeature.Args args, CatalogInteractor catalogInteractor, DeliveryLocationsInteractor deliveryLocationsInteractor, FavoritesInteractor favoritesInteractor, MobileSettingsInteractor mobileSettingsInteractor, ShoppingCartInteractor shoppingCartInteractor, ObservableValue<Merchant> merchantObservableValue, ProductShareDataStore productShareDataStore, MobileSettingsShareDataStore mobileSettingsShareDataStore, ErrorHandler errorHandler, LocaleManager localeManager, NotificationManager notificationManager, ResourceManager resourceManager, PayNowManager payNowManager, PayNowService payNowService, FeatureCoordinator<ProductDetailsFeature.Action> coordinator) {
        return new ProductDetailsPresenter(args, catalogInteractor, deliveryLocationsInteractor, favoritesInteractor, mobileSettingsInteractor, shoppingCartInteractor, merchantObservableValue, productShareDataStore, mobileSettingsShareDataStore, errorHandler, localeManager, notificationManager, resourceManager, payNowManager, payNowService, coordinator);
    }
}
