package com.ixbevex.catalog.presentation.catalogsearch.all;

import analytics.DeliveryType;
import analytics.EventSource;
import com.ixbevex.analytics.events.MerchantEvents;
import com.ixbevex.analytics.events.ProductEvents;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import com.ixbevex.featuretoggles.FeatureTogglesManager;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import productmapping.ProductMappers;

import productsource.ProductSource;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllView;

import searchnavigation.SearchAllScreens;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;

/**
 * Shows the combined search results, favourites and feature toggle for the "all" tab, and routes
 * taps to navigation and favourite changes.
 */
@InjectViewState
public final class SearchAllPresenter extends RxMvpPresenter<SearchAllView> {
    
    private final SearchResultModel searchResultModel;
    private final FavoritesInteractor favoritesInteractor;
    private final ErrorHandler errorHandler;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator coordinator;
    
    public SearchAllPresenter(SearchResultModel searchResultModel,
                              FavoritesInteractor favoritesInteractor,
                              ErrorHandler errorHandler,
                              FeatureTogglesManager featureTogglesManager,
                              FeatureCoordinator coordinator) {
        this.searchResultModel = searchResultModel;
        this.favoritesInteractor = favoritesInteractor;
        this.errorHandler = errorHandler;
        this.featureTogglesManager = featureTogglesManager;
        this.coordinator = coordinator;
    }
    
    // Accessors for the helper classes of this package
    public static final ErrorHandler access$getErrorHandler$p(SearchAllPresenter presenter) {
        return presenter.errorHandler;
    }
    
    public static final FavoritesInteractor access$getFavoritesInteractor$p(SearchAllPresenter presenter) {
        return presenter.favoritesInteractor;
    }
    
    /**
     * Digital products get their own route carrying only id and digital info; the product source
     * is used only on the physical route.
     */
    public final void openProduct(Product product, ProductSource source) {
        if (product.isDigital()) {
            coordinator.execute(new SearchAllScreens.Route.OpenDigitalProduct(product.getId(), product.getDigitalInfo()));
        } else {
            coordinator.execute(new SearchAllScreens.Route.OpenProduct(product, source));
        }
    }
    
    public final void openMerchant(Merchant merchant) {
        // The trailing arguments fill in defaults; 12 is the mask that marks the last two event
        // parameters as omitted.
        MerchantEvents.trackMerchantOpened$default(Analytics.INSTANCE, merchant, EventSource.SEARCH, null, null, 12, null);
        coordinator.execute(new SearchAllScreens.Route.OpenMerchant(merchant));
    }
    
    /**
     * isFavorite is the state the view showed before the tap: true removes, false adds. Only
     * adding is tracked in analytics.
     */
    public final void toggleMerchantFavorite(Merchant merchant, boolean isFavorite) {
        // Deferred so that the analytics call and the interactor call run on subscription, not
        // when this method is called.
        var subscription = Completable.defer(() -> {
            if (isFavorite) {
                return favoritesInteractor.removeFavoriteMerchant(merchant.getId());
            } else {
                MerchantEvents.trackMerchantAddedToFavorites(Analytics.INSTANCE, merchant.getId(), merchant.getName());
                return favoritesInteractor.addFavoriteMerchant(merchant.getId());
            }
        }).subscribe(() -> {}, error -> ErrorHandler.handle$default(errorHandler, error, null, 2, null));
        addDisposable(subscription);
    }
    
    /**
     * Tracks the click with a delivery type that matches the route chosen below, so both must use
     * the same isDigital check.
     */
    public final void selectProduct(Product product) {
        var deliveryType = product.isDigital()
                ? DeliveryType.DIGITAL
                : DeliveryType.DELIVERY;
        ProductEvents.trackProductClicked(
                Analytics.INSTANCE,
                product.getId(),
                product.getName(),
                deliveryType
        );
        if (product.isDigital()) {
            coordinator.execute(new SearchAllScreens.Route.DigitalProductDetails(product.getId()));
        } else {
            coordinator.execute(new SearchAllScreens.Route.ProductDetails(product.getId(), ProductMappers.toDetails(product)));
        }
    }
    
    /**
     * Reads the current favourite ids once and flips this product's state, so the view does not
     * need to pass its own idea of the state.
     */
    public final void toggleProductFavorite(Product product) {
        var subscription = favoritesInteractor.observeFavoriteProductIds()
                .Q()
                .r(new FavoriteToggleFunction(product, this))
                .E(() -> {}, error -> ErrorHandler.handle$default(errorHandler, error, null, 2, null));
        addDisposable(subscription);
    }
    
    public final void openPromoCode(String promoCode) {
        coordinator.execute(new SearchAllScreens.Route.PromoCode(promoCode));
    }
    
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Re-renders whenever any of the four streams emits. Nothing is shown until each stream
        // has emitted at least once.
        var subscription = Observable.j(
                searchResultModel.observeSearchData(),
                favoritesInteractor.observeFavoriteMerchantIds(),
                favoritesInteractor.observeFavoriteProductIds(),
                featureTogglesManager.observeFeatureToggles(),
                SearchCombinationFactory.INSTANCE
        )
                .subscribe(
                        combination -> {
                            var searchData = combination.component1();
                            var favMerchantIds = combination.component2();
                            var favProductIds = combination.component3();
                            var featureToggles = combination.component4();
                            // The merchant and product id sets go to the view in the reverse of
                            // their combination order; keep this order when editing.
                            getViewState().showResults(searchData.getAllResults(), searchData.getTimeZoneId(),
                                    favProductIds, favMerchantIds, featureToggles.isFeatureEnabled());
                        },
                        error -> ErrorHandler.handle$default(errorHandler, error, null, 2, null)
                );
        addDisposable(subscription);
    }
    
    public final void showFilters() {
        coordinator.execute(new SearchAllScreens.Route.Filters());
    }
    
    public final void showSort() {
        coordinator.execute(new SearchAllScreens.Route.Sort());
    }
    
    // Latest search data, favourites and toggles combined for the view
    static final class SearchCombination {
        private final SearchData searchData;
        private final Set<String> favMerchantIds;
        private final Set<String> favProductIds;
        private final FeatureToggles featureToggles;
        
        public SearchCombination(SearchData searchData, Set<String> favMerchantIds, Set<String> favProductIds,
                FeatureToggles featureToggles) {
            this.searchData = searchData;
            this.favMerchantIds = favMerchantIds;
            this.favProductIds = favProductIds;
            this.featureToggles = featureToggles;
        }
        
        public final SearchData component1() {
            return searchData;
        }
        
        public final Set<String> component2() {
            return favMerchantIds;
        }
        
        public final Set<String> component3() {
            return favProductIds;
        }
        
        public final FeatureToggles component4() {
            return featureToggles;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchCombination)) {
                return false;
            }
            SearchCombination other = (SearchCombination) o;
            if (!Intrinsics.areEqual(searchData, other.searchData)) {
                return false;
            }
            if (!Intrinsics.areEqual(favMerchantIds, other.favMerchantIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(favProductIds, other.favProductIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(featureToggles, other.featureToggles)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the same four fields that equals compares; every
            // field must be non-null, or this throws.
            return ((searchData.hashCode() * 31 + favMerchantIds.hashCode()) * 31 + favProductIds.hashCode()) * 31
                    + featureToggles.hashCode();
        }
        
        @Override
        public String toString() {
            return "SearchCombination(searchData=" + searchData + ", favMerchantIds=" + favMerchantIds
                    + ", favProductIds=" + favProductIds + ", featureToggles=" + featureToggles + ")";
        }
    }
}
