/*
 * Keeps a collapsing toolbar's vertical offset as snapshot state, held between a min and max bound
 * that the layout passes to updateBounds on every measure. Scrolling is handed to an inner
 * ScrollableState whose consumer clamps each delta to the bounds and carries the fractional
 * remainder between calls, so drags, animations and flings all share one clamping path.
 * fractionFor turns the offset into a 0..1 fade value. The saver keeps only the offset and the
 * reverse flag, and the bounds are rebuilt on the next measure.
 */
package app.collapsingtoolbar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class ToolbarScrollState(initialOffset: Int, reverseLayout: Boolean) : ScrollableState {
  // Fractional part of the scroll delta that has not yet been applied to the integer offset
  private var residual: Float = 0.0f
  private val scrollableState: ScrollableState = ScrollableState { consumeDelta(it) }
  /**
   * Bounds and offset are snapshot states, so measure and placement code that reads them runs
   * again when they change.
   */
  private val minBoundState: MutableIntState = mutableIntStateOf(0)
  private val maxBoundState: MutableIntState = mutableIntStateOf(0)
  private val offsetState: MutableIntState
  private val reverseLayout: Boolean

  init {
    offsetState = mutableIntStateOf(initialOffset)
    this.reverseLayout = reverseLayout
  }

  /**
   * Clamps the delta so the offset stays in bounds, then adds the carried fraction and applies
   * only the whole pixels: offset 100, residual 0.3 and delta 0.9 give consumed 1.2, so the offset
   * becomes 101 and the residual 0.2. The clamped delta is returned as the amount consumed, so any
   * excess past a bound goes back to the scroll system.
   */
  private fun consumeDelta(delta: Float): Float {
    var adjustedDelta = delta
    adjustedDelta =
      if (delta < 0.0f) {
        Math.max(getMinBound().toFloat() - getOffset(), adjustedDelta)
      } else {
        Math.min(getMaxBound().toFloat() - getOffset(), adjustedDelta)
      }
    val consumed = residual + adjustedDelta
    val intConsumed = consumed.toInt()
    if (Math.abs(consumed) > 0.0f) {
      setOffset(getOffset() + intConsumed)
      residual = consumed - intConsumed
    }
    return adjustedDelta
  }

  override val isScrollInProgress: Boolean
    get() = scrollableState.isScrollInProgress

  override suspend fun scroll(
    scrollPriority: MutatePriority,
    block: suspend ScrollScope.() -> Unit
  ) {
    scrollableState.scroll(scrollPriority, block)
  }

  override fun dispatchRawDelta(delta: Float): Float {
    return scrollableState.dispatchRawDelta(delta)
  }

  suspend fun animateToStart() {
    // The stale fraction is cleared so it cannot add a pixel to the animated distance down to the
    // min bound.
    residual = 0.0f
    scrollableState.animateScrollBy(-(getOffset() - getMinBound()).toFloat())
  }

  suspend fun animateToEnd() {
    residual = 0.0f
    scrollableState.animateScrollBy((getMaxBound() - getOffset()).toFloat())
  }

  /**
   * Runs the fling inside this state's scroll so every step passes through consumeDelta, and
   * returns the velocity that performFling reports as left over.
   */
  suspend fun smoothScroll(flingBehavior: FlingBehavior, velocity: Float): Float {
    var smoothedVelocity = velocity
    scroll {
      with(flingBehavior) {
        smoothedVelocity = performFling(smoothedVelocity)
      }
    }
    return smoothedVelocity
  }

  /**
   * With min 56, max 300 and an argument of 100 the span is 144: an offset of 300 gives 0, 228
   * gives 0.5, and 156 or lower gives 1 after clamping.
   */
  fun fractionFor(offset: Int): Float {
    val totalDistance: Float
    val actualDistance: Int
    return if (reverseLayout) {
      1.0f
    } else {
      totalDistance = (getMaxBound() - getMinBound() - offset).toFloat()
      actualDistance = getOffset() - getMinBound() - offset
      (1 - actualDistance / totalDistance).coerceIn(0.0f, 1.0f)
    }
  }

  fun getOffset(): Int {
    return offsetState.intValue
  }

  fun setOffset(intValue: Int) {
    offsetState.intValue = intValue
  }

  fun getMinBound(): Int {
    return minBoundState.intValue
  }

  private fun setMinBound(intValue: Int) {
    minBoundState.intValue = intValue
  }

  fun getMaxBound(): Int {
    return maxBoundState.intValue
  }

  private fun setMaxBound(intValue: Int) {
    maxBoundState.intValue = intValue
  }

  fun isReverseLayout(): Boolean {
    return reverseLayout
  }

  fun updateBounds(minBound: Int, maxBound: Int) {
    // The old max is zero before the first call, so the first bounds only clamp the offset: an
    // initial offset of 0 with bounds 56..300 becomes 56.
    val oldMax = getMaxBound()
    var offset = getOffset()
    // Shift the offset by the change of the max bound so the content keeps its position
    if (oldMax > 0 && !reverseLayout) {
      if (oldMax < maxBound) {
        offset += maxBound - oldMax
      } else if (oldMax > maxBound) {
        offset -= oldMax - maxBound
      }
    }
    setMinBound(intValue = minBound)
    setMaxBound(intValue = maxBound)
    // Clamps the offset that may have been shifted into the new [minBound, maxBound] range.
    if (offset >= minBound) {
      offset = if (offset <= maxBound) offset else maxBound
    } else {
      offset = minBound
    }
    setOffset(offset)
  }

  companion object {
    /**
     * The restored offset gets no max-change shift, since the old max starts at zero, and it is
     * only clamped to the bounds from the next measure.
     */
    val saver: Saver<ToolbarScrollState, *> =
      listSaver<ToolbarScrollState, Int>(
        save = { listOf(it.getOffset(), if (it.reverseLayout) 1 else 0) },
        restore = {
          ToolbarScrollState(
            initialOffset = it[0],
            reverseLayout = it[1] == 1
          )
        }
      )
  }
}
