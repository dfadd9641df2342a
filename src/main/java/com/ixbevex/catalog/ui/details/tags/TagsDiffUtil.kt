/*
 * Tells `DiffUtil` how to compare two `TagItem` lists. Items match by kind, and their contents
 * match by full equality.
 */
package com.ixbevex.catalog.ui.details.tags

import androidx.recyclerview.widget.DiffUtil

internal class TagsDiffUtil(
    private val oldItems: List<TagItem>,
    private val newItems: List<TagItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Any two tabs count as the same item, whatever their tags. A tab that differs is then
        // reported as a change in place instead of a removal plus an insertion.
        return oldItem is TagItem.Tab && newItem is TagItem.Tab ||
                oldItem is TagItem.Loading && newItem is TagItem.Loading
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is TagItem.Tab && newItem is TagItem.Tab) {
            // Uses data-class equality, so a different tag or a different language marks the
            // content as changed.
            oldItem.isSame(newItem)
        } else {
            oldItem is TagItem.Loading && newItem is TagItem.Loading
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        return Any() // Non-null payload lets the existing view holder be reused on change.
    }
}
