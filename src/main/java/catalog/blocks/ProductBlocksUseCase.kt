/*
 * Turns a loaded page of catalog blocks into search content. It splits off a header entry, maps
 * the header and each remaining entry through the block mapper with the same favorites, cart
 * quantities and merchant display type, and wraps the results with the page's paging info. The
 * work runs inside the dispatcher supplied by the base use case.
 */
package catalog.blocks

import app.actions2.DalneVoViewState
import app.callbacks4.ServiceProvider
import app.cart.flow.SearchContent
import app.cart2.CartProductQuantities
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.catalog.markers.BlockLoader
import app.dispatch.BaseDispatchedUseCase
import app.ui.promo.MerchantDisplayType

class ProductBlocksUseCase(
    private val c3Mapper: CatalogBlockMapper,
    private val c3HeaderBlocksSeparationMapper: ItemSplitter,
    dispatcherProvider: ServiceProvider,
) : BaseDispatchedUseCase<ProductBlocksUseCase.Data, SearchContent>(dispatcherProvider) {

    override suspend fun execute(params: Data) =
        runOnDispatcher {
            // Destructuring takes only the first five components, so timeZone is carried in Data
            // but not read here.
            val (blocksResult, favoriteProductIds, favoriteMerchantIds, productQuantities, merchantDisplayType) = params
            // Separates the leading header block from the remaining blocks
            val (header, blocks) = c3HeaderBlocksSeparationMapper.splitAtFirstMatch(
                blocksResult.content.blocks,
                BlockLoader.BlockEntry::c3block,
            )

            // An empty remainder yields Empty even when a header was found, so a page holding only
            // a header shows nothing.
            when {
                blocks.isEmpty() -> SearchContent.Empty
                else -> {
                    val blockItems = blocks.map { c3block ->
                        val (c3block, geoTargetingId) = c3block
                        c3Mapper(
                            CatalogBlockMapper.MappingInput(
                                c3block,
                                geoTargetingId,
                                favoriteProductIds,
                                favoriteMerchantIds,
                                productQuantities,
                                merchantDisplayType,
                            )
                        )
                    }

                    // The header is mapped the same way and stays null when the splitter found no
                    // match.
                    val headerBlock = header?.let { c3block ->
                        val (c3block, geoTargetingId) = c3block
                        c3Mapper(
                            CatalogBlockMapper.MappingInput(
                                c3block,
                                geoTargetingId,
                                favoriteProductIds,
                                favoriteMerchantIds,
                                productQuantities,
                                merchantDisplayType,
                            )
                        )
                    }
                    // Paging info from the loaded result passes into the view state unchanged.
                    val pagingInfo = blocksResult.pagingInfo
                    val catalog = DalneVoViewState(
                        blockItems,
                        headerBlock,
                        pagingInfo,
                    )
                    SearchContent.Result2(catalog)
                }
            }
        }

    data class Data(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val merchantDisplayType: MerchantDisplayType,
        val timeZone: String,
    )
}
