/*
 * SCROLLED-typed container that, unlike the banner model, takes a background colour and a
 * scroll-bar flag. It passes them by name, so the scroll position keeps its default of 0.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import com.ixbevex.chat.ui.R

class ScrolledViewModel(
        items: List<BaseTaldeMexViewModel> = java.util.ArrayList(),
        columnCount: Int,
        backgroundColorResId: Int = R.color.porcelain,
        isShowScrollBar: Boolean = true
) : AbstractScrolledViewModel(items, columnCount, backgroundColorResId = backgroundColorResId, isShowScrollBar = isShowScrollBar) {

    override var fake: Boolean = false

    override val type: Long = BaseTaldeMexViewModel.SCROLLED

    companion object {

        /**
         * Empty one-column placeholder, flagged fake.
         */
        fun newFakeInstance(): ScrolledViewModel {
            return ScrolledViewModel(columnCount = 1).apply {
                fake = true
            }
        }
    }
}
