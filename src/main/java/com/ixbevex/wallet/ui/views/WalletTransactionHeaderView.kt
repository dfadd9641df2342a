/*
 * A ConstraintLayout that shows a wallet transaction's title, type, amount, reserved-status icon
 * and merchant image. The constructor reads the isCompact XML attribute once. That flag chooses
 * the text appearances and the size of the reserved icon, which are all resolved up front and
 * stored in fields. setData then applies these stored values to the bound views through the
 * extension helpers for text appearance, status icon and transaction icon.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.wallet.OrderServiceType
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.resolveId
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.ViewWalletTransactionHeaderBinding
import com.ixbevex.coreui.R as CoreUiR
import com.google.android.material.R as MaterialR

class WalletTransactionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWalletTransactionHeaderBinding
    private val titleTextAppearance: Int
    private val typeTextAppearance: Int
    private val amountTextAppearance: Int
    private val reservedIconDrawable: Drawable?

    init {
        // Passing this as the parent inflates the header layout's views directly into this view.
        binding = ViewWalletTransactionHeaderBinding.inflate(LayoutInflater.from(context), this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.WalletTransactionHeaderView, defStyleAttr, 0)
        val isCompact = attributes.getBoolean(R.styleable.WalletTransactionHeaderView_isCompact, false)
        // The styled attributes are recycled right after isCompact is read, because nothing else
        // is taken from them.
        attributes.recycle()

        // Each theme attribute is resolved to a style id once so that setData can reuse it.
        // Compact mode steps each appearance down, for example a Headline6 title becomes Subtitle1
        // and a Headline3 amount becomes Body1.
        titleTextAppearance = context.resolveId(if (isCompact) MaterialR.attr.textAppearanceSubtitle1 else MaterialR.attr.textAppearanceHeadline6)
        typeTextAppearance = context.resolveId(if (isCompact) MaterialR.attr.textAppearanceCaption else MaterialR.attr.textAppearanceBody1)
        amountTextAppearance = context.resolveId(if (isCompact) MaterialR.attr.textAppearanceBody1 else MaterialR.attr.textAppearanceHeadline3)

        // The clock icon is loaded once and tinted with the shuttle color. It is shown later only
        // for reserved transactions.
        reservedIconDrawable = context.getCompatDrawable(
            if (isCompact) CoreUiR.drawable.ic_actions_circle_history_24_small else CoreUiR.drawable.ic_actions_circle_history_24_medium,
            CoreUiR.color.shuttle
        )
    }

    /**
     * Safe to call repeatedly, because each call overwrites the text, the status icon and the
     * image. A reused view therefore keeps nothing from the previous transaction.
     */
    fun setData(
        transactionTitle: String,
        transactionTypeName: String,
        amount: CharSequence,
        transactionStatus: TransactionStatus,
        merchantImageUrl: String?,
        orderServiceType: OrderServiceType?
    ) {
        binding.transactionInfoTitleTextView.setTextWithAppearance(transactionTitle, titleTextAppearance)
        binding.transactionInfoTypeTextView.setTextWithAppearance(transactionTypeName, typeTextAppearance)
        binding.transactionInfoAmountTextView.setTextWithAppearance(amount, amountTextAppearance)
        binding.transactionInfoAmountTextView.setTransactionStatusIcon(transactionStatus, reservedIconDrawable)

        binding.transactionInfoMerchantImageView.setTransactionIcon(merchantImageUrl, orderServiceType)

    }
}
