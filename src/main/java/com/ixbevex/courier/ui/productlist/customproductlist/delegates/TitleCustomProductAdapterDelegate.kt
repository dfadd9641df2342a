/*
 * Builds the RecyclerView adapter delegate for the title row of the custom product list. It
 * inflates its own view binding and claims only TitleItem entries. On each bind it loads a
 * localized description, finds the template marker in it and covers that text with the small plus
 * drawable, so the note shows an inline icon where the marker sits.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.courier.databinding.ItemTitleCustomProductBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The escaped dollar signs make this the literal marker text rather than a string template, and
 * its length sets how many characters the icon span covers.
 */
private const val ICON_PLUS_STRING_TEMPLATE = "\$ICON_PLUS\$"

internal fun titleCustomProductAdapterDelegate(): AdapterDelegate<List<CustomProductItem>> =
    adapterDelegateViewBinding<CustomProductItem.TitleItem, CustomProductItem, ItemTitleCustomProductBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ItemTitleCustomProductBinding.inflate(
                inflater,
                parent,
                false
            )
        },
        { item, _, _ -> item is CustomProductItem.TitleItem }
    ) {
        bind {
            val textView = binding.customProductNoteTextView
            val noteSpannableString =
                SpannableString(context.getString(CoreUiR.string.courier_custom_items_add_items_description))
            val icon = context.getCompatDrawable(CoreUiR.drawable.ic_plus_small).apply {
                // ImageSpan draws the drawable within its bounds, and a drawable whose bounds were
                // never set is drawn with zero size, so the icon's own size is applied first.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            // Show the plus icon in place of the template marker in the text
            val iconStartIndex = noteSpannableString.indexOf(ICON_PLUS_STRING_TEMPLATE)
            // The span covers exactly the marker characters: a marker found at index 10 gives a
            // span from 10 to 21, because the marker is 11 characters long.
            noteSpannableString.setSpan(
                ImageSpan(icon, ImageSpan.ALIGN_BOTTOM),
                iconStartIndex,
                iconStartIndex + ICON_PLUS_STRING_TEMPLATE.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = noteSpannableString
        }
    }
