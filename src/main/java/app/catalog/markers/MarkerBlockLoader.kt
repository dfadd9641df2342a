/*
 * Turns BlockData descriptions into MarkerResult values, keyed by marker id, for marked catalog
 * blocks. toViewState gives an immediate loader or shimmer placeholder for blocks that still need
 * fetching. buildReplacement then produces the real content. Cached requests reuse the blocks they
 * already hold. Loader and shimmer blocks fetch the merchant's items through MerchantApi. Either
 * way, the items may be narrowed to those whose label equals the marker id.
 */
package app.catalog.markers

import app.action3.BlockData
import app.action3.CachedRequest
import app.action3.ShimmerBlockReplacement
import app.merchant4.MerchantApi
import app.catalog.model.CatalogItemLabel
import com.ixbevex.coreentity.entity.locale.Language

class MarkerBlockLoader(private val catalogRevampInteractor: MerchantApi) {

    /**
     * Every variant exposes markerId, the key that placeholder, replacement and error states
     * share.
     */
    sealed interface MarkerResult {
        val markerId: String

        sealed interface PlaceholderResult: MarkerResult {
            data class LoaderPlaceholder(override val markerId: String) : PlaceholderResult {
                override fun toString(): String = "Loader(markerId=$markerId)"
            }
            data class ShimmerPlaceholder(override val markerId: String) : PlaceholderResult {
                override fun toString(): String = "Shimmer(markerId=$markerId)"
            }
        }
        data class Replacement(override val markerId: String, val blocksForReplace : List<CatalogItemLabel>) : MarkerResult {
            override fun toString(): String = "Data(markerId=$markerId, blocksForReplace=$blocksForReplace)"
        }
        data class ErrorResult(override val markerId: String, val data: BlockData): MarkerResult {
            override fun toString(): String = "Error(markerId=$markerId, data=$data)"
        }
    }

    /**
     * Any exception from the fetch, or from unexpected BlockData, propagates to the caller, and no
     * ErrorResult is built here.
     */
    suspend fun buildReplacement(blockData: BlockData, languageCode: Language): MarkerResult {
        val blocksForBlockData = loadBlocks(blockData, languageCode)
        return MarkerResult.Replacement(markerId = blockData.markerId, blocksForReplace = blocksForBlockData)
    }


    private suspend fun loadBlocks(blockData: BlockData, languageCode: Language) : List<CatalogItemLabel> {
        return when (blockData) {
            is CachedRequest -> {
                // No network call is made here, because the cached blocks are filtered in place.
                blockData.blocks.filterByMarker(blockData.markerId, blockData.shouldFilter)
            }
            is BlockData.LoaderBlockReplacement, is ShimmerBlockReplacement -> {
                // The inner when re-narrows the type so that merchantId can be read, since each
                // type declares it separately.
                val merchantId = when (blockData) {
                    is BlockData.LoaderBlockReplacement -> blockData.merchantId
                    is ShimmerBlockReplacement -> blockData.merchantId
                    else -> throw IllegalStateException("Unexpected state $blockData.")
                }
                val blocks = catalogRevampInteractor.fetchMerchantById(merchantId, languageCode)
                blocks.filterByMarker(blockData.markerId, blockData.shouldFilter)
            }
            else -> throw IllegalStateException("Unexpected state $blockData.")
        }
    }

    /**
     * For example, with markerId "promo" and filtering on, labels [promo, new, promo] keep two
     * items; with filtering off, the same list is returned unchanged.
     */
    private fun List<CatalogItemLabel>.filterByMarker(markerId: String, shouldBeFiltered: Boolean): List<CatalogItemLabel> {
        return if (shouldBeFiltered) this.filter { it.getLabel() == markerId } else this
    }

    /**
     * A null result means the data gets no placeholder, as with CachedRequest.
     */
    fun toViewState(data: BlockData) : MarkerResult.PlaceholderResult? {
        return when (data) {
            is BlockData.LoaderBlockReplacement -> MarkerResult.PlaceholderResult.LoaderPlaceholder(data.markerId)
            is ShimmerBlockReplacement -> MarkerResult.PlaceholderResult.ShimmerPlaceholder(data.markerId)
            else -> null
        }
    }

    fun warmUp() {}
}
