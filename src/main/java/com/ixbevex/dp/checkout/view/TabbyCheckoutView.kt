/*
 * A ConstraintLayout that inflates the TabbyCheckoutBinding layout into itself when it is
 * constructed, so all of its children come from that layout.
 */
package com.ixbevex.dp.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import q00.TabbyCheckoutBinding

class TabbyCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = TabbyCheckoutBinding.inflate(LayoutInflater.from(context), this)
}
