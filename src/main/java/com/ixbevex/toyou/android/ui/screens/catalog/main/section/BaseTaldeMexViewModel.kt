/*
 * Contract for section models: a type code from the companion constants and a fake flag that marks
 * placeholders.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import androidx.annotation.LongDef

interface BaseTaldeMexViewModel {

    val type: Long

    var fake: Boolean

    /**
     * A lint-only check that limits values to the six constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @LongDef(HORIZONTAL, SCROLLED, SPECIALS, HEADER, FOOTER, BANNERS)
    annotation class ItemType

    companion object {
        const val HORIZONTAL = 0L
        const val SCROLLED = 1L
        const val SPECIALS = 2L
        const val HEADER = 3L
        const val FOOTER = 4L
        const val BANNERS = 5L
    }
}
