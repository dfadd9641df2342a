/*
 * Keeps an ordered list of catalog blocks and exposes it as a flow, paired with the page loader's
 * paging state. loadBlocks clears everything and then appends the first page fetched through
 * PageLoader. refreshBlocks appends further pages to what is already held. handleAction targets
 * the first block whose title equals an action's marker id. It may first mark that block as loader
 * or shimmer, then swaps it for the blocks MarkerBlockLoader builds, or marks it as an error.
 * Every change is an atomic update of one MutableStateFlow, so each step rebuilds the list from
 * the latest snapshot.
 */
package app.catalog.markers

import app.action3.BlockData
import app.callbacks5.Callbacks
import app.catalog.model.CatalogItemLabel
import app.charts.model.PagingState
import app.data.paging.PageLoader
import app.data.paging.PageLoaderAdapter
import app.data.paging.PageLoaderAdapter.PageKey
import app.data.paging.PageLoaderAdapter.ResponseData
import app.data.paging.PageLoaderAdapter.ResponseData.ResponsePayload
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.stompclient.utils.Logger
import app.merchant4.MerchantApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.update

class BlockLoader(
    pageLoaderAdapter: PageLoaderAdapter,
    catalogRevampInteractor: MerchantApi,
    callbacks: Callbacks? = null,
) {

    private val pageLoader = PageLoader(pageLoaderAdapter, callbacks)
    private val interactor = MarkerBlockLoader(catalogRevampInteractor)

    /**
     * Starts as the shared emptyData instance. BlocksData does not override equals, so each update
     * with a new instance counts as a change and is emitted.
     */
    private val state: MutableStateFlow<BlocksData> = MutableStateFlow(emptyData)

    // The initial empty snapshot is never emitted to collectors.
    val blocks: Flow<BlocksResult> = combine(state, pageLoader.state, ::BlocksResult)
        .filterNot { it.blocksData === emptyData }

    /**
     * Runs in two phases: an optional placeholder state for the target block, then the final
     * result. Both are written through applyActionToBlocks against whatever the list holds at that
     * moment.
     */
    suspend fun handleAction(
        action: BlockData,
        languageCode: Language? = null,
    ) {
        // A null placeholder skips the first phase, and the block keeps its current state while
        // buildReplacement runs.
        val placeholder = interactor.toViewState(action)
        if (placeholder != null) {
            state.update { current ->
                BlocksData(
                    blocks = applyActionToBlocks(
                        blocks = current.blocks,
                        result = placeholder,
                    ),
                    paging = current.paging,
                    cursor = current.cursor,
                )
            }
        }

        // On cancellation the block becomes an error block that carries the action, and the
        // cancellation is rethrown. Any other failure also becomes an error block.
        val result: MarkerBlockLoader.MarkerResult? = try {
            interactor.buildReplacement(action, languageCode)
        } catch (e: CancellationException) {
            Logger.e(e)
            state.update { current ->
                BlocksData(
                    blocks = applyActionToBlocks(
                        blocks = current.blocks,
                        result = MarkerBlockLoader.MarkerResult.ErrorResult(action.markerId, action),
                    ),
                    paging = current.paging,
                    cursor = current.cursor,
                )
            }
            throw e
        } catch (e: Throwable) {
            Logger.e(e)
            MarkerBlockLoader.MarkerResult.ErrorResult(action.markerId, action)
        }
        // A null result leaves the block as it was after the first phase, for example still in the
        // loader state.
        if (result != null) {
            state.update { current ->
                BlocksData(
                    blocks = applyActionToBlocks(
                        blocks = current.blocks,
                        result = result,
                    ),
                    paging = current.paging,
                    cursor = current.cursor,
                )
            }
        }
    }

    /**
     * Returns the response so callers can inspect it, or null when the page loader produced
     * nothing; in that case the state stays emptyData and nothing is emitted.
     */
    suspend fun loadBlocks(pageKey: PageKey): ResponseData? {
        // Clearing must happen before the load, because mergeLoadResult appends to the current
        // blocks and would otherwise keep the previous list.
        reset()

        val result = pageLoader.loadWithPayload(pageKey)

        if (result != null) {
            mergeLoadResult(result)
        }

        return result
    }

    /**
     * Unlike loadBlocks there is no reset, so the fetched blocks are added after the ones already
     * held.
     */
    suspend fun refreshBlocks(refresh: Boolean, languageCode: Language? = null) {
        val result = pageLoader.loadNextPage(
            pagingRefresh = refresh,
            languageCode = languageCode
        )

        if (result != null) {
            mergeLoadResult(result)
        }
    }

    // Transforms only the first block with the marker id and drops later duplicates.
    private fun mapBlocksWithMarker(
        blocks: List<Block>,
        markerId: String,
        transform: (Block) -> Block?,
    ): List<Block> = buildList {
        var taken = false

        blocks.forEach { block ->
            val updated = if (block.c3block.title != markerId) {
                block
            } else if (!taken) {
                taken = true
                transform(block)
            } else {
                null
            }

            // A null from transform removes the matching block as well.
            updated?.let { add(it) }
        }
    }

    private fun applyActionToBlocks(
        blocks: List<Block>,
        result: MarkerBlockLoader.MarkerResult,
    ): List<Block> {
        val markerId = result.markerId

        return when (result) {
            is MarkerBlockLoader.MarkerResult.Replacement -> {
                // Example: with blocks [A, M, B, M], marker M and replacement [X, Y], the result
                // is [A, X, Y, B]. The new blocks get a null state, and a list without M comes
                // back unchanged.
                buildList {
                    var taken = false

                    blocks.forEach { block ->
                        if (block.c3block.title == markerId) {
                            if (!taken) {
                                addAll(result.blocksForReplace.map(::Block))
                                taken = true
                            }
                        } else {
                            add(block)
                        }
                    }
                }
            }

            is MarkerBlockLoader.MarkerResult.PlaceholderResult.LoaderPlaceholder -> {
                mapBlocksWithMarker(blocks, markerId, ::toLoaderBlock)
            }

            is MarkerBlockLoader.MarkerResult.PlaceholderResult.ShimmerPlaceholder -> {
               mapBlocksWithMarker(blocks, markerId, ::toShimmerBlock)
            }

            is MarkerBlockLoader.MarkerResult.ErrorResult -> {
                // The block keeps its label, and its state carries the action that failed.
                mapBlocksWithMarker(blocks, markerId) { toErrorBlock(result, it) }
            }
        }
    }

    private fun toLoaderBlock(blockWithMarkerId: Block): Block =
        blockWithMarkerId.copy(state = BlockState.Loader)

    private fun toShimmerBlock(blockWithMarkerId: Block): Block =
        blockWithMarkerId.copy(state = BlockState.Shimmer)

    private fun toErrorBlock(
        result: MarkerBlockLoader.MarkerResult.ErrorResult,
        blockWithMarkerId: Block,
    ): Block =
        blockWithMarkerId.copy(
            state = BlockState.Error(
                actionData = result.data,
            )
        )

    private fun appendBlocks(
        blocks: List<Block>,
        newBlocks: List<CatalogItemLabel>,
    ): List<Block> = blocks + newBlocks.map(::Block)

    /**
     * Paging payload and cursor are replaced by the response's values, while blocks are appended.
     */
    private fun mergeLoadResult(responseData: ResponseData) {
        state.update { current ->
            BlocksData(
                blocks = appendBlocks(
                    blocks = current.blocks,
                    newBlocks = responseData.c3Data.blocks,
                ),
                paging = responseData.payload,
                cursor = responseData.searchHint,
            )
        }
    }

    private fun reset() {
        // Sets the exact emptyData instance so the identity filter on blocks hides it until real
        // data arrives.
        state.update { emptyData }
        pageLoader.reset()
        interactor.warmUp()
    }

    data class BlocksResult(
        val blocksData: BlocksData,
        val pagingState: PagingState,
    )

    /**
     * A null state on a Block means it is shown as loaded content.
     */
    interface BlockState {

        data class Error(
            val actionData: BlockData,
        ) : BlockState

        data object Loader : BlockState

        data object Shimmer : BlockState
    }

    /**
     * A plain class, so comparisons fall back to identity; the filter in blocks relies on that
     * when it checks for emptyData.
     */
    class BlocksData(
        val blocks: List<Block>,
        val paging: ResponsePayload?,
        val cursor: String?,
    )

    data class Block(
        val c3block: CatalogItemLabel,
        val state: BlockState? = null,
    )

    private companion object {
        /**
         * Shared instance used both as the initial state and as the reset target.
         */
        private val emptyData = BlocksData(emptyList(), null, null)
    }
}
