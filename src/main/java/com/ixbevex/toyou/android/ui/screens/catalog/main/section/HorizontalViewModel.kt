/*
 * HORIZONTAL-typed row that holds categories, an optional section id and name, a column count, a
 * title text appearance attribute and two icon scale multipliers that default to 1.0.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

import androidx.annotation.AttrRes
import com.ixbevex.chat.ui.R
import com.ixbevex.toyou.android.model.client.catalog.Category

class HorizontalViewModel(
        val items: List<Category>,
        val sectionId: String?,
        val sectionName: String?,
        val columnsCount: Int,
        @AttrRes
        val titleTextStyle: Int = R.attr.textAppearanceSubtitle1,
        val mainIconSizeMultiplier: Double = 1.0,
        val additionalIconWidthMultiplier: Double = 1.0
) : BaseTaldeMexViewModel {

    override val type: Long = BaseTaldeMexViewModel.HORIZONTAL

    override var fake: Boolean = false

    companion object {

        /**
         * Placeholder over the given categories with null id and name, one column and all other
         * defaults.
         */
        fun newFakeInstance(items: List<Category>): HorizontalViewModel {
            return HorizontalViewModel(items, null, null, 1).apply {
                fake = true
            }
        }
    }
}
