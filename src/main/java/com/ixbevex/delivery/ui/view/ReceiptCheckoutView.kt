/*
 * Checkout receipt card that passes its localizator and receipt sections to the inner receipt cost
 * view, which renders them.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper.ReceiptRow
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.delivery.databinding.ViewCheckoutReceiptBinding

class ReceiptCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutReceiptBinding.inflate(LayoutInflater.from(context), this)

    init {
        setRoundedCardViewParams()
    }

    /**
     * Must be called before setData, because the inner view formats its rows with this
     * localizator.
     */
    fun init(uiLocalizator: UiLocalizator) {
        binding.receiptCostView.init(uiLocalizator)
    }

    fun setData(
        receiptInfo: List<ReceiptRow>,
        paymentMethodsInfo: List<ReceiptRow>,
        warningRow: ReceiptRow.Warning?,
    ) {
        // All three sections are forwarded unchanged, and a null warningRow is passed on as null.
        binding.receiptCostView.setReceiptSections(receiptInfo, paymentMethodsInfo, warningRow)
    }
}
