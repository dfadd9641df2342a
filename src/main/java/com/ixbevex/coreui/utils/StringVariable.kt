/*
 * Names a placeholder, its replacement value and that value's styling. disableRtl bidi-wraps the
 * value before insertion.
 */
package com.ixbevex.coreui.utils

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

data class StringVariable @JvmOverloads constructor(
    val name: String,
    val value: CharSequence,
    val isStrikethrough: Boolean = false,
    @StyleRes val textAppearance: Int? = null,
    @ColorRes val textColor: Int? = null,
    val onClickListener: (() -> Unit)? = null,
    val disableRtl: Boolean = false
)
