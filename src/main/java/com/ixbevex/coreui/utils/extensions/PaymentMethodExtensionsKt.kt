package com.ixbevex.coreui.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal

/**
 * Returns for [PaymentMethod] primary human-readable display string.
 *
 * For [PaymentMethod.Card], it formats the card number using the last 4 digits.
 * For [PaymentMethod.Cash] and [PaymentMethod.Wallet], it returns a localized string.
 * For [PaymentMethod.Tabby], it returns a generic "Pay Later" label.
 *
 * @param context Android context, used to resolve string resources.
 * @return Localized, formatted title string.
 */
fun PaymentMethod.getPaymentTitle(context: Context): String {
    // The when is exhaustive over the sealed PaymentMethod, so a new subtype must be handled here
    // too.
    return when (this) {
        is PaymentMethod.Card -> {
            // Only VISA, MASTER and MADA get the masked number; any other brand shows a generic
            // unknown-card label, so last4 is never shown for it.
            when (this.brand) {
                CardBrand.VISA,
                CardBrand.MASTER,
                CardBrand.MADA -> context.getString(
                    R.string.more_payment_card_editor_card_number_mask,
                    this.last4
                )

                else -> context.getString(R.string.common_card_type_unknown)
            }
        }

        is PaymentMethod.Cash -> {
            context.getString(R.string.orders_payment_method_cash)
        }

        is PaymentMethod.Mobile -> {
            // This when has no else branch, so a new MobilePaymentKind forces this branch to be
            // updated before it compiles.
            when (this.kind) {
                MobilePaymentKind.APPLE_PAY -> context.getString(R.string.orders_payment_method_apple_pay)
            }
        }

        is PaymentMethod.Wallet -> {
            context.getString(R.string.common_payment_method_wallet)
        }

        is PaymentMethod.Tabby -> {
            context.getString(R.string.common_payment_tabby_pay_later)
        }
    }
}

/**
 * Returns a secondary line description and optional end icon for a [PaymentMethod].
 *
 * This is typically shown as supplementary information in the UI, such as wallet balance,
 * Tabby branding, or other payment metadata.
 *
 * - For [PaymentMethod.Card], [PaymentMethod.Cash], and [PaymentMethod.Mobile], returns `null` (no second line).
 * - For [PaymentMethod.Wallet], shows a localized balance string.
 * - For [PaymentMethod.Tabby], shows "Powered by Tabby" with logo icon.
 *
 * @param context Android context for accessing Android resources.
 * @param uiLocalizator Formats the wallet balance as a price.
 * @param clientBalance Balance to format when rendering `Wallet` info.
 * @return [PaymentMethodSecondLineDescription] containing text and optional icon, or `null`.
 */
fun PaymentMethod.getPaymentSecondLine(
    context: Context,
    uiLocalizator: UiLocalizator,
    clientBalance: BigDecimal
): PaymentMethodSecondLineDescription? {
    // Card, Cash and Mobile return null, so callers must treat a missing second line as normal.
    return when (this) {
        is PaymentMethod.Card,
        is PaymentMethod.Cash,
        is PaymentMethod.Mobile -> null

        is PaymentMethod.Wallet -> {
            // The balance is formatted by uiLocalizator before it goes into the string resource,
            // so the resource receives a ready price string.
            PaymentMethodSecondLineDescription(
                text = context.getString(
                    R.string.payment_methods_wallet_balance,
                    uiLocalizator.formatPrice(clientBalance)
                )
            )
        }

        is PaymentMethod.Tabby ->
            PaymentMethodSecondLineDescription(
                text = context.getString(R.string.common_payment_tabby_powered_by),
                endIcon = context.getCompatDrawable(R.drawable.ic_tabby_logo),
            )
    }
}

/**
 * Returns the icon representing this [PaymentMethod].
 *
 * This is useful for visually distinguishing payment types (card, wallet, cash, Tabby).
 *
 * @param context Android context for resource resolution.
 * @param cashTint Optional tint color for the cash icon.
 * @return Drawable to represent this payment method visually.
 */
fun PaymentMethod.getPaymentIcon(
    context: Context,
    @ColorRes cashTint: Int? = null
): Drawable {
    // Every branch returns a non-null Drawable; a card's icon comes from its brand, so an unknown
    // brand relies on getIconResId having a fallback.
    return when (this) {
        is PaymentMethod.Card -> {
            context.getCompatDrawable(brand.getIconResId())
        }

        is PaymentMethod.Cash -> {
            // Only the cash icon takes a tint; a null cashTint leaves it untinted.
            context.getCompatDrawable(
                R.drawable.ic_cash,
                cashTint
            )
        }

        is PaymentMethod.Mobile -> {
            // A new MobilePaymentKind must be added here as well as in getPaymentTitle.
            when (this.kind) {
                MobilePaymentKind.APPLE_PAY -> context.getCompatDrawable(R.drawable.ic_apple_pay)
            }
        }

        is PaymentMethod.Wallet -> {
            context.getCompatDrawable(R.drawable.ic_wallet)
        }

        is PaymentMethod.Tabby -> {
            context.getCompatDrawable(R.drawable.ic_tabby)
        }
    }
}
