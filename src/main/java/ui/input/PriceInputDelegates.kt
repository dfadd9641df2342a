/*
 * Provides the adapter delegate for ListItem.MaxPriceItem, a text field for a maximum price whose
 * edits go out to a ValidationListener. On each bind, bindPriceContent writes the item's price
 * into the field with digits localized through UiLocalizator, attaches a fresh TextWatcher that
 * reports every edit, forwards focus changes, and shows or clears the error style based on the
 * item's PriceMode. The watcher is kept in the field's tag so the next bind of a recycled view can
 * remove it before setText runs.
 */
package ui.input

import com.ixbevex.coreui.R

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.binding9.TextInputFormBinding
import app.card.getColorCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.customproduct.ListItem
import app.soldeto.PriceMode
import app.theme3.WarningViews
import com.ixbevex.coreui.ui.UiLocalizator

object PriceInputDelegates {
    /**
     * Drops every non-digit character and formats each remaining digit on its own with formatInt,
     * then concatenates the results; for example "1 200" becomes the localized forms of 1, 2, 0
     * and 0 joined with no separator, and input with no digits gives an empty string.
     */
    fun localizeDigits(input: String, localizator: UiLocalizator): String =
        input.filter { it.isDigit() }
            .map { localizator.formatInt(it.digitToInt()) }
            .joinToString("")

    private fun clearPriceError(priceEditText: TextInputEditText, priceInputLayout: TextInputLayout) {
        ViewCompat.setBackgroundTintList(
            priceEditText,
            ColorStateList.valueOf(priceInputLayout.context.getColorCompat(R.color.input_default))
        )
        priceInputLayout.error = null
    }

    fun createPriceDelegate(
        uiLocalizator: UiLocalizator,
        listeners: ValidationListener
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ListItem.MaxPriceItem, ListItem, TextInputFormBinding>(
            viewBinding = ::inflatePrice,
            on = { item, _, _ -> item is ListItem.MaxPriceItem },
            block = { bindPrice(listeners, uiLocalizator, this) },
            layoutInflater = PriceInflaterFactory::createInflater
        )

    private fun inflatePrice(inflater: LayoutInflater, parent: ViewGroup): TextInputFormBinding {
        return TextInputFormBinding.inflate(inflater, parent, false)
    }

    private fun bindPrice(
        listeners: ValidationListener,
        uiLocalizator: UiLocalizator,
        holder: AdapterDelegateViewBindingViewHolder<ListItem.MaxPriceItem, TextInputFormBinding>
    ) {
        holder.bind { payloads -> bindPriceContent(holder, listeners, uiLocalizator, payloads) }
    }

    private fun bindPriceContent(
        holder: AdapterDelegateViewBindingViewHolder<ListItem.MaxPriceItem, TextInputFormBinding>,
        listeners: ValidationListener,
        uiLocalizator: UiLocalizator,
        payloads: List<Any?>
    ) {
        val binding = holder.binding
        val priceEditText = binding.maxPriceEditText
        val maxPrice = holder.item.data

        (priceEditText.tag as? TextWatcher)?.let { priceEditText.removeTextChangedListener(it) }
        priceEditText.setText(localizeDigits(maxPrice.priceText, uiLocalizator))
        // Places the cursor after the last character; an empty or null text puts it at 0.
        priceEditText.setSelection(priceEditText.text?.length ?: 0)

        val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation needed
            }

            // Reports the localized digits of the whole current text, or an empty string once the
            // field is cleared; the field itself is not rewritten.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    listeners.onMessage(localizeDigits(s.toString(), uiLocalizator))
                } else {
                    listeners.onMessage("")
                }
            }
        }
        priceEditText.addTextChangedListener(priceWatcher)
        priceEditText.tag = priceWatcher

        priceEditText.setOnFocusChangeListener { _, hasFocus ->
            listeners.onPriceFocusChanged(hasFocus)
        }

        val priceInputLayout = binding.inputLayout
        // Error display is enabled only for PriceMode.Invalid, and every other mode restores the
        // default tint and clears the message, so a recycled view never keeps an earlier error.
        priceInputLayout.isErrorEnabled = maxPrice.priceState == PriceMode.Invalid

        if (maxPrice.priceState == PriceMode.Invalid) {
            showPriceError(priceEditText, priceInputLayout)
        } else {
            clearPriceError(priceEditText, priceInputLayout)
        }

        val view = binding.maxPriceNoteWarningView
        WarningViews.showWarningBanner(view, holder.getString(R.string.max_price_note))

        listeners.onFocusRequested(priceEditText)
    }

    private fun showPriceError(priceEditText: TextInputEditText, priceInputLayout: TextInputLayout) {
        ViewCompat.setBackgroundTintList(
            priceEditText,
            ColorStateList.valueOf(
                priceInputLayout.context.getColorCompat(R.color.input_error)
            )
        )
        priceInputLayout.error = priceInputLayout.context.getString(R.string.max_price_error)
    }
}
