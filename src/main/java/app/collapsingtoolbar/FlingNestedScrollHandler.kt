/*
 * Routes the vertical part of nested scrolls and flings to a toolbar state. Negative deltas reach
 * the toolbar before the child, in the pre phases; positive ones reach it only after the child, in
 * the post phases. The x axis is never consumed.
 */
package app.collapsingtoolbar

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FlingNestedScrollHandler(
    val state: ToolbarScrollState,
    val flingBehavior: FlingBehavior,
) {

    /**
     * Reached only once attached with Modifier.nestedScroll above the child.
     */
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.y
            return if (delta < 0) {
                // Reports as consumed whatever dispatchRawDelta returns for this delta; the rest passes
                // to the child.
                Offset(0f, state.dispatchRawDelta(delta))
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            val delta = available.y
            // Here the toolbar gets only what the child left over, so it moves once the child
            // cannot.
            return if (delta > 0) {
                Offset(0f, state.dispatchRawDelta(delta))
            } else {
                Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            val delta = available.y
            return if (delta < 0) {
                val consumed = state.smoothScroll(flingBehavior, delta)
                // Example: available -1200 with smoothScroll returning -200 reports -1000
                // consumed, so the child flings with -200.
                Velocity(0f, delta - consumed)
            } else {
                Velocity.Zero
            }
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            val delta = available.y
            return if (delta > 0) {
                val velocityLeft = state.smoothScroll(flingBehavior, delta)
                // Same subtraction as onPreFling, applied to velocity the child did not use.
                Velocity(0f, delta - velocityLeft)
            } else {
                Velocity.Zero
            }
        }
    }
}
