/*
 * Builds placeholder content for the main catalog screen. The instance methods inflate placeholder
 * row views straight into a caller's ViewGroup; BannerAdapterDelegate's holder uses the banner one
 * while its model is fake. The companion builds a whole TaldeMexViewModel from a fixed, ordered
 * list of fake section models. createFakeCategoryList supplies the category lists that the fake
 * HorizontalViewModel instances wrap.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main

import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.model.client.catalog.CategoryItemKind
import com.ixbevex.toyou.android.ui.common.view.loading.main.BannerItemView
import com.ixbevex.toyou.android.ui.common.view.loading.main.HorizontalItemView
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BannersViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.FakeSpecialsViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HeaderViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.ScrolledViewModel

class MainFakeItemsCreator {
    /**
     * Adds one equally weighted placeholder per entry in items, so only the list's size matters.
     * The cast below requires viewGroup to be a LinearLayout. An empty list adds nothing, but the
     * padding is still cleared.
     */
    fun addHorizontalFakeItemTo(items: List<Category>, viewGroup: ViewGroup) {
        viewGroup.setPadding(0, 0, 0, 0)
        items.forEach {
            HorizontalItemView(viewGroup.context).run {
                // The view is added before its layoutParams are touched, because the parent
                // assigns them during addView. Before that they are null and the cast would fail.
                viewGroup.addView(this)
                (layoutParams as LinearLayout.LayoutParams).run {
                    // Weight 1 with width 0 splits the row evenly. With three categories, each
                    // placeholder gets a third of the width.
                    weight = 1f
                    height = LinearLayout.LayoutParams.WRAP_CONTENT
                    width = 0
                }
            }
        }
    }

    fun addHorizontalFakeItemWithoutHeaderTo(viewGroup: ViewGroup) {
        HorizontalItemView(viewGroup.context).run {
            // The header is hidden before the view is attached, so it is never laid out with a
            // header.
            setHeaderVisibility(false)
            viewGroup.addView(this)
        }
    }

    fun addBannerFakeItemWithoutHeaderTo(viewGroup: ViewGroup) {
        BannerItemView(viewGroup.context).also { viewGroup.addView(it) }
    }

    companion object {
        /**
         * Each call builds a new list of 13 fresh fake sections. The list's order is the order
         * TaldeMexViewModel receives them in.
         */
        @JvmStatic
        fun createFakeItemsForMainScreen() = TaldeMexViewModel(
            mutableListOf<BaseTaldeMexViewModel>().apply {
                add(BannersViewModel.newFakeInstance())
                add(HeaderViewModel.newFakeInstance())
                add(
                    HorizontalViewModel.newFakeInstance(
                        createFakeCategoryList()
                    )
                )
                add(
                    HorizontalViewModel.newFakeInstance(
                        createFakeCategoryList()
                    )
                )
                add(HeaderViewModel.newFakeInstance())
                add(
                    HorizontalViewModel.newFakeInstance(
                        createFakeCategoryList(CategoryItemKind.MERCHANT, 2)
                    )
                )
                add(HeaderViewModel.newFakeInstance())
                add(
                    HorizontalViewModel.newFakeInstance(
                        createFakeCategoryList()
                    )
                )
                add(
                    HorizontalViewModel.newFakeInstance(
                        createFakeCategoryList(CategoryItemKind.MERCHANT, 3)
                    )
                )
                add(HeaderViewModel.newFakeInstance())
                add(ScrolledViewModel.newFakeInstance())
                add(HeaderViewModel.newFakeInstance())
                add(FakeSpecialsViewModel())
            }
        )

        /**
         * With the defaults this returns one CATEGORIES entry. A count of zero or less returns an
         * empty list, and every entry is built from identical arguments.
         */
        fun createFakeCategoryList(
            itemKind: CategoryItemKind = CategoryItemKind.CATEGORIES,
            count: Int = 1
        ) = mutableListOf<Category>().apply {
            repeat(count) {
                add(
                    Category(
                        "", "", "",
                        itemKind, 0
                    )
                )
            }
        }
    }
}
