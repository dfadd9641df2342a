/*
 * A checkout view that inflates its item layout into itself and shows a single drawable in that
 * layout's image view.
 */
package com.ixbevex.dp.checkout.view

import bindings.ItemBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

/** Checkout view that shows a pay-later provider logo. */
class PayLaterCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaces any image shown before; the id must be a drawable resource.
     */
    fun setPayLaterLogo(@DrawableRes id: Int) {
        binding.imageView.setImageResource(id)
    }
}
