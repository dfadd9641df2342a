/*
 * Defines two tag-loading requests: plain Tags, or PageByTags with its tags and a selected tag id.
 */
package com.ixbevex.catalog.entity

import com.ixbevex.coreentity.entity.catalog.Tag

sealed interface TagsLoading {
    val tags: List<Tag>

    object Tags : TagsLoading {
        // The list is fixed and empty; only PageByTags supplies actual tags.
        override val tags: List<Tag> = emptyList()
    }

    data class PageByTags(override val tags: List<Tag>, val selectedTagId: String) : TagsLoading
}
