package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import address.DeliveryAddress;

import analytics.ProductAnalytics;
import app.charts.model.ProductDetailsAnalytics;
import analytics.ProductListSource;
import analytics.PromoAnalytics;

import com.ixbevex.coreentity.entity.cart.ShoppingCart;

import catalog.CatalogProductsInteractor;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import feedback.CartFeedback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import com.ixbevex.coreentity.entity.locale.Language;

import listview.CatalogTagItemListView;

import com.ixbevex.core.model.data.locale.LocaleManager;

import moxy.InjectViewState;

import navigation.TagProducts;

import com.ixbevex.coreentity.entity.notification.Notification;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import options.ProductOptions;

import paging.ProductPage;

import com.ixbevex.toyou.android.ui.screens.main.PendingAction;

import app.session.Strings;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import tagtracking.TagAnalyticsSelector;

import com.ixbevex.analytics.Analytics;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.Triple;

import vibration.VibrationService;

import io.reactivex.functions.Consumer;
import com.ixbevex.universalmap.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Presenter for a list of products under one tag, either a category tag or a merchant group tag,
 * chosen by the Args subtype. Empty args show only the loading state and never load.
 */
@InjectViewState
public final class CatalogTagItemListPresenter extends RxMvpPresenter<CatalogTagItemListView> {

    private final CatalogProductsInteractor catalogInteractor;

    private final ShoppingCartInteractor shoppingCartInteractor;

    private final FavoritesInteractor favoritesInteractor;

    private final DeliveryLocationsInteractor deliveryLocationsInteractor;

    private final ErrorHandler errorHandler;

    private final NotificationManager notificationManager;

    private final LocaleManager localeManager;

    private final ResourceManager resourceManager;

    private final TagAnalyticsSelector analyticsTagSelector;

    private final VibrationService vibrationService;

    private final FeatureCoordinator coordinator;

    private final TagProducts.Args args;

    /**
     * Grows page by page. Products of each new page are appended and never replaced.
     */
    private final List loadedProducts;

    /**
     * Favorite ids shown with the list. Replaced wholesale by the favorites stream once the first
     * page has loaded.
     */
    private final Set favoriteProductIds;

    private Location selectedLocation;
    /**
     * Number of pages loaded so far. Zero means nothing has loaded yet, which drives the
     * first-page events and the tag-view tracking guard.
     */
    private int page;
    /**
     * Starts true so the first load goes ahead. Set false once the loaded count reaches the total
     * the last page reported.
     */
    private boolean hasMore;
    private boolean tagSelected;
    private PendingAction pendingCartAction;
    /**
     * Non-null while a page load is in flight. loadTagProducts uses it to drop overlapping
     * requests.
     */
    private Disposable loadSubscription;

    public CatalogTagItemListPresenter(TagProducts.Args args,
                                       CatalogProductsInteractor catalogInteractor,
                                       ShoppingCartInteractor shoppingCartInteractor,
                                       FavoritesInteractor favoritesInteractor,
                                       DeliveryLocationsInteractor deliveryLocationsInteractor,
                                       ErrorHandler errorHandler,
                                       NotificationManager notificationManager,
                                       LocaleManager localeManager,
                                       ResourceManager resourceManager,
                                       TagAnalyticsSelector analyticsTagSelector,
                                       VibrationService vibrationService,
                                       FeatureCoordinator coordinator) {

        super();

        this.args = args;

        this.catalogInteractor = catalogInteractor;

        this.shoppingCartInteractor = shoppingCartInteractor;

        this.favoritesInteractor = favoritesInteractor;

        this.deliveryLocationsInteractor = deliveryLocationsInteractor;

        this.errorHandler = errorHandler;

        this.notificationManager = notificationManager;

        this.localeManager = localeManager;

        this.resourceManager = resourceManager;

        this.analyticsTagSelector = analyticsTagSelector;

        this.vibrationService = vibrationService;

        this.coordinator = coordinator;

        this.loadedProducts = new ArrayList();

        this.favoriteProductIds = new LinkedHashSet();

        this.hasMore = true;

    }

    public static final void setPage(CatalogTagItemListPresenter this$0, int page) {

        this$0.page = page;

    }

    public static final void setTagSelected(CatalogTagItemListPresenter this$0, boolean tagSelected) {

        this$0.tagSelected = tagSelected;

    }

    private static final Pair favoriteErrorResult(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return new Pair(Boolean.FALSE, null);

    }

    /**
     * Removes the product if it is already a favorite, otherwise adds it. The result pair is true
     * with the merchant on an add, and false with no merchant on a removal.
     */
    private static final SingleSource toggleFavorite(CatalogTagItemListPresenter this$0, Product product) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intrinsics.checkNotNullParameter(product, "$product");

        Single result;

        if (this$0.favoriteProductIds.contains(product.getId()) == true) {

            result = this$0.favoritesInteractor.removeFavorite(product.getId()).g(Single.just(new Pair(Boolean.FALSE, null)));

            Intrinsics.checkNotNull(result);

            return result;

        } else {

            // A failed merchant lookup after the add still yields a false pair, so the add itself
            // is not reported as an error. Only an error from addFavorite reaches the error
            // consumer.
            result = this$0.favoritesInteractor.addFavorite(product.getId()).g(this$0.findMerchantOrFetch(product
                    .getMerchantId(), this$0.selectedLocation).map(MerchantPairMapper.INSTANCE).onErrorReturn(error ->
                    fallbackFavoriteResult((Throwable) error)));

            Intrinsics.checkNotNull(result);

            return result;

        }

    }

    private final ProductListSource resolveListSource() {

        TagProducts.Args args = this.args;

        ProductListSource listSource;

        if (args instanceof TagProducts.Args.Category) {

            listSource = ((TagProducts.Args.Category) this.args).getListSource();

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            listSource = ((TagProducts.Args.MerchantGroup) this.args).getListSource();

        }

        return listSource;

    }

    /**
     * Category args map to the category bottom sheet source and merchant group args to the
     * merchant details one. Empty args throw.
     */
    private final ProductListSource resolveListType() {

        TagProducts.Args args = this.args;

        ProductListSource listType;

        if (args instanceof TagProducts.Args.Category) {

            listType = ProductListSource.BOTTOM_SHEET_CATEGORY_PRODUCT_LIST;

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            listType = ProductListSource.BOTTOM_SHEET_MERCHANT_DETAILS;

        }

        return listType;

    }

    /**
     * Only valid for merchant group args. Any other args throw.
     */
    private final String getGroupId() {

        TagProducts.Args args = this.args;

        if (!(args instanceof TagProducts.Args.MerchantGroup)) {

            throw new IllegalStateException(("groupId called on illegal state " + this.args.getClass().getName()).toString());

        } else {

            return ((TagProducts.Args.MerchantGroup) this.args).getGroupId();

        }

    }

    /**
     * Category and merchant group args carry the sync id. Empty args throw IllegalStateException,
     * and any other subtype throws NoWhenBranchMatchedException.
     */
    private final int resolveInitialSyncId() {

        TagProducts.Args args = this.args;

        int syncId;

        if (args instanceof TagProducts.Args.Category) {

            syncId = ((TagProducts.Args.Category) this.args).getInitialDataSyncId();

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                if (args instanceof TagProducts.Args.Empty) {

                    throw new IllegalStateException(("initialDataSyncId called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            } else {

                syncId = ((TagProducts.Args.MerchantGroup) this.args).getInitialDataSyncId();

            }

            return syncId;

        }

        return syncId;

    }

    private final Language resolveRequestParams() {

        TagProducts.Args args = this.args;

        Language requestParams;

        if (args instanceof TagProducts.Args.Category) {

            requestParams = ((TagProducts.Args.Category) this.args).getLanguage();

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            requestParams = ((TagProducts.Args.MerchantGroup) this.args).getLanguage();

        }

        return requestParams;

    }

    // Takes the merchant from the cart when present, otherwise loads it from the catalog
    private final Single findMerchantOrFetch(String merchantId, Location location) {

        // The cart is requested in the args language, and the merchant in it is matched by id. The
        // first match wins.
        Single result = ShoppingCartInteractor.DefaultImpls.getShoppingCart$default(shoppingCartInteractor, resolveRequestParams(), false, 2, null).q(new Function() {

            public final SingleSource findMerchant(ShoppingCart cart) {

                Intrinsics.checkNotNullParameter(cart, "cart");

                Iterator it = cart.getMerchants().iterator();

                Object next;

                while (true) {

                    if (it.hasNext()) {

                        next = it.next();

                        if (Intrinsics.areEqual(((Merchant) next).getId(), merchantId) == true) {

                            break;

                        }

                    } else {

                        next = null;

                        break;

                    }

                }

                Merchant merchant = (Merchant) next;

                SingleSource source;

                if (merchant != null) {

                    source = Single.just(merchant);

                    Intrinsics.checkNotNull(source);

                } else {

                    // A null location is passed through unchanged to the catalog lookup.
                    source = catalogInteractor.getMerchant(merchantId, resolveRequestParams(), location);

                }

                return source;

            }

            @Override
            public Object apply(Object obj) {

                return findMerchant((ShoppingCart) obj);

            }

        });

        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");

        return result;

    }

    private final String getMerchantId() {

        TagProducts.Args args = this.args;

        if (!(args instanceof TagProducts.Args.MerchantGroup)) {

            throw new IllegalStateException(("merchantId called on illegal state " + this.args.getClass().getName()).toString());

        } else {

            return ((TagProducts.Args.MerchantGroup) this.args).getMerchantId();

        }

    }

    /**
     * Requests the current page. A location-independent category sends a null location, while
     * merchant groups always send the given one.
     */
    private final Single loadProducts(Location location) {

        TagProducts.Args args = this.args;

        Single products;

        if (args instanceof TagProducts.Args.Category) {

            products = catalogInteractor.getCategoryTagProducts(((TagProducts.Args.Category) this.args).getCategoryId(), resolveTagId(),
                    ((TagProducts.Args.Category) this.args).isLocationIndependent() ? null : location, resolveRequestParams(),
                    page);

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                if (args instanceof TagProducts.Args.Empty) {

                    throw new IllegalStateException(("getProductsObservable called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            }

            products = this.catalogInteractor.getMerchantTagProducts(getMerchantId(), getGroupId(), resolveTagId(), location, resolveRequestParams(), page);

        }

        return products;

    }

    private final String resolveTagId() {

        TagProducts.Args args = this.args;

        String tagId;

        if (args instanceof TagProducts.Args.Category) {

            tagId = ((TagProducts.Args.Category) this.args).getTagId();

        } else {

            if (!(args instanceof TagProducts.Args.MerchantGroup)) {

                if (args instanceof TagProducts.Args.Empty) {

                    throw new IllegalStateException(("tagId called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            }

            tagId = ((TagProducts.Args.MerchantGroup) this.args).getTagId();

        }

        return tagId;

    }

    private final boolean hasPage() {

        // True once at least one page has arrived.
        return this.page > 0;

    }

    private static final Set emptyFavorites(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return SetsKt.emptySet();

    }

    private static final void clearLoadSubscription(CatalogTagItemListPresenter this$0) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.loadSubscription = null;

    }

    private final void observeFavoriteProducts() {

        // Errors from the favorites stream are dropped, so the set and the view keep their last
        // state.
        Disposable subscribe = this.favoritesInteractor.observeFavoriteProductIds().subscribe(new Consumer() {

            public final void onFavoriteIds(Set favoriteProductIds) {

                Intrinsics.checkNotNullParameter(favoriteProductIds, "favoriteProductIds");

                // Clear then add keeps the same set instance that other readers hold, while
                // dropping ids that are no longer favorites.
                getFavoriteIds(CatalogTagItemListPresenter.this).clear();

                getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteProductIds);

                getViewState().showProducts(loadedProducts, favoriteProductIds);

            }

            @Override
            public void accept(Object obj) {

                onFavoriteIds((Set) obj);

            }

        }, IgnoreErrorConsumer.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

        return;

    }

    public static Pair fallbackFavoriteResult(Throwable throwable) {

        return favoriteErrorResult(throwable);

    }

    private final void observeSelectedTag() {

        // The y() call sits before the subscription so repeated emissions of the same tag id do
        // not re-run tracking.
        Disposable subscribe = this.analyticsTagSelector.observeSelectedTagId().y().subscribe(new Consumer() {

            public final void onSelectedTag(String selectedTagId) {

                Intrinsics.checkNotNullParameter(selectedTagId, "selectedTagId");

                // Empty args can never count as selected, and that check also stops resolveTagId
                // from throwing for them.
                CatalogTagItemListPresenter.setTagSelected(CatalogTagItemListPresenter.this, !(args instanceof TagProducts.Args
                                .Empty) && Intrinsics.areEqual(selectedTagId, CatalogTagItemListPresenter.this.resolveTagId()));

                CatalogTagItemListPresenter.this.trackTagView();

                return;

            }

            @Override
            public void accept(Object obj) {

                onSelectedTag((String) obj);

            }

        }, LogErrorConsumer.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

    }

    public static Set fallbackFavorites(Throwable throwable) {

        return emptyFavorites(throwable);

    }

    // Reports the loaded products once for the selected tag
    private final void trackTagView() {

        // Runs both when the tag is selected and after each page. It fires only once both are
        // true, and the tracked id guard stops a second report for the same tag.
        if (this.tagSelected && this.hasPage()) {

            if (!Intrinsics.areEqual(resolveTagId(), this.analyticsTagSelector.getTrackedTagId())) {

                this.analyticsTagSelector.setTrackedTagId(resolveTagId());

                Analytics analytics = Analytics.INSTANCE;
                List products = this.loadedProducts;

                // The list is sized to the products, with 10 as the fallback when the size is
                // unknown.
                ArrayList productIds = new ArrayList(CollectionsKt.v(products, 10));

                Iterator iterator = products.iterator();
                while (iterator.hasNext()) {

                    productIds.add(((Product) iterator.next()).getId());

                }

                ProductAnalytics.trackTagProductsViewed(analytics, productIds);

            }

        }

    }

    public static final ProductListSource getListSource(CatalogTagItemListPresenter this$0) {

        return this$0.resolveListSource();

    }

    public static final TagProducts.Args getArgs(CatalogTagItemListPresenter this$0) {

        return this$0.args;

    }

    public static final Set getFavoriteIds(CatalogTagItemListPresenter this$0) {

        return this$0.favoriteProductIds;

    }

    public static final Location getSelectedLocation(CatalogTagItemListPresenter this$0) {

        return this$0.selectedLocation;

    }

    public static final List getLoadedProducts(CatalogTagItemListPresenter this$0) {

        return this$0.loadedProducts;

    }

    public static final CatalogProductsInteractor getCatalogInteractor(CatalogTagItemListPresenter this$0) {

        return this$0.catalogInteractor;

    }

    public static final FeatureCoordinator getCoordinator(CatalogTagItemListPresenter this$0) {

        return this$0.coordinator;

    }

    public static final ErrorHandler getErrorHandler(CatalogTagItemListPresenter this$0) {

        return this$0.errorHandler;

    }

    public static final int getInitialSyncId(CatalogTagItemListPresenter this$0) {

        return this$0.resolveInitialSyncId();

    }

    public static final Language getRequestParams(CatalogTagItemListPresenter this$0) {

        return this$0.resolveRequestParams();

    }

    public static final LocaleManager getLocaleManager(CatalogTagItemListPresenter this$0) {

        return this$0.localeManager;

    }

    public static final Single findMerchantOrFetchFor(CatalogTagItemListPresenter this$0, String str, Location location) {

        return this$0.findMerchantOrFetch(str, location);

    }

    public static final NotificationManager getNotificationManager(CatalogTagItemListPresenter this$0) {

        return this$0.notificationManager;

    }

    public static final int getPage(CatalogTagItemListPresenter this$0) {

        return this$0.page;

    }

    public static final Single loadProductsFor(CatalogTagItemListPresenter this$0, Location location) {

        return this$0.loadProducts(location);

    }

    public static final ResourceManager getResourceManager(CatalogTagItemListPresenter this$0) {

        return this$0.resourceManager;

    }

    public static final ShoppingCartInteractor getShoppingCartInteractor(CatalogTagItemListPresenter this$0) {

        return this$0.shoppingCartInteractor;

    }

    public static final String getTagId(CatalogTagItemListPresenter this$0) {

        return this$0.resolveTagId();

    }

    public static final VibrationService getVibrationService(CatalogTagItemListPresenter this$0) {

        return this$0.vibrationService;

    }

    public static final void setSelectedLocation(CatalogTagItemListPresenter this$0, Location selectedLocation) {

        this$0.selectedLocation = selectedLocation;

    }

    public static final void setHasMore(CatalogTagItemListPresenter this$0, boolean hasMore) {

        this$0.hasMore = hasMore;

    }

    public final void addToCart(Product product, PendingAction pendingAction) {

        Intrinsics.checkNotNullParameter(product, "product");

        // Products with options are added from the options sheet
        if (ProductOptions.hasOptions(product)) {

            // Kept so cancelPendingCart can resume the action if the options sheet is dismissed.
            this.pendingCartAction = pendingAction;

            getViewState().showProductOptions(product, ProductOptions.getOptions(product), resolveRequestParams(),
                    resolveListType());

            return;

        }

        // For a product without options, the pending action is resumed right away, before the add
        // result is known.
        if (pendingAction != null) {

            this.coordinator.onEvent(new TagProducts.Event.ResumePendingAction(pendingAction));

        }

        // Cart amounts are read before the add, and the same triple is passed through after
        // addProduct completes, so analytics gets the pre-add subtotal and total.
        Disposable subscribe = ShoppingCartInteractor.DefaultImpls.getShoppingCart$default(this.shoppingCartInteractor, this.localeManager
                .getLanguage(), false, 2, null).q(new CartPriceMapper(product, this)).q(new Function() {

            public final SingleSource addProduct(Triple it) {

                Intrinsics.checkNotNullParameter(it, "it");

                return ShoppingCartInteractor.DefaultImpls.addProduct$default(CatalogTagItemListPresenter.getShoppingCartInteractor(CatalogTagItemListPresenter.this), product, 0, null, null, 14, null).g(Single.just(it));

            }

            @Override
            public Object apply(Object obj) {

                return addProduct((Triple) obj);

            }

        }).H(new Consumer() {

            public final void onAdded(Triple triple) {

                Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");

                BigDecimal subtotal = (BigDecimal)
                        triple.a();

                BigDecimal total = (BigDecimal) triple.b();

                Optional merchantOptional = (Optional) triple.c();

                CatalogTagItemListPresenter.getNotificationManager(CatalogTagItemListPresenter.this).show(CartFeedback

                        .addedToCartNotification(CatalogTagItemListPresenter.getResourceManager(CatalogTagItemListPresenter.this)));

                CatalogTagItemListPresenter.getVibrationService(CatalogTagItemListPresenter.this).vibrate();

                Analytics analytics = Analytics.INSTANCE;

                ProductListSource listSource = CatalogTagItemListPresenter.getListSource(CatalogTagItemListPresenter.this);

                Merchant merchant = (Merchant) merchantOptional.orElse(null);

                ProductAnalytics.trackAddToCart$default(analytics, product, listSource, merchant, null, null, subtotal, total, CatalogTagItemListPresenter.getLocaleManager(CatalogTagItemListPresenter.this).getCurrency(), null, 280, null);

            }

            @Override
            public void accept(Object obj) {

                onAdded((Triple) obj);

            }

        }, new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                CatalogTagItemListPresenter.getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);

                return;

            }

            @Override
            public void accept(Object obj) {

                onError((Throwable) obj);

            }

        });

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

    }

    public final void openProductDetails(Product product) {

        Intrinsics.checkNotNullParameter(product, "product");

        ProductDetailsAnalytics.trackProductOpened(Analytics.INSTANCE, product.getId(), product.getName());

        this.coordinator.onEvent(new TagProducts.Event.OpenProduct(product.getId(), product.getMerchantId()));

    }

    public final void clearPendingAction() {

        this.pendingCartAction = null;

    }

    public final void toggleFavorite(Product product) {

        Intrinsics.checkNotNullParameter(product, "product");

        CatalogTagItemListPresenter this$0 = this;

        // The deferred call reads the favorite state at subscription time, not when the call is
        // set up.
        Disposable subscribe = Single.f(() -> toggleFavorite(this$0, product)).H(new MerchantPairConsumer(product), new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);

            }

            @Override
            public void accept(Object obj) {

                onError((Throwable) obj);

            }

        });

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

    }

    public final void loadTagProducts() {

        // Skips the load when every product is already loaded or a load is still running.
        if (!this.hasMore || this.loadSubscription != null) {

            return;

        }

        getViewState().showLoading();

        // Takes only the first favorite set for this page. On error it falls back to an empty set
        // so the page still shows.
        Single favorites = this.favoritesInteractor.observeFavoriteProductIds().Q().C(error ->
                fallbackFavorites((Throwable) error));

        Intrinsics.checkNotNullExpressionValue(favorites, "onErrorReturn(...)");

        // Loads a page for the given location together with the favorite ids
        final class ProductsWithFavoritesLoader extends ix0.q_2 implements hx0.l_2 {

            ProductsWithFavoritesLoader() {

                super(1);

            }

            public final Single load(Location location) {

                return Single.zip(CatalogTagItemListPresenter.loadProductsFor(CatalogTagItemListPresenter.this, location), favorites,
                        ProductFavoritesCombiner.INSTANCE);

            }

            @Override
            public Object i(Object obj) {

                return load((Location) obj);

            }

        }

        ProductsWithFavoritesLoader loader = new ProductsWithFavoritesLoader();

        CatalogTagItemListPresenter this$0 = this;

        // The selected location is stored first, and the page request then reads it back from the
        // presenter.
        this.loadSubscription = this.deliveryLocationsInteractor.getDeliveryAddress().l(new Consumer() {

            public final void onAddress(DeliveryAddress it) {

                Intrinsics.checkNotNullParameter(it, "it");

                CatalogTagItemListPresenter.setSelectedLocation(CatalogTagItemListPresenter.this, it instanceof DeliveryAddress.Selected ?

                        ((DeliveryAddress.Selected) it).getLocation() : null);

            }

            @Override
            public void accept(Object obj) {

                onAddress((DeliveryAddress) obj);

            }

        }).q(new DeliveryLocationMapper(loader, this)).h(() -> clearLoadSubscription(this$0)).H(new Consumer() {

            public final void onPage(Pair pair) {

                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

                ProductPage productPage = (ProductPage) pair.a();

                Set favoriteIds = (Set) pair.b();

                CatalogTagItemListPresenter.getLoadedProducts(CatalogTagItemListPresenter.this).addAll(productPage.getProducts());

                CatalogTagItemListPresenter.getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteIds);

                getViewState().showProducts(getLoadedProducts(CatalogTagItemListPresenter.this), favoriteIds);

                // On the first page only, the presenter starts the live favorites stream and
                // reports success with the tag and sync id.
                if (getPage(CatalogTagItemListPresenter.this) == 0) {

                    CatalogTagItemListPresenter.observeFavoriteProductsFor(CatalogTagItemListPresenter.this);

                    CatalogTagItemListPresenter.getCoordinator(CatalogTagItemListPresenter.this).onEvent(new TagProducts.Event.LoadFinished(new TagProducts.LoadResult.Success(CatalogTagItemListPresenter.getTagId(CatalogTagItemListPresenter.this), CatalogTagItemListPresenter.getInitialSyncId(CatalogTagItemListPresenter.this))));

                }

                // Example: totalCount 45, after two pages of 20 the list holds 40, so hasMore
                // stays true. After the third page it holds 45 and hasMore turns false.
                setPage(CatalogTagItemListPresenter.this, getPage(CatalogTagItemListPresenter.this) + 1);
                setHasMore(CatalogTagItemListPresenter.this, getLoadedProducts(CatalogTagItemListPresenter.this).size() < productPage.getTotalCount());

                CatalogTagItemListPresenter.trackTagViewFor(CatalogTagItemListPresenter.this);

            }

            @Override
            public void accept(Object obj) {

                onPage((Pair) obj);

            }

        }, new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                // Only a first-page failure is reported to the coordinator. Failures on later
                // pages only show the error state.
                if (getPage(CatalogTagItemListPresenter.this) == 0) {

                    getCoordinator(CatalogTagItemListPresenter.this).onEvent(new TagProducts.Event.LoadFinished(new TagProducts.LoadResult.Failure(getTagId(CatalogTagItemListPresenter.this), getInitialSyncId(CatalogTagItemListPresenter.this), error)));

                }

                getViewState().showLoadError();

                return;

            }

            @Override
            public void accept(Object obj) {

                onError((Throwable) obj);

            }

        });

    }

    public final void sendProductEvent(Product product) {

        Intrinsics.checkNotNullParameter(product, "product");

        TagProducts.Event event;

        if (product.isCombo()) {

            event = new TagProducts.Event.OpenCombo(product.getId(), product.getName());

        } else {

            event = new TagProducts.Event.OpenProductOptions(product.getId(), ProductOptions.getOptions(product));

        }

        this.coordinator.onEvent(event);

    }

    /**
     * Resumes a pending action saved by addToCart for an options product, then forgets it.
     */
    public final void cancelPendingCart() {

        PendingAction pendingAction = this.pendingCartAction;

        if (pendingAction != null) {

            this.coordinator.onEvent(new TagProducts.Event.ResumePendingAction(pendingAction));

        }

        this.pendingCartAction = null;

    }

    public final void applyPromoCode(String promoCode) {

        Intrinsics.checkNotNullParameter(promoCode, "promoCode");

        PromoAnalytics.trackPromoCode(Analytics.INSTANCE, promoCode);

        this.notificationManager.show(new Notification.Text(this.resourceManager.getString(Strings

                .promoCodeMessage), null, null, null, 0L, null, 62, null));

    }

    @Override
    public void onDestroy() {

        // The in-flight load is not in the presenter disposables, so it has to be disposed here.
        Disposable loadSubscription = this.loadSubscription;

        if (loadSubscription != null) {

            loadSubscription.dispose();

        }

        super.onDestroy();

    }

    @Override
    protected void onFirstViewAttach() {

        super.onFirstViewAttach();

        // Set up before loading so the tag-view tracking can fire when the first page arrives.
        observeSelectedTag();

        TagProducts.Args args = this.args;

        if (args instanceof TagProducts.Args.Empty) {

            getViewState().showLoading();

        } else if (args instanceof TagProducts.Args.Category) {

            loadTagProducts();

        } else if (args instanceof TagProducts.Args.MerchantGroup) {

            // A merchant group stores the address location and then loads. loadTagProducts fetches
            // the address again itself.
            Disposable subscribe = this.deliveryLocationsInteractor.getDeliveryAddress().H(new Consumer() {

                public final void onAddress(DeliveryAddress it) {

                    Intrinsics.checkNotNullParameter(it, "deliveryAddress");

                    CatalogTagItemListPresenter.setSelectedLocation(CatalogTagItemListPresenter.this, it instanceof DeliveryAddress.Selected ?

                            ((DeliveryAddress.Selected) it).getLocation() : null);

                    CatalogTagItemListPresenter.this.loadTagProducts();

                }

                @Override
                public void accept(Object obj) {

                    onAddress((DeliveryAddress) obj);

                }

            }, new Consumer() {

                public final void onError(Throwable error) {

                    Intrinsics.checkNotNullParameter(error, "error");

                    // An address failure is reported as a first-load failure for this tag.
                    CatalogTagItemListPresenter.getCoordinator(CatalogTagItemListPresenter.this).onEvent(new TagProducts.Event.LoadFinished(new TagProducts.LoadResult.Failure(CatalogTagItemListPresenter.getTagId(CatalogTagItemListPresenter.this), CatalogTagItemListPresenter.getInitialSyncId(CatalogTagItemListPresenter.this), error)));

                    getViewState().showLoadError();

                }

                @Override
                public void accept(Object obj) {

                    onError((Throwable) obj);

                }
            });

            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

            addDisposable(subscribe);

        }

    }

    public static void observeFavoriteProductsFor(CatalogTagItemListPresenter this$0) {

        this$0.observeFavoriteProducts();

    }

    public static void trackTagViewFor(CatalogTagItemListPresenter presenter) {
        presenter.trackTagView();
    }

}
