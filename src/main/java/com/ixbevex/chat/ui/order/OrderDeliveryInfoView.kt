/*
 * Shows up to three stacked lines (from, to, when), each a label from resources in a regular face
 * and label color, followed by a value in medium weight. Each text setter stores its value and
 * rebuilds that line. Each visibility setter shows or hides its line and then recomputes top
 * margins over the visible lines only, so the first visible line never has a gap above it.
 * Visibility is read back from the child views and is not stored.
 */
package com.ixbevex.chat.ui.order

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import android.text.style.TypefaceSpan
import com.ixbevex.chat.databinding.ViewOrderDeliveryInfoBinding
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import app.resources.ColorIds
import app.resources.ResourceIds

class OrderDeliveryInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val regularTypefaceSpan by lazy(LazyThreadSafetyMode.NONE) {
        TypefaceSpan("sans-serif")
    }
    private val mediumTypefaceSpan by lazy(LazyThreadSafetyMode.NONE) {
        TypefaceSpan("sans-serif-medium")
    }
    /**
     * Gap in pixels above every visible line after the first: 14dp converted for the screen
     * density.
     */
    private val topMargin by lazy(LazyThreadSafetyMode.NONE) { context.dpToPx(14f).toInt() }
    /**
     * Inflated with this view as parent, so the three text views become its own children, which
     * applyVerticalMargins walks.
     */
    private val binding = ViewOrderDeliveryInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOrientation(VERTICAL)
    }

    /**
     * Builds the label, one space, then the value, with a null value becoming empty. The color
     * span covers only indices 0 until the label's length, so the value keeps the text view's own
     * color.
     */
    private fun buildLabelText(resLabel: Int, value: String?): CharSequence {
        val labelText = resources.getString(resLabel)

        return SpannableStringBuilder()
            .append(labelText, regularTypefaceSpan, SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(value ?: "", mediumTypefaceSpan, SPAN_EXCLUSIVE_EXCLUSIVE)
            .also { s: SpannableStringBuilder ->
                s.setSpan(
                    ForegroundColorSpan(context.getCompatColor(ColorIds.labelColor)),
                    0,
                    labelText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * Setting null still shows the label with an empty value, while the field keeps null.
     */
    var fromText: String? = null
        set(text) {
            field = text
            binding.fromTextView.setText(
                buildLabelText(
                    ResourceIds.orderFromLabel,
                    text.orEmpty()
                )
            )
        }
    /**
     * Hiding uses GONE so the line takes no space; margins are recomputed because the first
     * visible line may have changed.
     */
    var isFromVisible: Boolean
        get() = binding.fromTextView.visibility == View.VISIBLE
        set(visible) {
            binding.fromTextView.visibility = if (visible) View.VISIBLE else GONE
            applyVerticalMargins()
        }
    var toText: String? = null
        set(text) {
            field = text
            binding.toTextView.setText(
                buildLabelText(
                    ResourceIds.orderToLabel,
                    text.orEmpty()
                )
            )
        }
    var isToVisible: Boolean
        get() = binding.toTextView.visibility == View.VISIBLE
        set(visible) {
            binding.toTextView.visibility = if (visible) View.VISIBLE else GONE
            applyVerticalMargins()
        }
    var whenText: String? = null
        set(text) {
            field = text
            binding.whenTextView.setText(
                buildLabelText(
                    ResourceIds.orderWhenLabel,
                    text.orEmpty()
                )
            )
        }
    var isWhenVisible: Boolean
        get() = binding.whenTextView.visibility == View.VISIBLE
        set(visible) {
            binding.whenTextView.visibility = if (visible) View.VISIBLE else GONE
            applyVerticalMargins()
        }

    /**
     * Example: with the from line hidden, the to line is visible index 0 and gets margin 0, and
     * the when line gets topMargin. Side and bottom margins are kept. Reassigning layoutParams
     * makes the new margins take effect.
     */
    private fun applyVerticalMargins() {
        children
            .filter { it.visibility == View.VISIBLE }
            .forEachIndexed { index, view ->
                val mTop = if (index == 0) 0 else topMargin

                (view.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    setMargins(leftMargin, mTop, rightMargin, bottomMargin)
                }.also {
                    view.layoutParams = it
                }
            }
    }
}
