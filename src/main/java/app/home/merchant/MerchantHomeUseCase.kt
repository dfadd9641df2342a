/*
 * Builds the merchant home screen state from already-loaded catalog blocks together with
 * favorites, cart quantities, locale, notifications and merchant data. The splitter divides the
 * loaded entries, keyed on each entry's c3block, into an optional top header, the main blocks and
 * optional other blocks, and each group is mapped through the same catalog mapper with identical
 * inputs. The main blocks become the visible list and are searched for a scroll action aimed at
 * the requested tag, while the other blocks feed the merchant details use case. Everything is
 * combined into one content state carrying the loader's paging state.
 */
package app.home.merchant

import app.actions2.DalneVoViewState
import app.cart2.CartProductQuantities
import app.callbacks4.ServiceProvider
import app.catalog.mapper.CatalogBlockMapper
import app.catalog.mapper.ItemSplitter
import app.catalog.markers.BlockLoader
import app.customizable.BlockAction
import app.dispatch.BaseDispatchedUseCase
import app.model.getItems
import app.ui.level.MaxLevelUi
import app.ui.promo.MerchantDisplayType
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.WelleLor
import merchantdetails.MerchantDetailsState

class MerchantHomeUseCase(
    dispatcherProvider: ServiceProvider,
    private val c3Mapper: CatalogBlockMapper,
    private val c3HeaderBlocksSeparationMapper: ItemSplitter,
    private val merchantCollapsingToolbarMapper: MerchantDetailsUseCase,
) : BaseDispatchedUseCase<MerchantHomeData, MerchantDetailsState.ScreenState.Content>(dispatcherProvider) {

    /**
     * Delegates to load, so both entry points produce the same result and run on the dispatcher.
     */
    override suspend fun process(params: MerchantHomeData) = load(params)

    suspend fun load(params: MerchantHomeData) = runOnDispatcher {
        val merchantBlocksResult = params.blocksResult

        // The destructuring order is header, main blocks, other blocks; the header and other
        // blocks may be null.
        val (topHeader, blocks, otherBlocks) = c3HeaderBlocksSeparationMapper.splitAtFirstMatch(
            items = merchantBlocksResult.entries.blocks,
            accessor = BlockLoader.BlockEntry::c3block,
        )

        // Shared by all three groups, so they all get the same favorites, cart quantities and a
        // fixed LARGE level.
        val mappingInput = { entry: BlockLoader.BlockEntry ->
            CatalogBlockMapper.MappingInput(
                block = entry.c3block,
                blockState = entry.blockState,
                favoriteProductIds = params.favoriteProductIds,
                favoriteMerchantIds = params.favoriteMerchantsIds,
                productQuantities = params.productQuantities,
                maxLevelUi = MaxLevelUi.LARGE,
            )
        }

        val content = blocks.map { entry ->
            c3Mapper.map(mappingInput(entry))
        }

        // First scroll-to-block action whose target matches the requested tag
        val autoScrollId = content
            .flatMap { it.getItems() }
            .mapNotNull {
                val block = it.block
                // With tagId "drinks", the first ScrollToBlock targeting "drinks" in flattened
                // order wins; a null tagId matches only a null targetId.
                if (block is BlockAction.Navigation.ScrollToBlock && block.targetId == params.tagId) {
                    block
                } else null
            }
            .firstOrNull()

        // A null group becomes an empty list, so the details use case always receives a list.
        val otherBlockTags = otherBlocks.orEmpty().map { entry ->
            c3Mapper.map(mappingInput(entry))
        }

        // Called directly rather than dispatched separately, so it runs inside this use case's
        // dispatcher block.
        val merchantDetailsState = merchantCollapsingToolbarMapper.process(
            MerchantDetailsUseCase.Data(
                merchant = params.merchant,
                favoriteIds = params.favoriteMerchantsIds,
                timeZone = params.welleLor.timeZone,
                notifications = params.notifications,
                merchantHeaderKind = params.merchantHeaderKind,
                otherC3 = otherBlockTags,
            )
        )

        val renderItem = topHeader?.let { entry ->
            c3Mapper.map(mappingInput(entry))
        }

        MerchantDetailsState.ScreenState.Content(
            merchantState= merchantDetailsState,
            blocksState = DalneVoViewState(
                autoScrollToBlockId = autoScrollId?.blockId,
                blocks = content,
                topHeader = renderItem,
                pagingState = merchantBlocksResult.pagingState
            )
        )
    }

    /**
     * Carries every input load reads; tagId may be null.
     */
    data class MerchantHomeData(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteMerchantsIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val productQuantities: CartProductQuantities,
        val welleLor: WelleLor,
        val merchant: Merchant,
        val notifications: List<MapDisplayableBlock.Header.Notification>,
        val merchantHeaderKind: MerchantDisplayType,
        val tagId: String?
    )
}
