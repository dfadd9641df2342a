/*
 * A layout that inflates its content and, when built from XML, uses the showCookDelivery attribute
 * to show or hide primaryButton, defaulting to visible. Its binding is public so callers reach the
 * children directly.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AlsalorBinding
import com.ixbevex.delivery.R

class MerchantSumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = AlsalorBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A view built in code gets null attrs, so the button keeps its inflated visibility.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.MerchantSumView, 0, 0)
            val showCookDelivery = typedArray.getBoolean(
                R.styleable.MerchantSumView_showCookDelivery,
                true
            )
            binding.primaryButton.visibility = if (!showCookDelivery) GONE else VISIBLE
            typedArray.recycle()
        }
    }
}
