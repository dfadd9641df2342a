/*
 * Builds the content state for one catalog page from a block-loading result, the user's
 * favourites, cart quantities, notifications and the selected merchant display type. process
 * delegates to loadPageData, which runs inside runOnDispatcher from BaseDispatchedUseCase. The
 * blocks are split at the first header match. The header and the remaining blocks then pass
 * through the same CatalogBlockMapper with identical shared inputs. Toolbar mode, the page key and
 * the search state all come from the payload's screen parameters.
 */
package app.catalog.versatile

import app.actions2.DalneVoViewState
import app.callbacks4.ServiceProvider
import app.cart2.CartProductQuantities
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.catalog.markers.BlockLoader
import app.catalog.model.HeaderControl
import app.catalog.model.ScreenSearch
import app.catalog2.VersatilePageLoaderAdapter
import app.chat.mapping.ChatItemMapper
import app.data.paging.PageLoaderAdapter as PagingPageLoaderAdapter
import app.dispatch.BaseDispatchedUseCase
import app.ui.promo.MerchantDisplayType
import app.ui.switcher.LayoutDensity
import app.ui.switcher.MerchantViewSwitcherViewState
import catalog.ContentState
import com.ixbevex.core.model.utils.SchedulerProvider
import search3.SearchTarget

class PageLoaderAdapter(
    private val c3Mapper: CatalogBlockMapper,
    private val c3HeaderBlocksSeparationMapper: ItemSplitter,
    private val notificationsMapper: ChatItemMapper,
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase<PageLoaderAdapter.Data, ContentState.DataContent>(dispatcherProvider) {

    /**
     * Snapshot passed to every mapping call, so the header and all blocks see the same favourites,
     * quantities and display type.
     */
    data class Data(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val notifications: List<Any>,
        val selectedMerchantDisplayType: MerchantDisplayType,
        val timeZone: String
    )

    override suspend fun process(input: Data): ContentState.DataContent {
        return loadPageData(input)
    }

    suspend fun loadPageData(
        input: Data
    ): ContentState.DataContent = runOnDispatcher {
        val result = input.blocksResult

        // Precondition: the payload must be VersatilePageLoaderAdapter.PayloadData, otherwise this
        // cast throws before any mapping runs.
        val payload = result.response.payload as VersatilePageLoaderAdapter.PayloadData
        // Splits the blocks into the leading header block and the remaining blocks
        val separatedBlocks = c3HeaderBlocksSeparationMapper.splitAtFirstMatch(
            result.response.c3Data,
            BlockLoader.BlockEntry::c3block
        )
        val screenParameters = payload.screenParameters

        // Exhaustive over the enum plus null, so missing screen parameters or a null button kind
        // also yield the merchant switcher, seeded with the selected display type.
        val toolbarMode = when (screenParameters?.trailingBarButtonKind) {
            HeaderControl.MERCHANTS_DISPLAY_TYPE_SWITCHER, null ->
                SchedulerProvider.ToolbarModeOption.Merchant(
                    state = MerchantViewSwitcherViewState(input.selectedMerchantDisplayType.toDisplayType())
                )
            HeaderControl.LANGUAGE_SWITCHER -> SchedulerProvider.ToolbarModeOption.Language
        }
        // The category key becomes both the content's payloadKey and the category passed into a
        // local search target.
        val payloadKey = payload.toPageInfo()
        // A null screenParameters short-circuits to a null searchParam, which toState treats like
        // Empty.
        val pageState: SearchTarget = screenParameters?.searchParam.toState(payloadKey)
        val catalogBlocks = separatedBlocks.blocks.map { block ->
            c3Mapper.map(
                CatalogBlockMapper.MappingInput(
                    content = block.c3block,
                    blockState = block.blockState,
                    favoriteProductIds = input.favoriteProductIds,
                    favoriteMerchantIds = input.favoriteMerchantIds,
                    productQuantities = input.productQuantities,
                    merchantDisplayType = input.selectedMerchantDisplayType
                )
            )
        }
        // When the splitter finds no header, topHeader is null and the view state gets a null
        // header instead of a mapped block.
        val headerDelegate = separatedBlocks.topHeader?.let { header ->
            c3Mapper.map(
                CatalogBlockMapper.MappingInput(
                    content = header.c3block,
                    blockState = header.blockState,
                    favoriteProductIds = input.favoriteProductIds,
                    favoriteMerchantIds = input.favoriteMerchantIds,
                    productQuantities = input.productQuantities,
                    merchantDisplayType = input.selectedMerchantDisplayType
                )
            )
        }
        val dalneVoState = DalneVoViewState(
            items = catalogBlocks,
            header = headerDelegate,
            loadState = result.pagingState
        )
        ContentState.DataContent(
            payloadKey = payloadKey,
            content = dalneVoState,
            toolbarMode = toolbarMode,
            pageState = pageState,
            searchHint = result.response.searchHint,
            notifications = notificationsMapper.executeWithList(input.notifications)
        )
    }

    private fun MerchantDisplayType.toDisplayType(): LayoutDensity {
        // Only LARGE keeps a large layout; every other merchant display type falls back to
        // COMPACT.
        return if (this == MerchantDisplayType.LARGE) LayoutDensity.LARGE else LayoutDensity.COMPACT
    }

    private fun PagingPageLoaderAdapter.ResponseData.ResponsePayload?.toPageInfo(): String {
        // Receives the payload already cast in loadPageData, so the cast here repeats that same
        // precondition.
        return (this as VersatilePageLoaderAdapter.PayloadData).categoryDetailsData.key
    }

    private fun ScreenSearch?.toState(categoryKey: String): SearchTarget {
        return when (this) {
            // For example, a Local search with merchant "m1" on category key "k" yields
            // LocalSearch("m1", "k"), and null or Empty yields NoSearch.
            null, is ScreenSearch.Empty -> SearchTarget.NoSearch
            is ScreenSearch.Local -> SearchTarget.LocalSearch(this.merchantId,categoryKey)
        }
    }
}
