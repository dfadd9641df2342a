/*
 * Turns a wallet transaction's amount into signed, coloured text. The amount's sign chooses a
 * prefix string and a colour, the localizator formats the absolute amount, and the result is
 * returned as an immutable spanned string.
 */
package com.ixbevex.wallet.utils.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.utils.extensions.isNegative
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor

fun WalletTransaction.getAmountText(
    context: Context,
    uiLocalizator: UiLocalizator
): CharSequence {
    val prefixRes: Int
    val colorRes: Int

    // Any amount for which isNegative is false takes the plus prefix and the other colour.
    if (amount.isNegative()) {
        prefixRes = R.string.common_minus_prefix
        colorRes = R.color.mine_shaft
    } else {
        prefixRes = R.string.common_plus_prefix
        colorRes = R.color.de_york
    }

    // The absolute value is formatted so the sign comes only from the prefix string, which
    // receives the formatted price as its format argument.
    val formattedPrice =
        context.getString(prefixRes, uiLocalizator.formatPrice(amount.abs()))
    val builder = SpannableStringBuilder()
    val color = context.getCompatColor(colorRes)
    // The builder is empty here, so start is 0 and the span covers the whole text.
    val start = builder.length
    builder.append(formattedPrice)
    builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return SpannedString(builder)
}
