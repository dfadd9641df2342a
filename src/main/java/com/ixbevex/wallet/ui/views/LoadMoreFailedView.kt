/*
 * Shows a failure message, taken from the LoadMoreFailedView_text XML attribute, above a try-again
 * button in a vertical, horizontally centred layout; the caller supplies the retry action through
 * setOnRetryClickListener.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.ViewLoadMoreFailedBinding

class LoadMoreFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLoadMoreFailedBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadMoreFailedView,
            defStyleAttr,
            0
        ).apply {
            // An unset attribute yields null text, leaving the label empty; the typed array is
            // recycled right after this single read.
            binding.loadMoreFailedText.text = getText(R.styleable.LoadMoreFailedView_text)
            recycle()
        }
    }

    fun setOnRetryClickListener(onRetryClickListener: () -> Unit) {
        binding.loadMoreFailedButtonTryAgain.setThrottledClickListener { onRetryClickListener() }
    }
}
