/*
 * Binds ProductItem entries into a RecyclerView as one delegate among others. isForViewType claims
 * the positions that hold a ProductItem, onCreateViewHolder inflates the binding, and
 * onBindViewHolder hands the item to the holder. The holder shows the quantity and name, the
 * price, an options marker, a selection marker and the first media image, and reports clicks
 * through itemClicked by adapter position.
 */
package chat.ui.productlist

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.StatusIconBinding
import cart.recommendation.toOptionMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import common.CommonDrawables
import graphics.getTintedDrawable
import pricing.CartEntryFactory
import app.resources.ResourceIds
import app.ui.DateFormatter

class ProductItemAdapter(private val uiLocalizator: DateFormatter, private val itemClicked: (Int) -> Unit) : AdapterDelegate() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StatusIconBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(::ProductViewHolder)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // These casts rely on this delegate only being bound at positions where isForViewType
        // returned true.
        val contentHolder = holder as ProductViewHolder
        val item = items[position] as ProductItem
        contentHolder.bind(item)
    }

    private inner class ProductViewHolder(private val binding: StatusIconBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.apply {
                clipToOutline = true
                // adapterPosition is read at click time, so the reported index follows later
                // moves; RecyclerView gives NO_POSITION (-1) while an update is pending.
                setOnClickListener { itemClicked(adapterPosition) }
            }
        }

        fun bind(item: ProductItem) {
            val context = binding.root.context
            val productContent = item.productContent
            // A null quantity is shown and priced as 1.
            val quantity = productContent.quantity ?: 1

            binding.optionsIconImageView.visibility = if(productContent.selectedOptions.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.selectIndicatorImageView.visibility = if(item.selected) View.VISIBLE else View.GONE

            binding.countText.text = context.getString(ResourceIds.productQuantityFormat, uiLocalizator.formatInt(quantity), productContent.product.name)

            binding.labelText.text = productContent.run {
                val price = CartEntryFactory.calculatePrice(product, selectedOptions?.toOptionMap() ?: emptyMap(), quantity)
                // The price is hidden only when no positive quantity was given for a product that hides its price
                val hidePrice = (this.quantity ?: 0) <= 0 && CartEntryFactory.isPriceHidden(product)

                // A null text leaves the label empty. For example, a null quantity on a
                // price-hidden product gives null even though a price for 1 was computed, while
                // quantity 2 always shows the price for 2.
                if (hidePrice) null else uiLocalizator.formatAmount(price)
            }

            var isImageLoaded = false
            productContent.product.mediaItems?.takeIf(List<*>::isNotEmpty)?.first()?.let {
                // Glide's into returns its target synchronously, so the flag means a load was
                // started, not that the image finished downloading.
                isImageLoaded = Glide
                    .with(context)
                    .load(it.url)
                    .apply(RequestOptions().placeholder(getTintedDrawable(context, CommonDrawables.imagePlaceholder)))
                    .into(binding.leadingIcon) != null
            }

            // Reached when mediaItems is null or empty, which shows the noImage drawable in place
            // of a loaded image.
            if(!isImageLoaded) binding.leadingIcon.setImageResource(CommonDrawables.noImage)
        }
    }
}
