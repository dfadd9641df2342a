/*
 * Turns a loaded page of catalog blocks, plus the user's favorites, cart quantities and merchant
 * display type, into the screen state for a TorvaTix page. process delegates to loadBanner, which
 * runs inside runOnDispatcher. loadBanner splits the loaded blocks into an optional header and the
 * content blocks, then maps each one through the same CatalogBlockMapper with the same user
 * context. It reads the screen name from the loader payload, passes the paging state through
 * unchanged and always sets the toolbar to Default.
 */
package app.torvatix

import app.actions2.DalneVoViewState
import app.callbacks4.ServiceProvider
import app.cart2.CartProductQuantities
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.catalog.markers.BlockLoader
import app.data.paging.PageLoaderAdapter
import app.dispatch.BaseDispatchedUseCase
import catalog.torvatix.TorvaTixPageLoaderAdapter
import app.model.Item
import app.ui.promo.MerchantDisplayType
import merchant.banner.TorvaTixContentState
import merchant.banner.ToolbarActionState

class TorvaTixContentUseCase(
    c3Mapper: CatalogBlockMapper,
    c3HeaderBlocksSeparationMapper: ItemSplitter,
    dispatcherProvider:  ServiceProvider
) : BaseDispatchedUseCase<TorvaTixContentUseCase.Data, TorvaTixContentState.Data>(dispatcherProvider) {

    private val blockMapper = c3Mapper
    private val headerBlocksSeparationMapper = c3HeaderBlocksSeparationMapper

    override suspend fun process(params: Data): TorvaTixContentState.Data = loadBanner(params)

    suspend fun loadBanner(params: Data) = runOnDispatcher {
        with(params) {
            // The blocks result must come from a loader whose payload is
            // TorvaTixPageLoaderAdapter.PayloadData; any other payload makes this cast throw
            // ClassCastException.
            val listResult = blocksResult.responseData.payload as TorvaTixPageLoaderAdapter.PayloadData

            // Separates the leading header block from the content blocks.
            val splittedData = headerBlocksSeparationMapper.splitAtFirstMatch(
                source = blocksResult.responseData.c3Data,
                c3BlockSelector = { it.c3block }
            )
            // screenHeaderBlock can be null, and in that case topHeader below is null too.
            val (screenHeaderBlock, screenContentBlocks) = splittedData.topHeader to splittedData.blocks

            // Casts the same payload a second time; both casts must agree on
            // TorvaTixPageLoaderAdapter.PayloadData.
            val text = extractPayloadText(listResult)
            TorvaTixContentState.Data(
                screenName = text,
                dalneVoState = DalneVoViewState<Item>(
                    blocks = screenContentBlocks.map {
                        // Content blocks keep their order. Each block is mapped with its own block
                        // state but with the shared favorites, quantities and display type.
                        blockMapper.map(
                            CatalogBlockMapper.MappingInput(
                                it.c3block,
                                it.blockState,
                                favoriteProductIds,
                                favoriteMerchantIds,
                                productQuantities,
                                selectedMerchantDisplayType
                            )
                        )
                    },
                    topHeader = screenHeaderBlock?.let{
                        // The header gets the same mapping inputs as the content blocks, so its
                        // favorite and quantity markers match theirs.
                        blockMapper.map(
                            CatalogBlockMapper.MappingInput(
                                it.c3block,
                                it.blockState,
                                favoriteProductIds,
                                favoriteMerchantIds,
                                productQuantities,
                                selectedMerchantDisplayType
                            )
                        )
                    },

                    pagingState = blocksResult.pagingState
                ),
                toolbarActionState = ToolbarActionState.Default
            )
        }
    }

    /**
     * Narrows the general ResponsePayload so it can read the text; any other subtype throws
     * ClassCastException.
     */
    private fun extractPayloadText(responsePayload: PageLoaderAdapter.ResponseData.ResponsePayload): String {
        val banner = responsePayload as TorvaTixPageLoaderAdapter.PayloadData
        return banner.text
    }

    /**
     * Inputs for one mapping pass: the loaded blocks with their paging state, plus the user
     * context applied to every block.
     */
    data class Data(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val selectedMerchantDisplayType: MerchantDisplayType,
        val timeZone: String
    )
}
