/*
 * Shows a merchant's group list through an AsyncListDifferDelegationAdapter with five delegates,
 * each rendering one item class. Callers set isLoading or groups, and either setter rebuilds the
 * whole list in updateItems. That list goes to setItems, which diffs it against the current list
 * off the main thread using the callback below. Group clicks and the view-all click are passed
 * straight into the delegates, so the adapter keeps no click state.
 */
package com.ixbevex.catalog.ui.details.merchantgroup

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupLoadingAdapterDelegate
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupLoadingItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupOneItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupOneItemAdapterDelegate
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupThreeItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupThreeItemAdapterDelegate
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupTwoItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupTwoItemAdapterDelegate
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.ViewAllProductsAdapterDelegate
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.ViewAllProductsItem
import com.ixbevex.catalog.utils.createGroupList
import com.ixbevex.coreentity.entity.catalog.Group
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class GroupListAdapter(
    val isRootGroup: Boolean,
    onGroupClicked: (Group) -> Unit,
    onViewAllClicked: () -> Unit
) :
    AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

        /**
         * Group items match when their isSame checks pass. View-all and loading items are
         * singletons, so any two of the same kind match, and items of different kinds never do.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is GroupOneItem && newItem is GroupOneItem -> oldItem.isSame(newItem)
                oldItem is GroupTwoItem && newItem is GroupTwoItem -> oldItem.isSame(newItem)
                oldItem is GroupThreeItem && newItem is GroupThreeItem -> oldItem.isSame(newItem)
                oldItem is ViewAllProductsItem && newItem is ViewAllProductsItem -> true
                oldItem is GroupLoadingItem && newItem is GroupLoadingItem -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        /**
         * A non-null payload lets the default item animator rebind the changed holder in place
         * instead of cross-fading a new one. The delegates ignore the payload itself.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return Any()
        }
    }) {

    init {
        delegatesManager.also {
            it.addDelegate(GroupOneItemAdapterDelegate(onGroupClicked))
            it.addDelegate(GroupTwoItemAdapterDelegate(onGroupClicked))
            it.addDelegate(GroupThreeItemAdapterDelegate(onGroupClicked))
            it.addDelegate(ViewAllProductsAdapterDelegate(onViewAllClicked))
            it.addDelegate(GroupLoadingAdapterDelegate())
        }
    }

    // Each change to isLoading or groups runs its own diff, so setting both makes two setItems
    // calls.
    var isLoading: Boolean = false
        set(value) {
            field = value
            updateItems()
        }

    var groups: List<Group> = listOf()
        set(value) {
            field = value
            updateItems()
        }

    // Loading wins over data: with isLoading true the list is exactly five placeholders, groups is
    // not read, and no view-all row is added. Otherwise a root group gets the view-all row last,
    // after the group rows.
    private fun updateItems() {
        val items = mutableListOf<Any>()

        if (isLoading) {
            repeat(5) {
                items.add(GroupLoadingItem)
            }
        } else {
            items.addAll(createGroupList(groups))
            if (isRootGroup) {
                items += ViewAllProductsItem
            }
        }

        setItems(items)
    }
}
