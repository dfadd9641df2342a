/*
 * Drives the merchant list of one category. It pages merchants from the catalog for the selected
 * delivery location and attaches the favorite ids and the user's WelleLor time zone to each
 * render. User actions go to the feature coordinator. While a view is attached, delivery locations
 * flow from the locations interactor into a BehaviorSubject, and each distinct defined location
 * resets paging and loads page zero. A loaded page starts a favorites subscription that re-renders
 * the accumulated list on every favorites change. The far-from-delivery warning, PayNow calls and
 * the toggle flag passed to every showContent call run alongside.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;

import com.ixbevex.analytics.events.CatalogEventsKt;
import com.ixbevex.analytics.events.FarFromLocationSource;
import com.ixbevex.analytics.events.SearchSource;
import com.ixbevex.analytics.events.MerchantEventsKt;
import com.ixbevex.analytics.events.SelectedMerchantSource;
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.catalog.Merchants;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import com.ixbevex.featuretoggles.FeatureTogglesManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import moxy.InjectViewState;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;

import com.ixbevex.core.model.data.service.PayNowService;

import com.ixbevex.paynow.utils.PayNowManager;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

import com.ixbevex.analytics.Analytics;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;

/**
 * Presenter for the merchant list of one category. It pages merchants for the current delivery
 * location and re-renders whenever favorites change. Paging state is currentPage, hasMore,
 * merchants and merchantsDisposable, and it is reset through resetPaging; a location that is not
 * defined only cancels the request and clears merchants.
 */
@InjectViewState
public final class MerchantListPresenter extends RxMvpPresenter<MerchantListView> {
    /**
     * Category whose merchants are requested; fixed for the presenter's life.
     */
    private final String categoryId;
    /**
     * Passed to every getMerchants call and also gates the screen-shown event in
     * onFirstViewAttach.
     */
    private final boolean shouldTrackView;
    private final WelleLorInteractor welleLorInteractor;
    private final CatalogInteractor catalogInteractor;
    private final FavoritesInteractor favoritesInteractor;
    private final DeliveryLocationsInteractor deliveryLocationsInteractor;
    private final DeliveryDistanceInteractor deliveryDistanceInteractor;
    private final ErrorHandler errorHandler;
    private final PayNowManager payNowManager;
    private final PayNowService payNowService;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator<MerchantListFeature.Action> coordinator;
    /**
     * Last defined delivery location, passed to every getMerchants call; null until one arrives,
     * and it keeps its old value when an undefined location comes in.
     */
    private Location deliveryLocation;
    /**
     * Keeps the latest published location and replays it to new subscribers, so the subscription
     * made in onFirstViewAttach still gets a location published before it.
     */
    private final io.reactivex.subjects.BehaviorSubject<DeliveryLocation> deliveryLocationSubject;
    /**
     * Non-null only while a page request is in flight; loadMerchants uses this to allow one
     * request at a time, and doFinally sets it back to null when the request ends or is disposed.
     */
    private Disposable merchantsDisposable;
    /**
     * Started after a page loads; disposed on reset, on an undefined location and on destroy, and
     * started again by the next loaded page.
     */
    private Disposable favoritesDisposable;
    private Disposable distanceDisposable;
    private Disposable deliveryDisposable;
    /**
     * Pages loaded since the last reset, which is also the zero-based index of the next page to
     * request.
     */
    private int currentPage;
    /**
     * Cleared when the server total is reached or page zero fails; while false, loadMerchants does
     * nothing until resetPaging sets it again.
     */
    private boolean hasMore;
    /**
     * All merchants of the loaded pages; the same list instance is handed to the view on every
     * render.
     */
    private List merchants;
    private boolean loadedOnce;
    /**
     * Passed to showContent; stays true until the first toggles arrive, then follows
     * isSubscriptionsActive.
     */
    private boolean featureEnabled;

    public MerchantListPresenter(String categoryId, boolean shouldTrackView, WelleLorInteractor welleLorInteractor, CatalogInteractor catalogInteractor, FavoritesInteractor favoritesInteractor, DeliveryLocationsInteractor deliveryLocationsInteractor, DeliveryDistanceInteractor deliveryDistanceInteractor, ErrorHandler errorHandler, PayNowManager payNowManager, PayNowService payNowService, FeatureTogglesManager featureTogglesManager, FeatureCoordinator<MerchantListFeature.Action> coordinator) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(welleLorInteractor, "welleLorInteractor");
        Intrinsics.checkNotNullParameter(catalogInteractor, "catalogInteractor");
        Intrinsics.checkNotNullParameter(favoritesInteractor, "favoritesInteractor");
        Intrinsics.checkNotNullParameter(deliveryLocationsInteractor, "deliveryLocationsInteractor");
        Intrinsics.checkNotNullParameter(deliveryDistanceInteractor, "deliveryDistanceInteractor");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(payNowManager, "payNowManager");
        Intrinsics.checkNotNullParameter(payNowService, "payNowService");
        Intrinsics.checkNotNullParameter(featureTogglesManager, "featureTogglesManager");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.categoryId = categoryId;
        this.shouldTrackView = shouldTrackView;
        this.welleLorInteractor = welleLorInteractor;
        this.catalogInteractor = catalogInteractor;
        this.favoritesInteractor = favoritesInteractor;
        this.deliveryLocationsInteractor = deliveryLocationsInteractor;
        this.deliveryDistanceInteractor = deliveryDistanceInteractor;
        this.errorHandler = errorHandler;
        this.payNowManager = payNowManager;
        this.payNowService = payNowService;
        this.featureTogglesManager = featureTogglesManager;
        this.coordinator = coordinator;
        this.merchants = new ArrayList();
        // Starting true lets the first loadMerchants call after a location arrives go through.
        this.hasMore = true;
        this.featureEnabled = true;
        io.reactivex.subjects.BehaviorSubject<DeliveryLocation> relay = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(relay, "create(...)");
        this.deliveryLocationSubject = relay;
    }

    /**
     * Runs from doFinally, so the slot is freed after success, after an error and after dispose;
     * resetPaging relies on this to start a new request right after disposing the old one.
     */
    private static final void clearMerchantsDisposable(MerchantListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.merchantsDisposable = null;
    }

    /**
     * isFavorite is the merchant's current state, so true removes it and false adds it; only the
     * add path is tracked in analytics.
     */
    private static final CompletableSource toggleFavorite(boolean isFavorite, MerchantListPresenter presenter, final Merchant merchant) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(merchant, "$merchant");
        if (isFavorite) {
            return presenter.favoritesInteractor.deleteMerchantFromFavorites(merchant.getId());
        }
        MerchantEventsKt.trackAddedMerchantToFavoritesFromList(Analytics.INSTANCE);
        return presenter.favoritesInteractor.addMerchantToFavorites(merchant.getId());
    }

    private static final void doNothing() {
    }

    // Used by MerchantLoader, which lives outside this class.
    public static final FavoritesInteractor getFavoritesInteractor(MerchantListPresenter presenter) {
        return presenter.favoritesInteractor;
    }

    public static final WelleLorInteractor getWelleLorInteractor(MerchantListPresenter presenter) {
        return presenter.welleLorInteractor;
    }

    /**
     * Subscribes only when no live subscription exists, so later pages do not stack duplicate
     * favorites subscriptions. Each favorites emission reads the current WelleLor once and
     * re-renders the held merchants with the new ids. switchMapSingle drops a pending lookup when
     * newer ids arrive.
     */
    private final void subscribeFavorites() {
        Disposable disposable = this.favoritesDisposable;
        if (disposable == null || (disposable != null && disposable.isDisposed())) {
            this.favoritesDisposable = this.favoritesInteractor.getFavoriteMerchantIds().switchMapSingle(new io.reactivex.functions.Function<Set<String>, SingleSource<Pair<Set<String>, WelleLor>>>() {
                @Override
                public final SingleSource<Pair<Set<String>, WelleLor>> apply(Set<String> favoriteIds) {
                    return MerchantListPresenter.pairWithWelleLor(MerchantListPresenter.this, favoriteIds);
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object pair) {
                    MerchantListPresenter.showFavorites(MerchantListPresenter.this, (Pair) pair);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object error) {
                    MerchantListPresenter.handleFavoritesError(MerchantListPresenter.this, (Throwable) error);
                }
            });
        }
    }

    /**
     * Forwards each selected delivery location into the subject and only logs errors; this
     * subscription lasts from attachView to detachView.
     */
    private final void observeDeliveryLocation() {
        this.deliveryDisposable = this.deliveryLocationsInteractor.getSelectedDeliveryLocationObservable().subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object location) {
                MerchantListPresenter.publishDeliveryLocation(MerchantListPresenter.this, (DeliveryLocation) location);
            }
        }, ErrorLogger.INSTANCE);
    }

    /**
     * Takes just the first WelleLor value; if it is absent, AreaPairer fails the single, which
     * ends the favorites subscription through handleFavoritesError until the next loaded page
     * starts it again.
     */
    private static final SingleSource pairWithWelleLor(MerchantListPresenter presenter, Set favoriteIds) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
        return presenter.welleLorInteractor.getUserWelleLor().map(it -> Optional.ofNullable(it.getValue())).firstOrError().map(new AreaPairer(favoriteIds));
    }

    private static final void publishDeliveryLocation(MerchantListPresenter presenter, DeliveryLocation deliveryLocation) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(deliveryLocation, "deliveryLocation");
        presenter.deliveryLocationSubject.onNext(deliveryLocation);
    }

    /**
     * Re-renders with the merchants already held, so a favorites change updates the list without
     * reloading any page.
     */
    private static final void showFavorites(MerchantListPresenter presenter, Pair pair) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        Set favoriteIds = (Set) pair.getFirst();
        WelleLor area = (WelleLor) pair.getSecond();
        MerchantListView viewState = presenter.getViewState();
        String timeZone = area.getTimeZone();
        viewState.showContent(timeZone, presenter.merchants, favoriteIds, presenter.featureEnabled);
    }

    private static final void handleFavoritesError(MerchantListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        presenter.errorHandler.handle(error, null);
    }

    /**
     * The list is cleared and both subscriptions disposed before the counters reset, so no result
     * for the old location lands in the new list. Disposing merchantsDisposable frees the slot
     * through doFinally, which lets the final loadMerchants call start page zero.
     */
    private final void resetPaging() {
        this.merchants.clear();
        getViewState().showEmptyContentLoading();
        Disposable merchantsDisposable = this.merchantsDisposable;
        if (merchantsDisposable != null) {
            merchantsDisposable.dispose();
        }
        Disposable favoritesDisposable = this.favoritesDisposable;
        if (favoritesDisposable != null) {
            favoritesDisposable.dispose();
        }
        this.currentPage = 0;
        this.hasMore = true;
        loadMerchants();
    }

    public final void onLocationClicked(DeliveryLocation.Defined deliveryLocation) {
        this.coordinator.execute(new MerchantListFeature.Action.OpenLocationSelector(deliveryLocation));
    }

    /**
     * The closed flag is stored in the distance interactor, so the mapping in attachView keeps the
     * warning hidden on later emissions as well.
     */
    public final void onLocationFarFromDeliveryWarningCloseClicked() {
        this.deliveryDistanceInteractor.setLocationFarFromDeliveryWarningClosed(true);
        getViewState().showLocationFarFromDeliveryWarning(false);
    }

    public final void onMerchantClicked(Merchant merchant) {
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        MerchantEventsKt.trackSelectedMerchantEvent(Analytics.INSTANCE, merchant, SelectedMerchantSource.LIST, "", null);
        this.coordinator.execute(new MerchantListFeature.Action.OpenMerchant(merchant));
    }

    /**
     * defer runs toggleFavorite only on subscribe, so the analytics event and the interactor call
     * happen once per click. The view is not redrawn here; a change reaches it through the
     * favorites subscription if one is active.
     */
    public final void onMerchantFavoriteClicked(final Merchant merchant, final boolean isFavorite) {
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        Disposable disposable = io.reactivex.Completable.defer(() -> toggleFavorite(isFavorite, this, merchant)).subscribe(() -> doNothing(), new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object error) {
                MerchantListPresenter.handleFavoriteError(MerchantListPresenter.this, (Throwable) error);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void handleFavoriteError(MerchantListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        presenter.errorHandler.handle(error, null);
    }

    /**
     * Restarts from page zero and also asks the PayNow service to reload BelsaRen.
     */
    public final void onReloadClicked() {
        resetPaging();
        this.payNowService.loadBelsaRen();
    }

    /**
     * Both next-page entry points share loadMerchants, whose guard ignores the call while a
     * request runs or when no pages remain. After a later-page failure hasMore is still true, so
     * calling again requests the same page.
     */
    public final void onLoadNextPage() {
        loadMerchants();
    }

    public final void onReloadNextPage() {
        loadMerchants();
    }

    public final void onSearchClicked() {
        CatalogEventsKt.trackSearchSelectedEvent(Analytics.INSTANCE, SearchSource.MERCHANTS);
        this.coordinator.execute(new MerchantListFeature.Action.OpenSearch());
    }

    /**
     * Cancels the page request and the favorites subscription, which live in fields rather than in
     * addDisposable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable merchantsDisposable = this.merchantsDisposable;
        if (merchantsDisposable != null) {
            merchantsDisposable.dispose();
        }
        Disposable favoritesDisposable = this.favoritesDisposable;
        if (favoritesDisposable != null) {
            favoritesDisposable.dispose();
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.payNowService.loadBelsaRen();
        this.payNowManager.showPayNow();
        if (this.shouldTrackView) {
            CatalogEventsKt.trackMerchantListScreenShown(Analytics.INSTANCE);
        }
        Disposable locationDisposable = this.deliveryLocationSubject.distinctUntilChanged().subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object location) {
                MerchantListPresenter.handleDeliveryLocation(MerchantListPresenter.this, (DeliveryLocation) location);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object error) {
                MerchantListPresenter.handleDeliveryLocationError(MerchantListPresenter.this, (Throwable) error);
            }
        });
        Intrinsics.checkNotNullExpressionValue(locationDisposable, "subscribe(...)");
        addDisposable(locationDisposable);
        // Toggles only update the flag; the view sees the new value at the next showContent.
        Disposable togglesDisposable = this.featureTogglesManager.getFeatureToggles().subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object toggles) {
                MerchantListPresenter.applyFeatureToggles(MerchantListPresenter.this, (FeatureToggles) toggles);
            }
        });
        Intrinsics.checkNotNullExpressionValue(togglesDisposable, "subscribe(...)");
        addDisposable(togglesDisposable);
    }

    /**
     * A defined location replaces deliveryLocation and restarts paging from page zero. Any other
     * location cancels the running request and the favorites subscription, empties the list and
     * shows the no-merchants state. currentPage and hasMore are left as they are for the next
     * reset to restore.
     */
    private static final void handleDeliveryLocation(MerchantListPresenter presenter, DeliveryLocation location) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (location instanceof DeliveryLocation.Defined) {
            presenter.deliveryLocation = ((DeliveryLocation.Defined) location).getLocation();
            presenter.resetPaging();
        } else {
            Disposable merchantsDisposable = presenter.merchantsDisposable;
            if (merchantsDisposable != null) {
                merchantsDisposable.dispose();
            }
            Disposable favoritesDisposable = presenter.favoritesDisposable;
            if (favoritesDisposable != null) {
                favoritesDisposable.dispose();
            }
            presenter.merchants.clear();
            presenter.getViewState().showNoMerchants();
        }
    }

    /**
     * The error type picks the screen: ServerError shows the server error view, IOException shows
     * the network error view, and anything else goes to the shared handler. After an error the
     * location subscription has ended.
     */
    private static final void handleDeliveryLocationError(MerchantListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.e(error);
        if (error instanceof ServerError) {
            presenter.getViewState().showServerError();
        } else if (error instanceof IOException) {
            presenter.getViewState().showNetworkError();
        } else {
            presenter.errorHandler.handle(error, null);
        }
    }

    private static final void applyFeatureToggles(MerchantListPresenter presenter, FeatureToggles toggles) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(toggles, "it");
        presenter.featureEnabled = toggles.isSubscriptionsActive();
    }

    @Override
    public void attachView(MerchantListView view) {
        super.attachView(view);
        this.payNowManager.enableAnalytics();
        observeDeliveryLocation();
        // Shows the warning only when the location is far and the user has not closed it; for
        // example, far with the closed flag set maps to false and hides it.
        this.distanceDisposable = this.deliveryDistanceInteractor.isLocationFarFromDelivery()
                .map(isFar -> isFar && !this.deliveryDistanceInteractor.isLocationFarFromDeliveryWarningClosed())
                .subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object show) {
                MerchantListPresenter.handleDeliveryDistance(MerchantListPresenter.this, ((Boolean) show).booleanValue());
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object error) {
                MerchantListPresenter.handleDeliveryDistanceError(MerchantListPresenter.this, (Throwable) error);
            }
        });
    }

    /**
     * The shown event is tracked every time true arrives; false also goes to the view so the
     * warning is hidden.
     */
    private static final void handleDeliveryDistance(MerchantListPresenter presenter, boolean show) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (show) {
            CatalogEventsKt.trackCatalogFarLocationNotificationShownEvent(Analytics.INSTANCE, FarFromLocationSource.MERCHANT_LIST);
        }
        presenter.getViewState().showLocationFarFromDeliveryWarning(show);
    }

    private static final void handleDeliveryDistanceError(MerchantListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        presenter.errorHandler.handle(error, null);
    }

    @Override
    public void detachView(MerchantListView view) {
        // Mirrors attachView: analytics is disabled and both per-attach subscriptions are
        // disposed.
        super.detachView(view);
        this.payNowManager.disableAnalytics();
        Disposable distanceDisposable = this.distanceDisposable;
        if (distanceDisposable != null) {
            distanceDisposable.dispose();
        }
        Disposable deliveryDisposable = this.deliveryDisposable;
        if (deliveryDisposable != null) {
            deliveryDisposable.dispose();
        }
    }

    public final void onBackClicked() {
        this.coordinator.execute(new MerchantListFeature.Action.Exit());
    }

    public final void onCartClicked() {
        this.coordinator.execute(new MerchantListFeature.Action.OpenCart());
    }

    /**
     * Does nothing while a request is running or when hasMore is false. Otherwise it requests page
     * currentPage for the category and location. MerchantLoader then adds the favorite ids and the
     * WelleLor to the page before handleMerchantsLoaded runs.
     */
    public final void loadMerchants() {
        if (this.hasMore && this.merchantsDisposable == null) {
            getViewState().showLoading(true);
            this.merchantsDisposable = this.catalogInteractor.getMerchants(this.categoryId, this.currentPage, this.deliveryLocation, this.shouldTrackView).flatMap(new MerchantLoader(this)).doFinally(() -> clearMerchantsDisposable(this)).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object result) {
                    MerchantListPresenter.handleMerchantsLoaded(MerchantListPresenter.this, (kotlin.Triple) result);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object error) {
                    MerchantListPresenter.handleMerchantsError(MerchantListPresenter.this, (Throwable) error);
                }
            });
        }
    }

    /**
     * Appends the page, advances currentPage and recomputes hasMore from the server total. For
     * example, a total of 45 with 40 held keeps hasMore true, and the page that brings the count
     * to 45 sets it false. It then renders the whole list and makes sure the favorites
     * subscription is running.
     */
    private static final void handleMerchantsLoaded(MerchantListPresenter presenter, kotlin.Triple result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(result, "<name for destructuring parameter 0>");
        Merchants page = (Merchants) result.getFirst();
        Set favoriteIds = (Set) result.getSecond();
        WelleLor area = (WelleLor) result.getThird();
        presenter.payNowManager.showPayNow();
        if (!presenter.loadedOnce) {
            presenter.loadedOnce = true;
        }
        presenter.currentPage++;
        presenter.getViewState().showLoading(false);
        List merchants = presenter.merchants;
        merchants.addAll((Collection) page.getMerchants());
        presenter.hasMore = page.getTotalMerchants() > presenter.merchants.size();
        MerchantListView viewState = presenter.getViewState();
        String timeZone = area.getTimeZone();
        List loadedMerchants = presenter.merchants;
        Intrinsics.checkNotNull(favoriteIds);
        viewState.showContent(timeZone, loadedMerchants, favoriteIds, presenter.featureEnabled);
        presenter.subscribeFavorites();
    }

    /**
     * If currentPage is above zero, earlier pages stay on screen, the view shows a retry, and
     * hasMore is kept so the same page can be requested again. A failure on page zero hides PayNow
     * and sets hasMore false, so next-page calls do nothing, then picks the error screen by type.
     * Only onReloadClicked or a new defined location resets paging after that.
     */
    private static final void handleMerchantsError(MerchantListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.e(error);
        if (presenter.currentPage != 0) {
            presenter.getViewState().showRetry();
            presenter.errorHandler.handle(error, null);
            return;
        }
        presenter.payNowManager.hidePayNow();
        presenter.hasMore = false;
        if (error instanceof ServerError) {
            presenter.getViewState().showServerError();
        } else if (error instanceof IOException) {
            presenter.getViewState().showNetworkError();
        } else {
            presenter.errorHandler.handle(error, null);
        }
    }
}
