package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gt.resolveTextAppearance
import ms.TabbyPaymentBinding

class TabbyPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as parent, so its children attach directly under this
     * ConstraintLayout.
     */
    private val binding = TabbyPaymentBinding.inflate(LayoutInflater.from(context), this)

    fun setValue(value: CharSequence) {
        binding.value.text = value
    }

    /**
     * Takes a color resource id, not a color int; it is resolved against this view's context on
     * every call.
     */
    fun setTitleColor(@ColorRes color: Int) {
        binding.title.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleStyle(@StyleRes textAppearance: Int) {
        // The style id is passed through resolveTextAppearance before being applied, so callers
        // give the style they mean, not the final appearance id.
        binding.title.setTextAppearance(context.resolveTextAppearance(textAppearance))
    }

    fun setSubTitleStyle(@StyleRes textAppearance: Int) {
        binding.subtitle.setTextAppearance(context.resolveTextAppearance(textAppearance))
    }

}
