/*
 * Draws an order receipt from ReceiptRow lists into two LinearLayouts of ViewReceiptBinding. Cost
 * rows go to receiptLinearLayout and payment rows to paymentMethodsLinearLayout, plus a pay-later
 * view and a warning banner. Rows come from ReceiptHelper through bindDigitalReceipt,
 * bindOrderCosts and setData, or ready-made through setReceiptSections. Every path goes through
 * bindReceiptSections, which first clears the previous receipt and hands its row views back to two
 * pools for reuse. init or setReceiptHelper must run before the helper-based methods, because
 * reading the lateinit receiptHelper before then throws.
 */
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
import app.card.dpToPxInt
import com.ixbevex.coreui.databinding.ViewReceiptBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.ReceiptHelper.OrderType
import com.ixbevex.coreui.utils.ReceiptHelper.ReceiptRow
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.TeldaNorReceipt
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.PaymentPart
import app.theme3.showWarningBanner

class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the receipt layout directly to this view.
     */
    private val binding = ViewReceiptBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var receiptHelper: ReceiptHelper

    /**
     * Titled rows are taken from this pool and returned by clearReceipt, so repeated binds reuse
     * views instead of constructing new ones; each pool has a maxSize of 10.
     */
    private val splittedTextViewPool = ObjectPool(
        createInstance = { createSplittedTextView(context) },
        maxSize = 10
    )

    private val textViewPool = ObjectPool(
        createInstance = { createTextView(context) },
        maxSize = 10
    )

    /**
     * Titled rows and sub-lines go into the given layout. A Warning row updates the single
     * warningView instead. PayLater rows are skipped here and picked up by bindReceiptSections.
     */
    private fun addReceiptItems(layout: LinearLayout, receiptList: List<ReceiptRow>) {
        receiptList.forEach { item ->


            when(item){
                is ReceiptRow.TitledRow -> addSplittedRow(layout, item)
                is ReceiptRow.Warning -> applyWarning(item) //TODO layout is not used
                is ReceiptRow.SubLine -> addTextRow(layout, item)
                is ReceiptRow.PayLater -> {}
            }



        }
    }

    /**
     * Shows the banner text and replaces only its top margin with the row's top margin converted
     * to pixels, keeping the other margins.
     */
    private fun applyWarning(warningRow: ReceiptRow.Warning){

        binding.warningView.apply {
            visibility = View.VISIBLE
            showWarningBanner(warningRow.text)
            val params = (layoutParams as MarginLayoutParams)
            val topMargin = dpToPxInt(warningRow.margins.top.dp)
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            // Assigning the params back makes the changed margin take effect in layout.
            layoutParams = params
        }

    }

    /**
     * Resets the view to an empty receipt before a new bind.
     */
    private fun clearReceipt() = binding.apply {
        // The children are copied before removeAllViews, because afterwards both layouts report
        // none.
        val viewsToRecycle = receiptLinearLayout.children.toList() + paymentMethodsLinearLayout.children.toList()

        receiptLinearLayout.removeAllViews()
        paymentMethodsLinearLayout.removeAllViews()

        // Hiding these here means a bind with no payment rows, pay-later row or warning leaves
        // them hidden.
        paymentMethodsGroup.visibility = View.GONE
        tabbyPaymentView.visibility = View.GONE
        warningView.visibility = View.GONE

        // Views are released only after they are detached, so a view acquired later has no parent
        // and addView can attach it again.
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

    /**
     * With maxLines set to 1 by addTextRow, long text ends in an ellipsis.
     */
    private fun createTextView(context: Context): TextView {
        return TextView(context).apply {
            // Default properties
            ellipsize = android.text.TextUtils.TruncateAt.END
        }
    }

    private fun addSplittedRow(layout: LinearLayout, item: ReceiptRow.TitledRow) {
        // A pooled view may still hold the last row's values, so every per-row property is set
        // again on each acquire.
        val receiptItemView = splittedTextViewPool.acquire().apply {
            // Set dynamic properties for this use
            setIcon(item.icon)
            setTitle(item.title, item.titleTextDirection)
            background = item.background
            setValue(item.value)
            setDividerVisibility(item.isShowDivider)
            id = item.idLocator
        }
        // Titled rows span the full width, with margins from the row.
        layout.addView(receiptItemView, createLayoutParams(item))
    }

    /**
     * Adds a plain text line with padding converted from dp, sized to its content.
     */
    private fun addTextRow(layout: LinearLayout, item: ReceiptRow.SubLine) {
        val receiptItemView = textViewPool.acquire().apply {
            text = item.text
            // Set dynamic properties
            setPaddingRelative(
                dpToPxInt(item.paddings.start),
                dpToPxInt(item.paddings.top),
                dpToPxInt(item.paddings.end),
                dpToPxInt(item.paddings.bottom),
            )
            background = item.background
            // Integer.MAX_VALUE lifts the single-line limit that an earlier use of the same pooled
            // view may have set.
            maxLines = if (item.isSingleLine) 1 else Integer.MAX_VALUE
            id = item.idLocator
        }
        layout.addView(receiptItemView, createLayoutParams(item, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Builds margin params for a row, converting each of the row's four dp margins to pixels. The
     * width defaults to MATCH_PARENT, and text rows pass WRAP_CONTENT.
     */
    private fun createLayoutParams(
        item: ReceiptRow,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    ): ViewGroup.LayoutParams {
        val params = MarginLayoutParams(
            width, LayoutParams.WRAP_CONTENT
        )

        val start = dpToPxInt(item.margins.start.dp)
        val top = dpToPxInt(item.margins.top.dp)
        val end = dpToPxInt(item.margins.end.dp)
        val bottom = dpToPxInt(item.margins.bottom.dp)

        params.marginStart = start
        params.topMargin = top
        params.marginEnd = end
        params.bottomMargin = bottom

        return params
    }

    /**
     * Order: clear, cost rows, payment rows, the first PayLater among the payment rows, then the
     * warning.
     */
    private fun bindReceiptSections(
        consolidated: List<ReceiptRow>,
        paymentParts: List<ReceiptRow>,
        warningRow: ReceiptRow.Warning?,
    ) {
        clearReceipt()
        binding.apply {
            addReceiptItems(receiptLinearLayout, consolidated)
            // The payment group stays hidden when there are no payment rows.
            if (paymentParts.isNotEmpty()) {
                paymentMethodsGroup.visibility = View.VISIBLE
                addReceiptItems(paymentMethodsLinearLayout, paymentParts)
            }
            // Only the first PayLater row is shown; any others are ignored.
            val payLater = paymentParts.filterIsInstance<ReceiptRow.PayLater>().firstOrNull()
            payLater?.let {
                tabbyPaymentView.visibility = View.VISIBLE
                tabbyPaymentView.setIcon(it.icon)
                tabbyPaymentView.setValue(it.value)
            }

            // A null warningRow keeps the banner hidden; otherwise applyWarning sets its text and
            // top margin.
            warningView.visibility = if (warningRow == null) View.GONE else View.VISIBLE
            warningRow?.let { applyWarning(it) }
        }
    }

    fun setReceiptHelper(receiptHelper: ReceiptHelper) {
        this.receiptHelper = receiptHelper
    }


    /**
     * Null rows from the helper are dropped, and no warning is shown. The header text and
     * pay-later title colour are set after the rows are bound.
     */
    fun bindDigitalReceipt(
        receipt: TeldaNorReceipt,
        headerTextResId: Int = R.string.receipt_title
    ) {
        val orderType = OrderType.DIGITAL
        val receiptSections = receiptHelper.digitalReceiptRows(receipt, orderType).filterNotNull()
        val paymentParts = receiptHelper.buildPaymentRows(receipt.paymentParts, orderType)

        bindReceiptSections(receiptSections, paymentParts, null)
        binding.paymentMethodsHeader.setText(headerTextResId)
        binding.tabbyPaymentView.setTitleColor(R.color.pay_later_title)
    }

    /**
     * Gives the view a row builder that formats with [uiLocalizator]; call it before [setData].
     */
    fun init(uiLocalizator: UiLocalizator) {
        // Each call builds a new helper and replaces any earlier one.
        setReceiptHelper(ReceiptHelper(context, uiLocalizator))
    }

    /**
     * Shows the order's cost rows; paying with the wallet adds the wallet warning under them.
     */
    fun setData(
        orderCosts: OrderCosts,
        orderPaymentCharges: Charges?,
        orderReceiptType: OrderType,
        isUseWallet: Boolean = false,
    ) {
        // The wallet flag becomes the warning flag, and payment parts keep their empty default.
        bindOrderCosts(orderCosts, orderPaymentCharges, orderReceiptType, withWarning = isUseWallet)
    }

    fun bindOrderCosts(
        orderCosts: OrderCosts,
        charges: Charges?,
        orderType: OrderType,
        paymentParts: List<PaymentPart> = emptyList(),
        withWarning: Boolean = false,
    ) {
        // Null rows from the helper are dropped before binding.
        val receiptSections = receiptHelper.orderRows(orderCosts, charges, orderType).filterNotNull()
        val paymentSections = receiptHelper.buildPaymentRows(paymentParts, orderType)
        // The helper decides the warning row from the flag; a null result leaves the banner
        // hidden.
        val warningRow = receiptHelper.warningRow(withWarning)
        bindReceiptSections(receiptSections, paymentSections, warningRow)
    }

    /**
     * Binds ready-made rows without using receiptHelper, so it also works before init.
     */
    fun setReceiptSections(
        receiptInfo: List<ReceiptRow>,
        paymentMethodsInfo: List<ReceiptRow>,
        warningRow: ReceiptRow.Warning?,
    ) {
        bindReceiptSections(receiptInfo, paymentMethodsInfo, warningRow)
    }





}
