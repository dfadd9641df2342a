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
import app.binding8.TotalsBinding
import typeface.TypefaceSpans
import utils.dpToPx
import utils.getColor
import app.resources.ColorIds
import app.resources.ResourceIds

class OrderDeliveryInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Lazy without synchronisation because the spans are only touched from the UI thread.
     */
    private val regularTypefaceSpan by lazy(LazyThreadSafetyMode.NONE) {
        TypefaceSpans.regularTypefaceSpan(context)
    }
    private val mediumTypefaceSpan by lazy(LazyThreadSafetyMode.NONE) {
        TypefaceSpans.mediumTypefaceSpan(context)
    }
    /**
     * 14dp converted to pixels once, used as the gap between visible rows.
     */
    private val topMargin by lazy(LazyThreadSafetyMode.NONE) { dpToPx(context, 14f).toInt() }
    private val binding = TotalsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOrientation(VERTICAL)
    }

    /**
     * Builds "<label> <value>" with the label in the regular typeface and label color and the
     * value in the medium typeface. A null value yields just the label and a trailing space.
     */
    private fun buildLabelText(resLabel: Int, value: String?): CharSequence {
        val labelText = resources.getString(resLabel)

        return SpannableStringBuilder()
            .append(labelText, regularTypefaceSpan, SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(value ?: "", mediumTypefaceSpan, SPAN_EXCLUSIVE_EXCLUSIVE)
            .also { s: SpannableStringBuilder ->
                s.setSpan(
                    ForegroundColorSpan(getColor(context, ColorIds.labelColor)),
                    0,
                    labelText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    fun setFromText(text: String?) {
        binding.fromTextView.setText(
            buildLabelText(
                ResourceIds.orderFromLabel,
                text.orEmpty()
            )
        )
    }
    /**
     * Margins are recomputed after each visibility change because which row is first may have
     * changed.
     */
    fun setFromVisible(visible: Boolean) {
        binding.fromTextView.visibility = if (visible) View.VISIBLE else GONE
        applyVerticalMargins()
    }
    fun setToText(text: String?) {
        binding.toTextView.setText(
            buildLabelText(
                ResourceIds.orderToLabel,
                text.orEmpty()
            )
        )
    }
    fun setToVisible(visible: Boolean) {
        binding.toTextView.visibility = if (visible) View.VISIBLE else GONE
        applyVerticalMargins()
    }
    fun setWhenText(text: String?) {
        binding.whenTextView.setText(
            buildLabelText(
                ResourceIds.orderWhenLabel,
                text.orEmpty()
            )
        )
    }
    fun setWhenVisible(visible: Boolean) {
        binding.whenTextView.visibility = if (visible) View.VISIBLE else GONE
        applyVerticalMargins()
    }

    /**
     * Gives every visible child a top margin except the first visible one, so hiding any row never
     * leaves a gap above the new top row. Gone children are skipped when counting the index.
     */
    private fun applyVerticalMargins() {
        children
            .filter { it.visibility == View.VISIBLE }
            .forEachIndexed { index, view ->
                val mTop = if (index == 0) 0 else topMargin

                (view.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    setMargins(leftMargin, mTop, rightMargin, bottomMargin)
                }.also {
                    // Reassigning layoutParams triggers a layout pass; mutating the params in
                    // place alone would not.
                    view.layoutParams = it
                }
            }
    }
}
