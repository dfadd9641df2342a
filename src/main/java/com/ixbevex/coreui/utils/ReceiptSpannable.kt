package com.ixbevex.coreui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * The whole text gets the text appearance [style], then the colour [color] (a colour resource),
 * and bold when [isBold].
 */
fun CharSequence.toSpannable(
    context: Context,
    isBold: Boolean = false,
    @StyleRes style: Int,
    @ColorRes color: Int,
): Spannable = SpannableString(this).apply {
    setSpan(TextAppearanceSpan(context, style), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isBold) setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
