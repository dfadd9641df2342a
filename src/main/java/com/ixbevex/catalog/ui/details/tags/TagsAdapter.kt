/*
 * Drives a ViewPager2 with one fragment page per tag, built by `CatalogTagItemListFeature`, or
 * with a single loading page. `showTags`, `showLoading` and `reset` each set the language and sync
 * id and then rebuild the list through `updateItems`. That method diffs the old and new lists with
 * `TagsDiffUtil` and dispatches the result to the pager. Tab pages can only be created once a
 * non-null sync id has been set.
 */
package com.ixbevex.catalog.ui.details.tags

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.locale.Language

class TagsAdapter(
    private val args: CatalogTagsFeature.Args,
    private var language: Language,
    initialTags: List<Tag>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * Every tag page uses this sync id; it stays null until `showTags` or `showLoading` sets it.
     */
    private var initialDataSyncId: Int? = null
    private val allTagsItems = mutableListOf<TagItem>()
    /**
     * Read-only view of the same backing list, so callers always see the current pages.
     */
    val items: List<TagItem> = allTagsItems

    init {
        updateItems(initialTags, false, language)
    }

    override fun getItemCount(): Int {
        return allTagsItems.count()
    }

    /**
     * `getItemId` and `containsItem` are overridden together so `FragmentStateAdapter` keys its
     * fragments by `TagItem.itemId`. When an id disappears from the list, its fragment is dropped.
     */
    override fun getItemId(position: Int): Long {
        return allTagsItems[position].itemId
    }

    override fun containsItem(itemId: Long): Boolean {
        return allTagsItems.any { it.itemId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = allTagsItems[position]
        val fragmentArgs = if (item is TagItem.Tab) {
            // The state check throws `IllegalStateException` if a tab page is requested while no
            // sync id has been set.
            val dataSyncId = checkNotNull(initialDataSyncId) { "Sync id should not be null." }
            when (val featureArgs = args) {
                is CatalogTagsFeature.Args.Category -> CatalogTagItemListFeature.Args.Category(
                    categoryId = featureArgs.data.id,
                    tagId = item.tag.id,
                    initialDataSyncId = dataSyncId,
                    language = language,
                    isProductsList = featureArgs.data.isSpecialCategory,
                    analyticsSource = ProductAddedToCartSource.CATEGORY_PRODUCT_LIST
                )

                is CatalogTagsFeature.Args.Merchant -> CatalogTagItemListFeature.Args.Merchant(
                    merchantId = featureArgs.data.id,
                    groupId = featureArgs.groupId,
                    tagId = item.tag.id,
                    initialDataSyncId = dataSyncId,
                    language = language,
                    analyticsSource = ProductAddedToCartSource.MERCHANT_DETAILS
                )
            }
        } else {
            CatalogTagItemListFeature.Args.Loading
        }

        return CatalogTagItemListFeature.createFragment(fragmentArgs)
    }

    fun showTags(tags: List<Tag>, language: Language, initialDataSyncId: Int) {
        this.language = language
        this.initialDataSyncId = initialDataSyncId
        updateItems(tags, false, language)
    }

    fun showLoading(tags: List<Tag>, language: Language, initialDataSyncId: Int?) {
        this.language = language
        this.initialDataSyncId = initialDataSyncId
        // A loading page is added only when `tags` is empty. For example, an empty list gives one
        // `Loading` page, while three tags give three tabs and no loader.
        updateItems(tags, tags.isEmpty(), language)
    }

    fun reset() {
        language = Language.EN
        initialDataSyncId = null
        updateItems(emptyList(), false, language)
    }

    private fun updateItems(tags: List<Tag>, isLoading: Boolean, language: Language) {
        // `oldItems` is the same list object as `allTagsItems`, not a copy.
        val oldItems = allTagsItems
        val newItems = mutableListOf<TagItem>()
        if (isLoading) {
            newItems.add(TagItem.Loading)
        }
        for (tag in tags) {
            newItems.add(TagItem.Tab(tag, language))
        }
        // The diff must run before `clear()`, because clearing `allTagsItems` also empties
        // `oldItems`, and the diff would then see no old items.
        val diffResult = DiffUtil.calculateDiff(TagsDiffUtil(oldItems, newItems))
        allTagsItems.clear()
        allTagsItems.addAll(newItems)
        // Updates are dispatched only after the list is replaced, so the pager reads the new items
        // when it rebinds.
        diffResult.dispatchUpdatesTo(this)
    }
}
