package com.ixbevex.catalog.ui.categorylist.delegates

import com.ixbevex.coreentity.entity.catalog.Category

data class ItemCategoryOneItem(
    val category: Category
) {
    /**
     * Compares the category id only, so a changed name or image still counts as the same row.
     */
    fun isSame(newItem: ItemCategoryOneItem) = category.id == newItem.category.id
}
