/*
 * Drives a paged product list for one tag. onFirstViewAttach starts the selected-tag observer and,
 * for category or merchant group args, the first page load through onLoadNextPage. Each load
 * stores the delivery location in selectedLocation and zips the requested page with the current
 * favorite ids. It then appends the products and advances page and hasMore. The first successful
 * page also reports OnInitialDataLoaded to the coordinator and starts a live favorites observer.
 * Cart and favorite clicks run their own chains, which reuse findMerchantOrFetch for analytics,
 * and every request parameter comes from the args subtype.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.analytics.events.ProductAddedToCartSource;
import com.ixbevex.analytics.events.ProductEventsKtKt;
import com.ixbevex.analytics.events.PromoEventsKtKt;
import com.ixbevex.catalog.entity.AnalyticsTagSelector;
import com.ixbevex.catalog.entity.ProductAnimationInfo;
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.utils.extensions.ProductExtensions;
import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.coreentity.entity.cart.ShoppingCart;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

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

import com.ixbevex.core.model.data.locale.LocaleManager;

import moxy.InjectViewState;

import com.ixbevex.coreentity.entity.notification.Notification;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import com.ixbevex.coreentity.entity.catalog.Products;

import strings.StringIds;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.Triple;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.collections.SetsKt;

/**
 * Presenter for a list of products under one tag, either a category tag or a merchant group tag,
 * chosen by the Args subtype. Loading args show only the loading state and never load.
 */
@InjectViewState
public final class CatalogTagItemListPresenter extends RxMvpPresenter<MerchantProductsView> {

    /**
     * Product pages and merchant lookups when a merchant is not found in the cart.
     */
    private final CatalogInteractor catalogInteractor;

    /**
     * Reads the cart for merchant lookup and cart amounts, and adds products without options.
     */
    private final ShoppingCartInteractor shoppingCartInteractor;

    /**
     * Adds and removes favorites and streams the favorite product ids.
     */
    private final FavoritesInteractor favoritesInteractor;

    /**
     * Source of the selected delivery address, read before every page load and on first attach for
     * merchant group args.
     */
    private final DeliveryLocationsInteractor deliveryLocationsInteractor;

    private final ErrorHandler errorHandler;

    private final NotificationManager notificationManager;

    private final LocaleManager localeManager;

    private final ResourceManager resourceManager;

    /**
     * Streams the currently selected tag id and stores the last tag whose listing was tracked;
     * trackTagView reads and writes that value.
     */
    private final AnalyticsTagSelector analyticsTagSelector;

    /**
     * Receives navigation, cart animation and initial-load result actions.
     */
    private final FeatureCoordinator<CatalogTagItemListFeature.Action> coordinator;

    /**
     * Subtype decides the request: Category, Merchant (a merchant group) or Loading. Most
     * resolvers below throw for Loading.
     */
    private final CatalogTagItemListFeature.Args args;

    /**
     * Products from every page loaded so far, in arrival order. The shown code only appends to it,
     * and the same list instance is passed to the view on each showData.
     */
    private final List loadedProducts;

    /**
     * Cached favorite ids. observeFavoriteProducts replaces them wholesale, each page adds to
     * them, and toggleFavorite reads them to choose between removing and adding.
     */
    private final Set favoriteProductIds;

    /**
     * Location of the selected delivery address, or null when the address is not
     * DeliveryLocation.Defined. It is set before each page request and passed to product and
     * merchant lookups.
     */
    private Location selectedLocation;
    /**
     * Number of pages loaded successfully, and also the index sent with the next request. A failed
     * load leaves it unchanged, so the next call asks for the same page.
     */
    private int page;
    /**
     * Turns false once loadedProducts reaches the total the response reports; onLoadNextPage then
     * returns at once.
     */
    private boolean hasMore;
    /**
     * True while the selector's current tag equals this list's tag id and the args are not
     * Loading.
     */
    private boolean tagSelected;
    /**
     * Animation for a product with options, held until onProductWithOptionsAdded plays it or
     * onFailedToAddProductWithOption drops it.
     */
    private ProductAnimationInfo pendingCartAction;
    /**
     * Non-null while a page load is in flight. onLoadNextPage uses it to drop overlapping
     * requests.
     */
    private Disposable loadSubscription;

    /**
     * Starts at page 0 with hasMore true, so the first onLoadNextPage passes its guard.
     */
    public CatalogTagItemListPresenter(CatalogTagItemListFeature.Args args,
                                       CatalogInteractor catalogInteractor,
                                       ShoppingCartInteractor shoppingCartInteractor,
                                       FavoritesInteractor favoritesInteractor,
                                       DeliveryLocationsInteractor deliveryLocationsInteractor,
                                       ErrorHandler errorHandler,
                                       NotificationManager notificationManager,
                                       LocaleManager localeManager,
                                       ResourceManager resourceManager,
                                       AnalyticsTagSelector analyticsTagSelector,
                                       FeatureCoordinator<CatalogTagItemListFeature.Action> coordinator) {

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

        this.coordinator = coordinator;

        this.loadedProducts = new ArrayList();

        this.favoriteProductIds = new LinkedHashSet();

        this.hasMore = true;

    }

    public static final void setPage(CatalogTagItemListPresenter presenter, int page) {

        presenter.page = page;

    }

    public static final void setTagSelected(CatalogTagItemListPresenter presenter, boolean tagSelected) {

        presenter.tagSelected = tagSelected;

    }

    /**
     * Fallback when the merchant lookup after adding a favorite fails. The add has already
     * completed, but false means MerchantPairConsumer tracks nothing.
     */
    private static final Pair favoriteErrorResult(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return new Pair(Boolean.FALSE, null);

    }

    /**
     * Chooses removal or addition from the cached favoriteProductIds. Removal emits (false, null).
     * Addition completes the add first, then looks up the merchant and emits (true, merchant). The
     * onErrorReturn covers only the lookup, so a failing lookup becomes (false, null), while a
     * failing add reaches the subscriber's error consumer.
     */
    private static final SingleSource toggleFavorite(CatalogTagItemListPresenter presenter, Product product) {

        Intrinsics.checkNotNullParameter(presenter, "this$0");

        Intrinsics.checkNotNullParameter(product, "$product");

        Single result;

        if (presenter.favoriteProductIds.contains(product.getId()) == true) {

            result = presenter.favoritesInteractor.deleteProductFromFavorites(product.getId()).andThen(Single.just(new Pair(Boolean.FALSE, null)));

            Intrinsics.checkNotNull(result);

            return result;

        } else {

            result = presenter.favoritesInteractor.addProductToFavorites(product.getId()).andThen(presenter.findMerchantOrFetch(product
                    .getMerchantId(), presenter.selectedLocation).map(MerchantPairMapper.INSTANCE).onErrorReturn(error ->
                    fallbackFavoriteResult((Throwable) error)));

            Intrinsics.checkNotNull(result);

            return result;

        }

    }

    /**
     * Analytics source carried by the args; onAddToCartClicked reports it with the added-to-cart
     * event. Loading args throw.
     */
    private final ProductAddedToCartSource resolveListSource() {

        CatalogTagItemListFeature.Args args = this.args;

        ProductAddedToCartSource listSource;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            listSource = ((CatalogTagItemListFeature.Args.Category) this.args).getAnalyticsSource();

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            listSource = ((CatalogTagItemListFeature.Args.Merchant) this.args).getAnalyticsSource();

        }

        return listSource;

    }

    /**
     * Category args map to the category bottom sheet source and merchant group args to the
     * merchant details one. Loading args throw.
     */
    private final ProductAddedToCartSource resolveListType() {

        CatalogTagItemListFeature.Args args = this.args;

        ProductAddedToCartSource listType;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            listType = ProductAddedToCartSource.BOTTOM_SHEET_CATEGORY_PRODUCT_LIST;

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            listType = ProductAddedToCartSource.BOTTOM_SHEET_MERCHANT_DETAILS;

        }

        return listType;

    }

    /**
     * Only merchant group args carry a group id; the merchant product request uses it.
     */
    private final String getGroupId() {

        CatalogTagItemListFeature.Args args = this.args;

        if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

            throw new IllegalStateException(("groupId called on illegal state " + this.args.getClass().getName()).toString());

        } else {

            return ((CatalogTagItemListFeature.Args.Merchant) this.args).getGroupId();

        }

    }

    /**
     * Category and merchant group args carry the sync id. Loading args throw IllegalStateException,
     * and any other subtype throws NoWhenBranchMatchedException.
     */
    private final int resolveInitialSyncId() {

        CatalogTagItemListFeature.Args args = this.args;

        int syncId;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            syncId = ((CatalogTagItemListFeature.Args.Category) this.args).getInitialDataSyncId();

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                if (args instanceof CatalogTagItemListFeature.Args.Loading) {

                    throw new IllegalStateException(("initialDataSyncId called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            } else {

                syncId = ((CatalogTagItemListFeature.Args.Merchant) this.args).getInitialDataSyncId();

            }

            return syncId;

        }

        return syncId;

    }

    /**
     * Language carried by the args. It goes into product requests, both steps of
     * findMerchantOrFetch and the options sheet.
     */
    private final Language resolveRequestParams() {

        CatalogTagItemListFeature.Args args = this.args;

        Language requestParams;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            requestParams = ((CatalogTagItemListFeature.Args.Category) this.args).getLanguage();

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                throw new IllegalStateException(("language called on illegal state " + this.args.getClass().getName()).toString());

            }

            requestParams = ((CatalogTagItemListFeature.Args.Merchant) this.args).getLanguage();

        }

        return requestParams;

    }

    // Takes the merchant from the cart when present, otherwise loads it from the catalog
    private final Single findMerchantOrFetch(String merchantId, Location location) {

        Single result = shoppingCartInteractor.getShoppingCart(resolveRequestParams(), false).flatMap(new Function() {

            public final SingleSource findMerchant(ShoppingCart cart) {

                Intrinsics.checkNotNullParameter(cart, "cart");

                // Linear scan for the first cart merchant whose id equals merchantId; next stays
                // null when none matches.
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

                    // The fallback request uses the args language and the passed location, which
                    // is null when no delivery address is defined.
                    source = catalogInteractor.getMerchant(merchantId, resolveRequestParams(), location);

                }

                return source;

            }

            @Override
            public Object apply(Object cart) {

                return findMerchant((ShoppingCart) cart);

            }

        });

        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");

        return result;

    }

    /**
     * Merchant id exists only on merchant group args; loadProducts uses it for that branch.
     */
    private final String getMerchantId() {

        CatalogTagItemListFeature.Args args = this.args;

        if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

            throw new IllegalStateException(("merchantId called on illegal state " + this.args.getClass().getName()).toString());

        } else {

            return ((CatalogTagItemListFeature.Args.Merchant) this.args).getMerchantId();

        }

    }

    /**
     * Requests the current page for the given location.
     */
    private final Single loadProducts(Location location) {

        CatalogTagItemListFeature.Args args = this.args;

        Single products;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            // Category lists query by category id and tag id.
            products = catalogInteractor.getProducts(((CatalogTagItemListFeature.Args.Category) this.args).getCategoryId(), resolveTagId(),
                    location, resolveRequestParams(),
                    page);

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                if (args instanceof CatalogTagItemListFeature.Args.Loading) {

                    throw new IllegalStateException(("getProductsObservable called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            }

            // Merchant group lists add merchant id and group id. page is the count of pages
            // already loaded, so the first request sends 0 and the third sends 2.
            products = this.catalogInteractor.getProducts(getMerchantId(), getGroupId(), resolveTagId(), location, resolveRequestParams(), page);

        }

        return products;

    }

    /**
     * Tag id from the args. It is compared with the selected tag, stored as the latest tracked tag
     * and sent with the initial-load result.
     */
    private final String resolveTagId() {

        CatalogTagItemListFeature.Args args = this.args;

        String tagId;

        if (args instanceof CatalogTagItemListFeature.Args.Category) {

            tagId = ((CatalogTagItemListFeature.Args.Category) this.args).getTagId();

        } else {

            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {

                if (args instanceof CatalogTagItemListFeature.Args.Loading) {

                    throw new IllegalStateException(("tagId called on illegal state " + this.args.getClass().getName()).toString());

                } else {

                    throw new NoWhenBranchMatchedException();

                }

            }

            tagId = ((CatalogTagItemListFeature.Args.Merchant) this.args).getTagId();

        }

        return tagId;

    }

    /**
     * True once at least one page has loaded; trackTagView checks it so nothing is tracked before
     * the first page arrives.
     */
    private final boolean hasPage() {

        return this.page > 0;

    }

    /**
     * Fallback when reading favorite ids fails during a page load. The page still shows, with no
     * favorites marked.
     */
    private static final Set emptyFavorites(Throwable it) {

        Intrinsics.checkNotNullParameter(it, "it");

        return SetsKt.emptySet();

    }

    /**
     * Runs from doFinally after success, error or disposal, so the next onLoadNextPage call can
     * start a request.
     */
    private static final void clearLoadSubscription(CatalogTagItemListPresenter presenter) {

        Intrinsics.checkNotNullParameter(presenter, "this$0");

        presenter.loadSubscription = null;

    }

    /**
     * Called once, after the first successful page. Each emission replaces the cached ids and
     * re-renders loadedProducts with the new set. Errors go to IgnoreErrorConsumer, and since an
     * error ends an Rx stream, later favorite changes then stop reaching the view.
     */
    private final void observeFavoriteProducts() {

        Disposable subscribe = this.favoritesInteractor.getFavoriteProductIds().subscribe(new Consumer() {

            public final void onFavoriteIds(Set favoriteProductIds) {

                Intrinsics.checkNotNullParameter(favoriteProductIds, "favoriteProductIds");

                getFavoriteIds(CatalogTagItemListPresenter.this).clear();

                getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteProductIds);

                getViewState().showData(loadedProducts, favoriteProductIds);

            }

            @Override
            public void accept(Object favoriteProductIds) {

                onFavoriteIds((Set) favoriteProductIds);

            }

        }, IgnoreErrorConsumer.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

        return;

    }

    public static Pair fallbackFavoriteResult(Throwable throwable) {

        return favoriteErrorResult(throwable);

    }

    /**
     * distinctUntilChanged drops repeated ids, so trackTagView runs only when the selected tag
     * changes. Errors are logged by LogErrorConsumer and end the stream.
     */
    private final void observeSelectedTag() {

        Disposable subscribe = this.analyticsTagSelector.getSelectedTagObservable().distinctUntilChanged().subscribe(new Consumer() {

            public final void onSelectedTag(String selectedTagId) {

                Intrinsics.checkNotNullParameter(selectedTagId, "selectedTagId");

                // Loading args can never count as selected, and that check also stops resolveTagId
                // from throwing for them.
                CatalogTagItemListPresenter.setTagSelected(CatalogTagItemListPresenter.this, !(args instanceof CatalogTagItemListFeature.Args
                                .Loading) && Intrinsics.areEqual(selectedTagId, CatalogTagItemListPresenter.this.resolveTagId()));

                // If this tag is selected before the first page arrives, hasPage fails here and
                // the listing is tracked later from onPage.
                CatalogTagItemListPresenter.this.trackTagView();

                return;

            }

            @Override
            public void accept(Object selectedTagId) {

                onSelectedTag((String) selectedTagId);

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

        // With Loading args tagSelected is false, so the && stops before resolveTagId could throw.
        if (this.tagSelected && this.hasPage()) {

            // The selector remembers the last tracked tag id. Later pages of the same tag are not
            // reported, and returning to this tag reports again only if a different tag was
            // tracked in between.
            if (!Intrinsics.areEqual(resolveTagId(), this.analyticsTagSelector.getLatestTrackedTag())) {

                this.analyticsTagSelector.setLatestTrackedTag(resolveTagId());

                // Sends the whole list loaded so far, which here may be only the first page.
                ProductEventsKtKt.trackViewListingEvent(Analytics.INSTANCE, this.loadedProducts);

            }

        }

    }

    /**
     * Static bridges to private members. CartPriceMapper and DeliveryLocationMapper reach the
     * presenter only through accessors like these.
     */
    public static final ProductAddedToCartSource getListSource(CatalogTagItemListPresenter presenter) {

        return presenter.resolveListSource();

    }

    public static final CatalogTagItemListFeature.Args getArgs(CatalogTagItemListPresenter presenter) {

        return presenter.args;

    }

    public static final Set getFavoriteIds(CatalogTagItemListPresenter presenter) {

        return presenter.favoriteProductIds;

    }

    public static final Location getSelectedLocation(CatalogTagItemListPresenter presenter) {

        return presenter.selectedLocation;

    }

    public static final List getLoadedProducts(CatalogTagItemListPresenter presenter) {

        return presenter.loadedProducts;

    }

    public static final CatalogInteractor getCatalogInteractor(CatalogTagItemListPresenter presenter) {

        return presenter.catalogInteractor;

    }

    public static final FeatureCoordinator<CatalogTagItemListFeature.Action> getCoordinator(CatalogTagItemListPresenter presenter) {

        return presenter.coordinator;

    }

    public static final ErrorHandler getErrorHandler(CatalogTagItemListPresenter presenter) {

        return presenter.errorHandler;

    }

    /**
     * Delegates to resolveInitialSyncId, so it throws for Loading args; it is called only when
     * reporting an initial-load result.
     */
    public static final int getInitialSyncId(CatalogTagItemListPresenter presenter) {

        return presenter.resolveInitialSyncId();

    }

    public static final Language getRequestParams(CatalogTagItemListPresenter presenter) {

        return presenter.resolveRequestParams();

    }

    public static final LocaleManager getLocaleManager(CatalogTagItemListPresenter presenter) {

        return presenter.localeManager;

    }

    public static final Single findMerchantOrFetchFor(CatalogTagItemListPresenter presenter, String merchantId, Location location) {

        return presenter.findMerchantOrFetch(merchantId, location);

    }

    public static final NotificationManager getNotificationManager(CatalogTagItemListPresenter presenter) {

        return presenter.notificationManager;

    }

    public static final int getPage(CatalogTagItemListPresenter presenter) {

        return presenter.page;

    }

    public static final Single loadProductsFor(CatalogTagItemListPresenter presenter, Location location) {

        return presenter.loadProducts(location);

    }

    public static final ResourceManager getResourceManager(CatalogTagItemListPresenter presenter) {

        return presenter.resourceManager;

    }

    public static final ShoppingCartInteractor getShoppingCartInteractor(CatalogTagItemListPresenter presenter) {

        return presenter.shoppingCartInteractor;

    }

    public static final String getTagId(CatalogTagItemListPresenter presenter) {

        return presenter.resolveTagId();

    }

    public static final void setSelectedLocation(CatalogTagItemListPresenter presenter, Location selectedLocation) {

        presenter.selectedLocation = selectedLocation;

    }

    public static final void setHasMore(CatalogTagItemListPresenter presenter, boolean hasMore) {

        presenter.hasMore = hasMore;

    }

    /**
     * Entry point for the add button. The options branch hands off to a sheet, and the plain
     * branch adds one unit and tracks analytics.
     */
    public final void onAddToCartClicked(Product product, ProductAnimationInfo pendingAction) {

        Intrinsics.checkNotNullParameter(product, "product");

        // Products with options are added from the options sheet
        if (!product.getOptions().isEmpty()) {

            // Kept so onProductWithOptionsAdded can play the animation once the options sheet adds it.
            this.pendingCartAction = pendingAction;

            // The sheet gets the product's required options, the args language and the list type
            // for its own analytics.
            getViewState().showAddToCartWithOptions(product, ProductExtensions.getRequiredOptions(product), resolveRequestParams(),
                    resolveListType());

            return;

        }

        // For a product without options, the animation is played right away, before the add
        // result is known.
        if (pendingAction != null) {

            this.coordinator.execute(new CatalogTagItemListFeature.Action.ShowProductAddToCartAnimation(pendingAction));

        }

        // Cart amounts are read before the add, and the same triple is passed through after
        // addProduct completes, so analytics gets the pre-add subtotal.
        Disposable subscribe = this.shoppingCartInteractor.getShoppingCart(this.localeManager
                .getLanguage(), false).flatMap(new CartPriceMapper(product, this)).flatMap(new Function() {

            public final SingleSource addProduct(Triple it) {

                Intrinsics.checkNotNullParameter(it, "it");

                // Adds one unit with no option choices. andThen re-emits the triple only after the
                // add completes, so a failed add skips analytics and goes to the error handler.
                return CatalogTagItemListPresenter.getShoppingCartInteractor(CatalogTagItemListPresenter.this).addToCart(product, 1, null, SetsKt.emptySet()).andThen(Single.just(it));

            }

            @Override
            public Object apply(Object triple) {

                return addProduct((Triple) triple);

            }

        }).subscribe(new Consumer() {

            public final void onAdded(Triple triple) {

                Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");

                // First element of the triple from PriceMerchantCombiner; the second, total, is
                // not read here.
                BigDecimal subtotal = (BigDecimal)
                        triple.getFirst();

                Optional merchantOptional = (Optional) triple.getThird();

                Analytics analytics = Analytics.INSTANCE;

                ProductAddedToCartSource listSource = CatalogTagItemListPresenter.getListSource(CatalogTagItemListPresenter.this);

                // An empty Optional, from a failed merchant lookup, is tracked as a null merchant.
                Merchant merchant = (Merchant) merchantOptional.orElse(null);

                ProductEventsKtKt.trackProductAddedToCartEvent(analytics, product, listSource, merchant, null, null, subtotal);

            }

            @Override
            public void accept(Object triple) {

                onAdded((Triple) triple);

            }

        }, new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                // Cart read, merchant step and add errors all end up here. The animation for a
                // product without options has already played.
                CatalogTagItemListPresenter.getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);

                return;

            }

            @Override
            public void accept(Object error) {

                onError((Throwable) error);

            }

        });

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

    }

    public final void onProductClicked(Product product) {

        Intrinsics.checkNotNullParameter(product, "product");

        // Navigation passes only the product id; the second argument is always an empty set here.
        this.coordinator.execute(new CatalogTagItemListFeature.Action.OpenProduct(product.getId(), SetsKt.emptySet()));

    }

    /**
     * Drops the saved animation so a later options add does not play it.
     */
    public final void onFailedToAddProductWithOption() {

        this.pendingCartAction = null;

    }

    public final void onFavoriteClicked(Product product) {

        Intrinsics.checkNotNullParameter(product, "product");

        CatalogTagItemListPresenter presenter = this;

        // defer runs toggleFavorite, and its check of favoriteProductIds, at subscription rather
        // than when the chain is built.
        Disposable subscribe = Single.defer(() -> toggleFavorite(presenter, product)).subscribe(new MerchantPairConsumer(product), new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);

            }

            @Override
            public void accept(Object error) {

                onError((Throwable) error);

            }

        });

        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

        addDisposable(subscribe);

    }

    /**
     * Returns when a load is in flight or after the last page, so overlapping scroll triggers
     * start no second request.
     */
    public final void onLoadNextPage() {

        if (!this.hasMore || this.loadSubscription != null) {

            return;

        }

        getViewState().showLoading();

        // Only the first emission of the favorite ids stream is used for this page.
        Single favorites = this.favoritesInteractor.getFavoriteProductIds().firstOrError().onErrorReturn(error ->
                fallbackFavorites(error));

        Intrinsics.checkNotNullExpressionValue(favorites, "onErrorReturn(...)");

        // Loads a page for the given location together with the favorite ids
        final class ProductsWithFavoritesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            ProductsWithFavoritesLoader() {

                super(1);

            }

            public final Single load(Location location) {

                return Single.zip(CatalogTagItemListPresenter.loadProductsFor(CatalogTagItemListPresenter.this, location), favorites,
                        ProductFavoritesCombiner.INSTANCE);

            }

            @Override
            public Object invoke(Object location) {

                return load((Location) location);

            }

        }

        ProductsWithFavoritesLoader loader = new ProductsWithFavoritesLoader();

        CatalogTagItemListPresenter presenter = this;

        // The delivery address is read again for every page. doOnSuccess stores its location
        // before DeliveryLocationMapper reads selectedLocation, so these two steps must stay in
        // this order.
        this.loadSubscription = this.deliveryLocationsInteractor.getSelectedDeliveryLocation().doOnSuccess(new Consumer() {

            public final void onAddress(DeliveryLocation it) {

                Intrinsics.checkNotNullParameter(it, "it");

                // Any address other than Defined clears the location to null instead of keeping
                // the previous one.
                CatalogTagItemListPresenter.setSelectedLocation(CatalogTagItemListPresenter.this, it instanceof DeliveryLocation.Defined ?

                        ((DeliveryLocation.Defined) it).getLocation() : null);

            }

            @Override
            public void accept(Object deliveryLocation) {

                onAddress((DeliveryLocation) deliveryLocation);

            }

        }).flatMap(new DeliveryLocationMapper(loader, this)).doFinally(() -> clearLoadSubscription(presenter)).subscribe(new Consumer() {

            public final void onPage(Pair pair) {

                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

                Products productPage = (Products) pair.getFirst();

                Set favoriteIds = (Set) pair.getSecond();

                // Products are appended. Favorite ids from this page are added to the cached set
                // without clearing it.
                CatalogTagItemListPresenter.getLoadedProducts(CatalogTagItemListPresenter.this).addAll(productPage.getProducts());

                CatalogTagItemListPresenter.getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteIds);

                // The view gets the accumulated list but only this page's favorite ids.
                getViewState().showData(getLoadedProducts(CatalogTagItemListPresenter.this), favoriteIds);

                // page is 0 only on the first successful load, so the favorites observer and the
                // Success result are sent once.
                if (getPage(CatalogTagItemListPresenter.this) == 0) {

                    CatalogTagItemListPresenter.observeFavoriteProductsFor(CatalogTagItemListPresenter.this);

                    CatalogTagItemListPresenter.getCoordinator(CatalogTagItemListPresenter.this).execute(new CatalogTagItemListFeature.Action.OnInitialDataLoaded(new CatalogTagItemListFeature.InitialLoadingResult.Success(CatalogTagItemListPresenter.getTagId(CatalogTagItemListPresenter.this), CatalogTagItemListPresenter.getInitialSyncId(CatalogTagItemListPresenter.this))));

                }

                setPage(CatalogTagItemListPresenter.this, getPage(CatalogTagItemListPresenter.this) + 1);
                // Example: with a reported total of 45 and pages of 20, 20 and 5 products, hasMore
                // is true after 20 and 40 and false at 45.
                setHasMore(CatalogTagItemListPresenter.this, getLoadedProducts(CatalogTagItemListPresenter.this).size() < productPage.getTotalProducts());

                // page was already incremented, so hasPage passes and a selected tag is tracked
                // now.
                CatalogTagItemListPresenter.trackTagViewFor(CatalogTagItemListPresenter.this);

            }

            @Override
            public void accept(Object pair) {

                onPage((Pair) pair);

            }

        }, new Consumer() {

            public final void onError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "error");

                // Only a failed first load is reported to the coordinator; later failures just
                // show retry, and page and hasMore stay as they were.
                if (getPage(CatalogTagItemListPresenter.this) == 0) {

                    getCoordinator(CatalogTagItemListPresenter.this).execute(new CatalogTagItemListFeature.Action.OnInitialDataLoaded(new CatalogTagItemListFeature.InitialLoadingResult.Error(getTagId(CatalogTagItemListPresenter.this), getInitialSyncId(CatalogTagItemListPresenter.this), error)));

                }

                getViewState().showRetry();

                return;

            }

            @Override
            public void accept(Object error) {

                onError((Throwable) error);

            }

        });

    }

    /**
     * Plays the animation saved by onAddToCartClicked for an options product, then forgets it.
     */
    public final void onProductWithOptionsAdded() {

        ProductAnimationInfo pendingAction = this.pendingCartAction;

        if (pendingAction != null) {

            this.coordinator.execute(new CatalogTagItemListFeature.Action.ShowProductAddToCartAnimation(pendingAction));

        }

        this.pendingCartAction = null;

    }

    /**
     * Tracks the copied code, then shows a text notification built from the promo_code_copied
     * string.
     */
    public final void onPromotionsCopiedClicked(String promoCode) {

        Intrinsics.checkNotNullParameter(promoCode, "promoCode");

        PromoEventsKtKt.trackPromoCodeCopiedEvent(Analytics.INSTANCE, promoCode);

        this.notificationManager.notify(new Notification.Text(this.resourceManager.getString(StringIds

                .promo_code_copied), null, null, null, 0L, null));

    }

    @Override
    public void onDestroy() {

        // The page load is held only in loadSubscription and never passed to addDisposable, so it
        // is disposed here explicitly.
        Disposable loadSubscription = this.loadSubscription;

        if (loadSubscription != null) {

            loadSubscription.dispose();

        }

        super.onDestroy();

    }

    @Override
    protected void onFirstViewAttach() {

        super.onFirstViewAttach();

        // Tag observation starts for every args type; with Loading args tagSelected always comes
        // out false.
        observeSelectedTag();

        CatalogTagItemListFeature.Args args = this.args;

        if (args instanceof CatalogTagItemListFeature.Args.Loading) {

            getViewState().showLoading();

        } else if (args instanceof CatalogTagItemListFeature.Args.Category) {

            // A category list loads right away; onLoadNextPage reads the delivery location itself.
            onLoadNextPage();

        } else if (args instanceof CatalogTagItemListFeature.Args.Merchant) {

            // A merchant group stores the address location and then loads. onLoadNextPage fetches
            // the address again itself.
            Disposable subscribe = this.deliveryLocationsInteractor.getSelectedDeliveryLocation().subscribe(new Consumer() {

                public final void onAddress(DeliveryLocation it) {

                    Intrinsics.checkNotNullParameter(it, "deliveryAddress");

                    CatalogTagItemListPresenter.setSelectedLocation(CatalogTagItemListPresenter.this, it instanceof DeliveryLocation.Defined ?

                            ((DeliveryLocation.Defined) it).getLocation() : null);

                    CatalogTagItemListPresenter.this.onLoadNextPage();

                }

                @Override
                public void accept(Object deliveryLocation) {

                    onAddress((DeliveryLocation) deliveryLocation);

                }

            }, new Consumer() {

                public final void onError(Throwable error) {

                    Intrinsics.checkNotNullParameter(error, "error");

                    // A failed address read counts as a failed initial load and is reported with
                    // this list's tag id and sync id.
                    CatalogTagItemListPresenter.getCoordinator(CatalogTagItemListPresenter.this).execute(new CatalogTagItemListFeature.Action.OnInitialDataLoaded(new CatalogTagItemListFeature.InitialLoadingResult.Error(CatalogTagItemListPresenter.getTagId(CatalogTagItemListPresenter.this), CatalogTagItemListPresenter.getInitialSyncId(CatalogTagItemListPresenter.this), error)));

                    getViewState().showRetry();

                }

                @Override
                public void accept(Object error) {

                    onError((Throwable) error);

                }
            });

            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");

            addDisposable(subscribe);

        }

    }

    /**
     * Static bridge the page callback uses to start favorites observation.
     */
    public static void observeFavoriteProductsFor(CatalogTagItemListPresenter presenter) {

        presenter.observeFavoriteProducts();

    }

    public static void trackTagViewFor(CatalogTagItemListPresenter presenter) {
        presenter.trackTagView();
    }

}
