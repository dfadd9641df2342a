/*
 * Builds a RecyclerView adapter delegate that renders MerchantListItem.PlaceItem entries with the
 * InfoGroupBinding layout. Each bind fills in the name and address. A check view is shown only
 * when the place has a merchant id. A distance group, formatted by DateFormatter, is shown only
 * when a distance is present. Tapping the row reports the bound MerchantPlace.
 */
package app.merchant.place

import android.view.View
import app.binding9.InfoGroupBinding
import app.card.setDebouncedClickListener
import app.di.merchantlist.MerchantListItem
import app.ui.DateFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import contact.model.MerchantPlace

fun createDelegate(
    uiLocalizator: DateFormatter,
    clickListener: (MerchantPlace) -> Unit
): AdapterDelegate<List<MerchantListItem>> {
    // The second lambda selects this delegate only for PlaceItem entries.
    return adapterDelegateViewBinding<MerchantListItem.PlaceItem, MerchantListItem, InfoGroupBinding>(
        { inflater, parent ->
            InfoGroupBinding.inflate(inflater, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.PlaceItem }
    ) {
        bind {
            val merchantPlace = item.merchantPlace
            binding.apply {
                // The listener is set again on every bind, so a recycled row reports the place it
                // currently shows.
                root.setDebouncedClickListener {
                    clickListener.invoke(merchantPlace)
                }

                thirdText.text = merchantPlace.name
                titleText.text = merchantPlace.address
                // A null id and an empty id both hide the check.
                merchantPlaceToYouCheckView.visibility = if (merchantPlace.merchantId.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Both branches set visibility explicitly because a recycled view keeps the
                // previous item's state. The same meters value feeds both the long and short
                // formats.
                merchantPlace.distance?.also { meters ->
                    merchantPlaceDistanceGroup.visibility = View.VISIBLE
                    firstText.text = uiLocalizator.formatDouble(meters)
                    secondText.text = uiLocalizator.formatDoubleShort(meters)
                } ?: run {
                    merchantPlaceDistanceGroup.visibility = View.GONE
                }
            }
        }
    }
}
