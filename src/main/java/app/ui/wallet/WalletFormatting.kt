/*
 * Builds display text and backgrounds for wallet rows: a coloured amount string and a selectable
 * ripple layered over the view's existing background.
 */
package app.ui.wallet

import com.ixbevex.coreui.R

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.text.color
import app.card.getColorCompat
import app.card.getDrawable
import app.card.resolveThemeAttribute
import app.ui.DateFormatter as UiLocalizator
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import java.math.BigDecimal

fun formatAmount(
    transaction: WalletTransaction,
    context: Context,
    uiLocalizator: UiLocalizator
): CharSequence {
    val template: Int
    val color: Int

    // Zero counts as positive. An amount of -12.50 picks the negative template and colour, and the
    // text then shows 12.50.
    if (transaction.amount < BigDecimal.ZERO) {
        template = R.string.negative_amount_format
        color = R.color.negative_amount
    } else {
        template = R.string.positive_amount_format
        color = R.color.positive_amount
    }

    // The sign is dropped so that only the template conveys it.
    val amount = transaction.amount.abs()
    val amountString = uiLocalizator.formatAmount(amount)
    val balanceString = context.getString(template, amountString)

    val spanned = SpannableStringBuilder()
    // The colour span covers the whole formatted string, including the template's text.
    spanned.color(context.getColorCompat(color)) { append(balanceString) }

    return SpannedString(spanned)
}

fun applySelectableBackground(view: View) {
    with(view.context) {
        val background = view.getDrawable(
            resolveThemeAttribute(android.R.attr.selectableItemBackground)
        )

        // The view is changed only when the theme's background is a LayerDrawable; otherwise it is
        // left as it was.
        if (background is LayerDrawable) {
            // The drawable is mutated before editing so that the theme's shared instance stays
            // unchanged.
            val selectable = background.mutate() as LayerDrawable

            // The old background serves as the ripple mask and is also added as a layer, so it
            // still shows beneath the ripple.
            selectable.setDrawableByLayerId(android.R.id.mask, view.background)
            selectable.addLayer(view.background)

            view.background = selectable
        }
    }
}
