/*
 * Shows a bottom-sheet order summary in one of two forms: the order total, or the delivery fee as
 * a percentage. Both private constructors first call bindDetails, which installs the layout, wires
 * the buttons, writes the ETA text and schedules the peek-height adjustment. Each constructor then
 * fills the badge, footer, note, title and subtitle for its own form. Callers build the dialog
 * through Factory.create or createWithFee and may attach a Listener, which is told about a confirm
 * or close after the dialog has dismissed.
 */
package app.di9

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.card.dpToPx
import app.card.setDebouncedClickListener
import app.card.setTintedImage
import app.databinding.OrderSummaryBinding
import app.decimal.equalsValue
import app.decimal.isPositive
import app.ids.ViewIds
import app.order5.CostType
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import java.time.ZoneId

class SheetDialog private constructor(context: Context) : BottomSheetDialog(
    context, AppTheme.defaultTheme
) {

    /**
     * Inflation is deferred until first access, which happens inside bindDetails, so the layout is
     * created once per dialog with the dialog's context.
     */
    private val binding: OrderSummaryBinding by lazy { inflateBinding(context) }

    /**
     * Stays null until setListener is called; clicks before then only dismiss the dialog.
     */
    private var listener: Listener? = null

    private constructor(
        context: Context,
        uiLocalizator: DateFormatter,
        resourceManager: StringResolver,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId,
        totalPrice: CostValue
    ) : this(context) {
        bindDetails(
            uiLocalizator,
            resourceManager,
            eta,
            deliveryEta,
            zoneId
        )
        binding.badgeView.setImageResource(DrawableIds.totalHeaderIcon)
        binding.footerView.setText(resourceManager.getString(ResourceIds.footerText))
        binding.noteView.setText(resourceManager.getString(ResourceIds.noteText))
        binding.additionalInfoImageView.setTintedImage(
            DrawableIds.totalInfoIcon,
            ColorIds.infoIconTint
        )
        binding.titleView.setText(resourceManager.getString(ResourceIds.titleText))
        // The subtitle text comes from formatTotal's rules for discounts and cost types.
        binding.subtitleView.setText(formatTotal(totalPrice, uiLocalizator, resourceManager))
    }

    /**
     * This overload differs from the total constructor only in its last parameter, Float instead
     * of CostValue, and that type decides which form is built.
     */
    private constructor(
        context: Context,
        uiLocalizator: DateFormatter,
        resourceManager: StringResolver,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId,
        deliveryFee: Float
    ) : this(context) {
        bindDetails(
            uiLocalizator,
            resourceManager,
            eta,
            deliveryEta,
            zoneId
        )
        binding.badgeView.setImageResource(DrawableIds.feeHeaderIcon)
        binding.footerView.setText(resourceManager.getString(ResourceIds.feeFooterText))
        binding.noteView.setText(resourceManager.getString(ResourceIds.feeNoteText))
        binding.additionalInfoImageView.setImageResource(DrawableIds.feeInfoIcon)
        binding.titleView.setText(resourceManager.getString(ResourceIds.feeTitleText))
        binding.subtitleView.setText(
            resourceManager.getString(
                ResourceIds.feeSubtitleText,
                uiLocalizator.formatPercent(deliveryFee)
            )
        )
    }

    companion object Factory {

        fun create(
            context: Context,
            uiLocalizator: DateFormatter,
            resourceManager: StringResolver,
            eta: Eta?,
            deliveryEta: DeliveryEta?,
            zoneId: ZoneId,
            totalPrice: CostValue
        ): SheetDialog {
            return SheetDialog(
                context,
                uiLocalizator,
                resourceManager,
                eta,
                deliveryEta,
                zoneId,
                totalPrice
            )
        }

        /**
         * Passing a Float selects the fee constructor.
         */
        fun createWithFee(
            context: Context,
            uiLocalizator: DateFormatter,
            resourceManager: StringResolver,
            eta: Eta?,
            deliveryEta: DeliveryEta?,
            zoneId: ZoneId,
            deliveryFee: Float
        ): SheetDialog {
            return SheetDialog(
                context,
                uiLocalizator,
                resourceManager,
                eta,
                deliveryEta,
                zoneId,
                deliveryFee
            )
        }
    }

    private fun inflateBinding(context: Context): OrderSummaryBinding {
        return OrderSummaryBinding.inflate(LayoutInflater.from(context))
    }

    private fun bindDetails(
        uiLocalizator: DateFormatter,
        resourceManager: StringResolver,
        eta: Eta?,
        deliveryEta: DeliveryEta?,
        zoneId: ZoneId
    ) {
        // The content view has to be set before adjustSheetHeight runs, because its findViewById
        // searches that content.
        setContentView(binding.root)
        binding.confirmButton.setDebouncedClickListener { onConfirmClick(this) }
        binding.closeImageButton.setDebouncedClickListener { onCloseClick(this) }

        // If eta and deliveryEta are both present, the deliveryEta block below runs second and
        // overwrites this text. If both are null, totalView keeps whatever text the layout gives
        // it.
        if (eta != null) {
            val minMinutes = uiLocalizator.formatInt(eta.minMinutes)
            val maxMinutes = uiLocalizator.formatInt(eta.maxMinutes)
            binding.totalView.setText(
                resourceManager.getString(ResourceIds.etaMinutesRange, minMinutes, maxMinutes)
            )
        }

        if (deliveryEta != null) {
            val formattedDate = uiLocalizator.formatDate(deliveryEta.getMinimumDate(zoneId))
            val formattedMinTime =
                uiLocalizator.formatTime(deliveryEta.getMinimumLocalTime(zoneId))
            val formattedMaxTime =
                uiLocalizator.formatTime(deliveryEta.getMaximumLocalTime(zoneId))
            binding.totalView.setText(
                resourceManager.getString(
                    ResourceIds.deliveryEtaRange,
                    formattedDate,
                    formattedMinTime,
                    formattedMaxTime
                )
            )
        }

        // Posting defers the call until after layout, so root.height holds the measured height
        // rather than 0.
        binding.root.post { adjustSheetHeight(this, binding) }
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener never sees it still
     * showing.
     */
    private fun onConfirmClick(dialog: SheetDialog) {
        dialog.dismiss()
        dialog.listener?.onConfirm()
    }

    private fun onCloseClick(dialog: SheetDialog) {
        dialog.dismiss()
        dialog.listener?.onDismiss()
    }

    private fun adjustSheetHeight(
        dialog: SheetDialog,
        binding: OrderSummaryBinding
    ) {
        // If no view with this id exists, the peek height is left as it was.
        val bottomSheet = dialog.findViewById<FrameLayout>(ViewIds.bottomSheet)

        if (bottomSheet != null) {
            // Sizes the sheet to the content height plus a 2dp gap.
            val gapPx = context.dpToPx(2f).toInt()
            // For example, 400px of content on a density-2 screen gives a 4px gap and a peek
            // height of 404px.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(binding.root.height + gapPx)
        }
    }

    private fun formatTotal(
        totalPrice: CostValue,
        uiLocalizator: DateFormatter,
        resourceManager: StringResolver
    ): String {
        // With a discount, a positive value that differs from the original shows the
        // discount-applied string: a value of 8 against an original of 10 shows that string, while
        // 10 against 10 shows the formatted 10. A null value formats as zero. Without a discount,
        // the result depends on displayType.
        return if (totalPrice.discount != null) {
            val rawValue = totalPrice.value
            val discount = totalPrice.discount
            // The fields are re-read into locals so the compiler can smart-cast them to non-null
            // inside the condition.
            if (discount != null && rawValue != null && rawValue.isPositive() && !discount.originalValue.equalsValue(
                    rawValue
                )
            ) {
                resourceManager.getString(ResourceIds.discountApplied)
            } else {
                uiLocalizator.formatAmount(rawValue ?: BigDecimal.ZERO)
            }
        } else {
            when (totalPrice.displayType) {
                CostType.TBD -> resourceManager.getString(ResourceIds.totalTbd)
                // In this branch discount was null when checked, so the value is used and a null
                // value becomes zero, then a "~ " prefix is added.
                CostType.ESTIMATION -> "~ ${uiLocalizator.formatAmount(
                    totalPrice.discount?.originalValue
                        ?: totalPrice.value
                        ?: BigDecimal.ZERO
                )}"

                else -> uiLocalizator.formatAmount(
                    totalPrice.discount?.originalValue
                        ?: totalPrice.value
                        ?: BigDecimal.ZERO
                )
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * onConfirm follows a click on the confirm button, and onDismiss follows a click on the close
     * button only, not other ways of dismissing the sheet.
     */
    interface Listener {
        fun onDismiss()
        fun onConfirm()
    }

}
