/*
 * Turns one loaded page of catalog blocks into the content state of a direct link screen. apply
 * runs inside withDispatcher from the base use case. It splits the response's c3Data into an
 * optional header block and the section blocks, then maps each block through the same
 * CatalogBlockMapper with the favourites, cart quantities and merchant display type carried in
 * Data. The page title comes from the key of the response payload, and the paging state is passed
 * through unchanged.
 */
package directlink

import app.actions2.DalneVoViewState
import app.callbacks4.ServiceProvider
import app.cart2.CartProductQuantities
import app.catalog.blocks.C3Blocks
import app.catalog.markers.BlockLoader.BlocksResult
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.data.paging.PageLoaderAdapter
import app.directlink.DirectLinkContentState
import com.ixbevex.core.model.utils.SchedulerProvider
import app.directlink.utils.DirectLinkPageLoaderAdapter
import app.dispatch.BaseDispatchedUseCase
import app.model.Item
import app.ui.promo.MerchantDisplayType

internal class DirectLinkPageLoader(
    private val c3Mapper: CatalogBlockMapper,
    private val c3HeaderBlocksSeparationMapper: ItemSplitter,
    dispatcherProvider: ServiceProvider,
) :
    BaseDispatchedUseCase<DirectLinkPageLoader.Data, DirectLinkContentState.ContentData>(
        dispatcherProvider
    ) {

    /**
     * Bundles the loaded blocks with the user state that each mapped block needs.
     */
    data class Data(
        val blocksResult: BlocksResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String?>,
        val productQuantities: CartProductQuantities,
        val selectedMerchantDisplayType: MerchantDisplayType,
        val timeZone: String,
    )

    override suspend fun apply(
        data: Data,
    ): DirectLinkContentState.ContentData = withDispatcher {
        val blocksResult = data.blocksResult
        val responseData = blocksResult.responseData
        /**
         * Both this cast and the one in getPayloadKey require the payload to be
         * DirectLinkPageLoaderAdapter.PayloadData; any other type makes apply fail.
         */
        val payloadKey = getPayloadKey(
            payload = responseData.payload as DirectLinkPageLoaderAdapter.PayloadData
        )

        val (headerBlock, sectionBlocks) = c3HeaderBlocksSeparationMapper
            .filterHeaderBlocks(responseData.c3Data, C3Blocks.Entry::c3block)

        /**
         * Mapping keeps the order of sectionBlocks, so items appear in the order the splitter
         * returns them; no section blocks yields an empty item list.
         */
        val items = sectionBlocks
            .map {
                c3Mapper.map(
                    CatalogBlockMapper.MappingInput(
                        c3Block = it.c3block,
                        blockState = it.blockState,
                        favoriteProductIds = data.favoriteProductIds,
                        favoriteMerchantIds = data.favoriteMerchantIds,
                        productQuantities = data.productQuantities,
                        selectedMerchantDisplayType = data.selectedMerchantDisplayType,
                    )
                )
            }

        /**
         * header stays null when the splitter finds no header block.
         */
        val header = headerBlock?.let {
            c3Mapper.map(
                CatalogBlockMapper.MappingInput(
                    c3Block = it.c3block,
                    blockState = it.blockState,
                    favoriteProductIds = data.favoriteProductIds,
                    favoriteMerchantIds = data.favoriteMerchantIds,
                    productQuantities = data.productQuantities,
                    selectedMerchantDisplayType = data.selectedMerchantDisplayType,
                )
            )
        }

        DirectLinkContentState.ContentData(
            pageTitle = payloadKey,
            componentState = DalneVoViewState<Item>(
                header = header,
                items = items,
                pagingState = blocksResult.pagingState,
            ),
            toolbarModeOption = SchedulerProvider.ToolbarModeOption.DEFAULT,
        )
    }

    /**
     * Returns the payload's key, which apply uses as the page title.
     */
    private fun getPayloadKey(payload: PageLoaderAdapter.ResponseData.Payload?): String =
        (payload as DirectLinkPageLoaderAdapter.PayloadData).key
}
