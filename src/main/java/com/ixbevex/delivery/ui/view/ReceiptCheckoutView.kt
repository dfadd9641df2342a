package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.applyCardStyle
import app.core.args.ReceiptRowBuilder
import app.databinding.ReceiptBinding

class ReceiptCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ReceiptBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyCardStyle()
    }

    /**
     * Must be called before bindReceipt, because the inner view uses this builder to render rows.
     */
    fun setReceiptHelper(receiptHelper: ReceiptRowBuilder) {
        binding.receiptView.setReceiptHelper(receiptHelper)
    }

    fun bindReceipt(
        receiptInfo: List<ReceiptRowBuilder.ReceiptRow>,
        paymentMethodsInfo: List<PaymentMethodOption>,
        warningRow: ReceiptRowBuilder.ReceiptRow.WarningRow?,
    ) {
        // The rows, the payment methods and the optional warning row are handed to the inner
        // receipt view.
        binding.receiptView.bindReceipt(receiptInfo, paymentMethodsInfo, warningRow)
    }
}
