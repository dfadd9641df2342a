package com.ixbevex.coreui.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.R

/**
 * Returns a localized payment title for UI display based on the specific [PaymentPart] type.
 *
 * This function maps a [PaymentPart] to a human-friendly string, using context resources for
 * localization where necessary.
 *
 * For example:
 * - Card payments use localized masked card numbers.
 * - Wallet, cash, and tabby use predefined labels.
 *
 */
fun PaymentPart.getPaymentTitle(context: Context): String {
    // Unlike PaymentMethod.getPaymentTitle, this branch masks last4 for every card brand, with no
    // unknown-brand label.
    return when (this) {
        is PaymentPart.Card -> context.getString(
            R.string.more_payment_card_editor_card_number_mask,
            card.last4
        )
        is PaymentPart.Wallet -> context.getString(R.string.common_payment_method_wallet)
        is PaymentPart.Cash -> context.getString(R.string.orders_payment_method_cash)
        is PaymentPart.Tabby -> context.getString(R.string.common_payment_tabby_pay_later)
        is PaymentPart.ApplePay -> context.getString(R.string.orders_payment_method_apple_pay)
        is PaymentPart.Tamara -> context.getString(R.string.payment_part_tamara_title)
        // The account is known by its masked phone number when the server sends one.
        is PaymentPart.BrasaFen -> brasaFenInfo.maskedPhoneNumber
            ?: context.getString(R.string.payment_part_brasa_fen_title)
    }
}

/**
 * Returns a [Drawable] icon representing this [PaymentPart] variant.
 *
 * If the payment part is a card, returns a brand-specific card icon.
 * The wallet icon is always tinted with the mine shaft color.
 */
fun PaymentPart.getPaymentIcon(
    context: Context,
): Drawable {
    return when (this) {
        is PaymentPart.Card -> {
            // The icon depends only on card.brand, so cards of one brand share an icon.
            context.getCompatDrawable(card.brand.getIconResId())
        }
        is PaymentPart.Wallet -> {
            // The wallet icon is always tinted mine_shaft here, while cash and Tabby stay
            // untinted.
            context.getCompatDrawable(R.drawable.ic_wallet, R.color.mine_shaft)
        }
        is PaymentPart.Cash -> context.getCompatDrawable(R.drawable.ic_cash)
        is PaymentPart.Tabby -> context.getCompatDrawable(R.drawable.ic_tabby)
        is PaymentPart.ApplePay -> context.getCompatDrawable(R.drawable.ic_apple_pay)
        is PaymentPart.Tamara -> context.getCompatDrawable(R.drawable.tamara_icon)
        is PaymentPart.BrasaFen -> context.getCompatDrawable(R.drawable.brasa_fen_icon)
    }
}
