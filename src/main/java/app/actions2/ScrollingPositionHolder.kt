/*
 * Mutable holder for an optional scrolling position, initially null.
 */
package app.actions2

internal data class ScrollingPositionHolder(
  var scrollingPosition: ScrollingPosition? = null,
)
