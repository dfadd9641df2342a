package com.ixbevex.coreui.views

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixbevex.coreui.databinding.ViewSplittedTextBinding

/**
 * One row of a receipt or totals list: an optional icon and a title at the start, a value at the
 * end, and an optional divider.
 */
class SplittedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSplittedTextBinding

    init {
        orientation = HORIZONTAL
        binding = ViewSplittedTextBinding.inflate(LayoutInflater.from(context), this)
        binding.iconImageView.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
    }

    fun setTitle(title: CharSequence) {
        binding.titleTextView.text = title
    }

    fun setTitle(title: CharSequence, textDirection: Int) {
        binding.titleTextView.textDirection = textDirection
        binding.titleTextView.text = title
    }

    fun setTitle(title: CharSequence, @ColorRes colorRes: Int, @StyleRes textAppearance: Int) {
        binding.titleTextView.applyStyle(textAppearance, colorRes)
        binding.titleTextView.text = title
    }

    /**
     * Sets the title with the default look: the row has no background of its own.
     */
    fun setTitleAndBackgroundWithDefaults(title: CharSequence) {
        background = null
        setTitle(title)
    }

    fun setValue(value: CharSequence) {
        binding.valueTextView.text = value
    }

    fun setValue(
        value: CharSequence,
        @ColorRes colorRes: Int,
        isStrikethrough: Boolean,
        @StyleRes textAppearance: Int,
    ) {
        binding.valueTextView.applyStyle(textAppearance, colorRes)
        binding.valueTextView.paintFlags = if (isStrikethrough) {
            binding.valueTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.valueTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        binding.valueTextView.text = value
    }

    /** A null icon hides the icon slot. */
    fun setIcon(icon: Drawable?) {
        binding.iconImageView.setImageDrawable(icon)
        binding.iconImageView.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    fun setDividerVisibility(visible: Boolean) {
        binding.dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The colour is set after the appearance, so it wins over the appearance's own colour. */
    private fun TextView.applyStyle(@StyleRes textAppearance: Int, @ColorRes colorRes: Int) {
        if (textAppearance != 0) TextViewCompat.setTextAppearance(this, textAppearance)
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
