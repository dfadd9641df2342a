/*
 * One styled range from startIndex, inclusive, to endIndex, exclusive, with optional styling.
 */
package app.core.args

data class SpanData(
    val startIndex: Int,
    val endIndex: Int,
    val textAppearance: Int?,
    val textColor: Int?,
    val isStrikethrough: Boolean,
    val onClickListener: (() -> Unit)?,
)
