/*
 * Formats a coin amount with a sign: negative amounts use the minus-prefix string, others the plus
 * one, each filled with the absolute value, so -5 and 5 share the same digits.
 */
package com.ixbevex.wallet.ui

import android.content.Context
import com.ixbevex.coreentity.utils.extensions.isNegative
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal

fun formatCoinsAddedDeducted(
	context: Context,
	coinsAmount: BigDecimal,
	uiLocalizator: UiLocalizator
): String {
	val prefixRes =
		if (coinsAmount.isNegative()) R.string.common_minus_prefix else R.string.common_plus_prefix
	return context.getString(
		prefixRes,
		uiLocalizator.formatPriceDigitsOnly(coinsAmount.abs())
	)
}
