/*
 * Base for container models that hold nested section models laid out in a given column count.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import com.ixbevex.chat.ui.R

abstract class AbstractScrolledViewModel(
    val items: List<BaseTaldeMexViewModel>,
    val columnCount: Int,
    var scrollPosition: Int = 0,
    val backgroundColorResId: Int = R.color.porcelain,
    val isShowScrollBar: Boolean = true
) : BaseTaldeMexViewModel {

}
