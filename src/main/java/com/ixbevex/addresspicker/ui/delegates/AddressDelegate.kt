/*
 * Renders address rows for any AddressItem position. Each holder attaches its click and long-click
 * listeners once, and they report whichever item bind last stored in addressItem, so a recycled
 * holder always reports its current row. bind then dispatches on the wrapped DeliveryLocation to
 * favourite or history styling, and each style also sets the selection radio button.
 */
package com.ixbevex.addresspicker.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressBinding
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined.Type
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class AddressDelegate(
    private val onAddressClickListener: (AddressItem) -> Unit,
    private val onAddressLongClickListener: (AddressItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AddressItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as AddressItem
        (holder as ViewHolder).bind(item)
    }

    private inner class ViewHolder(private val viewBinding: ItemAddressBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private lateinit var addressItem: AddressItem
        /**
         * Resources are read once from the root view and reused for the favourite labels.
         */
        private val resources = viewBinding.root.resources

        init {
            viewBinding.root.setThrottledClickListener {
                onAddressClickListener(addressItem)
            }
            // Returning true consumes the long press, so it is not also delivered as a normal
            // click.
            viewBinding.root.setOnLongClickListener {
                onAddressLongClickListener(addressItem)
                true
            }
        }

        fun bind(item: AddressItem) {
            this.addressItem = item
            when (item) {
                is AddressItem.Common -> {
                    // Only Favorite and History locations can be shown; any other Defined subtype
                    // stops with an error.
                    when (item.deliveryLocation) {
                        is DeliveryLocation.Defined.Favorite -> {
                            bindFavorite(item.deliveryLocation, item.isSelected)
                        }
                        is DeliveryLocation.Defined.History -> {
                            bindHistory(item.deliveryLocation, item.isSelected)
                        }
                        else -> error("Unexpected state")
                    }
                }
            }
        }

        private fun bindFavorite(item: DeliveryLocation.Defined.Favorite, isChecked: Boolean?) {
            // HOME and WORK show fixed localised labels, while OTHER shows the location's own
            // name.
            val (iconResId, nameText) = when (item.type) {
                Type.HOME -> {
                    R.drawable.ic_home_address to resources.getString(R.string.more_addresses_type_home)
                }
                Type.WORK -> {
                    R.drawable.ic_work_address to resources.getString(R.string.more_addresses_type_work)
                }
                Type.OTHER -> {
                    R.drawable.ic_other_address to item.name
                }
            }
            with(viewBinding) {
                iconImageView.setImageResource(iconResId)
                nameTextView.text = nameText
                addressTextView.text = item.addressPlace.joinAddressParts()
                // Set visible explicitly because bindHistory hides the name and holders are reused
                // across both kinds of row.
                nameTextView.isVisible = true

                // A null isSelected hides the radio button and leaves it unchecked. True or false
                // shows it in that state, so rows built with null, as AddressListAdapter builds
                // them, have no selector.
                selectorRadioButton.isVisible = isChecked != null
                selectorRadioButton.isChecked = isChecked ?: false
            }
        }

        private fun bindHistory(item: DeliveryLocation.Defined.History, isChecked: Boolean?) {
            with(viewBinding) {
                iconImageView.setImageResource(R.drawable.ic_history_address)
                // Gone rather than empty, so history rows leave no space for a label they never
                // have.
                nameTextView.isGone = true
                addressTextView.text = item.addressPlace.joinAddressParts()
                selectorRadioButton.isVisible = isChecked != null
                selectorRadioButton.isChecked = isChecked ?: false
            }
        }
    }
}
