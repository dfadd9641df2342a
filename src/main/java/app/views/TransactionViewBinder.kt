/*
 * Binds transaction rows through three public functions, each delegating to a private helper. Text
 * becomes a spannable limited by maxLength, and null text clears the view. A URL loads a circular
 * image over a placeholder; otherwise an icon is picked and tinted. The extra drawable shows at
 * the end only for reserved transactions.
 */
package app.views

import com.ixbevex.coreui.R

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import app.card.getColorStateList as resolveColorStateList
import app.card.getDrawable
import app.core.args.createSpannable
import app.core.args.loadDrawableInto
import app.wallet.MerchantLogo
import com.ixbevex.coreentity.entity.wallet.TransactionStatus

fun setFormattedText(view: TextView, text: CharSequence?, maxLength: Int) {
    applyText(view, text, maxLength)
}

fun loadImage(view: ImageView, imageUrl: String?, type: String?, logo: MerchantLogo?) {
    applyImage(view, imageUrl, type, logo)
}

fun setReservedDrawable(view: TextView, status: TransactionStatus, drawable: Drawable?) {
    applyReservedDrawable(view, status, drawable)
}

@Suppress("NAME_SHADOWING")
private fun applyText(view: TextView, text: CharSequence?, maxLength: Int) {
    val text = text?.createSpannable(view.context, maxLength = maxLength)

    view.setText(text)
}

private fun applyImage(view: ImageView, imageUrl: String?, type: String?, logo: MerchantLogo?) {
    if (imageUrl != null) {
        view.backgroundTintList = view.context.resolveColorStateList(R.color.image_background)
        // Clears the icon tint that the no-URL branch may have set on this view, so that tint does
        // not colour the loaded image.
        view.imageTintList = null
        view.loadDrawableInto(
            imageUrl = imageUrl,
            configureDrawable = ::configureDrawable,
            placeholder = view.getDrawable(R.drawable.image_placeholder),
        )
    } else {
        view.backgroundTintList = view.context.resolveColorStateList(R.color.icon_background)
        view.imageTintList = view.context.resolveColorStateList(R.color.icon_tint)
        // Loyalty redemption takes priority over a merchant logo, so type REDEEM_LOYALTY_POINTS
        // with a logo present still gets loyalty_icon.
        val drawableRes = when {
            type == "REDEEM_LOYALTY_POINTS" -> R.drawable.loyalty_icon
            logo != null -> R.drawable.merchant_icon
            else -> R.drawable.transaction_icon
        }
        view.setImageResource(drawableRes)
    }
}

private fun configureDrawable(drawable: RoundedBitmapDrawable): RoundedBitmapDrawable {
    drawable.setCircular(true)
    return drawable
}

private fun applyReservedDrawable(view: TextView, status: TransactionStatus, drawable: Drawable?) {
    // Any other status passes null, which clears the end drawable; because placement is relative,
    // the end is on the left in right-to-left layouts.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable.takeIf { status == TransactionStatus.RESERVED }, null)
}
