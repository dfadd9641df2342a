package com.ixbevex.courier.ui.checkout.delegates

import androidx.core.view.isVisible
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.courier.databinding.ItemProductBlockBinding
import com.ixbevex.courier.ui.checkout.CheckoutItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ixbevex.coreui.R as CoreUiR

/**
 * Builds the checkout row for CheckoutItem.SoldeTo; list entries of any other CheckoutItem
 * type are left to other delegates.
 */
fun soldeToAdapterDelegate(
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager,
    onEditClickListener: () -> Unit,
    onNoteChangedListener: (note: String) -> Unit
): AdapterDelegate<List<CheckoutItem>> =
    adapterDelegateViewBinding<CheckoutItem.SoldeTo, CheckoutItem, ItemProductBlockBinding>(
        viewBinding = { layoutInflater, parent -> ItemProductBlockBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // The plural form is picked from the product count, so an empty list still gets a
            // title.
            binding.customItemsTitleTextView.text = resourceManager.getQuantityString(
                CoreUiR.plurals.courier_checkout_items_countitems,
                item.products.size
            )

            // Pass the full product list on every bind so a recycled view never keeps another
            // item's products.
            binding.customItemsView.setData(uiLocalizator, item.products)

            binding.customItemsEditTextView.setThrottledClickListener { onEditClickListener() }

            // Only overwrite the note when it actually differs from what is already shown
            item.comment.orEmpty()
                .takeIf { it != binding.customItemsNoteView.text }
                ?.let { binding.customItemsNoteView.setText(it) }
            // This runs on every bind, so the listener is registered again each time the row is
            // rebound.
            binding.customItemsNoteView.doOnTextChanged(onNoteChangedListener)
            // Visible only when the flag is set and maxPrice is non-null; title and value are set
            // only when maxPrice is non-null.
            binding.customItemsMaxPriceTextView.isVisible = item.showExpectedCustomItemsPrice && item.maxPrice != null
            item.maxPrice?.let {
                binding.customItemsMaxPriceTextView.setTitle(
                    binding.customItemsMaxPriceTextView.context.getString(CoreUiR.string.courier_checkout_expected_custom_items_price)
                )
                binding.customItemsMaxPriceTextView.setValue(uiLocalizator.formatPrice(it))
            }
        }
    }
