/*
 * Builds the list delegate that turns each place item into a merchant row, filling its name,
 * address, a check mark and an optional distance group. Row taps pass the bound place to the
 * caller's listener.
 */
package com.ixbevex.courier.ui.merchantlist.delegates

import android.view.View
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.courier.databinding.ItemMerchantPlaceBinding
import com.ixbevex.courier.entity.place.MerchantPlace
import com.ixbevex.courier.ui.merchantlist.MerchantPlaceItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Only items of type MerchantPlaceItem.PlaceItem reach this delegate; other item types are left to
 * other delegates.
 */
fun merchantPlaceAdapterDelegate(
    uiLocalizator: UiLocalizator,
    clickListener: (MerchantPlace) -> Unit
): AdapterDelegate<List<MerchantPlaceItem>> =
    adapterDelegateViewBinding<MerchantPlaceItem.PlaceItem, MerchantPlaceItem, ItemMerchantPlaceBinding>(
        viewBinding = { layoutInflater, root -> ItemMerchantPlaceBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            val merchantPlace = item.merchantPlace

            // The listener is set again on every bind, so a reused row reports the place it shows
            // now.
            binding.root.setThrottledClickListener { clickListener(merchantPlace) }

            binding.merchantPlaceNameTextView.text = merchantPlace.name
            binding.merchantPlaceAddressTextView.text = merchantPlace.address
            // A null or empty merchantId hides the check view.
            binding.merchantPlaceToYouCheckView.visibility =
                if (merchantPlace.merchantId.isNullOrEmpty()) View.GONE else View.VISIBLE

            val distance = merchantPlace.distance
            // The else branch is needed because rows are reused; otherwise a row for a place with
            // no distance could keep an earlier row's distance.
            if (distance != null) {
                binding.merchantPlaceDistanceGroup.visibility = View.VISIBLE
                binding.merchantPlaceDistanceTextView.text = uiLocalizator.formatDistance(distance)
                binding.merchantPlaceDistanceUnitsTextView.text = uiLocalizator.formatDistanceUnits(distance)
            } else {
                binding.merchantPlaceDistanceGroup.visibility = View.GONE
            }
        }
    }
