/*
 * Shows a checkout row for a `CheckoutItem.SoldeToItem` through an adapter delegate built on
 * `OrderDetailsBinding`. `customItemsAdapterDelegate` inflates the binding, and
 * `setupCustomItemsDelegate` registers a bind block that runs `bindCustomItems` each time a holder
 * is bound to an item. `bindCustomItems` sets the product-count subtitle, hands the products to
 * the product list, re-attaches the edit and note callbacks, and shows or hides an expected-price
 * block. The formatter and callbacks are captured once, when the delegate is created, and shared
 * by every holder it makes.
 */
package app.checkout.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding9.OrderDetailsBinding
import app.card.setDebouncedClickListener
import app.checkout.CheckoutItem
import app.resources.ResourceIds
import app.resources.StyleIds
import app.ui.DateFormatter
import app.ui.StringResolver
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun customItemsAdapterDelegate(
    uiLocalizator: DateFormatter,
    resourceManager: StringResolver,
    onEditClickListener: () -> Unit,
    onNoteChangedListener: (String) -> Unit
) = adapterDelegateViewBinding<CheckoutItem.SoldeToItem, CheckoutItem, OrderDetailsBinding>(
    { inflater, parent -> inflateCustomItemsBinding(inflater, parent) }
) {
    setupCustomItemsDelegate(resourceManager, uiLocalizator, onNoteChangedListener, onEditClickListener, this)
}

private fun inflateCustomItemsBinding(inflater: LayoutInflater, parent: ViewGroup) =
    OrderDetailsBinding.inflate(inflater, parent, false)

private fun setupCustomItemsDelegate(
    resourceManager: StringResolver,
    uiLocalizator: DateFormatter,
    onNoteChangedListener: (String) -> Unit,
    onEditClickListener: () -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CheckoutItem.SoldeToItem, OrderDetailsBinding>
) = with(holder) {
    bind { payloads ->
        bindCustomItems(resourceManager, uiLocalizator, onNoteChangedListener, onEditClickListener, payloads)
    }
}

private fun AdapterDelegateViewBindingViewHolder<CheckoutItem.SoldeToItem, OrderDetailsBinding>.bindCustomItems(
    resourceManager: StringResolver,
    uiLocalizator: DateFormatter,
    onNoteChangedListener: (String) -> Unit,
    onEditClickListener: () -> Unit,
    payloads: List<Any>
) = with(binding) {
    // The count passed is `products.size`, so the subtitle follows the current list length; an
    // empty list passes 0.
    subtitleText.text = resourceManager.getQuantityString2(
        StyleIds.customItemsCount,
        item.products.size
    )

    productList.setup(uiLocalizator, item.products)

    // The listener is set again on every bind, and the debounced wrapper forwards taps through
    // `onCustomItemsEditClick` to the caller's callback.
    customItemsEditTextView.setDebouncedClickListener {
        onCustomItemsEditClick(onEditClickListener)
    }

    // The field is overwritten only when the item has a non-empty comment that differs from what
    // it already shows. For example, with comment "abc" and field "abc" nothing is set, and a null
    // or empty comment leaves any typed text in place.
    if (!item.comment.isNullOrEmpty() && item.comment != note.text)
        note.setText(item.comment)
    // Registered on every bind, so a recycled holder reports note edits to this delegate's
    // callback.
    note.setOnNoteChangedListener(onNoteChangedListener)

    // Visible only when the flag is set and maxPrice is non-null; title and value are set only
    // when maxPrice is non-null.
    splittedText.isVisible = item.isShowExpectedCustomItemsPrice && item.maxPrice != null
    // When `maxPrice` is null, the title and value keep whatever an earlier item set, but the line
    // above has already hidden the view.
    item.maxPrice?.let {
        splittedText.setTitleAndBackground(
            splittedText.context.getString(ResourceIds.expectedPriceTitle)
        )
        splittedText.setValue(uiLocalizator.formatAmount(it))
    }
}

private fun onCustomItemsEditClick(onEditClickListener: () -> Unit) = onEditClickListener()
