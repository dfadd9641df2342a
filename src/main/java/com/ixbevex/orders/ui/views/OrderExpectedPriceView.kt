/*
 * Adds a padded, full-width SplittedTextView row that shows a localized expedite-price title and
 * the formatted amount.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.card.dpToPxInt
import com.ixbevex.coreui.utils.extensions.getString
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.SplittedTextView
import java.math.BigDecimal

class OrderExpectedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each call adds a new row and removes none, so calling it twice shows two price rows.
     */
    fun showExpeditePrice(uiLocalizator: UiLocalizator, expeditePrice: BigDecimal) {
        SplittedTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
            // The 16dp padding goes on top and bottom only, with no horizontal inset.
            val paddingPx = dpToPxInt(16)
            setPaddingRelative(0, paddingPx, 0, paddingPx)

            this@OrderExpectedPriceView.addView(this)
            setTitleAndBackgroundWithDefaults(getString(ResourceIds.expeditePriceTitle))
            setValue(uiLocalizator.formatPrice(expeditePrice))
        }
    }
}
