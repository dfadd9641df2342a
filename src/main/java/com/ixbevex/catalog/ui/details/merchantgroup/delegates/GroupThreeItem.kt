/*
 * Row of three groups; it matches another only when all three ids match position by position.
 */
package com.ixbevex.catalog.ui.details.merchantgroup.delegates

import com.ixbevex.coreentity.entity.catalog.Group

data class GroupThreeItem(
    val group1: Group,
    val group2: Group,
    val group3: Group
) {
    fun isSame(newItem: GroupThreeItem): Boolean {
        return group1.id == newItem.group1.id && group2.id == newItem.group2.id && group3.id == newItem.group3.id
    }
}
