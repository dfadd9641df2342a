/*
 * Drives the product search results screen, keeping the loaded products, total count, query and
 * location and showing them with the user's favorite ids. onFirstViewAttach follows favorite-id
 * changes; while no products are held it switches to the search result stream, where
 * SearchResultConsumer resets the list and paging fields first. loadProducts then fetches further
 * pages at an offset equal to the products already held, pairing each page with one favorites
 * snapshot. Favorite toggling goes to the favorites interactor, and cart, product and promo
 * actions go to the feature coordinator.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;


import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.coreentity.entity.catalog.Products;

import kotlin.collections.SetsKt;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import io.reactivex.disposables.Disposable;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logging.Logger;

import moxy.InjectViewState;

import com.ixbevex.catalog.entity.ProductAnimationInfo;


import io.reactivex.Observable;

import kotlin.Pair;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;
import com.ixbevex.catalog.ui.catalogsearch.SearchProductsFeature;

import com.ixbevex.catalog.presentation.catalogsearch.product.SearchProductsView;

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;

import com.ixbevex.analytics.Analytics;

@InjectViewState
public final class SearchProductsPresenter extends RxMvpPresenter<SearchProductsView> {

    private final SearchResultModel searchResultModel;
    private final CatalogInteractor catalogInteractor;
    private final FavoritesInteractor favoritesInteractor;
    private final ErrorHandler errorHandler;
    private final FeatureCoordinator coordinator;

    /**
     * Grows across pages and is cleared only by SearchResultConsumer; its size is both the paging
     * offset and the hasMoreItems comparison.
     */
    private final List<Product> products = new ArrayList<>();
    /**
     * Non-null while a page request is in flight; doFinally resets it.
     */
    private Disposable searchDisposable;
    /**
     * Zero until a search result arrives, so loadProducts requests nothing before then.
     */
    private int totalCount;
    private Location location;
    private String query;

    public SearchProductsPresenter(
            SearchResultModel searchResultModel,
            CatalogInteractor catalogInteractor,
            FavoritesInteractor favoritesInteractor,
            ErrorHandler errorHandler,
            FeatureCoordinator coordinator
    ) {
        this.searchResultModel = searchResultModel;
        this.catalogInteractor = catalogInteractor;
        this.favoritesInteractor = favoritesInteractor;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    // Accessors used by the helper classes of this package.
    public static List<Product> getProducts(SearchProductsPresenter presenter) {
        return presenter.products;
    }

    public static FavoritesInteractor getFavoritesInteractor(SearchProductsPresenter presenter) {
        return presenter.favoritesInteractor;
    }

    public static void setTotalCount(SearchProductsPresenter presenter, int totalCount) {
        presenter.totalCount = totalCount;
    }

    public static void setLocation(SearchProductsPresenter presenter, Location location) {
        presenter.location = location;
    }

    public static void setQuery(SearchProductsPresenter presenter, String query) {
        presenter.query = query;
    }

    /**
     * For example, 20 loaded of 45 total returns true, while 45 of 45 returns false and stops
     * paging.
     */
    private boolean hasMoreItems() {
        return totalCount > products.size();
    }

    public void loadProducts() {
        // Nothing is requested once all products are loaded or while an earlier page is still
        // loading.
        if (hasMoreItems() && searchDisposable == null) {
            getViewState().showLoading(true);
            // With 20 products held, the next page starts at offset 20, and a null query is sent
            // as an empty string. Favorites contribute only their first set, which is empty if the
            // stream ends empty or fails, so favorites do not fail the page.
            searchDisposable = catalogInteractor.searchProducts(query == null ? "" : query, location,
                    products.size())
                    .zipWith(favoritesInteractor.getFavoriteProductIds().first(SetsKt.emptySet()).onErrorReturnItem(SetsKt.emptySet()), SearchProductsPresenter::newSearchResult)
                    .doFinally(() -> searchDisposable = null)
                    .subscribe(
                            pair -> {
                                Products prods = pair.component1();
                                Set<String> favoriteIds = pair.component2();
                                getViewState().showLoading(false);
                                // Appends rather than replaces, and the whole accumulated list is
                                // sent to the view.
                                products.addAll(prods.getProducts());
                                getViewState().showContent(products, favoriteIds);
                            },
                            error -> {
                                // doFinally still clears searchDisposable, so reload can retry
                                // after this.
                                Logger.INSTANCE.e(error);
                                getViewState().showError();
                            }
                    );
            addDisposable(searchDisposable);
        }
    }

    private static Pair<Products, Set<String>> newSearchResult(Products merchants, Set<String> favIds) {
        return new Pair<>(merchants, favIds);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // switchMap drops the previous inner stream on each new favorite set. With an empty list,
        // search results refill state through the consumer and are then mapped to the captured
        // ids. Once products exist, only the ids are re-emitted, and later search results stop
        // being followed.
        addDisposable(favoritesInteractor.getFavoriteProductIds().switchMap(favIds -> {
            Observable<Set<String>> result;
            if (products.isEmpty()) {
                result = searchResultModel.getObservable().doOnNext(new SearchResultConsumer(this)).map(SearchData::getSearchResult).map(new FavoriteIdsMapper(favIds));
            } else {
                result = Observable.just(favIds);
            }
            return result;
        }).subscribe((favoriteIds) -> getViewState().showContent(products, favoriteIds),
                // Kotlin default-argument bridge: the second parameter keeps its default value.
                error -> errorHandler.proceed(error, null))
        );
    }

    public void onAddProductToCartClicked(Product product, ProductAnimationInfo productAnimationInfo) {
        coordinator.execute(new SearchProductsFeature.Action.AddProductToCart(product, productAnimationInfo));
    }

    /**
     * Both product-opening methods send only the product id, together with an empty set.
     */
    public void openProduct(String id, String merchantId) {
        coordinator.execute(new SearchProductsFeature.Action.OpenProduct(id, SetsKt.emptySet()));
    }

    public void onProductClick(Product product) {
        coordinator.execute(new SearchProductsFeature.Action.OpenProduct(product.getId(), SetsKt.emptySet()));
    }

    /**
     * Takes the first favorite set, failing if the stream ends empty, and FavoriteToggler then
     * chooses add or delete; errors go to the error handler.
     */
    public void toggleFavorite(Product product) {
        addDisposable(favoritesInteractor.getFavoriteProductIds().firstOrError().flatMapCompletable(
                new FavoriteToggler(product, this)
        ).subscribe(() -> {
        }, error -> errorHandler.proceed(error, null)));
    }

    public void applyPromoCode(String promoCode) {
        coordinator.execute(new SearchProductsFeature.Action.ShowPromoCopied(promoCode));
    }

    /**
     * Does nothing when all products are loaded or a request is in flight, because loadProducts
     * guards both.
     */
    public void reload() {
        loadProducts();
    }
}
