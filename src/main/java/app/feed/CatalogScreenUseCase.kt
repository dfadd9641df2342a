/*
 * Builds the catalog screen state from one loaded page of blocks, together with favorites, cart
 * quantities, notifications, filters and stories settings. loadScreen passes the block entries to
 * the splitter, keyed by each entry's c3block, and gets back an optional top header and the
 * remaining blocks. Each of these entries is mapped with the same Data-derived input. Whether any
 * non-header blocks remain decides between an empty-search state and a loaded-content state.
 * Notifications and filters are mapped the same way in both branches.
 */
package app.feed

import app.actions2.DalneVoViewState
import app.callbacks4.ServiceProvider
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.catalog.markers.BlockLoader
import app.catalog.model.CatalogFilters
import app.catalog6.CatalogViewState
import app.cart2.CartProductQuantities
import app.chat.mapping.ChatItemMapper
import app.dispatch.BaseDispatchedUseCase
import app.factory.sync.ContainerBackgroundUseCase
import app.storieslist.StoriesListState
import app.ui.promo.MerchantDisplayType

/**
 * Use case для построения состояния каталога
 */
class CatalogScreenUseCase(
    dispatcherProvider: ServiceProvider,
    private val c3Mapper: CatalogBlockMapper,
    private val backgroundOptimisationMapper: ContainerBackgroundUseCase,
    private val notificationsMapper: ChatItemMapper,
    private val c3HeaderBlocksSeparationMapper: ItemSplitter,
    private val filtersMapper: SelectedFiltersUseCase
) : BaseDispatchedUseCase(dispatcherProvider) {

    /**
     * Входные данные для построения состояния каталога
     */
    data class Data(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val notifications: List<Any>,
        val merchantDisplayType: MerchantDisplayType,
        val filters: CatalogFilters?,
        val timeZone: String,
        val storiesData: StoriesData,
    )

    /**
     * Данные для stories секции
     */
    data class StoriesData(
        val cacheId: String,
        val isFavoritesEnabled: Boolean
    )

    /**
     * Untyped entry point: any input that is not a Data makes the cast throw instead of returning
     * a state.
     */
    override suspend fun process(input: Any): Any = loadScreen(input as Data)

    /**
     * The whole build, including every mapper call, runs inside runOnDispatcher from the base
     * class.
     */
    suspend fun loadScreen(data: Data): CatalogViewState = runOnDispatcher {
        val blocksResult = data.blocksResult
        val blocks = blocksResult.blockLists.entries

        // Отделяем заголовочный блок от остальных
        val splitBlocks = c3HeaderBlocksSeparationMapper.splitAtFirstMatch(blocks) { it.c3block }

        /**
         * A page with nothing left after the split, even one that had a header, gives EmptySearch.
         * Here the header, paging state and search hint are all dropped.
         */
        if (splitBlocks.blocks.isEmpty()) {
            CatalogViewState.EmptySearch(
                notificationsState = notificationsMapper.executeWithList(data.notifications),
                filtersState = data.filters?.let { filtersMapper.buildFilters(it) }
            )
        } else {
            // Header and blocks go through the same two steps: c3Mapper.map on the entry's input,
            // then optimiseBackground on that result. The stories row is built only when filters
            // is null, so any active filter set hides it.
            val c3State = DalneVoViewState(
                blocks = splitBlocks.blocks.map { entry ->
                    backgroundOptimisationMapper.optimiseBackground(
                        c3Mapper.map(entry.mappingInput(data))
                    )
                },
                header = splitBlocks.topHeader?.let { entry ->
                    backgroundOptimisationMapper.optimiseBackground(
                        c3Mapper.map(entry.mappingInput(data))
                    )
                },
                paging = blocksResult.pagingState,
                storiesListState = if (data.filters == null) StoriesListState(
                    cacheId = data.storiesData.cacheId,
                    isFavoritesEnabled = data.storiesData.isFavoritesEnabled
                ) else null
            )

            // searchHint comes straight from the loaded block lists, not from the split result.
            CatalogViewState.LoadedContent(
                c3 = c3State,
                notificationsState = notificationsMapper.executeWithList(data.notifications),
                filtersState = data.filters?.let { filtersMapper.buildFilters(it) },
                searchHint = blocksResult.blockLists.searchHint
            )
        }
    }

    /**
     * Per-entry mapper input: the block and its state come from the entry, while favorites,
     * display type and cart quantities are shared from Data for every entry.
     */
    private fun BlockLoader.BlockEntry.mappingInput(data: Data) =
        CatalogBlockMapper.MappingInput(
            block = c3block,
            blockState = blockState,
            favoriteProductIds = data.favoriteProductIds,
            favoriteMerchantIds = data.favoriteMerchantIds,
            merchantDisplayType = data.merchantDisplayType,
            productQuantities = data.productQuantities,
        )
}
