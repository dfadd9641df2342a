/*
 * Drives the merchant-only search list. The first page comes from the shared search result model,
 * later pages are fetched on demand from the catalog interactor, and taps and favourite toggles
 * are forwarded to the coordinator and interactor. State sits in mutable fields that the package
 * helpers reach through static accessors: ResultsApplier replaces the list and sets the query,
 * location, time zone and total, while fetchMerchants appends pages at offset merchants.size(). A
 * search result must be applied before fetchMerchants can load anything, because hasMorePages is
 * false while the total is 0.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import com.ixbevex.analytics.events.SelectedMerchantSource;
import com.ixbevex.analytics.events.MerchantEventsKt;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import com.ixbevex.featuretoggles.FeatureTogglesManager;

import java.time.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.Pair;

import com.ixbevex.coreentity.entity.catalog.Merchants;

import moxy.InjectViewState;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import com.ixbevex.catalog.presentation.catalogsearch.merchant.SearchMerchantsView;

import com.ixbevex.catalog.ui.catalogsearch.SearchMerchantsFeature;

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;

import timber.log.Timber;

@InjectViewState
public final class SearchMerchantsPresenter extends RxMvpPresenter<SearchMerchantsView> {
    /**
     * The one list handed to the view on every showContent. ResultsApplier clears and refills it
     * and fetchMerchants appends to it, so its size is the offset of the next page.
     */
    private final List<Merchant> merchants = new ArrayList<>();
    /**
     * Non-null while a page request is running; fetchMerchants skips new requests until doFinally
     * clears it.
     */
    private Disposable loadingSubscription;
    private final SearchResultModel searchResultModel;
    private final CatalogInteractor catalogInteractor;
    private final FavoritesInteractor favoritesInteractor;
    private final ErrorHandler errorHandler;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator coordinator;
    /**
     * query, location and timeZoneId hold the last applied search; query may still be null, and
     * fetchMerchants then sends an empty string.
     */
    private String query;
    private Location location;
    /**
     * Holds the total merchant count from the last search rather than a page index, and stays 0
     * until a result is applied.
     */
    private int page;
    /**
     * Uses the device zone until a search result supplies one.
     */
    private String timeZoneId = ZoneId.systemDefault().getId();
    /**
     * Last known subscriptions flag, true until the feature toggles first emit; fetchMerchants
     * passes it to the view.
     */
    private boolean featureFlagEnabled = true;
    
    public SearchMerchantsPresenter(SearchResultModel searchResultModel,
                                    CatalogInteractor catalogInteractor,
                                    FavoritesInteractor favoritesInteractor,
                                    ErrorHandler errorHandler,
                                    FeatureTogglesManager featureTogglesManager,
                                    FeatureCoordinator coordinator) {
        this.searchResultModel = searchResultModel;
        this.catalogInteractor = catalogInteractor;
        this.favoritesInteractor = favoritesInteractor;
        this.errorHandler = errorHandler;
        this.featureTogglesManager = featureTogglesManager;
        this.coordinator = coordinator;
    }
    
    // Accessors for the helper classes of this package
    public static final List<Merchant> access$getMerchants$p(SearchMerchantsPresenter presenter) {
        return presenter.merchants;
    }
    
    public static final ErrorHandler access$getErrorHandler$p(SearchMerchantsPresenter presenter) {
        return presenter.errorHandler;
    }
    
    public static final FeatureTogglesManager access$getFeatureTogglesManager$p(SearchMerchantsPresenter presenter) {
        return presenter.featureTogglesManager;
    }
    
    public static final SearchResultModel access$getSearchResultModel$p(SearchMerchantsPresenter presenter) {
        return presenter.searchResultModel;
    }
    
    public static final String access$getTimeZoneId$p(SearchMerchantsPresenter presenter) {
        return presenter.timeZoneId;
    }
    
    public static final boolean access$getFeatureFlagEnabled$p(SearchMerchantsPresenter presenter) {
        return presenter.featureFlagEnabled;
    }
    
    public static final void access$setPage$p(SearchMerchantsPresenter presenter, int page) {
        presenter.page = page;
    }
    
    public static final void access$setLocation$p(SearchMerchantsPresenter presenter, Location location) {
        presenter.location = location;
    }
    
    public static final void access$setQuery$p(SearchMerchantsPresenter presenter, String query) {
        presenter.query = query;
    }
    
    public static final void access$setFeatureFlagEnabled$p(SearchMerchantsPresenter presenter,
            boolean featureFlagEnabled) {
        presenter.featureFlagEnabled = featureFlagEnabled;
    }
    
    public static final void access$setTimeZoneId$p(SearchMerchantsPresenter presenter, String timeZoneId) {
        presenter.timeZoneId = timeZoneId;
    }
    
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // switchMap drops the previous MerchantsLoader stream whenever the favourite merchant ids
        // change, so only the newest id set is paired with the flag.
        var subscription = favoritesInteractor.getFavoriteMerchantIds()
                .switchMap(new MerchantsLoader(this))
                .subscribe(
                        pair -> {
                            var favIds = pair.component1();
                            boolean featureFlag = pair.component2();
                            // Storing the flag lets later fetchMerchants calls render with the
                            // same value.
                            featureFlagEnabled = featureFlag;
                            getViewState().showContent(timeZoneId, merchants, favIds, featureFlag);
                        },
                        error -> errorHandler.proceed(error, null)
                );
        addDisposable(subscription);
    }
    
    public final void fetchMerchants() {
        // For example, a total of 45 with 20 loaded and no request running starts a load at offset
        // 20; a second call before that load finishes does nothing.
        if (hasMorePages() && loadingSubscription == null) {
            getViewState().showLoading(true);
            loadingSubscription = catalogInteractor
                    .searchMerchants(query != null ? query : "", location, merchants.size())
                    .zipWith(favoritesInteractor.getFavoriteMerchantIds().first(SetsKt.emptySet()),
                            SearchMerchantsPresenter::combineMerchantsWithFavorites)
                    .doFinally(() -> loadingSubscription = null)
                    .subscribe(
                            pair -> {
                                var result = pair.component1();
                                var favIds = pair.component2();
                                getViewState().showLoading(false);
                                // Appends rather than replaces, so pages build up in the order
                                // they arrive.
                                merchants.addAll(result.getMerchants());
                                getViewState().showContent(timeZoneId, merchants, favIds, featureFlagEnabled);
                            },
                            error -> {
                                // On failure the error is logged and showError is called, and the
                                // merchant list stays as it was.
                                Timber.Forest.e(error);
                                getViewState().showError();
                            }
                    );
            addDisposable(loadingSubscription);
        }
    }
    
    // True while fewer merchants are loaded than the search reported in total
    private boolean hasMorePages() {
        // For example, a page of 45 with 20 merchants gives true; 45 with 45, or 0 with 0 before
        // any search result, gives false.
        return page > merchants.size();
    }
    
    /**
     * Zipper for fetchMerchants: first is the fetched page and second is the favourite ids.
     */
    private static Pair<Merchants, Set<String>> combineMerchantsWithFavorites(
            Merchants merchants, Set<String> favIds) {
        return new Pair<>(merchants, favIds);
    }
    
    public final void openMerchant(Merchant merchant) {
        // Tracks the selection with source SEARCH before asking the coordinator to open the
        // merchant.
        MerchantEventsKt.trackSelectedMerchantEvent(Analytics.INSTANCE, merchant, SelectedMerchantSource.SEARCH, "", null);
        coordinator.execute(new SearchMerchantsFeature.Action.OpenMerchant(merchant));
    }
    
    /**
     * isFavorite is the state the caller currently shows: true deletes the favourite, while false
     * tracks the add event and then adds it. Completable.defer makes that choice only when
     * subscribe runs, and failures go to errorHandler.proceed.
     */
    public final void toggleMerchantFavorite(Merchant merchant, boolean isFavorite) {
        var subscription = Completable.defer(() -> {
            if (isFavorite) {
                return favoritesInteractor.deleteMerchantFromFavorites(merchant.getId());
            } else {
                MerchantEventsKt.trackAddedMerchantToFavoritesFromList(Analytics.INSTANCE);
                return favoritesInteractor.addMerchantToFavorites(merchant.getId());
            }
        }).subscribe(() -> {}, error -> errorHandler.proceed(error, null));
        addDisposable(subscription);
    }
    
    /**
     * Behaves exactly as fetchMerchants, including its guard against overlapping loads or loads
     * past the reported total.
     */
    public final void loadMore() {
        fetchMerchants();
    }
}
