package app.action3

import app.catalog.model.CatalogItemLabel

/**
 * What a replaceBlocks action puts in place of the blocks marked with [markerId] (see
 * C3ActionAdapter.parseReplaceBlocks): blocks loaded from a URL behind a loader or shimmers, or
 * blocks that came with the action itself.
 */
sealed interface BlockData {
    val markerId: String
    val filterBlocksByMarkerId: Boolean

    data class LoaderBlockReplacement(
        override val markerId: String,
        override val filterBlocksByMarkerId: Boolean,
        val blocksUrl: String,
    ) : BlockData
}

data class ShimmerBlockReplacement(
    override val markerId: String,
    override val filterBlocksByMarkerId: Boolean,
    val blocksUrl: String,
) : BlockData

data class CachedRequest(
    override val markerId: String,
    override val filterBlocksByMarkerId: Boolean,
    val blocks: List<CatalogItemLabel>,
) : BlockData
