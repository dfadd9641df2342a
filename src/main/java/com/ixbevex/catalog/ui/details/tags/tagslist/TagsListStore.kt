/*
 * Holds the tags the dialog lists, which it reads once when its view is created.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist

import com.ixbevex.coreentity.entity.catalog.Tag

class TagsListStore {
    var tags: List<Tag> = listOf()
}
