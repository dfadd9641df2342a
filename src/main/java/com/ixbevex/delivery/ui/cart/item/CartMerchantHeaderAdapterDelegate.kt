/*
 * Shows a merchant header row in a RecyclerView list of mixed item types, built on the
 * AdapterDelegates library. isForViewType claims only MerchantHeader items, and onCreateViewHolder
 * inflates the row. onBindViewHolder reloads the icon unless the payloads contain
 * PAYLOAD_PRODUCTS_COUNT_CHANGED. The holder keeps the last bound header, so a row click passes
 * that header to the constructor's callback.
 */
package com.ixbevex.delivery.ui.cart.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreui.R
import com.ixbevex.delivery.databinding.ItemMerchantInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CartMerchantHeaderAdapterDelegate(
    private val onMerchantClickListener: (MerchantHeader) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMerchantInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The bounds check returns false for a position past the list end instead of throwing.
        return position < items.size && items[position] is MerchantHeader
    }

    /**
     * A bind whose payloads contain the count-changed marker refreshes the title and count but
     * keeps the current icon. An empty payload list, which is a full bind, reloads the icon.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as MerchantHeader, !payloads.contains(PAYLOAD_PRODUCTS_COUNT_CHANGED))
    }

    private inner class ViewHolder(
        private val binding: ItemMerchantInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is null until the first bind. The click listener is set once in init and reads this
         * field, so it always reports the header bound at click time.
         */
        private var merchant: MerchantHeader? = null

        init {
            binding.root.setOnClickListener {
                merchant?.let(onMerchantClickListener)
            }
        }

        fun bind(merchant: MerchantHeader, isReloadPreview: Boolean) {
            this.merchant = merchant
            binding.titleTextView.text = merchant.merchant.name
            binding.countTextView.text = binding.root.context.resources
                .getQuantityString(R.plurals.orders_items_countitems, merchant.productCount, merchant.productCount)
            binding.iconImageView.clipToOutline = true
            if (isReloadPreview) {
                // A null image clears the view, so a recycled holder never shows the previous
                // merchant's icon.
                merchant.merchant.image?.let { image ->
                    Glide.with(binding.iconImageView.context)
                        .load(image)
                        .apply(RequestOptions.fitCenterTransform())
                        .into(binding.iconImageView)
                } ?: run {
                    Glide.with(binding.iconImageView.context).clear(binding.iconImageView)
                    binding.iconImageView.setImageDrawable(null)
                }
            }
        }
    }

    companion object {

        const val PAYLOAD_PRODUCTS_COUNT_CHANGED = "payload_products_count_changed"
    }
}
