/*
 * Renders PreferredDriverItem entries inside an adapter-delegate list whose items are a List of
 * Any. isForViewType claims a position when its item is a PreferredDriverItem. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder casts the holder and item and hands them to
 * ViewHolder.bind. bind fills the name, vehicle, rating and avatar views from the driver,
 * resetting each optional field so that a recycled row carries nothing over.
 */
package com.ixbevex.more.ui.preferreddrivers.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.more.databinding.ItemPreferredDriverBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PreferredDriverDelegate(
    private val uiLocalizator: UiLocalizator,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            ItemPreferredDriverBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Other delegates in the same adapter can serve PreferredDriverLoadingItem or other types,
     * because this delegate answers true only for PreferredDriverItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PreferredDriverItem
    }

    /**
     * Payloads are ignored, so any partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as PreferredDriverItem)
    }

    /**
     * This is an inner class so bind can reach the delegate's uiLocalizator.
     */
    inner class ViewHolder(
        private val viewBinding: ItemPreferredDriverBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(preferredDriver: PreferredDriverItem) {
            val driver = preferredDriver.driver

            with(viewBinding) {
                driverNameTextView.text = driver.name

                // With no vehicle the car text views are emptied, so a recycled row does not
                // show the previous driver's car.
                driver.vehicle?.let { vehicle ->
                    driverCarTextView.text = vehicle.displayName
                    driverCarNumberTextView.text = vehicle.plateNumber
                } ?: run {
                    driverCarTextView.text = ""
                    driverCarNumberTextView.text = ""
                }

                // Visibility is set on both branches because a recycled row may have had its
                // rating hidden or shown by an earlier driver.
                driver.rating?.let { rating ->
                    driverRatingTextView.isVisible = true
                    driverRatingTextView.text = uiLocalizator.formatRating(rating)
                } ?: run {
                    driverRatingTextView.isVisible = false
                }

                driverAvatarView.setDriver(driver)
            }
        }
    }
}
