/*
 * Extension functions that style a TextView as a status label. setLabelActive picks one of two
 * text and color sets from the limit flag and draws a rounded, tinted pill, while setLabelUpgrade
 * shows plain text with no background.
 */
package com.ixbevex.wallet.ui.merchant.delegates

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.getString

fun TextView.setLabelActive(isLimitExceeded: Boolean) {
	val text: Int
	val textColor: Int
	val backgroundColor: Int
	// True selects the exhausted text with the cerulean tint; false selects the regular active
	// text.
	if (isLimitExceeded) {
		text = R.string.wallet_merchant_subscription_exhaust
		textColor = R.color.yang
		backgroundColor = R.color.cerulean_250
	} else {
		text = R.string.wallet_subscription_active
		textColor = R.color.midnight_500
		backgroundColor = R.color.midnight_900
	}
	
	visibility = View.VISIBLE
	this.text = getString(text)
	setTextColor(getCompatColor(textColor))
	background = getCompatDrawable(R.drawable.bkg_round_corners_3)
	backgroundTintList = ColorStateList.valueOf(getCompatColor(backgroundColor))
	val horizontalPadding = dpToPx(6)
	val verticalPadding = dpToPx(3)
	setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
}

fun TextView.setLabelUpgrade() {
	visibility = View.VISIBLE
	text = getString(R.string.wallet_merchant_subscription_upgrade)
	setTextColor(getCompatColor(R.color.midnight_500))
	// Background and padding are cleared here because a recycled view keeps whatever
	// setLabelActive applied to it earlier.
	background = null
	setPadding(0,0,0,0)
}
