/*
 * Drives the checkout RecyclerView as an AsyncListDifferDelegationAdapter. It routes each
 * CheckoutItem kind to the delegate that draws it and diffs new lists in the background with
 * CheckoutDiffCallback. The constructor only forwards the localizer, the resource manager and the
 * click and text callbacks to the matching delegate. Callers push state through setItems, which
 * copies the list before handing it to the differ.
 */
package com.ixbevex.courier.ui.checkout

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.ui.checkout.delegates.soldeToAdapterDelegate
import com.ixbevex.courier.ui.checkout.delegates.deliveryAdapterDelegate
import com.ixbevex.courier.ui.checkout.delegates.priceAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CourierCheckoutAdapter(
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager,
    onEditClickListener: () -> Unit,
    onNoteChangedListener: (String) -> Unit,
    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit,
    onPromoCodeChangedListener: (String) -> Unit,
    onPromoCodeApplyClickListener: (String) -> Unit,
    onPromoCodeDeleteClickListener: () -> Unit,
): AsyncListDifferDelegationAdapter<CheckoutItem>(
    CheckoutDiffCallback(),
    soldeToAdapterDelegate(
        uiLocalizator = uiLocalizator,
        resourceManager = resourceManager,
        onEditClickListener = onEditClickListener,
        onNoteChangedListener = onNoteChangedListener,
    ),
    deliveryAdapterDelegate(
        uiLocalizator = uiLocalizator,
        onPickUpClickListener = onPickUpClickListener,
        onDropOffClickListener = onDropOffClickListener,
        onPaymentClickListener = onPaymentClickListener,
        onDateClickListener = onDateClickListener
    ),
    priceAdapterDelegate(
        uiLocalizator = uiLocalizator,
        onPromoCodeChangedListener = onPromoCodeChangedListener,
        onPromoCodeApplyClickListener = onPromoCodeApplyClickListener,
        onPromoCodeDeleteClickListener = onPromoCodeDeleteClickListener,
    ),
){

    /**
     * Copies the list so that passing back the same list instance after mutating it still gets
     * diffed, because the differ skips a list identical to the one it holds. A null list passes
     * through as null.
     */
    override fun setItems(items: List<CheckoutItem>?) {
        super.setItems(items?.toList())
    }

    private class CheckoutDiffCallback: DiffUtil.ItemCallback<CheckoutItem>() {

        /**
         * Identity is decided by kind alone: any SoldeTo matches any other SoldeTo, and the same
         * holds for the other two kinds. Each kind therefore behaves as a single row.
         */
        override fun areItemsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) =
            oldItem is CheckoutItem.SoldeTo &&
                    newItem is CheckoutItem.SoldeTo ||
                    oldItem is CheckoutItem.DeliveryItem &&
                    newItem is CheckoutItem.DeliveryItem ||
                    oldItem is CheckoutItem.PriceItem &&
                    newItem is CheckoutItem.PriceItem

        /**
         * Defers to the isTheSame check of the kind. Mixed kinds give false.
         */
        override fun areContentsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) =
            if (oldItem is CheckoutItem.SoldeTo && newItem is CheckoutItem.SoldeTo){
                oldItem.isTheSame(newItem)
            } else if (oldItem is CheckoutItem.DeliveryItem && newItem is CheckoutItem.DeliveryItem){
                oldItem.isTheSame(newItem)
            } else if (oldItem is CheckoutItem.PriceItem && newItem is CheckoutItem.PriceItem){
                oldItem.isTheSame(newItem)
            } else {
                false
            }


        /**
         * Always returns a fresh non-null payload, so a changed row is bound with a non-empty
         * payloads list. The default item animator can then reuse its view holder instead of
         * cross-fading.
         */
        override fun getChangePayload(oldItem: CheckoutItem, newItem: CheckoutItem) = Any()

    }

}
