package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.core.args.ObjectPool
import app.core.args.ReceiptRowBuilder
import app.core.args.ReceiptRowBuilder.OrderType
import app.core.args.ReceiptRowBuilder.ReceiptRow
import app.card.dpToPx
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.TeldaNorReceipt
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.PaymentPart
import app.ui.binding9.PayLaterBinding
import app.ids.AttrIds
import theme.showWarningBanner

class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PayLaterBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var receiptHelper: ReceiptRowBuilder

    /**
     * The pools keep at most 10 released views each, so they can be reused across rebinds.
     */
    private val splittedTextViewPool = ObjectPool(
        createInstance = { createSplittedTextView(context) },
        maxSize = 10
    )

    private val textViewPool = ObjectPool(
        createInstance = { createTextView(context) },
        maxSize = 10
    )

    private fun addReceiptItems(layout: LinearLayout, receiptList: List<ReceiptRow>) {
        receiptList.forEach { item ->


            when(item){
                is ReceiptRow.TitledRow -> addSplittedRow(layout, item)
                is ReceiptRow.WarningRow -> applyWarning(item) //TODO layout is not used
                is ReceiptRow.SubLineRow -> addTextRow(layout, item)
                is ReceiptRow.PayLaterRow -> {}
            }



        }
    }

    /**
     * Reuses the single warning banner from the layout and changes only its top margin. The other
     * margins keep their current values.
     */
    private fun applyWarning(warningRow: ReceiptRow.WarningRow){

        binding.warningView.apply {
            visibility = View.VISIBLE
            showWarningBanner(warningRow.text)
            val params = (layoutParams as MarginLayoutParams)
            val topMargin = dpToPx(warningRow.margins.top.dp)
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            layoutParams = params
        }

    }

    private fun clearReceipt() = binding.apply {
        // Children are collected before removeAllViews so they can still be returned to the pools
        // once they are detached.
        val viewsToRecycle = receiptLinearLayout.children.toList() + paymentMethodsLinearLayout.children.toList()

        receiptLinearLayout.removeAllViews()
        paymentMethodsLinearLayout.removeAllViews()

        paymentMethodsGroup.visibility = View.GONE
        payLaterView.visibility = View.GONE
        warningView.visibility = View.GONE

        for (view in viewsToRecycle) {
            when (view) {
                is TextView -> textViewPool.release(view)
                is SplittedTextView -> splittedTextViewPool.release(view)
            }
        }
    }

    private fun createSplittedTextView(context: Context): SplittedTextView {
        return SplittedTextView(context)
    }

    private fun createTextView(context: Context): TextView {
        return TextView(context).apply {
            // Default properties
            ellipsize = android.text.TextUtils.TruncateAt.END
        }
    }

    private fun addSplittedRow(layout: LinearLayout, item: ReceiptRow.TitledRow) {
        val receiptItemView = splittedTextViewPool.acquire().apply {
            // Set dynamic properties for this use
            setIcon(item.icon)
            setTitleAndBackground(
                item.title, item.titleTextDirection, item.background
            )
            setValue(item.value)
            setDividerVisibility(item.showDivider)
            id = item.idLocator
        }
        // Margins are applied per row through createLayoutParams, so pooled views carry no layout
        // params over from an earlier use.
        layout.addView(receiptItemView, createLayoutParams(item))
    }

    private fun addTextRow(layout: LinearLayout, item: ReceiptRow.SubLineRow) {
        val receiptItemView = textViewPool.acquire().apply {
            text = item.text
            // Set dynamic properties
            setPaddingRelative(
                dpToPx(item.paddings.start),
                dpToPx(item.paddings.top),
                dpToPx(item.paddings.end),
                dpToPx(item.paddings.bottom),
            )
            background = item.background
            // Every reused property is set again here, because pooled TextViews keep the values
            // from their last use.
            maxLines = if (item.isSingleLine) 1 else Integer.MAX_VALUE
            id = item.idLocator
        }
        // Sub-lines wrap their width, while titled rows fill the parent width.
        layout.addView(receiptItemView, createLayoutParams(item, LayoutParams.WRAP_CONTENT))
    }

    private fun createLayoutParams(
        item: ReceiptRow,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    ): ViewGroup.LayoutParams {
        val params = MarginLayoutParams(
            width, LayoutParams.WRAP_CONTENT
        )

        // Margins are given in dp and converted to pixels for this display.
        val start = dpToPx(item.margins.start.dp)
        val top = dpToPx(item.margins.top.dp)
        val end = dpToPx(item.margins.end.dp)
        val bottom = dpToPx(item.margins.bottom.dp)

        params.marginStart = start
        params.topMargin = top
        params.marginEnd = end
        params.bottomMargin = bottom

        return params
    }

    private fun bindReceiptSections(
        consolidated: List<ReceiptRow>,
        paymentParts: List<ReceiptRow>,
        warningRow: ReceiptRow.WarningRow?,
    ) {
        // Clearing first makes each bind replace the previous receipt completely.
        clearReceipt()
        binding.apply {
            addReceiptItems(receiptLinearLayout, consolidated)
            if (paymentParts.isNotEmpty()) {
                paymentMethodsGroup.visibility = View.VISIBLE
                addReceiptItems(paymentMethodsLinearLayout, paymentParts)
            }
            // Only the first pay-later row is shown. addReceiptItems puts nothing into the list
            // for it.
            val payLater = paymentParts.filterIsInstance<ReceiptRow.PayLaterRow>().firstOrNull()
            payLater?.let {
                payLaterView.visibility = View.VISIBLE
                payLaterView.setIcon(it.icon2)
                payLaterView.setValue(it.value)
            }

            // applyWarning sets it visible again, so here this matters only for hiding it when
            // there is no warning.
            warningView.visibility = if (warningRow == null) View.GONE else View.VISIBLE
            warningRow?.let { applyWarning(it) }
        }
    }

    /**
     * This must be called before bindDigitalReceipt or bindOrderCosts, because the lateinit field
     * throws if they run first.
     */
    fun setReceiptHelper(receiptHelper: ReceiptRowBuilder) {
        this.receiptHelper = receiptHelper
    }


    fun bindDigitalReceipt(
        receipt: TeldaNorReceipt,
        headerTextResId: Int = R.string.receipt_title
    ) {
        val orderType = OrderType.DIGITAL
        val receiptSections = receiptHelper.digitalReceiptRows(receipt, orderType)
        val paymentParts = receiptHelper.buildPaymentRows(receipt.paymentParts, orderType)

        bindReceiptSections(receiptSections, paymentParts, null)
        binding.titleText.setText(headerTextResId)
        binding.payLaterView.setTitleColor(R.color.pay_later_title)
        binding.payLaterView.titleStyle = AttrIds.payLaterTitleStyle
        binding.payLaterView.subTitleStyle = AttrIds.payLaterSubtitleStyle
    }

    fun bindOrderCosts(
        orderCosts: OrderCosts,
        charges: Charges?,
        orderType: OrderType,
        paymentParts: List<PaymentPart> = emptyList(),
        withWarning: Boolean = false,
    ) {
        val receiptSections = receiptHelper.orderRows(orderCosts, charges, orderType)
        val paymentSections = receiptHelper.buildPaymentRows(paymentParts, orderType)
        val warningRow = receiptHelper.warningRow(withWarning)
        bindReceiptSections(receiptSections, paymentSections, warningRow)
    }

    fun setReceiptSections(
        receiptInfo: List<ReceiptRow>,
        paymentMethodsInfo: List<ReceiptRow>,
        warningRow: ReceiptRow.WarningRow?,
    ) {
        bindReceiptSections(receiptInfo, paymentMethodsInfo, warningRow)
    }





}
