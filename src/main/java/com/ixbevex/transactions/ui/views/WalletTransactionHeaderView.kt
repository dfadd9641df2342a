/*
 * Renders one transaction header. At construction it reads a selected flag from the XML attributes
 * and resolves three text colors and a tinted status icon from the theme. bindTransaction then
 * gives each child view its value and its fixed color through TransactionViewBinder. The colors
 * and icon are resolved once in init, so the selected look cannot change after the view is
 * created.
 */
package com.ixbevex.transactions.ui.views

import app.wallet.MerchantLogo
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import rateorder.StyleableIds
import binders.TransactionViewBinder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import app.card.getTintedDrawable
import app.card.resolveThemeAttribute
import app.ids.AttrIds
import app.resources.ColorIds
import app.resources.DrawableIds
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.WalletTransactionHeaderBinding

internal class WalletTransactionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent, so the child views are added to this header.
     */
    private val binding = WalletTransactionHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val titleColor: Int
    private val typeColor: Int
    private val amountColor: Int
    private val statusDrawable: Drawable

    init {
        val attrView = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyleAttr, 0)
        // The flag is read before the recycle below and defaults to false when the attribute is
        // absent.
        val selected = attrView.getBoolean(StyleableIds.styleableCount, false)

        attrView.recycle()

        titleColor = context.resolveThemeAttribute(
            if (selected) AttrIds.titleColorSelected else AttrIds.titleColorDefault
        )

        typeColor = context.resolveThemeAttribute(
            if (selected) AttrIds.typeColorSelected else AttrIds.neutralColor
        )

        // Amount reverses the type color's pattern: it uses the neutral color when selected and
        // its own default otherwise.
        amountColor = context.resolveThemeAttribute(
            if (selected) AttrIds.neutralColor else AttrIds.amountColorDefault
        )

        statusDrawable = context.getTintedDrawable(
            if (selected) DrawableIds.statusIconSelected else DrawableIds.statusIcon,
            ColorIds.statusTint
        )
    }

    fun bindTransaction(
        transactionTitle: String,
        transactionTypeName: String,
        amount: CharSequence,
        transactionStatus: TransactionStatus,
        logoUrl: String?,
        merchantLogo: MerchantLogo?,
        transactionType: String,
    ) {
        with(binding) {
            transactionInfoTitleTextView.apply {
                TransactionViewBinder.bindText(view = this, value = transactionTitle, color = titleColor)
            }
            transactionInfoTypeTextView.apply {
                TransactionViewBinder.bindText(this, value = transactionTypeName, color = typeColor)
            }
            transactionInfoAmountTextView.apply {
                TransactionViewBinder.bindText(this, value = amount, color = amountColor)
                // The status icon goes on the amount view after its text, using the drawable
                // tinted in init.
                TransactionViewBinder.bindStatus(this, status = transactionStatus, statusDrawable)
            }
            transactionInfoMerchantImageView.apply {
                // Both logo sources may be null, and the binder receives the URL, type and
                // merchant logo together.
                TransactionViewBinder.bindLogo(this, logoUrl, transactionType, merchantLogo)
            }
        }
    }
}
