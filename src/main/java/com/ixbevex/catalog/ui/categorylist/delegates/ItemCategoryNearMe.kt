package com.ixbevex.catalog.ui.categorylist.delegates

import com.ixbevex.coreentity.entity.catalog.Category

/**
 * The "near me" category, shown in its own row at the top of the category list.
 */
data class ItemCategoryNearMe(
    val category: Category
)
