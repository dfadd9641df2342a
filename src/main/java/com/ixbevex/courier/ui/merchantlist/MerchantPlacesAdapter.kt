/*
 * Feeds a RecyclerView with shimmer placeholders and merchant place rows through two adapter
 * delegates. Each new list is diffed by AsyncListDiffer off the main thread. The click callback is
 * handed to the place delegate.
 */
package com.ixbevex.courier.ui.merchantlist

import androidx.recyclerview.widget.DiffUtil

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.entity.place.MerchantPlace
import com.ixbevex.courier.ui.merchantlist.delegates.merchantPlaceAdapterDelegate
import com.ixbevex.courier.ui.merchantlist.delegates.shimmerAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MerchantPlacesAdapter(
    uiLocalizator: UiLocalizator,
    onPlaceClickListener: (placeItem: MerchantPlace) -> Unit
) : AsyncListDifferDelegationAdapter<MerchantPlaceItem>(
    MerchantPlacesDiffCallback(),
    shimmerAdapterDelegate<MerchantPlaceItem.ShimmerItem, MerchantPlaceItem>(),
    merchantPlaceAdapterDelegate(uiLocalizator, onPlaceClickListener)
) {

    // Copies the list so the differ always receives a new instance
    override fun setItems(items: List<MerchantPlaceItem>?) {
        // A null list passes through as null, which clears the adapter.
        super.setItems(items?.toList())
    }

    private class MerchantPlacesDiffCallback : DiffUtil.ItemCallback<MerchantPlaceItem>() {

        override fun areItemsTheSame(
            oldItem: MerchantPlaceItem,
            newItem: MerchantPlaceItem
        ): Boolean {
            // Rows are the same place when name, address and distance all match. A place whose
            // distance changes from one list to the next is therefore removed and reinserted
            // rather than updated in place.
            return if (oldItem is MerchantPlaceItem.PlaceItem && newItem is MerchantPlaceItem.PlaceItem) {
                oldItem.merchantPlace.name == newItem.merchantPlace.name &&
                        oldItem.merchantPlace.address == newItem.merchantPlace.address &&
                        oldItem.merchantPlace.distance == newItem.merchantPlace.distance
            } else if (oldItem is MerchantPlaceItem.ShimmerItem && newItem is MerchantPlaceItem.ShimmerItem) {
                // ShimmerItem is a single object, so any two shimmer rows match; a shimmer row and
                // a place row never match.
                true
            } else {
                false
            }
        }

        /**
         * Uses data class equality for PlaceItem, which covers every MerchantPlace field that
         * equals compares, and identity for the ShimmerItem object.
         */
        override fun areContentsTheSame(
            oldItem: MerchantPlaceItem,
            newItem: MerchantPlaceItem
        ): Boolean = oldItem == newItem
    }
}
