package com.ixbevex.coreui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of text split into a title and a value, each in its own colour: "title value" followed
 * by an optional ending (the taxi info rows: "Per km 2.00 SAR", "Approx. price 25 SAR."). The
 * value can be struck through, as a price before its discount.
 */
class SymbolSplittedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @ColorInt
    private var titleTextColor: Int = currentTextColor

    @ColorInt
    private var valueTextColor: Int = currentTextColor

    fun setTitleTextColor(@ColorInt color: Int) {
        titleTextColor = color
    }

    fun setValueTextColor(@ColorInt color: Int) {
        valueTextColor = color
    }

    /**
     * The colours set before this call apply; the ending takes the value's colour and is never
     * struck through.
     */
    fun setText(title: String, value: String, ending: String = "", isValueStrikeThrough: Boolean = false) {
        val text = SpannableStringBuilder()
        text.append(title, ForegroundColorSpan(titleTextColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(" ")
        val valueStart = text.length
        text.append(value, ForegroundColorSpan(valueTextColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isValueStrikeThrough) {
            text.setSpan(StrikethroughSpan(), valueStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(ending, ForegroundColorSpan(valueTextColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = text
    }
}
