/*
 * Shows a fixed tag list through a single TagAdapterDelegate; init puts a new list holding the
 * given tags into the asynchronous differ.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist

import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TagsListAdapter(
    tags: List<Tag>,
    uiLocalizator: UiLocalizator,
    onTagClickListener: (Tag) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(Callback(), TagAdapterDelegate(uiLocalizator, onTagClickListener)) {
    init {
        items = mutableListOf<Any>().apply {
            addAll(tags)
        }
    }
}
