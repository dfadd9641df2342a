/*
 * Shows one optional comment as a row by inflating the image-and-text row layout into this view
 * and writing the given string into its primary text.
 */
package com.ixbevex.coreui.views.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding9.ImageTextRowBinding

class OrderCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageTextRowBinding.inflate(LayoutInflater.from(context), this)

    fun setCommentText(text: String?) {
        // A null text leaves the row empty but still visible.
        binding.primaryText.text = text
    }
}
