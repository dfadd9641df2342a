/*
 * Inflates the checkout banner layout and, at construction, applies the shared rounded-card
 * parameters unless the XML sets enableDefaults to false.
 */
package com.ixbevex.coreui.views.card

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.databinding.ViewCheckoutTabbyBinding
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams

class TabbyBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutTabbyBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TabbyBanner).apply {
            if (getBoolean(R.styleable.TabbyBanner_enableDefaults, true)) {
                setRoundedCardViewParams()
            }
            // The typed array is recycled once the one attribute is read, and it must not be used
            // after this point.
            recycle()
        }
    }

}
