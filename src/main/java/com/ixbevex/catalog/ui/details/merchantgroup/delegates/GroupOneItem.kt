/*
 * One-group row; isSame compares only group ids, so content changes count as updates.
 */
package com.ixbevex.catalog.ui.details.merchantgroup.delegates

import com.ixbevex.coreentity.entity.catalog.Group

data class GroupOneItem(
    val group: Group
) {
    fun isSame(newItem: GroupOneItem): Boolean {
        return group.id == newItem.group.id
    }
}
