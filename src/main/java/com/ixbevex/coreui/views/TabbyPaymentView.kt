/*
 * Shows a small payment row inflated into a constraint layout: a value, an icon, a title and a
 * subtitle, with setters that push caller-supplied text, images, colors and text appearances into
 * the bound views. Each setter changes one view only, so callers may call them in any order and
 * repeat them.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixbevex.coreui.databinding.ViewTabbyPaymentBinding
import com.ixbevex.coreui.utils.extensions.resolveId

class TabbyPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTabbyPaymentBinding.inflate(LayoutInflater.from(context), this)

    fun setValue(value: CharSequence) {
        binding.tabbyPaymentValueTextView.text = value
    }

    /** The pay-later provider's badge, as a drawable resource id. */
    fun setIcon(@DrawableRes icon: Int) {
        binding.tabbyPaymentIconImageView.setImageResource(icon)
    }

    fun setTitleColor(@ColorRes color: Int) {
        // Takes a color resource id, not a color value; ContextCompat.getColor turns the id into a
        // color using this view's context.
        binding.tabbyPaymentTitleTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleStyle(@StyleRes textAppearance: Int) {
        // The style id goes through resolveId on the context before it is applied, and the
        // subtitle setter does the same.
        binding.tabbyPaymentTitleTextView.setTextAppearance(context.resolveId(textAppearance))
    }

    fun setSubTitleStyle(@StyleRes textAppearance: Int) {
        binding.tabbyPaymentSubtitleTextView.setTextAppearance(context.resolveId(textAppearance))
    }

}
