/*
 * Feeds checkout rows to a list screen. The constructor passes formatters, icon and string
 * providers and every click or text callback into three delegate factories, then hands them to the
 * ListAdapter base together with a private diff callback. The callback decides row identity by
 * subtype alone and row content through each item's sameContentAs, so the redraw rules live in
 * CheckoutItem.
 */
package app.checkout

import androidx.recyclerview.widget.DiffUtil
import app.checkout.delegates.DeliveryDelegates
import app.checkout.delegates.NoteAndEditDelegates
import app.checkout.delegates.PromoCodeDelegates
import app.payment.json.ListAdapter
import app.core.args.ReceiptRowBuilder
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.StringResolver

class CheckoutItemsAdapter(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    receiptHelper: ReceiptRowBuilder,
    resourceManager: StringResolver,

    onEditClickListener: () -> Unit,
    onNoteChangedListener: ((text: String) -> Unit),

    onPickUpClickListener: () -> Unit,
    onDropOffClickListener: () -> Unit,
    onPaymentClickListener: () -> Unit,
    onDateClickListener: () -> Unit,

    onPromoCodeChangedListener: (promoCodeString: String) -> Unit,
    onPromoCodeApplyClickListener: (promoCodeString: String) -> Unit,
    onPromoCodeDeleteClickListener: () -> Unit
) : ListAdapter<CheckoutItem>(
    diffCallback = DeliveryDiffCallback(),
    *arrayOf(
        NoteAndEditDelegates.create(
            dateFormatter = uiLocalizator,
            resourceManager = resourceManager,
            onEditClickListener = onEditClickListener,
            onNoteChanged = onNoteChangedListener
        ),
        DeliveryDelegates.create(
            dateFormatter = uiLocalizator,
            paymentIconProvider = paymentMethodConverter,
            onPickUpClickListener = onPickUpClickListener,
            onDropOffClickListener = onDropOffClickListener,
            onPaymentClickListener = onPaymentClickListener,
            onDateClickListener = onDateClickListener
        ),
        PromoCodeDelegates.create(
            dateFormatter = uiLocalizator,
            receiptHelper = receiptHelper,
            onPromoCodeChanged = onPromoCodeChangedListener,
            onPromoCodeApplyClick = onPromoCodeApplyClickListener,
            onPromoCodeDeleteClick = onPromoCodeDeleteClickListener
        )
    )
) {
    // Passes the base class a new list built with toList, so later changes to the caller's list
    // object do not reach the adapter; null stays null.
    override fun submitItems(newItems: List<CheckoutItem>?) {
        super.submitItems(newItems?.toList())
    }

    private class DeliveryDiffCallback: DiffUtil.ItemCallback<CheckoutItem>() {

        override fun areItemsTheSame(
            oldItem: CheckoutItem,
            newItem: CheckoutItem
        ): Boolean {
            // Identity is by subtype only: any DeliveryItem matches any other DeliveryItem
            // whatever its fields, and items of different subtypes never match.
            return (oldItem is CheckoutItem.SoldeToItem && newItem is CheckoutItem.SoldeToItem)
                    || (oldItem is CheckoutItem.DeliveryItem && newItem is CheckoutItem.DeliveryItem)
                    || (oldItem is CheckoutItem.PriceItem && newItem is CheckoutItem.PriceItem)
        }

        override fun areContentsTheSame(
            oldItem: CheckoutItem,
            newItem: CheckoutItem
        ): Boolean {
            // The final else returns false for mixed subtypes, which areItemsTheSame already
            // rejects.
            return if (oldItem is CheckoutItem.SoldeToItem && newItem is CheckoutItem.SoldeToItem) {
                oldItem.sameContentAs(newItem)
            } else if (oldItem is CheckoutItem.DeliveryItem && newItem is CheckoutItem.DeliveryItem) {
                oldItem.sameContentAs(newItem)
            } else if (oldItem is CheckoutItem.PriceItem && newItem is CheckoutItem.PriceItem) {
                oldItem.sameContentAs(newItem)
            } else {
                false
            }
        }

        override fun getChangePayload(
            oldItem: CheckoutItem,
            newItem: CheckoutItem
        ): Any? {
            // Returns a fresh non-null object for each changed row, so RecyclerView binds with a
            // non-empty payload list. That lets the default item animator reuse the existing view
            // holder instead of cross-fading a new one.
            return Any()
        }

    }
}
