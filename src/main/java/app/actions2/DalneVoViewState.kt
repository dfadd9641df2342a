/*
 * Screen state holding content blocks, an optional top header, paging, optional stories and an
 * auto-scroll target id.
 */
package app.actions2

import app.charts.model.PagingState
import app.model.Item
import app.storieslist.StoriesListState

data class DalneVoViewState(
    val blocks: List<Any>,
    val topHeader: Item?,
    val pagingState: PagingState,
    val stories: StoriesListState? = null,
    val autoScrollToBlockId: String? = null
)
