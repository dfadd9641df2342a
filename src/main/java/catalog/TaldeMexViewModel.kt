/*
 * A catalog screen view model that merges eight input flows into one ScreenData value, turns
 * pay-now states into a banner state and falls back to a guest auth state on failure. A
 * once-per-second ticker drives startItemsRefresh, which reads and rewrites the loaded page in the
 * shared CatalogStateHolder. Catalog events become commands on the CommandBus, and favorite
 * toggles call FavoritesRepository and AnalyticsManager in coroutines launched with a handler that
 * logs errors. The flow-building functions only describe flows; callers must collect them.
 */
package catalog

import analytics5.AnalyticsManager
import app.auth.AuthState
import app.core.viewmodel.BaseViewModel
import app.cart2.CartProductQuantities
import com.ixbevex.coreentity.entity.locale.WelleLor
import app.catalog.markers.BlockLoader
import content.C3MerchantDisplayType
import app.ui.promo.PromotionMark
import entity.C3Block
import entity.StoreDetails
import events.CatalogEvent
import app.repository3.FavoritesRepository
import items.ItemClock
import items.refreshedWith
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.availability.LocationSelection
import model.getItems
import app.model.withItems
import navigation.CatalogCommand
import navigation.CommandBus
import com.ixbevex.paynow.entity.PayNowState
import paynowbanner.PayNowBannerState
import app.charts.model.ProductDetailsAnalytics
import tracking.trackFavoriteMerchantAdded
import tracking.trackFavoriteProductAdded

class TaldeMexViewModel(
    private val stateHolder: CatalogStateHolder,
    private val itemClock: ItemClock,
    private val favoritesRepository: FavoritesRepository,
    val commands: CommandBus,
) : BaseViewModel() {

    /**
     * Everything the catalog screen is built from, combined into one value.
     */
    class ScreenData(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteMerchantIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val merchantDisplayType: C3MerchantDisplayType,
        val components: List<*>,
        val welleLor: WelleLor,
        val cartProductQuantities: CartProductQuantities,
        val block: C3Block,
    )

    // Emits once per second, forever.
    private val refreshTicker: Flow<Unit> = flow {
        /**
         * The loop ends only when the collecting coroutine is cancelled, because delay suspends
         * and responds to cancellation.
         */
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }

    /**
     * The vararg combine hands over an Array<Any>, so each cast depends on the argument order
     * matching the ScreenData constructor; swapping two arguments fails with ClassCastException.
     * Nothing is emitted until all eight flows have emitted once, and after that every new value
     * from any flow produces a new ScreenData.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun screenData(
        blocks: Flow<BlockLoader.BlocksResult>,
        favoriteMerchantIds: Flow<Set<String>>,
        favoriteProductIds: Flow<Set<String>>,
        merchantDisplayType: Flow<C3MerchantDisplayType>,
        components: Flow<List<*>>,
        welleLor: Flow<WelleLor>,
        cartProductQuantities: Flow<CartProductQuantities>,
        block: Flow<C3Block>,
    ): Flow<ScreenData> = combine<Any, ScreenData>(
        blocks,
        favoriteMerchantIds,
        favoriteProductIds,
        merchantDisplayType,
        components,
        welleLor,
        cartProductQuantities,
        block,
    ) { values ->
        ScreenData(
            values[0] as BlockLoader.BlocksResult,
            values[1] as Set<String>,
            values[2] as Set<String>,
            values[3] as C3MerchantDisplayType,
            values[4] as List<*>,
            values[5] as WelleLor,
            values[6] as CartProductQuantities,
            values[7] as C3Block,
        )
    }

    /**
     * Every emitted value is Shown; an upstream error is logged and then ends the flow without
     * emitting anything more.
     */
    internal fun payNowBanner(states: Flow<PayNowState>): Flow<PayNowBannerState> =
        states
            .map { PayNowBannerState.Shown(it) }
            .catch { Timber.e(it) }

    // Falls back to a guest when the auth state can't be read.
    internal fun authState(states: Flow<AuthState>): Flow<AuthState> =
        states.catch { emit(AuthState.GUEST) }

    // Skips updates while the location is still being resolved.
    internal fun locationUpdates(
        selections: Flow<LocationSelection>,
        stores: Flow<StoreDetails>,
    ): Flow<Pair<LocationSelection, StoreDetails>> =
        combine(selections, stores, ::Pair)
            .filter { it.first !is LocationSelection.Loading }

    /**
     * Each call launches a separate collector, so calling this twice refreshes twice per second.
     */
    fun startItemsRefresh() {
        launch(::onErrorHandle) {
            refreshTicker.collect {
                // The state is read again on every tick, so each refresh starts from the latest
                // content rather than an earlier snapshot.
                val content = stateHolder.state.value.content
                if (content is CatalogContent.Loaded) {
                    val page = content.page
                    // Items for which refreshedWith returns null are dropped from their section by
                    // mapNotNull.
                    val sections = content.page.sections.map { section ->
                        section.withItems(section.getItems().mapNotNull { it.refreshedWith(itemClock) })
                    }
                    // The new page replaces only the sections and keeps the other fields of page
                    // and content.
                    stateHolder.updateContent(content.copy(page = page.copy(sections = sections)))
                }
            }
        }
    }

    /**
     * Only ReloadRequested is handled, and each such event dispatches a fresh Reload command.
     */
    fun observeEvents(events: Flow<CatalogEvent>) {
        launch(::onErrorHandle) {
            events.collect { event ->
                when (event) {
                    is CatalogEvent.ReloadRequested -> commands.dispatch(CatalogCommand.Reload())
                }
            }
        }
    }

    fun onMerchantFavoriteChanged(isFavorite: Boolean, merchantId: String, merchantName: String) {
        launch(::onErrorHandle) {
            if (isFavorite) {
                // Tracking runs before the repository call, so if it throws, the merchant is not
                // added; removals are not tracked.
                AnalyticsManager.trackFavoriteMerchantAdded(merchantId, merchantName)
                favoritesRepository.addMerchant(merchantId)
            } else {
                favoritesRepository.removeMerchant(merchantId)
            }
        }
    }

    fun onProductFavoriteChanged(isFavorite: Boolean, productId: String, analytics: ProductDetailsAnalytics?) {
        launch(::onErrorHandle) {
            if (!isFavorite) {
                favoritesRepository.removeProduct(productId)
                return@launch
            }
            // The product is added before tracking, so a failed add skips the analytics event.
            favoritesRepository.addProduct(productId)
            // With null analytics, title and price are sent as empty strings and both flags as
            // false; with promotionMark DISCOUNT, the first flag is true and the second false.
            AnalyticsManager.trackFavoriteProductAdded(
                productId,
                analytics?.title ?: "",
                analytics?.price?.toPlainString() ?: "",
                analytics?.promotionMark == PromotionMark.DISCOUNT,
                analytics?.promotionMark == PromotionMark.PROMO,
            )
        }
    }

    /**
     * Used as the error handler for every launch in this class; errors are only logged.
     */
    private fun onErrorHandle(throwable: Throwable) {
        Timber.e(throwable)
    }
}
