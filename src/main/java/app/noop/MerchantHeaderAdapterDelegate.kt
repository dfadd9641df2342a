/*
 * Renders the merchant header row. The delegate accepts positions holding a MerchantHeader,
 * inflates ItemSummaryBinding, and forwards binds with a logo flag taken from the payloads. The
 * holder stores the header its row and delete listeners act on. It sets the name and product
 * count, then loads or clears the logo with Glide. A payload_products_count_changed payload skips
 * the logo step, so a count-only update leaves the image untouched.
 */
package app.noop

import app.card.setDebouncedClickListener
import app.databinding.ItemSummaryBinding
import app.resources.StyleIds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MerchantHeaderAdapterDelegate(
    private val onMerchantClickListener: (MerchantHeader) -> Unit,
    private val onDeleteClickListener: (MerchantHeader) -> Unit
) : AdapterDelegate<List<Any>>() {

    companion object {
        /**
         * When this value is among the payloads, bind skips all logo work.
         */
        const val payload_products_count_changed = "payload_products_count_changed"
    }

    override fun a(items: List<Any>, position: Int): Boolean =
        length(items, position)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bind(items, position, holder, payloads)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(ItemSummaryBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    protected fun length(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is MerchantHeader

    /**
     * For example, empty payloads give setLogo true, and payloads of
     * [payload_products_count_changed] give false. Any other payload still reloads the logo.
     */
    protected fun bind(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with (holder as ViewHolder) {
            bind(items[position] as MerchantHeader,
                (payload_products_count_changed in payloads).not()
            )
        }
    }

    private inner class ViewHolder(
        private val binding: ItemSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root){

        /**
         * Null until the first bind; both click listeners do nothing while it is null.
         */
        private var merchant: MerchantHeader? = null

        init {
            binding.root.setDebouncedClickListener {
                merchant?.let { onMerchantClickListener(it) }
            }

            binding.deleteTextView.setDebouncedClickListener{
                merchant?.let { onDeleteClickListener(it) }
            }
        }

        fun bind(merchantItem: MerchantHeader, setLogo: Boolean){
            this.merchant = merchantItem
            binding.run {

                binding.valueText.setText(merchantItem.merchant.name)
                // The plural form is picked from productCount, which is also passed as the format
                // argument.
                binding.titleText.text = binding.root.context.resources
                    .getQuantityString(StyleIds.products_count, merchantItem.productCount,merchantItem.productCount)

                binding.iconView.clipToOutline = true

                // The if covers the whole elvis expression. With setLogo true and a null logoUrl,
                // the pending Glide request and the drawable are cleared so a recycled row shows
                // no old logo.
                if(setLogo)
                    merchantItem.merchant.logoUrl?.let { url ->
                        Glide.with(binding.iconView.context)
                            .load(url)
                            .apply(RequestOptions.C0())
                            .into(binding.iconView)
                    } ?: run {
                        Glide.with(binding.iconView.context).clear(binding.iconView)
                        binding.iconView.setImageDrawable(null)
                    }
            }
        }

    }
}
