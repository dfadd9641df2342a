package com.ixbevex.catalog.ui.details.tags.tagslist

import androidx.recyclerview.widget.DiffUtil

import com.ixbevex.coreentity.entity.catalog.Tag

/**
 * Diff callback of the tags list: tags are the same row when their ids match, and unchanged when
 * they are equal.
 */
class Callback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is Tag && newItem is Tag && oldItem.id == newItem.id

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem == newItem
}
