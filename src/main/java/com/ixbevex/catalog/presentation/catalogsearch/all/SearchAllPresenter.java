/*
 * Drives the combined search screen that shows merchants and products together. It merges the
 * latest search result, both favourite id sets and the feature toggles into one view update. User
 * actions become either coordinator actions or favourite changes on the interactor. The favourite
 * changes run as Rx subscriptions, send their errors to the error handler and are registered with
 * addDisposable, so the base presenter owns their lifetime. SearchCombination and
 * SearchCombinationFactory carry the four streams' values, and FavoriteToggleFunction uses the
 * accessor below to reach the favourites interactor.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all;

import com.ixbevex.analytics.events.MerchantEventsKt;
import com.ixbevex.analytics.events.SelectedMerchantSource;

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

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllView;

import com.ixbevex.catalog.entity.ProductAnimationInfo;
import com.ixbevex.catalog.ui.catalogsearch.SearchAllFeature;

import kotlin.collections.SetsKt;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;

@InjectViewState
public final class SearchAllPresenter extends RxMvpPresenter<SearchAllView> {
    
    /**
     * Read only in onFirstViewAttach, where each emission re-renders the view.
     */
    private final SearchResultModel searchResultModel;
    /**
     * Serves both the favourite id streams and the add and delete calls; FavoriteToggleFunction
     * reaches it through access$getFavoritesInteractor$p.
     */
    private final FavoritesInteractor favoritesInteractor;
    private final ErrorHandler errorHandler;
    private final FeatureTogglesManager featureTogglesManager;
    /**
     * Receives the SearchAllFeature actions built by the click handlers below.
     */
    private final FeatureCoordinator<SearchAllFeature.Action> coordinator;
    
    public SearchAllPresenter(SearchResultModel searchResultModel,
                              FavoritesInteractor favoritesInteractor,
                              ErrorHandler errorHandler,
                              FeatureTogglesManager featureTogglesManager,
                              FeatureCoordinator<SearchAllFeature.Action> coordinator) {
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
    
    /**
     * Returns the presenter's own field, so FavoriteToggleFunction calls the same interactor
     * instance the presenter uses.
     */
    public static final FavoritesInteractor access$getFavoritesInteractor$p(SearchAllPresenter presenter) {
        return presenter.favoritesInteractor;
    }
    
    public final void onViewAllMerchantsClicked() {
        coordinator.execute(new SearchAllFeature.Action.OpenAllMerchants());
    }

    public final void onViewAllProductsClicked() {
        coordinator.execute(new SearchAllFeature.Action.OpenAllProducts());
    }

    /**
     * Records the analytics event first and then asks the coordinator to open the merchant; the
     * empty string and null go to the tracker as they stand.
     */
    public final void onMerchantClicked(Merchant merchant) {
        MerchantEventsKt.trackSelectedMerchantEvent(Analytics.INSTANCE, merchant, SelectedMerchantSource.SEARCH, "", null);
        coordinator.execute(new SearchAllFeature.Action.OpenMerchant(merchant));
    }
    
    /**
     * isFavorite is the state the caller shows and is not re-read from the interactor: true
     * deletes the favourite, while false tracks the add event and then adds it. Completable.defer
     * delays that branch, tracking included, until subscribe runs just below.
     */
    public final void onMerchantFavoriteClicked(Merchant merchant, boolean isFavorite) {
        var subscription = Completable.defer(() -> {
            if (isFavorite) {
                return favoritesInteractor.deleteMerchantFromFavorites(merchant.getId());
            } else {
                MerchantEventsKt.trackAddedMerchantToFavoritesFromList(Analytics.INSTANCE);
                return favoritesInteractor.addMerchantToFavorites(merchant.getId());
            }
        }).subscribe(() -> {}, error -> errorHandler.handle(error, null));
        addDisposable(subscription);
    }
    
    public final void onProductClicked(Product product) {
        // Opens the product by id, with an empty set as the second argument.
        coordinator.execute(new SearchAllFeature.Action.OpenProduct(product.getId(), SetsKt.emptySet()));
    }
    
    /**
     * Unlike the merchant toggle, this one reads the current state from the favourites stream.
     * firstOrError takes one snapshot and ends, so later favourite changes do not re-run the
     * toggle. If the stream completes without emitting, the error reaches errorHandler.handle.
     */
    public final void onProductFavoriteClicked(Product product) {
        var subscription = favoritesInteractor.getFavoriteProductIds()
                .firstOrError()
                .flatMapCompletable(new FavoriteToggleFunction(product, this))
                .subscribe(() -> {}, error -> errorHandler.handle(error, null));
        addDisposable(subscription);
    }
    
    public final void onPromoCodeCopied(String promoCode) {
        coordinator.execute(new SearchAllFeature.Action.ShowPromoCopied(promoCode));
    }

    public final void onAddProductToCartClicked(Product product, ProductAnimationInfo productAnimationInfo) {
        coordinator.execute(new SearchAllFeature.Action.AddProductToCart(product, productAnimationInfo));
    }
    
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // combineLatest emits nothing until each of the four sources has emitted once. After that
        // it builds a new SearchCombination whenever any source changes, so a new search result,
        // favourite change or toggle update each re-render the view.
        var subscription = Observable.combineLatest(
                searchResultModel.getObservable(),
                favoritesInteractor.getFavoriteMerchantIds(),
                favoritesInteractor.getFavoriteProductIds(),
                featureTogglesManager.getFeatureToggles(),
                SearchCombinationFactory.INSTANCE
        )
                .subscribe(
                        combination -> {
                            var searchData = combination.component1();
                            var favMerchantIds = combination.component2();
                            var favProductIds = combination.component3();
                            var featureToggles = combination.component4();
                            // showContent takes the product favourites before the merchant
                            // favourites, which is the reverse of the combination's order.
                            getViewState().showContent(searchData.getTimeZone(), searchData.getSearchResult(),
                                    favProductIds, favMerchantIds, featureToggles.isSubscriptionsActive());
                        },
                        error -> errorHandler.handle(error, null)
                );
        addDisposable(subscription);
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
        
        /**
         * component1 to component4 return the fields in constructor order, and the
         * onFirstViewAttach subscriber relies on that order to unpack them.
         */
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
        
        /**
         * Two combinations are equal when all four fields match by Intrinsics.areEqual, which also
         * treats two nulls as equal.
         */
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
            // Folds the field hashes in field order with multiplier 31; for example, hashes 1, 2,
            // 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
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
