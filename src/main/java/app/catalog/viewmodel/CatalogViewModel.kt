/*
 * Shows one catalog block that an earlier screen placed in the ContentCache, and handles the
 * user's actions on it. The block is read from the cache under args.id and rebuilt into
 * containerState whenever the display type, the favorite merchants, the favorite products, the
 * WelleLor stream or the cart contents emit. Callbacks from CategoryDetails and CartActionCallback
 * send analytics events, then update favorites or the cart, or navigate through the
 * FeatureCoordinator. The cart interactor is created lazily on viewModelScope, and the same
 * instance is shared by the content stream, the add-to-cart delegate and the cart callbacks. The
 * cached block is removed when the ViewModel is cleared.
 */
package app.catalog.viewmodel

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.action3.BlockData
import app.addtocart.AddToCartDelegate
import analytics5.AnalyticsManager
import app.analytics.events.BlockEvents
import app.analytics.events.MarketplaceEvents
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartProductQuantities
import app.cart2.CartSource
import app.catalog3.AnalyticsEvents
import app.catalog3.ScreenActionHandler
import app.catalog.mapper.CatalogBlockMapper
import app.charts.model.ClickEvent
import app.charts.model.PagingState
import app.charts.model.ProductDetailsAnalytics
import app.actions2.DalneVoViewState
import app.search3.ContentCache
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coroutines.launchSafely
import app.customizable.NavigationAction
import com.ixbevex.coreentity.entity.AnalyticsData
import app.decoder.DecoderHolder
import app.merchant2.MerchantModel
import app.displaytype.MerchantDisplayTypeInteractor
import app.repository3.FavoritesRepository
import app.di8.Navigation
import app.route.AppScreen
import app.tracking3.ItemDisplayedListener
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.promo.MerchantDisplayType
import app.ui.promo.PromotionMark
import app.ui.switcher.LayoutDensity
import vibration.VibrationService
import area.service.StreamProvider
import cartbutton.CartActionCallback
import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.coreentity.entity.locale.WelleLor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

/**
 * mapLatest is an experimental coroutines API, so the class opts in to ExperimentalCoroutinesApi.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CatalogViewModel(
    private val args: Navigation.Args,
    private val catalogContentMemoryStore: ContentCache,
    cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val favoritesInteractor: FavoritesRepository,
    private val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor,
    private val welleLorRevampInteractor: StreamProvider,
    private val addToCartDelegate: AddToCartDelegate,
    private val itemPositionedTrackerDelegate: ItemDisplayedListener,
    private val mapper: CatalogBlockMapper,
    private val errorHandler: ErrorHandler,
    private val appScreen: AppScreen,
    private val navigationDestinationHandlerDelegate: ScreenActionHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val vibrationService: VibrationService,
) : ViewModel(), CategoryDetails, CartActionCallback {

    /**
     * Holds one snapshot of the five combined streams. It is built by position through
     * ::ContainerState, so its parameter order must match the order of the flows passed to
     * combine.
     */
    private data class ContainerState(
        val displayType: MerchantDisplayType,
        val favoriteMerchantIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val welleLor: WelleLor,
        val productQuantities: CartProductQuantities,
    )

    /**
     * Starts as empty content with FINISHED paging and the screen title, so the UI has something
     * to render before the first combined emission arrives.
     */
    private val containerStateFlow = MutableStateFlow<BlockScreenState>(
        BlockScreenState.Content(
            content = DalneVoViewState(
                children = emptyList(),
                null,
                pagingState = PagingState.FINISHED,
            ),
            title = args.title,
        )
    )
    val containerState: StateFlow<BlockScreenState> = containerStateFlow
    /**
     * LazyThreadSafetyMode.NONE skips synchronization. The first access happens in init, on the
     * thread that constructs the ViewModel, through collectContentState. The interactor is bound
     * to viewModelScope, so its work ends with the ViewModel.
     */
    private val cartInteractorLazy = lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(viewModelScope)
    }
    private val cartInteractor: CartModificationInteractor get() = cartInteractorLazy.value

    /**
     * collectContentState runs first and creates the cart interactor. attach then receives that
     * same instance, so the delegate and the content stream share one interactor.
     */
    init {
        collectContentState()

        // Cart additions are tagged with the BLOCK source. An options dialog opened from here is
        // tagged BOTTOM_SHEET_BLOCK instead.
        addToCartDelegate.attach(
            coroutineScope = viewModelScope,
            cartSource = CartSource.KnownCartSource.BLOCK,
            openProductOptionsDialog = { data ->
                coordinator.execute(
                    Navigation.BlockAction.OpenProductOptionsDialog(
                        data = data,
                        source = CartSource.KnownCartSource.BOTTOM_SHEET_BLOCK,
                    )
                )
            },
            cartInteractor = cartInteractor,
        )
    }

    private fun collectContentState() {
        // combine emits nothing until every flow has emitted at least once. After that, any single
        // emission produces a new ContainerState.
        combine(
            merchantDisplayTypeInteractor.observeDisplayType()
                .catch { emit(MerchantDisplayType.LARGE) },
            favoritesInteractor.observeFavoriteMerchants(),
            favoritesInteractor.observeFavoriteProducts(),
            welleLorRevampInteractor.second,
            cartInteractor.observeCart(),
            ::ContainerState,
        )
            .mapLatest { state ->
                try {
                    // The block is read from the cache again on every emission. mapLatest cancels
                    // a mapping still in progress when a newer state arrives, so only the latest
                    // favorites and cart quantities are shown.
                    val block = catalogContentMemoryStore.getContent(id = args.id)
                    val viewState = mapper.map(
                        CatalogBlockMapper.MappingInput(
                            block = block,
                            null,
                            favoriteProductIds = state.favoriteProductIds,
                            favoriteMerchantIds = state.favoriteMerchantIds,
                            productQuantities = state.productQuantities,
                            displayType = state.displayType,
                        )
                    )
                    // The mapped block becomes the only child of the content, and paging is marked
                    // FINISHED because nothing more is loaded.
                    containerStateFlow.emit(
                        BlockScreenState.Content(
                            content = DalneVoViewState(
                                children = listOf(viewState),
                                null,
                                pagingState = PagingState.FINISHED,
                            ),
                            title = args.title,
                        )
                    )
                } catch (ex: Throwable) {
                    // Any throwable from reading the cache or from mapping is reported, and the
                    // screen is then dismissed instead of showing stale content.
                    errorHandler.handle(ex)
                    containerStateFlow.emit(BlockScreenState.Dismissed)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the size-change event and then stores the new type. The screen is not updated here; it
     * is rebuilt when observeDisplayType emits to collectContentState.
     */
    private suspend fun updateDisplayType(
        density: LayoutDensity
    ) {
        AnalyticsEvents.trackScreenSize(
            density = density,
            appScreen = appScreen,
        )
        // The when is exhaustive over LayoutDensity, so adding a density will not compile until it
        // is mapped. For example, COMPACT maps to MerchantDisplayType.COMPACT.
        val displayType = when (density) {
            LayoutDensity.LARGE -> MerchantDisplayType.LARGE
            LayoutDensity.COMPACT -> MerchantDisplayType.COMPACT
        }
        merchantDisplayTypeInteractor.setDisplayType(displayType)
    }

    /**
     * Only scrolls to a block already on screen; nothing is stored in the cache.
     */
    override fun openBlock(blockId: String) {
        coordinator.execute(Navigation.BlockAction.ScrollToBlock(blockId))
    }

    override fun handleBlockAction(
        id: String,
        action: NavigationAction.Action.ShowBlock,
    ) {
        // The block is stored under id before navigating, because a catalog screen reads its block
        // from this cache by its args.id.
        catalogContentMemoryStore.putContent(id = id, content = action.block)
        coordinator.execute(
            Navigation.BlockAction.OpenBlock(id, action.title)
        )
    }

    /**
     * Runs in a coroutine, and failures go to errorHandler. The add event is sent before the
     * repository call, so it is recorded even if adding then fails. Removal sends no event.
     */
    override fun setMerchantFavorite(
        merchantId: String,
        merchantName: String,
        isFavorite: Boolean,
    ) = launchSafely(
        block = {
            if (isFavorite) {
                MarketplaceEvents.addMerchantToFavorites(
                    analyticsManager = AnalyticsManager,
                    merchantId = merchantId,
                    merchantName = merchantName,
                )
                favoritesInteractor.addFavoriteMerchant(merchantId)
            } else {
                favoritesInteractor.removeFavoriteMerchant(merchantId)
            }
        },
        onError = { error -> errorHandler.handle(error) },
    )

    /**
     * Here the event is sent only after addFavoriteProduct returns, so a failed add skips
     * analytics. With null analytics, the name and price are empty and both flags are false. With
     * promotionMark DISCOUNT, hasDiscount is true and hasPromotion is false.
     */
    override fun setProductFavorite(
        productId: String,
        isFavorite: Boolean,
        analytics: ProductDetailsAnalytics?,
    ) = launchSafely(
        block = {
            if (isFavorite) {
                favoritesInteractor.addFavoriteProduct(productId)
                val name = analytics?.productName.orEmpty()
                val price = analytics?.price?.toPlainString().orEmpty()
                val hasDiscount = analytics?.promotionMark?.let { it == PromotionMark.DISCOUNT } ?: false
                val hasPromotion = analytics?.promotionMark?.let { it == PromotionMark.PROMO } ?: false

                MarketplaceEvents.addProductToFavorites(
                    analyticsManager = AnalyticsManager,
                    productId = productId,
                    productName = name,
                    price = price,
                    hasDiscount = hasDiscount,
                    hasPromotion = hasPromotion,
                )
            } else {
                favoritesInteractor.removeFavoriteProduct(productId)
            }
        },
        onError = { error -> errorHandler.handle(error) },
    )

    /**
     * Forwards display tracking of a merchant item to the injected listener.
     */
    override fun onItemPositioned(item: MerchantModel) {
        itemPositionedTrackerDelegate.onItemPositioned(item)
    }

    /**
     * The same payload goes to three trackers: the generic event, the order-again event and the
     * block tap event.
     */
    override fun trackAnalytics(analyticsPayload: DecoderHolder) {
        AnalyticsEvents.trackAnalytics(
            analyticsPayload = analyticsPayload,
        )
        AnalyticsEvents.trackOrderAgain(
            appScreen = appScreen,
            analyticsPayload = analyticsPayload,
        )
        BlockEvents.trackTapped(
            analyticsManager = AnalyticsManager,
            appScreen = appScreen,
            decoderHolder = analyticsPayload,
        )
    }

    /**
     * Swaps the current block for a selection block built from data, rather than opening a new
     * screen.
     */
    override fun openProductSelection(data: BlockData) {
        coordinator.execute(Navigation.BlockAction.ReplaceBlock(data))
    }

    /**
     * The event and the vibration happen at once, before the coroutine starts, so they occur even
     * if removeItem later fails.
     */
    override fun removeFromCart(
        productId: String,
        productName: String,
    ) {
        MarketplaceEvents.tapMinusButton(
            analyticsManager = AnalyticsManager,
            productId = productId,
            productName = productName,
        )
        vibrationService.vibrate()
        launchSafely(
            block = {
                cartInteractor.removeItem(productId = productId)
            },
            onError = { error -> errorHandler.handle(error) },
        )
    }

    override fun addProductToCart(
        productId: String,
        merchantId: String,
        addToCartData: AddToCartData?,
        analyticsData: AnalyticsData,
        analytics: ProductDetailsAnalytics?,
    ) {
        // With no analytics, the event is sent with an empty product name.
        val name = analytics?.productName.orEmpty()

        MarketplaceEvents.tapPlusButton(
            analyticsManager = AnalyticsManager,
            productId = productId,
            productName = name,
        )

        // No view state is passed, and PointF() gives a button center of (0, 0).
        addToCartDelegate.addToCart(
            productId = productId,
            merchantId = merchantId,
            addToCartData = addToCartData,
            analyticsData = analyticsData,
            viewState = null,
            buttonCenter = PointF(),
            analytics = analytics,
        )
    }

    /**
     * Changing the display type suspends, so it runs in a coroutine. A link click navigates
     * straight away.
     */
    override fun handleAction(action: ClickEvent) {
        when (action) {
            is ClickEvent.SwitchClick -> launchSafely(
                block = {
                    updateDisplayType(action.state)
                },
                onError = { error -> errorHandler.handle(error) },
            )

            is ClickEvent.LinkClick -> {
                coordinator.execute(Navigation.BlockAction.OpenAction(action.action))
            }
        }
    }

    override fun handleCatalogAction(
        action: NavigationAction.Action,
    ) {
        // For order again, the selected items are re-tagged with the BLOCK source. The device
        // vibrates and the block is dismissed only after the update succeeds; a failure skips both
        // and goes to errorHandler.
        if (action is NavigationAction.Action.OrderAgain) {
            launchSafely(
                block = {
                    cartInteractor.updateItemSource(
                        items = action.selectedItems,
                        merchantId = action.merchantId,
                        cartSource = CartSource.KnownCartSource.BLOCK,
                    )
                    vibrationService.vibrate()
                    coordinator.execute(
                        Navigation.BlockAction.DismissBlockAction()
                    )
                },
                onError = { error -> errorHandler.handle(error) },
            )
        } else {
            // Every other action goes to both the destination handler and the coordinator, in that
            // order.
            navigationDestinationHandlerDelegate.handleAction(action)
            coordinator.execute(Navigation.BlockAction.OpenAction(action))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the cached block for this screen. After this, reading args.id from the cache
        // would no longer find this screen's content.
        catalogContentMemoryStore.remove(id = args.id)
    }
}
