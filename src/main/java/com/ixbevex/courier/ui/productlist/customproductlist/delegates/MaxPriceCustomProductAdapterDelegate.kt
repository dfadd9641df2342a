/*
 * Renders the max-price row of a custom product list. Each bind writes the item's price into the
 * edit text, keeping only its digits and passing each digit through the localizer, then reports
 * edits, focus changes and the ready view through PriceListeners. The item's DataStatus picks the
 * error look or the normal look, and a fixed note is shown below the field.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import com.ixbevex.coreui.R as UiR
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.courier.entity.product.DataStatus
import com.ixbevex.courier.databinding.ItemMaxPriceBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun maxPriceCustomProductAdapterDelegate(
    uiLocalizator: UiLocalizator,
    listeners: PriceListeners
): AdapterDelegate<List<CustomProductItem>> =
    adapterDelegateViewBinding<CustomProductItem.MaxPriceItem, CustomProductItem, ItemMaxPriceBinding>(
        { layoutInflater, root -> ItemMaxPriceBinding.inflate(layoutInflater, root, false) }
    ) {
        // Kept per view holder so the next bind can detach the watcher the previous bind added;
        // without this, watchers pile up on a recycled view and each edit is reported once per
        // past bind.
        var priceWatcher: TextWatcher? = null
        bind {
            with(binding) {
                // Detaching before setText also stops the programmatic write from reaching
                // onValueChangedListener as if it were typed.
                priceWatcher?.let { maxPriceEditText.removeTextChangedListener(it) }
                maxPriceEditText.setText(item.data.price.formatNumber(uiLocalizator))
                // The cursor index comes from the digits-only text set just above.
                maxPriceEditText.setSelection(maxPriceEditText.length())
                maxPriceEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrEmpty())
                            // The listener gets the re-formatted text, while the field keeps what
                            // was typed; text with no digits, such as "-", also ends up as an
                            // empty string.
                            listeners.onValueChangedListener(s.toString().formatNumber(uiLocalizator))
                        else
                            listeners.onValueChangedListener("")
                    }
                }.also { priceWatcher = it })
                maxPriceEditText.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        listeners.onFocusChangedListener(hasFocus)
                    }
                // Only DataStatus.InValid turns the error state on; any other status clears it
                // through hideError.
                maxPriceTextInputLayout.isErrorEnabled =
                    item.data.status == DataStatus.InValid

                if (item.data.status == DataStatus.InValid)
                    maxPriceEditText.showError(maxPriceTextInputLayout)
                else
                    maxPriceEditText.hideError(maxPriceTextInputLayout)

                maxPriceNoteWarningView.showInformation(getString(UiR.string.courier_custom_items_expected_price_description))

                // Runs on every bind, so the receiver may get the same EditText more than once.
                listeners.onViewReadyListener(maxPriceEditText)
            }
        }
    }

private fun TextInputEditText.hideError(maxPriceTextInputLayout: TextInputLayout) {
    val context = maxPriceTextInputLayout.context
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(context.getCompatColor(UiR.color.athens)))
    maxPriceTextInputLayout.error = null
}

private fun TextInputEditText.showError(maxPriceTextInputLayout: TextInputLayout) {
    val context = maxPriceTextInputLayout.context
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(context.getCompatColor(UiR.color.carnation)))
    maxPriceTextInputLayout.error = context.getString(UiR.string.courier_custom_items_expected_price_error)
}

/**
 * For "1 200", the digits 1, 2, 0 and 0 are each passed to formatNumber as an Int and the results
 * are joined; input with no digits returns an empty string.
 */
fun String.formatNumber(localizator: UiLocalizator): String {
    return this.filter { it.isDigit() }.map { localizator.formatNumber(it.digitToInt()) }
        .joinToString("")
}
