/*
 * Holds one text range plus the optional styling and click action for it.
 */
package com.ixbevex.coreui.utils

data class SpanData(
    val startIndex: Int,
    val endIndex: Int,
    val textAppearance: Int?,
    val textColor: Int?,
    val isStrikethrough: Boolean,
    val onClickListener: (() -> Unit)?,
)
