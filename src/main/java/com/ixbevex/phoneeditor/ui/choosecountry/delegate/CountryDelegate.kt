/*
 * Shows one country row in a RecyclerView built from adapter delegates. It claims positions
 * holding a CountryItem, inflates the row layout, and binds that item's CountryCode into the name
 * text, the phone prefix text and the flag image. Each view holder remembers the last CountryCode
 * bound to it. Its throttled click listener is set only once, when the holder is created, so a
 * click reports whichever country the row shows at that moment to the constructor callback.
 */
package com.ixbevex.phoneeditor.ui.choosecountry.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.phoneeditor.databinding.ItemCountryBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CountryDelegate(
    private val onCityClickListener: (CountryCode) -> (Unit)
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CountryItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ViewHolder).bind(
            (items[position] as CountryItem).countryCode
        )
    }

    inner class ViewHolder(private val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only bind sets this, so the listener registered in init always sees the latest bound
         * country. Before the first bind it is null, and a click does nothing.
         */
        private var countryCode: CountryCode? = null

        init {
            itemView.setThrottledClickListener {
                countryCode?.let(onCityClickListener)
            }
        }

        fun bind(countryCode: CountryCode) {
            this.countryCode = countryCode

            binding.countryNameTextView.text = countryCode.name
            // The prefix goes through a string resource with phonePrefix as its format argument,
            // so the surrounding text is set by the resource, not by this code.
            binding.countryPhonePrefixTextView.text = itemView.context.getString(
                R.string.common_country_selector_code_prefix,
                countryCode.phonePrefix
            )
            // A recycled holder may still have a flag load running for a previous row. Glide's
            // into replaces that request when a URL exists.
            if (!countryCode.flagUrl.isNullOrEmpty()) {
                Glide
                    .with(itemView.context)
                    .load(countryCode.flagUrl)
                    .placeholder(com.ixbevex.phoneeditor.R.drawable.ic_earth)
                    .into(binding.countryFlagImageView)
            } else {
                // Without this clear, a pending load from the row's earlier country could finish
                // later and overwrite the fallback earth drawable.
                Glide.with(itemView.context).clear(binding.countryFlagImageView)
                binding.countryFlagImageView.setImageResource(com.ixbevex.phoneeditor.R.drawable.ic_earth)
            }
        }
    }
}
