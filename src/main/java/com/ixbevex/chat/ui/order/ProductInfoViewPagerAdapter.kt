/*
 * Shows ordered catalog products and custom items as pages of a ViewPager, one inflated card per
 * page. setItems rebuilds the private Item list and notifies the pager. instantiateItem then
 * builds each page view, tags it with its Item and returns that Item as the page key.
 * isViewFromObject, destroyItem and getItemPosition find pages again through that tag or through
 * the list.
 */
package com.ixbevex.chat.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.ixbevex.chat.databinding.ItemProductInfoListBinding
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.ProductOption
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.loadImagePx

class ProductInfoViewPagerAdapter(
    private val uiLocalizator: UiLocalizator
) : PagerAdapter() {

    /**
     * Catalog items come first, then custom items, in the order given to setItems; the whole list
     * is rebuilt on each setItems call.
     */
    private val items = mutableListOf<Item>()

    /**
     * The view's tag holds the Item returned as the page key, so this matches a page view to its
     * key; Item does not override equals, so the match is by identity.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view.tag == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val item = items[position]
        val binding = ItemProductInfoListBinding.inflate(LayoutInflater.from(context))

        binding.root.clipToOutline = true

        // The tag links this view to the returned Item, and both isViewFromObject and destroyItem
        // rely on it.
        binding.root.tag = item

        container.addView(binding.root)

        with(binding.nameTexView) {
            text = buildSpannedString {
                // Only a positive quantity adds a prefix: quantity 3 gives "3", the multiplier
                // string, then the name. Custom items keep the default 0, so they show the name
                // alone.
                if (item.quantity > 0) {
                    color(context.getCompatColor(R.color.shuttle)) {
                        append(uiLocalizator.formatNumber(item.quantity))
                        append(" ${context.getString(R.string.common_product_count_multiplier)} ")
                    }
                }

                color(context.getCompatColor(R.color.mine_shaft)) {
                    append(item.name)
                }
            }
        }

        binding.optionsTexView.isVisible = !item.options.isNullOrEmpty()

        binding.photoImageView.isVisible = !item.images.isNullOrEmpty()

        with(binding.photoImageView) {
            setImageDrawable(null)

            // Only the first image URL is loaded; with no images the view was already hidden
            // above.
            item.images?.firstOrNull()?.let { loadImagePx(binding.photoImageView, it) }
        }

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view is found by its tag rather than by position, so removal still works after the
        // list has changed.
        container.findViewWithTag<View>(obj)?.let(container::removeView)
    }

    override fun getCount(): Int = items.size

    /**
     * setItems creates new Item instances, so keys from an earlier list are not found and get
     * POSITION_NONE; after notifyDataSetChanged the pager then drops and rebuilds those pages.
     */
    override fun getItemPosition(item: Any): Int {
        val position = items.indexOf(item)
        return if (position < 0) POSITION_NONE else position
    }

    fun setItems(
        productItems: List<CatalogProductItem>,
        customItems: List<CustomItem>
    ) {
        items.apply {
            clear()

            addAll(
                productItems
                    .mapIndexed { index, item ->
                        Item(
                            id = index,
                            name = item.name,
                            options = item.productOptions,
                            quantity = item.quantity,
                            images = item.product?.mediaItems?.map { it.url }
                        )
                    }
            )

            // Custom item ids continue after the catalog item ids
            addAll(
                customItems
                    .mapIndexed { index, item ->
                        Item(
                            id = size + index,
                            name = item.name,
                            images = item.mediaItems.map { it.url }
                        )
                    }
            )
        }

        notifyDataSetChanged()
    }

    private class Item(
        val id: Int,
        val name: String,
        val options: List<ProductOption>? = null,
        val quantity: Int = 0,
        val images: List<String>? = null
    )
}
