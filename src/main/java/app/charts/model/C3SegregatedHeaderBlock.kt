/*
 * Pairs an untyped optional top header with a required and an optional list.
 */
package app.charts.model

data class C3SegregatedHeaderBlock(
    val topHeader: Any?,
    val blocks: List<*>,
    val otherBlocks: List<*>?,
)
