package com.ixbevex.catalog.presentation.details.tags.products;

import com.ixbevex.analytics.events.ProductAddedToCartSource;
import com.ixbevex.analytics.events.ProductEventsKtKt;
import com.ixbevex.analytics.events.PromoEventsKtKt;
import com.ixbevex.catalog.entity.AnalyticsTagSelector;
import com.ixbevex.catalog.entity.ProductAnimationInfo;
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.utils.extensions.ProductExtensions;
import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.catalog.Products;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;
import com.ixbevex.coreentity.entity.cart.ShoppingCart;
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
import strings.StringIds;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.ixbevex.analytics.Analytics;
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

    private final CatalogInteractor catalogInteractor;

    private final ShoppingCartInteractor shoppingCartInteractor;

    private final FavoritesInteractor favoritesInteractor;

    private final DeliveryLocationsInteractor deliveryLocationsInteractor;

    private final ErrorHandler errorHandler;

    private final NotificationManager notificationManager;

    private final LocaleManager localeManager;

    private final ResourceManager resourceManager;

    private final AnalyticsTagSelector analyticsTagSelector;

    private final FeatureCoordinator<CatalogTagItemListFeature.Action> coordinator;

    private final CatalogTagItemListFeature.Args args;

    /**
     * Grows page by page. Products of each new page are appended and never replaced.
     */
    private final List<Product> loadedProducts;

    /**
     * Favorite ids shown with the list. Replaced wholesale by the favorites stream once the first
     * page has loaded.
     */
    private final Set<String> favoriteProductIds;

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

    /**
     * The add-to-cart animation of a product waiting in the options dialog; played once the
     * dialog reports the product added.
     */
    private ProductAnimationInfo pendingCartAction;

    /**
     * Non-null while a page load is in flight. onLoadNextPage uses it to drop overlapping
     * requests.
     */
    private Disposable loadSubscription;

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
        this.loadedProducts = new ArrayList<>();
        this.favoriteProductIds = new LinkedHashSet<>();
        this.hasMore = true;
    }

    public static final void setPage(CatalogTagItemListPresenter this$0, int page) {
        this$0.page = page;
    }

    public static final void setTagSelected(CatalogTagItemListPresenter this$0, boolean tagSelected) {
        this$0.tagSelected = tagSelected;
    }

    private static final Pair<Boolean, Merchant> favoriteErrorResult(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Pair<>(Boolean.FALSE, null);
    }

    /**
     * Removing a favorite yields (false, null); adding one yields (true, merchant) so the addition
     * can be tracked with its merchant, or (true, null) when the merchant cannot be found.
     */
    private static final SingleSource<Pair<Boolean, Merchant>> toggleFavorite(CatalogTagItemListPresenter this$0, Product product) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(product, "$product");
        Single<Pair<Boolean, Merchant>> result;
        if (this$0.favoriteProductIds.contains(product.getId()) == true) {
            result = this$0.favoritesInteractor.deleteProductFromFavorites(product.getId()).andThen(Single.just(new Pair<Boolean, Merchant>(Boolean.FALSE, null)));
            Intrinsics.checkNotNull(result);
            return result;
        } else {
            result = this$0.favoritesInteractor.addProductToFavorites(product.getId()).andThen(this$0.findMerchantOrFetch(product
                    .getMerchantId(), this$0.selectedLocation).map(merchant -> (Pair<Boolean, Merchant>) MerchantPairMapper.INSTANCE.toAddedPair(merchant)).onErrorReturn(error ->
                    new Pair<Boolean, Merchant>(Boolean.TRUE, null)));
            Intrinsics.checkNotNull(result);
            return result;
        }
    }

    private final ProductAddedToCartSource resolveListSource() {
        CatalogTagItemListFeature.Args args = this.args;
        ProductAddedToCartSource listSource;
        if (args instanceof CatalogTagItemListFeature.Args.Category) {
            listSource = ((CatalogTagItemListFeature.Args.Category) this.args).getAnalyticsSource();
        } else {
            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {
                throw new IllegalStateException(("analyticsSource called on illegal state " + this.args.getClass().getName()).toString());
            }
            listSource = ((CatalogTagItemListFeature.Args.Merchant) this.args).getAnalyticsSource();
        }
        return listSource;
    }

    /**
     * The source reported for a product added through the options dialog opened from this list.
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

    private final String getGroupId() {
        CatalogTagItemListFeature.Args args = this.args;
        if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {
            throw new IllegalStateException(("groupId called on illegal state " + this.args.getClass().getName()).toString());
        } else {
            return ((CatalogTagItemListFeature.Args.Merchant) this.args).getGroupId();
        }
    }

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

    /**
     * Takes the merchant from the cart when it is there, so no request is made for it, and asks
     * the catalog otherwise.
     */
    private final Single<Merchant> findMerchantOrFetch(String merchantId, Location location) {
        Single<Merchant> result = shoppingCartInteractor.getShoppingCart(resolveRequestParams(), false).flatMap(new Function<ShoppingCart, SingleSource<Merchant>>() {
            public final SingleSource<Merchant> findMerchant(ShoppingCart cart) {
                Iterator<Merchant> it = cart.getMerchants().iterator();
                Merchant next;
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        if (Intrinsics.areEqual(next.getId(), merchantId) == true) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                Merchant merchant = next;
                SingleSource<Merchant> source;
                if (merchant != null) {
                    source = Single.just(merchant);
                } else {
                    source = catalogInteractor.getMerchant(merchantId, resolveRequestParams(), location);
                }
                return source;
            }

            @Override
            public SingleSource<Merchant> apply(ShoppingCart obj) {
                return findMerchant(obj);
            }
        });
        return result;
    }

    private final String getMerchantId() {
        CatalogTagItemListFeature.Args args = this.args;
        if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {
            throw new IllegalStateException(("merchantId called on illegal state " + this.args.getClass().getName()).toString());
        } else {
            return ((CatalogTagItemListFeature.Args.Merchant) this.args).getMerchantId();
        }
    }

    private final Single<Products> loadProducts(Location location) {
        CatalogTagItemListFeature.Args args = this.args;
        Single<Products> products;
        if (args instanceof CatalogTagItemListFeature.Args.Category) {
            products = catalogInteractor.getProducts(((CatalogTagItemListFeature.Args.Category) this.args).getCategoryId(), resolveTagId(),
                    location, resolveRequestParams(), page);
        } else {
            if (!(args instanceof CatalogTagItemListFeature.Args.Merchant)) {
                if (args instanceof CatalogTagItemListFeature.Args.Loading) {
                    throw new IllegalStateException(("getProductsObservable called on illegal state " + this.args.getClass().getName()).toString());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            products = this.catalogInteractor.getProducts(getMerchantId(), getGroupId(), resolveTagId(), location, resolveRequestParams(), page);
        }
        return products;
    }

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

    private final boolean hasPage() {
        return this.page > 0;
    }

    private static final Set<String> emptyFavorites(Throwable it) {
        return SetsKt.emptySet();
    }

    private static final void clearLoadSubscription(CatalogTagItemListPresenter this$0) {
        this$0.loadSubscription = null;
    }

    private final void observeFavoriteProducts() {
        Disposable subscribe = this.favoritesInteractor.getFavoriteProductIds().subscribe(new Consumer<Set<String>>() {
            public final void onFavoriteIds(Set<String> favoriteProductIds) {
                getFavoriteIds(CatalogTagItemListPresenter.this).clear();
                getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteProductIds);
                getViewState().showData(loadedProducts, favoriteProductIds);
            }

            @Override
            public void accept(Set<String> obj) {
                onFavoriteIds(obj);
            }
        }, IgnoreErrorConsumer.INSTANCE);
        addDisposable(subscribe);
        return;
    }

    public static Pair<Boolean, Merchant> fallbackFavoriteResult(Throwable throwable) {
        return favoriteErrorResult(throwable);
    }

    private final void observeSelectedTag() {
        Disposable subscribe = this.analyticsTagSelector.getSelectedTagObservable().distinctUntilChanged().subscribe(new Consumer<String>() {
            public final void onSelectedTag(String selectedTagId) {
                CatalogTagItemListPresenter.setTagSelected(CatalogTagItemListPresenter.this, !(args instanceof CatalogTagItemListFeature.Args
                                .Loading) && Intrinsics.areEqual(selectedTagId, CatalogTagItemListPresenter.this.resolveTagId()));
                CatalogTagItemListPresenter.this.trackTagView();
                return;
            }

            @Override
            public void accept(String obj) {
                onSelectedTag(obj);
            }
        }, LogErrorConsumer.INSTANCE);
        addDisposable(subscribe);
    }

    public static Set<String> fallbackFavorites(Throwable throwable) {
        return emptyFavorites(throwable);
    }

    /**
     * The listing is reported once per tag, when the tag is selected and its first page is there.
     */
    private final void trackTagView() {
        if (this.tagSelected && this.hasPage()) {
            if (!Intrinsics.areEqual(resolveTagId(), this.analyticsTagSelector.getLatestTrackedTag())) {
                this.analyticsTagSelector.setLatestTrackedTag(resolveTagId());
                Analytics analytics = Analytics.INSTANCE;
                ProductEventsKtKt.trackViewListingEvent(analytics, this.loadedProducts);
            }
        }
    }

    public static final ProductAddedToCartSource getListSource(CatalogTagItemListPresenter this$0) {
        return this$0.resolveListSource();
    }

    public static final CatalogTagItemListFeature.Args getArgs(CatalogTagItemListPresenter this$0) {
        return this$0.args;
    }

    public static final Set<String> getFavoriteIds(CatalogTagItemListPresenter this$0) {
        return this$0.favoriteProductIds;
    }

    public static final Location getSelectedLocation(CatalogTagItemListPresenter this$0) {
        return this$0.selectedLocation;
    }

    public static final List<Product> getLoadedProducts(CatalogTagItemListPresenter this$0) {
        return this$0.loadedProducts;
    }

    public static final FeatureCoordinator<CatalogTagItemListFeature.Action> getCoordinator(CatalogTagItemListPresenter this$0) {
        return this$0.coordinator;
    }

    public static final ErrorHandler getErrorHandler(CatalogTagItemListPresenter this$0) {
        return this$0.errorHandler;
    }

    public static final int getInitialSyncId(CatalogTagItemListPresenter this$0) {
        return this$0.resolveInitialSyncId();
    }

    public static final Single<Merchant> findMerchantOrFetchFor(CatalogTagItemListPresenter this$0, String str, Location location) {
        return this$0.findMerchantOrFetch(str, location);
    }

    public static final int getPage(CatalogTagItemListPresenter this$0) {
        return this$0.page;
    }

    public static final Single<Products> loadProductsFor(CatalogTagItemListPresenter this$0, Location location) {
        return this$0.loadProducts(location);
    }

    public static final ShoppingCartInteractor getShoppingCartInteractor(CatalogTagItemListPresenter this$0) {
        return this$0.shoppingCartInteractor;
    }

    public static final String getTagId(CatalogTagItemListPresenter this$0) {
        return this$0.resolveTagId();
    }

    public static final void setSelectedLocation(CatalogTagItemListPresenter this$0, Location selectedLocation) {
        this$0.selectedLocation = selectedLocation;
    }

    public static final void setHasMore(CatalogTagItemListPresenter this$0, boolean hasMore) {
        this$0.hasMore = hasMore;
    }

    /**
     * A product with options goes through the options dialog, which adds it itself; any other
     * product is added here with count 1 and its add-to-cart animation is played.
     */
    public final void onAddToCartClicked(Product product, ProductAnimationInfo pendingAction) {
        if (!product.getOptions().isEmpty()) {
            this.pendingCartAction = pendingAction;
            getViewState().showAddToCartWithOptions(product, ProductExtensions.getRequiredOptions(product), resolveRequestParams(),
                    resolveListType());
            return;
        }
        if (pendingAction != null) {
            this.coordinator.execute(new CatalogTagItemListFeature.Action.ShowProductAddToCartAnimation(pendingAction));
        }
        Disposable subscribe = this.shoppingCartInteractor.getShoppingCart(this.localeManager
                .getLanguage(), false).flatMap(new CartPriceMapper(product, this)).flatMap(new Function<Triple<BigDecimal, BigDecimal, Optional<Merchant>>, SingleSource<Triple<BigDecimal, BigDecimal, Optional<Merchant>>>>() {
            public final SingleSource<Triple<BigDecimal, BigDecimal, Optional<Merchant>>> addProduct(Triple<BigDecimal, BigDecimal, Optional<Merchant>> it) {
                return CatalogTagItemListPresenter.getShoppingCartInteractor(CatalogTagItemListPresenter.this).addToCart(product, 1, null, SetsKt.emptySet()).andThen(Single.just(it));
            }

            @Override
            public SingleSource<Triple<BigDecimal, BigDecimal, Optional<Merchant>>> apply(Triple<BigDecimal, BigDecimal, Optional<Merchant>> obj) {
                return addProduct(obj);
            }
        }).subscribe(new Consumer<Triple<BigDecimal, BigDecimal, Optional<Merchant>>>() {
            public final void onAdded(Triple<BigDecimal, BigDecimal, Optional<Merchant>> triple) {
                BigDecimal subtotal = triple.getFirst();
                Optional<Merchant> merchantOptional = triple.getThird();
                Analytics analytics = Analytics.INSTANCE;
                ProductAddedToCartSource listSource = CatalogTagItemListPresenter.getListSource(CatalogTagItemListPresenter.this);
                Merchant merchant = merchantOptional.orElse(null);
                ProductEventsKtKt.trackProductAddedToCartEvent(analytics, product, listSource, merchant, null, null, subtotal);
            }

            @Override
            public void accept(Triple<BigDecimal, BigDecimal, Optional<Merchant>> obj) {
                onAdded(obj);
            }
        }, new Consumer<Throwable>() {
            public final void onError(Throwable error) {
                CatalogTagItemListPresenter.getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);
                return;
            }

            @Override
            public void accept(Throwable obj) {
                onError(obj);
            }
        });
        addDisposable(subscribe);
    }

    public final void onProductClicked(Product product) {
        this.coordinator.execute(new CatalogTagItemListFeature.Action.OpenProduct(product.getId(), SetsKt.emptySet()));
    }

    public final void onFailedToAddProductWithOption() {
        this.pendingCartAction = null;
    }

    public final void onFavoriteClicked(Product product) {
        CatalogTagItemListPresenter this$0 = this;
        Disposable subscribe = Single.defer(() -> toggleFavorite(this$0, product)).subscribe(new MerchantPairConsumer(product), new Consumer<Throwable>() {
            public final void onError(Throwable error) {
                getErrorHandler(CatalogTagItemListPresenter.this).handle(error, null);
            }

            @Override
            public void accept(Throwable obj) {
                onError(obj);
            }
        });
        addDisposable(subscribe);
    }

    public final void onLoadNextPage() {
        if (!this.hasMore || this.loadSubscription != null) {
            return;
        }
        getViewState().showLoading();
        Single<Set<String>> favorites = this.favoritesInteractor.getFavoriteProductIds().firstOrError().onErrorReturn(error ->
                fallbackFavorites(error));

        final class ProductsWithFavoritesLoader implements kotlin.jvm.functions.Function1<Location, Single<Pair<Products, Set<String>>>> {

            public final Single<Pair<Products, Set<String>>> load(Location location) {
                return Single.zip(CatalogTagItemListPresenter.loadProductsFor(CatalogTagItemListPresenter.this, location), favorites,
                        ProductFavoritesCombiner.INSTANCE);
            }

            @Override
            public Single<Pair<Products, Set<String>>> invoke(Location obj) {
                return load(obj);
            }
        }
        ProductsWithFavoritesLoader loader = new ProductsWithFavoritesLoader();
        CatalogTagItemListPresenter this$0 = this;
        this.loadSubscription = this.deliveryLocationsInteractor.getSelectedDeliveryLocation().doOnSuccess(new Consumer<DeliveryLocation>() {
            public final void onAddress(DeliveryLocation it) {
                CatalogTagItemListPresenter.setSelectedLocation(CatalogTagItemListPresenter.this, it instanceof DeliveryLocation.Defined ?
                        ((DeliveryLocation.Defined) it).getLocation() : null);
            }

            @Override
            public void accept(DeliveryLocation obj) {
                onAddress(obj);
            }
        }).flatMap(new DeliveryLocationMapper(loader, this)).doFinally(() -> clearLoadSubscription(this$0)).subscribe(new Consumer<Pair<Products, Set<String>>>() {
            public final void onPage(Pair<Products, Set<String>> pair) {
                Products productPage = pair.getFirst();
                Set<String> favoriteIds = pair.getSecond();
                CatalogTagItemListPresenter.getLoadedProducts(CatalogTagItemListPresenter.this).addAll(productPage.getProducts());
                CatalogTagItemListPresenter.getFavoriteIds(CatalogTagItemListPresenter.this).addAll(favoriteIds);
                getViewState().showData(getLoadedProducts(CatalogTagItemListPresenter.this), favoriteIds);
                if (getPage(CatalogTagItemListPresenter.this) == 0) {
                    CatalogTagItemListPresenter.observeFavoriteProductsFor(CatalogTagItemListPresenter.this);
                    CatalogTagItemListPresenter.getCoordinator(CatalogTagItemListPresenter.this).execute(new CatalogTagItemListFeature.Action.OnInitialDataLoaded(new CatalogTagItemListFeature.InitialLoadingResult.Success(CatalogTagItemListPresenter.getTagId(CatalogTagItemListPresenter.this), CatalogTagItemListPresenter.getInitialSyncId(CatalogTagItemListPresenter.this))));
                }
                setPage(CatalogTagItemListPresenter.this, getPage(CatalogTagItemListPresenter.this) + 1);
                setHasMore(CatalogTagItemListPresenter.this, getLoadedProducts(CatalogTagItemListPresenter.this).size() < productPage.getTotalProducts());
                CatalogTagItemListPresenter.trackTagViewFor(CatalogTagItemListPresenter.this);
            }

            @Override
            public void accept(Pair<Products, Set<String>> obj) {
                onPage(obj);
            }
        }, new Consumer<Throwable>() {
            public final void onError(Throwable error) {
                if (getPage(CatalogTagItemListPresenter.this) == 0) {
                    getCoordinator(CatalogTagItemListPresenter.this).execute(new CatalogTagItemListFeature.Action.OnInitialDataLoaded(new CatalogTagItemListFeature.InitialLoadingResult.Error(getTagId(CatalogTagItemListPresenter.this), getInitialSyncId(CatalogTagItemListPresenter.this), error)));
                }
                getViewState().showRetry();
                return;
            }

            @Override
            public void accept(Throwable obj) {
                onError(obj);
            }
        });
    }

    /**
     * The options dialog added the product: its pending animation is played, then forgotten.
     */
    public final void onProductWithOptionsAdded() {
        ProductAnimationInfo pendingAction = this.pendingCartAction;
        if (pendingAction != null) {
            this.coordinator.execute(new CatalogTagItemListFeature.Action.ShowProductAddToCartAnimation(pendingAction));
        }
        this.pendingCartAction = null;
    }

    public final void onPromotionsCopiedClicked(String promoCode) {
        PromoEventsKtKt.trackPromoCodeCopiedEvent(Analytics.INSTANCE, promoCode);
        this.notificationManager.notify(new Notification.Text(this.resourceManager.getString(StringIds.promo_code_copied), null, null, Integer.valueOf(StringIds.promo_code_copied), 0L, null));
    }

    @Override
    public void onDestroy() {
        Disposable loadSubscription = this.loadSubscription;
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        observeSelectedTag();
        CatalogTagItemListFeature.Args args = this.args;
        if (args instanceof CatalogTagItemListFeature.Args.Loading) {
            getViewState().showLoading();
        } else {
            onLoadNextPage();
        }
    }

    public static void observeFavoriteProductsFor(CatalogTagItemListPresenter this$0) {
        this$0.observeFavoriteProducts();
    }

    public static void trackTagViewFor(CatalogTagItemListPresenter presenter) {
        presenter.trackTagView();
    }
}
