/*
 * Lays out a collapsing header of five slots (expanded header, collapsed bar, toolbar, scrolling
 * strip and main content) in one custom Layout whose vertical positions all follow a single scroll
 * offset. Vertical drags on the slots go as raw deltas to the handler's state, and nested
 * scrolling from children goes through the handler's connection. On each measure the policy
 * recomputes the offset bounds from the slot heights. It then stacks the toolbar slots just above
 * the content and fades the collapsed bar in as that stack scrolls away.
 */
package app.collapsingtoolbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Tags that the measure policy looks up with first, so all five slots must be emitted in the
 * Layout content or measuring throws.
 */
private const val ExpandedToolbarContentId = "expandedToolbarContentId"
private const val CollapsedToolbarContentId = "collapsedToolbarContentId"
private const val ToolbarContentId = "toolbarContentId"
private const val ScrollableToolbarContentId = "scrollableToolbarContentId"
private const val ContentId = "ContentId"

@Composable
private fun BoxWithId(
  layoutId: String,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  Box(modifier = modifier.layoutId(layoutId)) {
    content()
  }
}

@Composable
fun CollapsingToolbar(
  state: ToolbarScrollState,
  expandedToolbarContent: @Composable () -> Unit,
  collapsedToolbarContent: @Composable () -> Unit,
  toolbarContent: @Composable () -> Unit,
  scrollableToolbarContent: @Composable () -> Unit,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  toolbarElevation: Dp = 0.dp
) {
  val flingBehavior = ScrollableDefaults.flingBehavior()
  // Rebuilt only when state changes, so the fling behaviour read at that moment stays with the
  // handler until then.
  val scrollNestedScrollHandler =
    remember(state) {
      FlingNestedScrollHandler(
        state = state,
        flingBehavior = flingBehavior
      )
    }
  // Drags on the slots become raw deltas on the handler's state, which owns the offset the layout
  // reads.
  val offsetScrollState =
    rememberScrollableState { scrollNestedScrollHandler.state.dispatchRawDelta(it) }
  val scrollState =
    Modifier
      .scrollable(orientation = Orientation.Vertical, state = offsetScrollState)
      .nestedScroll(scrollNestedScrollHandler.nestedScrollConnection)
  val measurePolicy =
    remember(scrollNestedScrollHandler, state, toolbarElevation) {
      object : MeasurePolicy {
        override fun MeasureScope.measure(
          measurables: List<Measurable>,
          constraints: Constraints
        ): MeasureResult {
          val expanded =
            measurables.first { it.layoutId == ExpandedToolbarContentId }.measure(constraints)
          val collapsed =
            measurables.first { it.layoutId == CollapsedToolbarContentId }.measure(constraints)
          // Measured with unbounded height so a toolbar taller than the layout is not squeezed,
          // since only its bottom has to meet the content.
          val toolbar =
            measurables.first { it.layoutId == ToolbarContentId }
              .measure(constraints.copy(maxHeight = Int.MAX_VALUE))
          val scrollable =
            measurables.first { it.layoutId == ScrollableToolbarContentId }.measure(constraints)
          val contentMeasurable =
            measurables.first { it.layoutId == ContentId }.measure(constraints)
          val toolbarState = scrollNestedScrollHandler.state
          val reverse = state.isReverseLayout()
          val headerHeight = if (reverse) collapsed.height else expanded.height
          val toolbarsHeight = if (reverse) 0 else toolbar.height + scrollable.height
          val elevationOffset = if (reverse) 0 else toolbarElevation.roundToPx()
          // In normal layout the offset runs from the collapsed height up to expanded plus toolbar
          // plus scrollable height, less the elevation; collapsed 56, expanded 200, toolbars 100
          // and no elevation give 56..300. In reverse layout both bounds equal the collapsed
          // height, so the offset is pinned.
          toolbarState.updateBounds(
            minBound = collapsed.height,
            maxBound = headerHeight + toolbarsHeight - elevationOffset
          )
          // Z-indices draw the expanded header (100) under the toolbar stack and content (101),
          // with the collapsed bar (102) on top of all.
          return layout(constraints.maxWidth, constraints.maxHeight) {
            if (!reverse) {
              expanded.place(0, 0, 100f)
            }
            // Zero while the whole toolbar stack still sits below the collapsed bar, rising to one
            // as it scrolls away; in reverse layout it is always one.
            val toolbarAlpha = toolbarState.fractionFor(toolbarsHeight)
            if (toolbarAlpha > 0f) {
              collapsed.placeRelativeWithLayer(0, 0, 102f) { alpha = toolbarAlpha }
            }
            if (!reverse) {
              // Subtracting the stack height puts the bottom of the scrollable strip exactly at
              // contentTop.
              val toolbarTop = toolbarState.getOffset() - toolbarsHeight - elevationOffset
              toolbar.place(0, toolbarTop, 101f)
              scrollable.place(0, toolbarTop + toolbar.height, 101f)
            }
            // The offset marks the content's top, pulled up by the elevation in pixels.
            val contentTop = toolbarState.getOffset() - elevationOffset
            contentMeasurable.place(0, contentTop, 101f)
          }
        }
      }
    }
  // The collapsed bar gets no scroll modifier, so drags that start on it do not move the offset.
  Layout(
    modifier = modifier,
    measurePolicy = measurePolicy,
    content = {
      BoxWithId(
        layoutId = ExpandedToolbarContentId,
        modifier = scrollState,
        content = expandedToolbarContent
      )
      BoxWithId(
        layoutId = CollapsedToolbarContentId,
        content = collapsedToolbarContent
      )
      BoxWithId(
        layoutId = ToolbarContentId,
        modifier = scrollState,
        content = toolbarContent
      )
      BoxWithId(
        layoutId = ScrollableToolbarContentId,
        modifier = scrollState,
        content = scrollableToolbarContent
      )
      BoxWithId(
        layoutId = ContentId,
        modifier = scrollState,
        content = content
      )
    }
  )
}
