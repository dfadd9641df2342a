/*
 * Turns an order's catalog items and custom items into one flat list of rows for a ListAdapter,
 * which compares each new list with the previous one by row id and by content. submitItems builds
 * the rows, putting catalog items first. Each view holder then draws its row as a coloured
 * quantity-and-name title, a comma-separated options subtitle and the first image. The localizator
 * given at construction formats every quantity.
 */
package app.order.view3

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding8.SimpleRowBinding
import app.card.getColorCompat
import app.core.args.loadDrawableInto
import app.resources.ColorIds
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CustomItem

/**
 * Adapter showing an order's catalog product items and custom items.
 */
class ProductItemsAdapter(
    private val uiLocalizator: UiLocalizator,
) : ListAdapter<ProductItemsAdapter.Item, ProductItemsAdapter.ItemViewHolder>(DiffCallback()) {

    /**
     * The row is not attached here, because the RecyclerView attaches its rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SimpleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun submitItems(
        productItems: List<CatalogProductItem>,
        customItems: List<CustomItem>,
    ) {
        // Ids are positions in the combined list. With 2 catalog items and 3 custom items, the ids
        // are 0 and 1, then 2, 3 and 4. Custom items get quantity 0, so their title shows no
        // quantity prefix.
        val items = mutableListOf<Item>()

        // Add product items
        items.addAll(
            productItems.mapIndexed { index, item ->
                Item(
                    id = index,
                    name = item.name,
                    options = item.productOptions?.map { it.name },
                    quantity = item.quantity,
                    images = item.product?.mediaItems?.map { it.url },
                )
            },
        )

        // Add custom items
        items.addAll(
            customItems.mapIndexed { index, item ->
                Item(
                    id = productItems.size + index,
                    name = item.name,
                    options = null,
                    quantity = 0,
                    images = item.mediaItems.map { it.url },
                )
            },
        )

        // ListAdapter compares this list with the previous one and redraws only the rows that
        // changed.
        submitList(items)
    }

    /**
     * The holder is an inner class so that it can use the adapter's localizator.
     */
    inner class ItemViewHolder(
        private val binding: SimpleRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {

            // ViewPager2 requires every page to fill it in both directions, so the root is forced
            // to match_parent.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The row's drawing is clipped to its outline.
            binding.root.setClipToOutline(true)

            binding.titleText.text = SpannableStringBuilder().apply {
                // Quantity prefix followed by the item name
                if (item.quantity > 0) {
                    val quantityColor =
                        ForegroundColorSpan(binding.root.context.getColorCompat(ColorIds.quantityTextColor))
                    // For quantity 2 the text becomes "2 <separator> name". The quantity colour
                    // covers the number, the separator and the spaces around it. A quantity of 0
                    // or less shows the name alone.
                    val quantityStart = length
                    append(uiLocalizator.formatNumber(item.quantity))
                    append(" ${binding.root.context.getString(ResourceIds.quantitySeparator)} ")
                    // Because the span is inclusive at its start and exclusive at its end, text
                    // inserted at the start picks up this colour and text appended after it does
                    // not.
                    setSpan(quantityColor, quantityStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val nameColor =
                    ForegroundColorSpan(binding.root.context.getColorCompat(ColorIds.nameTextColor))
                // The name span starts wherever the optional prefix ended.
                val nameStart = length
                append(item.name)
                setSpan(nameColor, nameStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }


            // Options view is shown only when the item has options
            binding.subtitleText.visibility = if (item.options.isNullOrEmpty()) View.GONE else View.VISIBLE
            // With no options the text is empty, which matches the hidden subtitle.
            binding.subtitleText.text = item.options?.joinToString(", ").orEmpty()


            // Photo of the first image
            binding.iconImage.visibility = if (item.images.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The image is cleared first so that a reused holder does not keep showing the
            // previous row's picture while the new one loads.
            binding.iconImage.setImageDrawable(null)
            // Only the first image URL is loaded. An empty or missing list loads nothing and
            // leaves the icon hidden.
            item.images?.firstOrNull()?.let { imageUrl ->
                loadDrawableInto(binding.iconImage, imageUrl)
            }

        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Rows are treated as the same row when their position-based ids match.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Contents are compared with data class equality, so every field counts, including the
            // options list and the image list.
            return oldItem == newItem
        }
    }

    /**
     * This is one display row, holding only what a row draws plus its position id.
     */
    data class Item(
        val id: Int,
        val name: String,
        val options: List<String>?,
        val quantity: Int,
        val images: List<String>?,
    )
}
