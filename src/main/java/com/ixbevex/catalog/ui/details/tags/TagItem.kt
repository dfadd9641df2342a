/*
 * Models the pages shown for a tag list: one page per tag, or a single loading placeholder.
 */
package com.ixbevex.catalog.ui.details.tags

import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.locale.Language
import java.util.UUID

sealed class TagItem {
    abstract val itemId: Long

    data class Tab(
        val tag: Tag,
        val language: Language
    ) : TagItem() {
        /**
         * The id comes from the data-class hash of `tag` and `language`, so equal tabs share an
         * id, while the same tag in another language usually gets a different one.
         */
        override val itemId: Long = hashCode().toLong()
        fun isSame(tab: Tab): Boolean {
            return this == tab
        }
    }

    object Loading : TagItem() {
        /**
         * `Loading` is a singleton, so this random id is drawn once per process and then stays
         * fixed.
         */
        override val itemId: Long = UUID.randomUUID().mostSignificantBits
    }
}
