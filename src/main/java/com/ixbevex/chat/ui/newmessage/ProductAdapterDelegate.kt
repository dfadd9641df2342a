/*
 * Draws ProductItem rows in a RecyclerView list that mixes item types. isForViewType claims the
 * positions that hold a ProductItem, and onCreateViewHolder inflates the element binding.
 * onBindViewHolder casts the holder and the item and hands them to ViewHolder.bind. bind fills in
 * the title, price, indicators and background image. A click passes the holder's adapter position
 * to itemClicked, and the caller maps that position back to its own item.
 */
package com.ixbevex.chat.ui.newmessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ProductActionProductElementBinding
import com.ixbevex.core.model.utils.extensions.isCustomizable
import com.ixbevex.coreentity.entity.cart.toSelectedOptionsIdToQuantityMap
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class ProductAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val itemClicked: (position: Int) -> Unit
) : AdapterDelegate<List<Any>>() {

    private inner class ViewHolder(
        private val binding: ProductActionProductElementBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.apply {
                clipToOutline = true
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // where the holder is now. It can be RecyclerView.NO_POSITION (-1) while the
                // holder is being removed.
                setOnClickListener { itemClicked(adapterPosition) }
            }
        }

        fun bind(item: ProductItem) {
            val context = binding.root.context
            
            with(binding) {
                val productContent = item.productContent
                // A null quantity counts as one for the title and price, so null shows "1" and the
                // price of a single item.
                val productCount = productContent.quantity ?: 1
                
                optionsIconImageView.isVisible = !productContent.selectedOptions.isNullOrEmpty()
                selectIndicatorImageView.isVisible = item.selected

                titleTextView.text = context.getString(
                    R.string.common_product_name_with_count,
                    uiLocalizator.formatNumber(productCount),
                    productContent.product.name
                )
                // Holds the result of calculateFullPrice for the option-id-to-quantity map and the
                // item count. The map is empty when no options are set. This value is what
                // formatPrice receives.
                val selectedOptions = productContent.product
                    .calculateFullPrice(
                        selectedOptions = productContent.selectedOptions
                            ?.toSelectedOptionsIdToQuantityMap() ?: emptyMap(),
                        itemCount = productCount
                    )

                // Here a null quantity counts as zero, not one. A customizable product with a null
                // or zero quantity therefore shows no price, while a plain product with a null
                // quantity is priced as one item.
                val isProductCustomizedNotSelected = 
                    (productContent.quantity ?: 0) <= 0 && productContent.product.isCustomizable

                priceTextView.text = if (isProductCustomizedNotSelected) {
                    null
                } else {
                    uiLocalizator.formatPrice(selectedOptions)
                }

                // Only the first media item is loaded, with the gradient as its placeholder. With
                // no media, the static placeholder image is set instead.
                productContent.product.mediaItems.orEmpty()
                    .firstOrNull()
                    ?.let { mediaItem ->
                        val productPlaceholder = context.getCompatDrawable(
                            com.ixbevex.chat.R.drawable.product_gradient_background
                        )
                        Glide.with(context)
                            .load(mediaItem.url)
                            .apply(RequestOptions().placeholder(productPlaceholder))
                            .into(backgroundImageView)
                    } ?: run {
                    backgroundImageView.setImageResource(com.ixbevex.chat.R.drawable.product_placeholder)
                }
            }
        }
    }

    /**
     * Items of any other type are left to the other delegates of the adapter.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ProductItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ProductActionProductElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ProductItem)
    }

}
