/*
 * Pairs two categories into one row value, matched by category ids.
 */
package com.ixbevex.catalog.ui.categorylist.delegates

import com.ixbevex.coreentity.entity.catalog.Category

data class ItemCategoryTwoItem(
    val category1: Category,
    val category2: Category
) {

    /**
     * Order counts: swapping the two categories gives a different row.
     */
    fun isSame(
        newItem: ItemCategoryTwoItem
    ) = category1.id == newItem.category1.id && category2.id == newItem.category2.id
}
