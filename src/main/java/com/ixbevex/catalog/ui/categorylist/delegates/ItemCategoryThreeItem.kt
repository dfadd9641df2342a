/*
 * Groups three categories into one row value whose rows can be matched by category ids alone.
 */
package com.ixbevex.catalog.ui.categorylist.delegates

import com.ixbevex.coreentity.entity.catalog.Category

data class ItemCategoryThreeItem(
    val category1: Category,
    val category2: Category,
    val category3: Category
) {

    /**
     * True when each position holds a category with the same id, even if other Category fields
     * differ.
     */
    fun isSame(
        newItem: ItemCategoryThreeItem
    ) = category1.id == newItem.category1.id &&
        category2.id == newItem.category2.id &&
        category3.id == newItem.category3.id
}
