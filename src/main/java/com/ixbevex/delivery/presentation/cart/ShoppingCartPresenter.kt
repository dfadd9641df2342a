package com.ixbevex.delivery.presentation.cart

import app.addtocart.AddToCartDelegate
import app.analytics.events.EventType
import analytics.trackCartCleared
import analytics.trackMerchantCartOpened
import analytics.trackMerchantItemsRemoved
import analytics.trackMerchantOpened
import analytics.trackMovedToFavorites
import analyticspayload.Payloads
import android.graphics.PointF
import app.base2.CartRecommendationAnalytics
import cartanalytics.CartRecommendationKeyData
import app.cart2.CartContentsInteractor
import cartcontents.MerchantProductGroup
import cartcontents.RecommendationsService
import app.cart.component.ShoppingCartFactory
import cartmodel.AddToCartEvent
import app.cart2.CartModificationInteractorFactory
import app.cart2.MerchantCartItem2
import app.cart2.ShoppingCart
import app.cart.model.EventListener2
import app.cart.model.ProductView
import app.cart.model.RecommendationMapper
import app.cart.model.ShoppingCartItemsFactory
import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.async.Loader
import app.conversation.injection.ConversationComponent
import app.customizable.NavigationAction
import app.repository3.FavoritesRepository
import flowutil.createDropOldestFlow
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import com.ixbevex.core.model.data.locale.LocaleManager
import app.availability.LocationSelection
import logging.Logger
import loyalty.LoyaltyInfoCache
import moxy.InjectViewState
import moxy.presenterScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.keystore.KeyStore2
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import productinfo.componentTypes
import cart.recommendation.CartRecommendationKey
import cart.recommendations.CartRecommendationState
import app.resources.ResourceIds
import app.route.AppScreen
import app.route.ScreenRoute
import app.actions2.ScreenAction
import com.ixbevex.core.model.interactor.session.SessionInteractor
import analytics5.AnalyticsManager
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import vibration.VibrationService

@InjectViewState
class ShoppingCartPresenter(
    private val cartContentsInteractor: CartContentsInteractor,
    private val cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val addToCartDelegate: AddToCartDelegate,
    private val deliveryLocationsInteractor: Loader,
    private val recommendationsInteractor: RecommendationsService,
    private val cartRecommendationsAnalyticsTracker: EventListener2,
    private val favoritesInteractor: FavoritesRepository,
    private val localeManager: LocaleManager,
    private val resourceManager: StringResolver,
    private val notificationManager: OfflineSyncSession,
    private val errorHandler: ErrorHandler,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val recommendationsStateMapper: RecommendationMapper,
    private val coroutineDispatcherProvider: ConversationComponent,
    private val shoppingCartItemsStateHolder: ShoppingCartItemsFactory,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val navigationSourceCache: KeyStore2,
    private val appScreen: AppScreen,
    private val loyaltyInfoCache: LoyaltyInfoCache,
    private val vibrationService: VibrationService,
    private val sessionInteractor: SessionInteractor,
) : RxMvpPresenter<ProductView>() {
    /**
     * The interactor is created lazily on first use and bound to presenterScope. Thread-safety
     * mode NONE assumes it is first touched from one thread, which here is the presenter's
     * main-thread callbacks and coroutines.
     */
    private val cartModificationInteractor: CartModificationInteractor by lazy(LazyThreadSafetyMode.NONE) {
        createCartModificationInteractor()
    }

    private val cartSubject = PublishSubject.create<Unit>()

    private var cartSubscription: Disposable? = null

    var cart: ShoppingCart? = null

    private var deliveryLocation: LocationSelection? = null

    private var favorites: List<Product>? = null

    // Emits a merchant id (or null) to trigger reloading of the cart contents.
    internal val merchantIdSubject: MutableSharedFlow<String?> = createDropOldestFlow()

    init {
        // Seeds the reload trigger with null, so the first cart load has something to react to and
        // starts with no merchant selected.
        merchantIdSubject.tryEmit(null)
    }

    private fun createCartModificationInteractor() =
        cartModificationInteractorFactory.create(this.presenterScope)

    private fun buildFavoritesFlow(): Flow<List<Product>> = flow {
        emit(favoritesInteractor.getFavoriteProducts(localeManager.language, false))
        // Updates to the cached favorites come only from the observed stream, and not from the
        // initial fetch.
        emitAll(favoritesInteractor.observeFavorites().onEach { favorites = it })
    }.distinctUntilChanged()

    /**
     * Cart products are searched first, then the cached favorites. The result is null if the id is
     * in neither.
     */
    private fun findProductById(productId: String) =
        cart?.getItems()
            ?.flatMap(MerchantCartItem2::getProducts)
            ?.find { it.id == productId }
            ?: favorites?.find { it.id == productId }

    private fun addToCartFromAction(action: NavigationAction.Action.AddToCart) {
        addToCartDelegate.addToCart(
            productId = action.getProductId(),
            merchantId = action.getMerchantId(),
            addToCartData = action.getAddToCartData(),
            productDetailsAnalytics = action.getAnalyticsData(),
            productComponentType = null,
            position = PointF(),
            productAnalyticsData = action.getProductDetailsAnalytics(),
            animate = true,
            index = (action.getAnalyticsPayload() as? Payloads.ProductItem)?.index,
        )
    }

    private fun openProductFromAction(action: NavigationAction.Action.OpenProduct) {
        // A product carried by the action takes precedence over the local lookup. If neither
        // exists, the product opens with no component types.
        val product = action.getProduct() ?: findProductById(action.getProductId())

        // The source route is recorded before navigating, so the product details screen can tell
        // that it was opened from this screen.
        navigationSourceCache.put(
            ScreenRoute.Screen(appScreen),
            ScreenRoute.Screen(AppScreen.PRODUCT_DETAILS)
        )

        val featureAction = ShoppingCartFactory.FeatureAction.ProductOpened(
            productId = action.getProductId(),
            componentTypes = product?.componentTypes() ?: emptySet(),
            isAddRecommended = true,
        )

        coordinator.execute(featureAction)
    }

    private fun toggleFavoriteFromAction(action: ScreenAction.FavoriteProductAction) {
        if (action.isAdd()) {
            addProductToFavorites(action.getProductId())
        } else {
            removeFromFavorites(action.getProductId())
        }
    }

    private fun handleExternalAction(action: ScreenAction.ItemAction) {
        val externalAction = action.getExternalAction()

        when (externalAction) {
            is NavigationAction.Action.AddToCart -> addToCartFromAction(externalAction)
            is NavigationAction.Action.OpenProduct -> openProductFromAction(externalAction)
            else -> Logger.warn("Unsupported external action: $action")
        }
    }

    private fun handleAddToCartIncrement(action: ScreenAction.OnCartItemIncrementAction) {
        // The vibration happens before the request, whatever its outcome.
        vibrationService.vibrate()

        presenterScope.launch {
            try {
                // The interactor is read inside the coroutine, so the lazy instance is created
                // there on first use.
                val cartModificationInteractor = this@ShoppingCartPresenter.cartModificationInteractor

                cartModificationInteractor.incrementQuantity(action.getProductId())

                Logger.info("handleC3OnAddToCartIncrementAction success")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("handleC3OnAddToCartIncrementAction: $exception")
                errorHandler.handle(exception)
            }
        }
    }

    private fun handleRecommendedAddToCart(action: ScreenAction.OnAddToCartIncrementAction) {
        vibrationService.vibrate()

        val productDetailsAnalytics = action.getProductDetailsAnalytics()

        presenterScope.launch {
            try {
                val cartModificationInteractor = this@ShoppingCartPresenter.cartModificationInteractor

                cartModificationInteractor.addRecommendedProduct(
                    action.getProductId(),
                    action.getMerchantId(),
                    AddToCartEvent.AddToCartSource.PRODUCT_DETAILS_RECOMMENDATIONS,
                    true,
                    CartModificationInteractor.ProductAnalyticsData(
                        productDetailsAnalytics?.brand,
                        action.getAddToCartData()?.getId(),
                        null,
                        null,
                        null,
                        animationData = action.getItem().getAnimationData()
                    )
                )

                Logger.info("handleC3OnAddToCartIncrementAction success")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("handleC3OnAddToCartIncrementAction: $exception")
                errorHandler.handle(exception)
            }
        }
    }

    private fun notifyCartChanges(shoppingCart: ShoppingCart, deliveryLocation: Location) {
        // The cart is diffed by merchant. For example, if the previous cart has A{1,2} and B{3}
        // and the new one has A{1} and C{4}, then C is added, A is updated because its product ids
        // differ, and B is removed. A merchant whose product ids are unchanged is not reported.
        val previousItems = cart?.getItems().orEmpty()
            .map(::mapMerchantToCartItemGroup)
            .toSet()

        val updatedItems = shoppingCart.getItems()
            .map(::mapMerchantToCartItemGroup)
            .toSet()

        val addedItems = updatedItems.filter { updated ->
            previousItems.none { it.merchantId == updated.merchantId }
        }

        val updatedItemsList = updatedItems.filter { updated ->
            previousItems.any { it.merchantId == updated.merchantId && it.productIds != updated.productIds }
        }

        val removedItemIds = previousItems
            .filter { previous -> updatedItems.none { it.merchantId == previous.merchantId } }
            .map(MerchantProductGroup::merchantId)

        // The recommendations service is only notified when at least one merchant was added,
        // changed or removed.
        if (addedItems.isNotEmpty() || updatedItemsList.isNotEmpty() || removedItemIds.isNotEmpty()) {
            recommendationsInteractor.onCartChanged(
                deliveryLocation = deliveryLocation,
                addedItems = addedItems,
                updatedItems = updatedItemsList,
                removedMerchantIds = removedItemIds
            )
        }
    }

    private fun observeSessionChanges() {
        presenterScope.launch {
            // Pairs each session value with the one before it. The first value is paired with null
            // and dropped by the filter, so only a real change after the first session triggers a
            // refresh. A repeated equal value is dropped as well.
            sessionInteractor.observeSession()
                .scan(Pair<Any?, Any?>(null, null)) { (_, previous), current -> Pair(previous, current) }
                .filter { (previous, current) -> previous != null && previous != current }
                .map { (_, current) -> current }
                .collect { onRefreshCart() }
        }
    }

    private fun loadCartScreen() {
        var isFirstLoad = true
        viewState.showLoading(true)

        val cartResultFlow = combine(
            deliveryLocationsInteractor.observeDeliveryLocation(),
            cartContentsInteractor.observeCart(merchantIdSubject, cartModificationInteractor.observeChanges()),
            buildFavoritesFlow(),
            recommendationsInteractor.observeRecommendations().asFlow(),
        ) { location, shoppingCart, favoriteProducts, recommendationStates ->
            val loadedStates = if (location !is LocationSelection.SavedLocation) {
                emptyList()
            } else {
                recommendationsInteractor.getRecommendationStates(shoppingCart, location.getLocation()).await()
            }

            // On the first emission the freshly loaded states replace the observed ones.
            var currentStates = recommendationStates
            // The flag belongs to this call of loadCartScreen. Only the first combined emission of
            // each load replaces the observed states with the freshly fetched ones and calls
            // onInitialLoad. Later emissions use the observed recommendation states.
            if (isFirstLoad) {
                isFirstLoad = false
                recommendationsInteractor.onInitialLoad()
                currentStates = loadedStates
            }

            // This returns after the first-load bookkeeping above, so onInitialLoad still runs
            // once even when the location is not a saved one.
            if (location !is LocationSelection.SavedLocation) {
                return@combine CartResult(shoppingCart, favoriteProducts, location, emptyList())
            }

            val recommendations = recommendationsStateMapper.map(
                currentStates,
                favoriteProducts,
                shoppingCart,
                coroutineDispatcherProvider.getDefault()
            ).await()

            // On the very first result cart is still null. That first cart is the baseline, and
            // only later emissions are diffed and reported as cart changes.
            if (cart != null) {
                notifyCartChanges(shoppingCart, location.getLocation())
            }

            CartResult(shoppingCart, favoriteProducts, location, recommendations)
        }

        presenterScope.launch {
            cartResultFlow.collect { result ->
                deliveryLocation = result.deliveryLocation
                favorites = result.favorites
                cart = result.cart
                viewState.showLoading(false)
                shoppingCartItemsStateHolder.update(result)
            }
        }
    }

    fun onCartRecommendationClicked(cartRecommendationKey: CartRecommendationKey) {
        subscribeRecommendations(
            deliveryLocation = cartRecommendationKey.getLocation(),
            merchantProductGroup = MerchantProductGroup(
                merchantId = cartRecommendationKey.getMerchantId(),
                productIds = cartRecommendationKey.getProductIds()
            )
        )
    }

    fun updateSelectedMerchant() {
        // The first merchant is only re-requested when the cart reports that it has more content
        // to load.
        if (cart?.getHasMore() == true) {
            val firstMerchantId = cart?.getItems()?.firstOrNull()?.getMerchant()?.getId()
            merchantIdSubject.tryEmit(firstMerchantId)
        }
    }

    fun onAddProductToCartClicked(product: Product) {
        vibrationService.vibrate()

        presenterScope.launch {
            try {
                cartModificationInteractor.addProduct(
                    product.id,
                    product.merchantId,
                    AddToCartEvent.AddToCartSource.CART,
                    product.options,
                    productAnalyticsData = CartModificationInteractor.ProductAnalyticsData(
                        product.brand,
                        product.category,
                        product.subcategory,
                        promoLabel = product.promoLabel
                    )
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("onAddProductToCartClicked: $exception")

                // A missing required option is the one failure that opens the options picker.
                // Every failure stops here, so nothing after the add runs.
                if (exception is CartModificationInteractor.NotFountRequiredOption) {
                    viewState.showRequiredOptions(product)
                }
                return@launch
            }

            Logger.info("onAddProductToCartClicked success")

            // This reads the cached cart, which may not yet reflect the add that just finished. If
            // the product is not found there, it is also added to the cart contents directly.
            val allCartItems = cart?.getItems()
                ?.flatMap { merchantCartItem ->
                    merchantCartItem.getCartItems()
                }
                .orEmpty()

            val isAddedToCart = allCartItems.any { cartItem ->
                cartItem.getItem().getProductId() == product.id
            }

            if (!isAddedToCart) {
                cartContentsInteractor.addProduct(product)
            }
        }
    }

    fun onCloseClicked() {
        coordinator.execute(ShoppingCartFactory.FeatureAction.Close())
    }

    fun onAction(action: ScreenAction) {
        when (action) {
            is ScreenAction.ItemAction -> {
                handleExternalAction(action)
            }

            is ScreenAction.FavoriteProductAction -> {
                toggleFavoriteFromAction(action)
            }

            is ScreenAction.OnAddToCartIncrementAction -> {
                handleRecommendedAddToCart(action)
            }

            is ScreenAction.OnCartItemIncrementAction -> {
                handleAddToCartIncrement(action)
            }

            else -> {
                Logger.warn("Unsupported action: $action")
            }
        }
    }

    override fun detachView(view: ProductView) {
        super.detachView(view)
        payNowManager.detach()
        // The notice subscription lives only while a view is attached. It is created again on each
        // attach.
        cartSubscription?.dispose()
    }

    override fun attachView(view: ProductView) {
        super.attachView(view)
        payNowManager.attach()

        // Each emission on cartSubject shows the cart attention notice while a view is attached.
        cartSubscription = cartSubject.subscribe {
            notificationManager.show(
                AppNotification.Message(
                    message = resourceManager.getString(ResourceIds.cartAttentionNotice),
                    messageResId = ResourceIds.cartAttentionNotice,
                    type = AppNotification.Type.ATTENTION,
                )
            )
        }
        // Each attach resets the merchant selection and starts a new cart load.
        merchantIdSubject.tryEmit(null)

        loadCartScreen()
    }

    override fun onFirstViewAttach() {
        // This is bound once per presenter. The options callback goes to viewState, so it reaches
        // whichever view is attached.
        addToCartDelegate.bind(
            presenterScope,
            AddToCartEvent.AddToCartSource.CART_RECOMMENDED_PRODUCT,
            { productOptionsData -> viewState.showProductOptions(productOptionsData) },
            cartModificationInteractor
        )

        payNowService.refresh()
        payNowManager.start()

        observeSessionChanges()
    }

    fun onDeliveryStateChanged(state: CartRecommendationState) {
        when (state) {
            is CartRecommendationState.Content -> {
                val merchantId = state.key.getMerchantId()
                // The merchant name comes from the current cart and is null if that merchant is no
                // longer in it.
                val merchantName = cart?.getItems()?.firstOrNull { merchantCartItem ->
                    merchantCartItem.getMerchant().getId() == merchantId
                }?.getMerchant()?.getName()

                cartRecommendationsAnalyticsTracker.onEvent(CartRecommendationAnalytics(
                    deliveryLocationId = state.key.getLocation(),
                    merchantId = merchantId,
                    merchantName = merchantName,
                    recommendedItemIds = listOf(),
                    groupAbTestId = null,
                    modelAbTestId = null,
                    groupId = null,
                ))
            }
            is CartRecommendationState.Empty -> {
                val merchantId = state.key.getMerchantId()

                val merchantName = cart?.getItems()?.firstOrNull { merchantCartItem ->
                    merchantCartItem.getMerchant().getId() == merchantId
                }?.getMerchant()?.getName()

                val data = state.getData()

                cartRecommendationsAnalyticsTracker.onEvent(CartRecommendationAnalytics(
                    deliveryLocationId = state.key.getLocation(),
                    merchantId = merchantId,
                    merchantName = merchantName,
                    recommendedItemIds = data.getRecommendedItemIds(),
                    groupAbTestId = data.getExperimentId(),
                    modelAbTestId = data.getModelId(),
                    groupId = data.getGroup(),
                ))
            }
            else -> {}
        }
    }

    fun openDeliveryLocationSelection(savedLocation: LocationSelection.SavedLocation) {
        coordinator.execute(
            ShoppingCartFactory.FeatureAction.LocationSelected(savedLocation)
        )
    }

    fun onCartItemSelectionChanged(cartItemId: String, selected: Boolean) {
        vibrationService.vibrate()

        presenterScope.launch {
            try {
                cartModificationInteractor.setItemSelected(cartItemId, selected)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                errorHandler.handle(exception)
            }
        }
    }

    fun onRemoveMerchantItemsClicked(
        merchantId: String,
        merchantName: String,
    ) {
        AnalyticsManager.trackMerchantItemsRemoved(merchantId, merchantName)

        presenterScope.launch {
            // Here the vibration runs inside the coroutine, after the analytics event has already
            // been tracked.
            vibrationService.vibrate()
            try {
                val cartModificationInteractor = this@ShoppingCartPresenter.cartModificationInteractor
                cartModificationInteractor.removeMerchantItems(merchantId)

                Logger.info("Successfully removed items from merchant with id $merchantId.")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                errorHandler.handle(exception)
            }
        }
    }

    fun openMerchantCart(merchantId: String) {
        AnalyticsManager.trackMerchantCartOpened(true)

        coordinator.execute(
            ShoppingCartFactory.FeatureAction.MerchantOpened(merchantId)
        )
    }

    fun onMerchantSelected(merchantId: String) {
        // Without a loaded cart, or if the merchant is not in it, the click is ignored.
        val shoppingCart = cart ?: return
        val merchantCartItem = shoppingCart.getItems()?.find { merchantCartItem ->
            merchantCartItem.getMerchant().getId() == merchantId
        } ?: return

        val merchant = merchantCartItem.getMerchant()

        AnalyticsManager.trackMerchantCartOpened(false)

        coordinator.execute(
            ShoppingCartFactory.FeatureAction.MerchantLoaded(
                recommendationKey = CartRecommendationKeyData(
                    merchantId = merchant.getId(),
                    deliveryFee = merchant.getDeliveryFee(merchantCartItem.getMerchantCartInfo().getDistance()),
                    canPayByCard = merchant.isShowAlsalor()
                )
            )
        )
    }

    fun onRemoveFromFavoritesClicked(productId: String) {
        removeFromFavorites(productId)
    }

    fun onMerchantDetailsClicked(merchantId: String) {
        val shoppingCart = cart ?: return

        val merchantCartItem = shoppingCart.getItems()?.find { merchantCartItem ->
            merchantCartItem.getMerchant().getId() == merchantId
        } ?: return

        val merchant = merchantCartItem.getMerchant()

        AnalyticsManager.trackMerchantOpened(
            merchant,
            EventType.CART
        )

        navigationSourceCache.put(
            ScreenRoute.Screen(appScreen),
            ScreenRoute.Screen(AppScreen.MERCHANT_DETAILS)
        )

        coordinator.execute(
            ShoppingCartFactory.FeatureAction.MerchantDetailsLoaded(merchant)
        )
    }

    fun onMoveToFavoritesClicked(cartItemId: String) {
        val shoppingCart = cart ?: return

        // The product is looked up among the products of the merchant that holds the cart item.
        val product = shoppingCart.getItems()?.firstNotNullOfOrNull { merchantCartItem ->
            merchantCartItem.getCartItems().find { cartItem ->
                cartItem.getItem().getId() == cartItemId
            }?.let { cartItem ->
                merchantCartItem.getProducts().find { cartProduct ->
                    cartProduct.id == cartItem.getItem().getProductId()
                }
            }
        }

        // If the cart item or its product is not found, nothing happens, not even the vibration.
        product ?: return

        vibrationService.vibrate()

        presenterScope.launch {
            try {
                // The product is added to favorites before the item is removed. If adding fails,
                // the item stays in the cart. If removal fails, the product is already a favorite.
                favoritesInteractor.addToFavorites(product.id)
                cartModificationInteractor.removeItem(cartItemId)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("onMoveToFavoritesProductClicked: $exception")
                errorHandler.handle(exception)
                return@launch
            }

            Logger.info("onMoveToFavoritesProductClicked success")

            // This looks in the cached cart after the removal, so the merchant may be null.
            val merchant = cart?.getItems()?.find { merchantCartItem ->
                merchantCartItem.getMerchant().getId() == product.merchantId
            }?.getMerchant()

            AnalyticsManager.trackMovedToFavorites(product, merchant)
        }
    }

    fun onProductClicked(productId: String) {
        val product = findProductById(productId) ?: return

        navigationSourceCache.put(
            ScreenRoute.Screen(appScreen),
            ScreenRoute.Screen(AppScreen.PRODUCT_DETAILS)
        )

        coordinator.execute(
            ShoppingCartFactory.FeatureAction.ProductOpened(
                productId = product.id,
                componentTypes = product.componentTypes(),
            )
        )
    }

    fun onAddRecommendationToCart(productId: String) {
        // Products not found in the cart or favorites are ignored.
        val product = findProductById(productId) ?: return

        presenterScope.launch {
            cartContentsInteractor.addProduct(product)
        }
    }

    fun onPromoCodeApplied(promoCode: String) {
        notificationManager.show(
            AppNotification.Message(
                message = resourceManager.getString(ResourceIds.promoCodeNotice),
                messageResId = ResourceIds.promoCodeNotice,
            )
        )
    }

    fun onPromoCodeSheetShown() {
        viewState.showPromoCodeInput()
    }

    fun onClearCartClicked() {
        vibrationService.vibrate()

        // The clear is tracked in analytics before the request, so it is recorded even if clearing
        // fails.
        AnalyticsManager.trackCartCleared()

        presenterScope.launch {
            try {
                cartModificationInteractor.clearCart()
                Logger.info("Successfully cleared cart.")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                errorHandler.handle(exception)
            }
        }
    }

    fun onRemoveProductClicked(cartItemId: String) {
        vibrationService.vibrate()

        presenterScope.launch {
            try {
                cartModificationInteractor.removeItem(cartItemId)

                Logger.info("onRemoveProductClicked success")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("onRemoveProductClicked: $exception")
                errorHandler.handle(exception)
            }
        }
    }

    fun onRefreshCart() {
        // A refresh clears the merchant selection and reloads the cart, then refreshes the pay-now
        // data.
        merchantIdSubject.tryEmit(null)
        loadCartScreen()

        payNowService.refresh()
    }

    /**
     * Product ids are collected into a set, so their order and any duplicates do not affect the
     * diff.
     */
    private fun mapMerchantToCartItemGroup(merchantCartItem: MerchantCartItem2): MerchantProductGroup {
        return MerchantProductGroup(
            merchantId = merchantCartItem.getMerchant().getId(),
            productIds = merchantCartItem.getProducts().map(Product::id).toSet()
        )
    }

    private fun removeFromFavorites(productId: String) {
        presenterScope.launch {
            try {
                favoritesInteractor.removeFromFavorites(productId)
                Logger.info("deleteProductFromFavorites success")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("deleteProductFromFavorites: $exception")
                errorHandler.handle(exception)
            }
        }
    }

    private fun addProductToFavorites(productId: String) {
        presenterScope.launch {
            try {
                favoritesInteractor.addToFavorites(productId)
                Logger.info("addProductToFavorites success")
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Logger.warn("addProductToFavorites: $exception")
                errorHandler.handle(exception)
            }
        }
    }

    private fun subscribeRecommendations(
        deliveryLocation: Location,
        merchantProductGroup: MerchantProductGroup,
    ) {
        addDisposable(
            recommendationsInteractor.loadRecommendations(
                deliveryLocation = deliveryLocation,
                merchantProductGroup = merchantProductGroup
            )
                .subscribe(
                    {},
                    {}
                )
        )
    }

    /**
     * This is one combined snapshot of cart, favorites, location and mapped recommendations.
     * Recommendations are empty unless the location is a saved one.
     */
    data class CartResult(
        val cart: ShoppingCart,
        val favorites: List<Product>,
        val deliveryLocation: LocationSelection,
        val recommendations: List<Any>
    )
}
