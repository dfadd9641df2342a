/*
 * BANNERS-typed scrolled container that leaves background colour, scroll-bar flag and scroll
 * position at the base defaults.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

class BannersViewModel(items: List<BaseTaldeMexViewModel> = java.util.ArrayList(), columnCount: Int) : AbstractScrolledViewModel(items, columnCount) {

    override var fake: Boolean = false

    override val type: Long = BaseTaldeMexViewModel.BANNERS

    companion object {

        /**
         * Empty one-column placeholder, flagged fake.
         */
        fun newFakeInstance(): BannersViewModel {
            return BannersViewModel(columnCount = 1).apply {
                fake = true
            }
        }
    }
}
