package com.ixbevex.catalog.ui.details.merchantgroup.delegates

import com.ixbevex.coreentity.entity.catalog.Group

data class GroupTwoItem(
    val group1: Group,
    val group2: Group
) {
    /**
     * Same row only if both positions hold the same group ids in the same order.
     */
    fun isSame(newItem: GroupTwoItem): Boolean {
        return group1.id == newItem.group1.id && group2.id == newItem.group2.id
    }
}
