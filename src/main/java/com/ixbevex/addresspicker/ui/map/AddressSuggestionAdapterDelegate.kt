/*
 * Renders address suggestions in the map picker list and reports taps on them. Each holder sets
 * one click listener when created, and that listener reads the item from the latest bind. This
 * lets a recycled holder report its new suggestion without adding another listener. Binding fills
 * the name and address from the item's AddressPrediction and shows a formatted distance only when
 * the suggestion has a location.
 */
package com.ixbevex.addresspicker.ui.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressSuggestionBinding
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerView
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddressSuggestionAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onAddressPlaceClickListener: (addressPrediction: AddressPrediction) -> Unit,
): AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemAddressSuggestionBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        position < items.size && items[position] is MapPickerView.AddressSuggestion

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MapPickerView.AddressSuggestion)
    }

    private inner class ViewHolder(
        private val itemBinding: ItemAddressSuggestionBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Reassigned on every bind before the row is shown; the click listener reads it at tap
         * time.
         */
        private lateinit var item: MapPickerView.AddressSuggestion

        init {
            itemBinding.root.setOnClickListener {
                onAddressPlaceClickListener(item.addressPrediction)
            }
        }

        fun bind(item: MapPickerView.AddressSuggestion) {
            this.item = item

            itemBinding.apply {
                // The distance comes from addressPrediction but is shown only when item.location
                // is non-null. With a null location the old texts are left as they are, and the
                // group holding them is hidden below.
                item.location?.let {
                    val distance = item.addressPrediction.distance.toDouble()
                    distanceValueTextView.text = uiLocalizator.formatDistance(distance)
                    distanceMetricsTextView.text = uiLocalizator.formatDistanceUnits(distance)
                }
                // Set on every bind in both directions, so a recycled holder never keeps the
                // previous item's visibility.
                distanceGroup.visibility =
                    if (item.location != null) View.VISIBLE else View.GONE

                addressNameTextView.text = item.addressPrediction.name
                addressTextView.text = item.addressPrediction.address
            }
        }
    }
}
