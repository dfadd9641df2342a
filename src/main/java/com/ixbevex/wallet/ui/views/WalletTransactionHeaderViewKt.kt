/*
 * Helpers used by the transaction header view. They style text with a given appearance, put the
 * reserved icon after the amount, and choose between a loaded merchant image and a fixed icon.
 */
package com.ixbevex.wallet.ui.views

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.ixbevex.coreentity.entity.wallet.OrderServiceType
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.utils.loadImagePx
import com.ixbevex.coreui.utils.extensions.getCompatColorStateList
import com.ixbevex.coreui.utils.extensions.getCompatDrawable

@VisibleForTesting
internal fun TextView.setTextWithAppearance(text: CharSequence?, textAppearance: Int) {
    // A null text clears the view. Any other text is wrapped by getSpannableString with the given
    // appearance id.
    this.text = text?.getSpannableString(context, textAppearance = textAppearance)
}

@VisibleForTesting
internal fun TextView.setTransactionStatusIcon(
    transactionStatus: TransactionStatus,
    reservedIconDrawable: Drawable?
) {
    // The icon goes in the end slot only for RESERVED. Any other status passes null, which removes
    // an icon left from an earlier call.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        reservedIconDrawable.takeIf { transactionStatus == TransactionStatus.RESERVED },
        null
    )
}

@VisibleForTesting
internal fun ImageView.setTransactionIcon(
    merchantImageUrl: String?,
    orderServiceType: OrderServiceType?
) {

    // With a URL, the image loads as a circle on a porcelain tint and shows a placeholder while
    // loading. Without a URL, the tint turns cerulean and a fixed icon is set.
    if (merchantImageUrl != null) {
        backgroundTintList = context.getCompatColorStateList(R.color.porcelain)
        loadImagePx(this, merchantImageUrl, imageProcessor = { drawable -> drawable.apply { isCircular = true } }, placeholder = getCompatDrawable(R.drawable.ic_wallet_transaction_placeholder))
    } else {
        backgroundTintList = context.getCompatColorStateList(R.color.cerulean_950)
        // A non-null service type selects the car delivery icon. A null type selects the wallet
        // icon.
        setImageResource(if (orderServiceType != null) R.drawable.ic_car_delivery_24 else R.drawable.ic_transaction_wallet)
    }
}
