/*
 * Renders saved favorite delivery locations in the map picker list and reports taps on them. Each
 * holder registers one click listener when created, and it passes the item from the holder's
 * latest bind, so recycled holders report the right location. Binding picks the icon and title by
 * location type: HOME and WORK use fixed string resources, and OTHER uses the location's own name.
 * The address line always comes from joining the address place parts.
 */
package com.ixbevex.addresspicker.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemFavoriteAddressBinding
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Type.HOME
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Type.OTHER
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Type.WORK
import com.ixbevex.coreui.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FavoriteAddressAdapterDelegate(
    private val onAddressPlaceClickListener: (deliveryLocation: DeliveryLocation.Defined.Favorite) -> Unit,
): AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemFavoriteAddressBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        position < items.size && items[position] is DeliveryLocation.Defined.Favorite

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as DeliveryLocation.Defined.Favorite)
    }

    private inner class ViewHolder(
        private val itemBinding: ItemFavoriteAddressBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Assigned on each bind and read by the click listener when the row is tapped.
         */
        private lateinit var item: DeliveryLocation.Defined.Favorite

        init {
            itemBinding.root.setOnClickListener {
                onAddressPlaceClickListener(item)
            }
        }

        fun bind(item: DeliveryLocation.Defined.Favorite) {
            this.item = item

            itemBinding.apply {
                // Each branch sets both the icon and the name, so a recycled holder never pairs
                // the previous item's icon with the new title.
                when (item.type) {
                    HOME -> {
                        typeImageView.setImageResource(R.drawable.ic_home_address)
                        nameTextView.text =
                            root.resources.getString(R.string.more_addresses_type_home)
                    }

                    WORK -> {
                        typeImageView.setImageResource(R.drawable.ic_work_address)
                        nameTextView.text =
                            root.resources.getString(R.string.more_addresses_type_work)
                    }

                    OTHER -> {
                        typeImageView.setImageResource(R.drawable.ic_other_address)
                        // Only OTHER shows item.name; HOME and WORK ignore it and show the
                        // localized resource text instead.
                        nameTextView.text = item.name
                    }
                }

                // This sits outside the when, so every type shows its joined address.
                addressTextView.text = item.addressPlace.joinAddressParts()
            }
        }
    }
}
