/*
 * Turns order cost data, digital receipts and payment parts into a flat list of ReceiptRow display
 * models: styled title/value pairs, sub-lines, pay-later and warning rows, each carrying margins,
 * a divider flag and a locator id. orderRows and digitalReceiptRows build each cost section
 * through addCostRows or its wrappers and then join the sections in a fixed order with appendAll.
 * buildPaymentRows builds the payment section on its own from the payment parts. Amounts, counts
 * and rates are formatted by the DateFormatter passed in or, when the UiLocalizator constructor
 * was used, by localizator. Rows are produced through RowFactory, so one builder can emit Simple,
 * OrderTotal or Total rows.
 */
package com.ixbevex.coreui.utils

import com.ixbevex.coreui.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import app.card.createRoundedBackground
import app.card.getDrawable
import app.card.getTintedDrawable
import app.card.resolveThemeAttribute
import app.ids.AttrIds
import app.locators.LocatorIds
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import com.ixbevex.toyou.android.model.client.order.OrderKind
import app.ui.DateFormatter
import app.ui.PaymentPartFormatter
import app.util3.DecimalUtils
import app.util3.PaymentPartDtoMapper
import com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.TeldaNorReceipt
import com.ixbevex.coreentity.entity.order.DiscountInfo
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle

/**
 * Either formatter may be null. A null paymentPartConverter makes payment rows take their titles
 * and icons from the getPaymentTitle and getPaymentIcon extensions and payLaterIconRes. A null
 * uiLocalizator needs localizator to be set, which only the secondary constructor does.
 */
class ReceiptHelper(
    private val context: Context,
    private val paymentPartConverter: PaymentPartFormatter?,
    private val uiLocalizator: DateFormatter?
) {

    /**
     * Set by the constructor that takes the app's UiLocalizator (ReceiptView.init): amounts, counts
     * and rates are then formatted by it, and payment parts take coreui's titles and icons.
     */
    private var localizator: UiLocalizator? = null

    /**
     * Passing null for both formatters sends every format call to localizator, which is assigned
     * in the body before any public builder can run.
     */
    constructor(context: Context, uiLocalizator: UiLocalizator) : this(context, null, null) {
        localizator = uiLocalizator
    }

    // uiLocalizator is null only with the UiLocalizator constructor; these extensions of the
    // nullable formatter then format through localizator instead.
    private fun DateFormatter?.formatAmount(value: BigDecimal): String =
        this?.formatAmount(value) ?: localizator!!.formatPrice(value)

    /**
     * Percentage discount values reach here already truncated by toInt, so 12.5 is shown as 12.
     */
    private fun DateFormatter?.formatInt(value: Int): String =
        this?.formatInt(value) ?: localizator!!.formatNumber(value)

    /**
     * Only deliveryFeeRow uses this, to format the VAT rate after BigDecimal.toFloat.
     */
    private fun DateFormatter?.formatRatio(value: Float): String =
        this?.formatRatio(value) ?: localizator!!.formatPercent(value)

    /**
     * Selects titles, locator ids and VAT wording in the builders. The companion mappers never
     * return DIGITAL; it reaches the builders only when a caller passes it directly.
     */
    enum class OrderType {
        COURIER,
        TAXI,
        DELIVERY,
        DIGITAL
    }

    /**
     * Null chunks are skipped, so optional sections such as a missing total-with-debt block can be
     * passed straight in. The argument order is the order the rows appear in the receipt.
     */
    private fun appendAll(
        buffer: MutableList<ReceiptRow?>,
        vararg chunks: List<ReceiptRow?>?
    ) {
        for (chunk in chunks.asSequence().filterNotNull()) {
            buffer.addAll(chunk)
        }
    }


    /**
     * Builds the label of the discount line. It returns null when there is no discount or its type
     * is neither DISCOUNT_VALUE nor PERCENTAGE, and addCostRows then adds no discount line.
     * Example: PERCENTAGE with discountValue 15.7 is formatted as the count 15.
     */
    private fun discountText(
        cost: CostValue?
    ): CharSequence? {
        val discount = cost?.discount
        val discountType = discount?.type ?: return null
        return when {
            discountType == DiscountType.DISCOUNT_VALUE -> {
                context.getString(
                    R.string.discount_amount_label,
                    uiLocalizator.formatAmount(discount.discountValue)
                )
            }

            discountType == DiscountType.PERCENTAGE -> {
                context.getString(
                    R.string.discount_percent_label,
                    uiLocalizator.formatInt(discount.discountValue.toInt())
                )
            }

            else -> null
        }
    }

    /**
     * Right-hand text of the discount line, which is the price after the discount. Without
     * originalValue it shows the unknown text. A zero value whose original differs (original 20,
     * value 0) shows the free text. Any other case formats value, with null treated as zero.
     */
    private fun valueText(value: CostValue): CharSequence {
        val currentValue = value.value
        val originalValue = value.discount?.originalValue
        return when {
            originalValue == null -> context.getString(R.string.value_unknown)
            currentValue != null && DecimalUtils.isZero(currentValue) && !DecimalUtils.isEqualTo(
                originalValue,
                currentValue
            ) -> context.getString(
                R.string.value_free
            )

            else -> uiLocalizator.formatAmount(currentValue ?: BigDecimal.ZERO)
        }
    }

    /**
     * Note about the maximum available discount, with the amount in bold. It is built only for
     * PERCENTAGE discounts that carry maxAvailableDiscountValue; otherwise it is null and no note
     * row is added.
     */
    private fun discountPercentText(
        discount: DiscountInfo?
    ): CharSequence? {
        val maxDiscount = discount?.maxAvailableDiscountValue ?: return null
        return when {
            discount.type != DiscountType.PERCENTAGE -> {
                null
            }

            else -> {
                val formatted = uiLocalizator.formatAmount(maxDiscount)
                val full = context.getString(R.string.max_discount_note, formatted)
                SpannableString(full).apply {
                    // Bolds the first occurrence of the formatted amount inside the localized
                    // sentence.
                    val boldStart = toString().indexOf(formatted)
                    setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        boldStart,
                        boldStart + formatted.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Main value text of a cost. The pre-discount amount wins: originalValue, else value, else
     * zero. Example: original 20 and value 15 show 20, which ESTIMATION wraps in the
     * estimated_value string. TBD shows the unknown text whatever the amounts, and a null cost
     * does too.
     */
    private fun costValueText(cost: CostValue?): CharSequence {
        if (cost == null) return context.getString(R.string.value_unknown)
        val base = cost.discount?.originalValue ?: cost.value ?: BigDecimal.ZERO
        val formatted = uiLocalizator.formatAmount(base)
        val estimation = context.getString(R.string.estimated_value, formatted)
        return when (cost.displayType) {
            CostDisplayType.REGULAR -> formatted
            CostDisplayType.TBD -> context.getString(R.string.value_unknown)
            CostDisplayType.ESTIMATION -> estimation
        }
    }

    /**
     * First row of a receipt. COURIER and TAXI share the generic title and locator. With allowFree
     * false a zero cost is still printed as an amount, and there is no divider.
     */
    private fun regularCostRows(
        cost: CostValue?,
        orderType: OrderType
    ): List<ReceiptRow> {
        val titleRes = when (orderType) {
            OrderType.DELIVERY -> R.string.delivery_order_cost_title
            OrderType.DIGITAL -> R.string.telda_nor_cost_title
            else -> R.string.order_cost_title
        }
        val idLocator = when (orderType) {
            OrderType.DELIVERY -> LocatorIds.deliveryOrderCost
            OrderType.DIGITAL -> LocatorIds.teldaNorCost
            else -> LocatorIds.orderCost
        }
        return addCostRows(
            cost = cost,
            idLocator = idLocator,
            titleRes = titleRes,
            titleColor = R.color.receipt_title,
            valueColor = R.color.receipt_value,
            titleAttr = AttrIds.textRegular,
            valueAttr = AttrIds.textRegular,
            allowFree = false,
            allowDivider = false,
            margins = Margins(top = SpacingSize.HIGH),
            factory = ReceiptRow.TitledRow::Simple
        )
    }

    /**
     * Debt row. It is added only for a strictly positive amount, so null, zero or negative values
     * give null and listOfNotNull drops it. The divider and HUGE top margin set it apart from the
     * cost rows above.
     */
    private fun tipRow(
        tip: BigDecimal?,
    ): ReceiptRow.TitledRow.Simple? {
        tip ?: return null
        return if (DecimalUtils.isGreaterThan(tip, BigDecimal.ZERO)) {
            val title = context.getString(R.string.debt_title)
            val value =  uiLocalizator.formatAmount(tip)
            return ReceiptRow.TitledRow.Simple(
                title = title,
                value = value,
                isShowDivider = true,
                margins = Margins(top = SpacingSize.HUGE),
                idLocator = LocatorIds.debt
            )
        } else {
            null
        }
    }

    /**
     * Delivery fee section, empty when the order has no deliveryFee. DELIVERY orders whose fee
     * discount carries a subscription get the subscription layout from discountRows. All other
     * cases go through addCostRows, the only caller in orderRows that passes allowFree and
     * allowDivider as true.
     */
    private fun deliveryRows(
        costs: OrderCosts,
        orderType: OrderType
    ): List<ReceiptRow> {
        val deliveryCost = costs.deliveryFee ?: return emptyList()

        return when {
            orderType == OrderType.DELIVERY && hasSubscriptionInfo(
                deliveryCost
            ) -> {
                val costValue = deliveryCost.value
                discountRows(
                    original = costValue,
                    discount = deliveryCost.discount!!,
                    subscription = deliveryCost.discount?.subscription!!,
                    margins = Margins(top = SpacingSize.NORMAL),
                    factory = ReceiptRow.TitledRow::Simple
                )
            }

            else -> {
                val isTaxi = orderType == OrderType.TAXI
                val titleRes = if (isTaxi) R.string.taxi_fee_title else R.string.delivery_fee_title
                val idLocator = if (isTaxi) LocatorIds.taxiFee else LocatorIds.deliveryFee
                // Free means the value is exactly zero and the fee is not TBD. Example: value 0
                // with REGULAR is coloured as a discount, while value 0 with TBD keeps the normal
                // value colour.
                val isFree = deliveryCost.value != null &&
                        DecimalUtils.isZero(deliveryCost.value!!) &&
                        deliveryCost.displayType != CostDisplayType.TBD
                val valueColor =
                    if (isFree) R.color.receipt_discount else R.color.receipt_value

                addCostRows(
                    cost = deliveryCost,
                    idLocator = idLocator,
                    titleRes = titleRes,
                    titleColor = R.color.receipt_title,
                    valueColor = valueColor,
                    titleAttr = AttrIds.textRegular,
                    valueAttr = AttrIds.textRegular,
                    allowFree = true,
                    allowDivider = true,
                    margins = Margins(top = SpacingSize.NORMAL),
                    factory = ReceiptRow.TitledRow::Simple
                )
            }
        }
    }

    private fun hasSubscriptionInfo(value: CostValue): Boolean {
        val discount = value.discount
        return discount?.subscription != null
    }

    /**
     * Order total row, built as an OrderTotal row. isHighlight switches both texts from the
     * secondary to the regular text style. orderRows passes true when a total including debt
     * exists, and digitalReceiptRows passes true when a debt exists.
     */
    private fun chargeRows(
        cost: CostValue?,
        isHighlight: Boolean
    ): List<ReceiptRow> = addCostRows(
        cost = cost,
        idLocator = LocatorIds.orderTotal,
        titleRes = R.string.order_total_title,
        titleColor = R.color.receipt_value,
        valueColor = R.color.receipt_value,
        titleAttr = if (isHighlight) AttrIds.textRegular else AttrIds.textSecondary,
        valueAttr = if (isHighlight) AttrIds.textRegular else AttrIds.textSecondary,
        allowFree = false,
        allowDivider = false,
        margins = Margins(top = SpacingSize.HIGH),
        factory = ReceiptRow.TitledRow::OrderTotal
    )

    /**
     * Total-including-debt row, built as a Total row in secondary text style. A null cost gives an
     * empty list, so the section disappears.
     */
    private fun taxRows(cost: CostValue?): List<ReceiptRow> =
        addCostRows(
            cost = cost,
            idLocator = LocatorIds.totalWithDebt,
            titleRes = R.string.total_with_debt_title,
            titleColor = R.color.receipt_value,
            valueColor = R.color.receipt_value,
            titleAttr = AttrIds.textSecondary,
            valueAttr = AttrIds.textSecondary,
            allowFree = false,
            allowDivider = false,
            margins = Margins(top = SpacingSize.NORMAL),
            factory = ReceiptRow.TitledRow::Total
        )

    /**
     * VAT note sub-line, which is always returned. A null rate gives the missing-VAT text.
     * Otherwise the rate is formatted as a ratio and inserted for DIGITAL, COURIER and TAXI; the
     * DELIVERY text takes no argument, so the rate is not shown there.
     */
    private fun deliveryFeeRow(
        deliveryFee: BigDecimal?,
        orderType: OrderType
    ): ReceiptRow.SubLine {
        val text = if (deliveryFee == null) {
            context.getString(R.string.vat_note_missing)
        } else {
            val feeValue = deliveryFee.toFloat()
            val formatted = uiLocalizator.formatRatio(feeValue)

            when (orderType) {
                OrderType.DELIVERY -> context.getString(R.string.delivery_vat_note)
                OrderType.DIGITAL -> context.getString(R.string.digital_vat_note, formatted)
                OrderType.COURIER -> context.getString(R.string.courier_vat_note, formatted)
                OrderType.TAXI -> context.getString(R.string.taxi_vat_note, formatted)
            }
        }

        return ReceiptRow.SubLine(
            text = text.toSpannable(
                context = context,
                style = context.resolveThemeAttribute(AttrIds.textCaption),
                color = R.color.receipt_value
            ),
            margins = Margins(top = SpacingSize.SMALL),
            idLocator = LocatorIds.vatNote
        )
    }

    /**
     * The icon is passed on as a drawable resource id, and the renderer resolves it.
     */
    private fun payLaterRow(amount: BigDecimal, iconRes: Int): ReceiptRow.PayLater {
        return ReceiptRow.PayLater(
            value = uiLocalizator.formatAmount(amount),
            icon = iconRes,
            margins = Margins(top = SpacingSize.SMALL),
            idLocator = LocatorIds.payLater
        )
    }

    /**
     * Core cost-row builder, returning an empty list for a null cost. Without a discount, or with
     * a FIXED_VALUE discount, it yields exactly one row with a divider. Other discount types yield
     * a main row, then an optional discount line and an optional max-discount note; the last two
     * appear only when the main value is not shown as free. Callers choose the title, colours,
     * text styles, row type and whether free text and dividers are allowed.
     */
    private fun addCostRows(
        cost: CostValue?,
        idLocator: Int,
        titleRes: Int,
        titleColor: Int,
        valueColor: Int,
        titleAttr: Int,
        valueAttr: Int,
        allowFree: Boolean,
        allowDivider: Boolean,
        margins: Margins,
        factory: RowFactory
    ): List<ReceiptRow> {
        if (cost == null) return emptyList()
        val buffer = mutableListOf<ReceiptRow>()

        val title = context.getString(titleRes)
        // TBD costs have no displayable amount, so every value text below falls back to the
        // unknown string.
        val hasValue = cost.displayType != CostDisplayType.TBD
        val discount = cost.discount

        // Normalized path: when there is no discount at all
        if (discount == null) {
            val value = cost.value
            val displayValue = when {
                !hasValue -> context.getString(R.string.value_unknown)
                // With allowFree false a zero value falls through to costValueText and prints a
                // formatted zero, or the estimated text for ESTIMATION.
                value != null && DecimalUtils.isZero(value) && allowFree -> context.getString(
                    R.string.value_free
                )

                else -> costValueText(cost)
            }

            buffer.add(
                factory.create(
                    title.toSpannable(context, false, context.resolveThemeAttribute(titleAttr), titleColor),
                    displayValue.toSpannable(
                        context = context,
                        isBold = false,
                        style = context.resolveThemeAttribute(valueAttr),
                        color = valueColor
                    ),
                    true,
                    margins,
                    idLocator,
                    null
                )
            )
            return buffer
        }

        if (discount.type == DiscountType.FIXED_VALUE) {
            val value = cost.value
            val displayValue = when {
                !hasValue -> context.getString(R.string.value_unknown)
                // FIXED_VALUE shows the current value, not the original. A null or zero value
                // shows the free text even when allowFree is false.
                value != null && !DecimalUtils.isZero(value) -> {
                    uiLocalizator.formatAmount(value)
                }
                else->context.getString(R.string.value_free)
            }

            buffer.add(
                factory.create(
                    title.toSpannable(context, false, context.resolveThemeAttribute(titleAttr), titleColor),
                    displayValue.toSpannable(
                        context = context,
                        isBold = false,
                        style = context.resolveThemeAttribute(valueAttr),
                        color = valueColor
                    ),
                    true,
                    margins,
                    idLocator,
                    null
                )
            )
            return buffer
        }
        // END normalized path

        val value = cost.value

        // An amount discount that brought the value to exactly zero counts as fully discounted.
        val isFullDiscount = discount.type == DiscountType.DISCOUNT_VALUE &&
                value != null && DecimalUtils.isZero(value)

        // Only a percentage that truncates to exactly 100 with a zero value counts. Example: 100.0
        // qualifies, while 99.9 becomes 99 and does not.
        val isDiscountPercentage =
            discount.type == DiscountType.PERCENTAGE &&
                    discount.discountValue.toInt() == 100 &&
                    value != null &&
                    DecimalUtils.isZero(value)

        // A divider appears only on a zero value and only for callers that allow it. When free
        // text is also allowed, this condition alone forces the free text.
        val showDivider = allowDivider && value != null && DecimalUtils.isZero(value)

        // Free text needs allowFree, so for callers passing false even a FREE discount shows
        // costValueText, which is the original amount.
        val showFreeText =
            allowFree &&
                    (
                            discount.type == DiscountType.FREE ||
                                    isDiscountPercentage ||
                                    isFullDiscount ||
                                    showDivider
                            )

        val mainValueText =
            if (showFreeText) {
                context.getString(R.string.value_free)
            } else {
                costValueText(cost)
            }

        // The main value is bold only when a real amount is shown. Example: value 15, original 20,
        // DISCOUNT_VALUE 5 and allowFree false give a bold 20 here, then a discount line with the
        // formatted 5 and 15, and no note because the type is not PERCENTAGE.
        buffer.add(
            factory.create(
                title.toSpannable(context, false, context.resolveThemeAttribute(titleAttr), titleColor),
                mainValueText.toSpannable(
                    context = context,
                    isBold = hasValue && !showFreeText,
                    style = context.resolveThemeAttribute(valueAttr),
                    color = valueColor
                ),
                showDivider,
                margins,
                idLocator,
                null
            )
        )

        // When the cost is shown as free, both the discount line and the max-discount note are
        // left out.
        if (!showFreeText) {
            val discountLabel = discountText(cost)
            if (discountLabel != null) {
                // For TBD costs the discount line shows the unknown text in the normal value
                // colour; otherwise valueText is shown in the discount colour.
                val subtotalValue =
                    if (hasValue) valueText(cost) else context.getString(
                        R.string.value_unknown
                    )

                buffer.add(
                    factory.create(
                        discountLabel.toSpannable(
                            context = context,
                            isBold = false,
                            style = context.resolveThemeAttribute(titleAttr),
                            color = R.color.receipt_discount
                        ),
                        subtotalValue.toSpannable(
                            context = context,
                            isBold = false,
                            style = context.resolveThemeAttribute(valueAttr),
                            color = if (hasValue) {
                                R.color.receipt_discount
                            } else {
                                R.color.receipt_value
                            }
                        ),
                        true,
                        margins,
                        LocatorIds.discount,
                        null
                    )
                )
            }

            // The note is added only for PERCENTAGE discounts with a maximum amount, below the
            // discount line.
            val discountPercentLabel = discountPercentText(discount)
            if (discountPercentLabel != null) {
                buffer.add(
                    ReceiptRow.SubLine(
                        text = discountPercentLabel.toSpannable(
                            context = context,
                            isBold = false,
                            style = context.resolveThemeAttribute(
                                AttrIds.textCaption
                            ),
                            color = R.color.receipt_title
                        ),
                        margins = Margins(top = SpacingSize.HIGH),
                        idLocator = LocatorIds.discountNote,
                        isSingleLine = false
                    )
                )
            }
        }

        return buffer
    }

    /**
     * Subscription layout for a delivery fee. The first row shows the delivery fee title with the
     * original amount in bold and no divider. DISCOUNT_VALUE and PERCENTAGE then add a
     * discount-label row and a badge sub-line with the subscription name. FIXED_VALUE and FREE add
     * a single row whose title is the subscription name on a rounded background. The max-discount
     * note can follow in every case.
     */
    private fun discountRows(
        original: BigDecimal?,
        discount: DiscountInfo,
        subscription: AppliedSubscriptionInfo,
        margins: Margins,
        factory: RowFactory
    ): List<ReceiptRow> {
        val buffer = mutableListOf<ReceiptRow>()

        val title = context.getString(R.string.delivery_fee_title)
        // Requires the discount to carry originalValue; the non-null assertion throws otherwise.
        val originalValueText = uiLocalizator.formatAmount(discount.originalValue!!)
        buffer.add(
            factory.create(
                title.toSpannable(
                    context,
                    false,
                    context.resolveThemeAttribute(
                        AttrIds.textRegular
                    ),
                    R.color.receipt_title
                ),
                originalValueText.toSpannable(
                    context,
                    true,
                    context.resolveThemeAttribute(AttrIds.textRegular),
                    R.color.receipt_value
                ),
                false,
                margins,
                LocatorIds.deliveryFee,
                null
            )
        )

        // FREE, or a zero current amount, shows the free text. Otherwise the current amount is
        // formatted, and it must then be non-null. Example: original 0 gives the free text, and
        // 7.5 gives the formatted 7.5.
        val discountValueText = when {
            discount.type == DiscountType.FREE ||
                    (original != null && DecimalUtils.isZero(original)) -> {
                context.getString(R.string.value_free)
            }

            else -> {
                uiLocalizator.formatAmount(original!!)
            }
        }

        when (discount.type) {
            DiscountType.DISCOUNT_VALUE,
            DiscountType.PERCENTAGE -> {
                val discountLabel = if (discount.type == DiscountType.DISCOUNT_VALUE) {
                    context.getString(
                        R.string.subscription_discount_amount_label,
                        uiLocalizator.formatAmount(discount.discountValue)
                    )
                } else {
                    context.getString(
                        R.string.subscription_discount_percent_label,
                        uiLocalizator.formatInt(discount.discountValue.toInt())
                    )
                }

                buffer.add(
                    factory.create(
                        discountLabel.toSpannable(
                            context,
                            false,
                            context.resolveThemeAttribute(AttrIds.textRegular), R.color.receipt_discount
                        ),
                        discountValueText.toSpannable(
                            context,
                            false,
                            context.resolveThemeAttribute(AttrIds.textRegular), R.color.receipt_discount
                        ),
                        true,
                        margins,
                        LocatorIds.discount,
                        null
                    )
                )

                // The subscription name is drawn as a tinted badge directly under the discount
                // row.
                val conditionLabel = subscription.subscriptionName
                buffer.add(
                    ReceiptRow.SubLine(
                        text = conditionLabel.toSpannable(
                            context,
                            false,
                            context.resolveThemeAttribute(AttrIds.textBadge), R.color.receipt_discount
                        ),
                        margins = Margins(top = SpacingSize.SMALL),
                        idLocator = LocatorIds.subscription,
                        isSingleLine = true,
                        background = context.getTintedDrawable(
                            R.drawable.subscription_badge_background,
                            R.color.subscription_background
                        ),
                        paddings = Paddings(6, 3, 6, 3)
                    )
                )
            }

            DiscountType.FIXED_VALUE,
            DiscountType.FREE -> {
                buffer.add(
                    factory.create(
                        subscription.subscriptionName.toSpannable(
                            context,
                            false,
                            context.resolveThemeAttribute(AttrIds.textBadge), R.color.receipt_discount
                        ),
                        discountValueText.toSpannable(
                            context,
                            false,
                            context.resolveThemeAttribute(AttrIds.textRegular), R.color.receipt_discount
                        ),
                        isShowDivider = true,
                        margins,
                        LocatorIds.subscription,
                        background = context.createRoundedBackground(
                            R.color.subscription_background,
                            3,
                            6,
                            3
                        )
                    )
                )
            }
        }

        val discountPercentLabel = discountPercentText(discount)
        if (discountPercentLabel != null) {
            buffer.add(
                ReceiptRow.SubLine(
                    text = discountPercentLabel.toSpannable(
                        context,
                        false,
                        context.resolveThemeAttribute(AttrIds.textCaption), R.color.receipt_title
                    ),
                    margins = Margins(top = SpacingSize.HIGH),
                    idLocator = LocatorIds.discountNote,
                    isSingleLine = false
                )
            )
        }

        return buffer
    }

    /**
     * Public helper for callers that place the warning themselves. It returns null unless isShow
     * is true.
     */
    fun warningRow(
        isShow: Boolean,
    ): ReceiptRow.Warning? {
        if (!isShow) return null
        val warningText = context.getString(R.string.warning_text)
        return ReceiptRow.Warning(
            text = warningText,
            margins = Margins(top = SpacingSize.HIGH),
            idLocator = LocatorIds.warning
        )
    }

    /**
     * Payment section. It takes the first wallet part, the first part
     * PaymentPartDtoMapper.toPayLaterPart accepts, and the first part that is neither, which is
     * treated as the cash or other payment. Wallet and other-payment rows come first, when shown,
     * and the pay-later row follows. TAXI orders never get wallet or other-payment rows.
     */
    fun buildPaymentRows(
        paymentParts: List<PaymentPart>,
        orderType: OrderType,
        showPayLater: Boolean = true,
    ): List<ReceiptRow> {
        val buffer = mutableListOf<ReceiptRow>()
        val walletPart = paymentParts.firstOrNull { it is PaymentPart.Wallet }
        val payLaterPart = paymentParts.firstOrNull { PaymentPartDtoMapper.toPayLaterPart(it) }
        val cashPart = paymentParts.firstOrNull {
            it !is PaymentPart.Wallet && !PaymentPartDtoMapper.toPayLaterPart(it)
        }
        val cashAmount = cashPart?.amount
        // Example: wallet plus card with amount 0 is not a split, so DELIVERY and COURIER orders
        // show no wallet or card rows. A card with a null amount counts as a split, and its row
        // then shows the unknown text.
        val hasPrepaidDebt =
            walletPart != null &&
                    cashPart != null &&
                    (cashAmount == null || DecimalUtils.isGreaterThan(cashAmount, BigDecimal.ZERO))
        // DIGITAL orders always list their parts, so a wallet-only payment still gets a wallet
        // row. Each row is added only if its part exists.
        val showWalletAndCash = hasPrepaidDebt || orderType == OrderType.DIGITAL
        if (showWalletAndCash) {
            // The DELIVERY/DIGITAL branch and the COURIER branch build identical rows: the wallet
            // row gets the larger top margin and first-strong text direction, and the other
            // payment gets LTR-default direction.
            val (walletRow, cashRow) = when (orderType) {
                OrderType.DELIVERY,
                OrderType.DIGITAL -> Pair(
                    walletPart?.let {
                        paymentPartRow(
                            part = it,
                            idLocator = walletIdLocator,
                            margins = Margins(top = SpacingSize.HIGH),
                            titleTextDirection = View.TEXT_DIRECTION_FIRST_STRONG,
                            defaultTitleStringRes = if (it.amount == null) R.string.value_unknown else null
                        )
                    },
                    cashPart?.let {
                        paymentPartRow(
                            part = it,
                            idLocator = otherPaymentIdLocator,
                            margins = Margins(top = SpacingSize.NORMAL),
                            titleTextDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR,
                            defaultTitleStringRes = if (cashAmount == null) R.string.value_unknown else null
                        )
                    }
                )

                OrderType.COURIER -> Pair(
                    walletPart?.let {
                        paymentPartRow(
                            part = it,
                            idLocator = walletIdLocator,
                            margins = Margins(top = SpacingSize.HIGH),
                            titleTextDirection = View.TEXT_DIRECTION_FIRST_STRONG,
                            defaultTitleStringRes = if (it.amount == null) R.string.value_unknown else null
                        )
                    },
                    cashPart?.let {
                        paymentPartRow(
                            part = it,
                            idLocator = otherPaymentIdLocator,
                            margins = Margins(top = SpacingSize.NORMAL),
                            titleTextDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR,
                            defaultTitleStringRes = if (cashAmount == null) R.string.value_unknown else null
                        )
                    }
                )

                // TAXI yields no rows even when the split condition holds.
                OrderType.TAXI -> Pair(null, null)
            }

            walletRow?.let(buffer::add)
            cashRow?.let(buffer::add)
        }

        if (payLaterPart != null) {
            val payLaterAmount = payLaterPart.amount
            // BigDecimal compareTo ignores scale, so 0.00 is not above zero and no row is added.
            // showPayLater lets callers hide the row even when an amount exists.
            if (showPayLater && payLaterAmount != null && payLaterAmount > BigDecimal.ZERO) {
                buffer.add(
                    payLaterRow(
                        amount = payLaterAmount,
                        iconRes = paymentPartConverter?.getIconRes(
                            payLaterPart
                        ) ?: payLaterPart.payLaterIconRes(),
                    )
                )
            }
        }

        return buffer
    }

    /**
     * Builds one payment row. The value is the string resource when defaultTitleStringRes is
     * given, else the formatted amount, which must then be non-null. Title and icon come from
     * paymentPartConverter when present, else from the coreui extensions.
     */
    private fun paymentPartRow(
        part: PaymentPart,
        idLocator: Int,
        margins: Margins,
        titleTextDirection: Int,
        defaultTitleStringRes: Int?,
    ): ReceiptRow.TitledRow.Simple {
        // textTitle holds the row's value text, not its title.
        val textTitle = defaultTitleStringRes?.let { context.getString(it) }
            ?: uiLocalizator.formatAmount(part.amount!!)
        val icon = paymentPartConverter?.let { context.getDrawable(it.getIconRes(part)) } ?: part.getPaymentIcon(context)
        return ReceiptRow.TitledRow.Simple(
            title = (paymentPartConverter?.format(part) ?: part.getPaymentTitle(context)).toSpannable(
                context = context,
                isBold = false,
                style = context.resolveThemeAttribute(AttrIds.textRegular),
                color = R.color.receipt_title
            ),
            value = textTitle.toSpannable(
                context = context,
                isBold = false,
                style = context.resolveThemeAttribute(AttrIds.textRegular),
                color = R.color.receipt_value
            ),
            isShowDivider = true,
            margins = margins,
            idLocator = idLocator,
            background = null,
            icon = icon,
            titleTextDirection = titleTextDirection
        )
    }

    /**
     * Receipt for a digital purchase. Its amounts are wrapped as REGULAR CostValues without
     * discounts, so addCostRows takes the single-row path. The order is product cost, order total,
     * VAT note, then, only when a debt exists, the debt row and the total including debt. The
     * order total is highlighted exactly when a debt exists.
     */
    fun digitalReceiptRows(
        paymentInfo: TeldaNorReceipt,
        orderType: OrderType
    ): List<ReceiptRow?> = buildList {
        val productCostValue = CostValue(
            value = paymentInfo.productPrice,
            discount = null,
            displayType = CostDisplayType.REGULAR
        )
        val orderCostValue = CostValue(
            value = paymentInfo.orderTotal,
            discount = null,
            displayType = CostDisplayType.REGULAR
        )

        // These three sections always appear, in this order. Only the VAT note is guaranteed a
        // row, because a null price or total still yields a row showing a formatted zero.
        appendAll(
            this,
            regularCostRows(productCostValue, orderType),
            chargeRows(orderCostValue, paymentInfo.debt != null),
            listOf(deliveryFeeRow(paymentInfo.vat, orderType))
        )

        val debt = paymentInfo.debt

        // The debt row still drops out for a zero or negative debt, and the total row drops out
        // when totalIncludingDebt is null.
        if (debt != null) {
            appendAll(
                this,
                listOfNotNull(tipRow(debt)),
                paymentInfo.totalIncludingDebt?.let {
                    taxRows(
                        cost = CostValue(
                            value = it,
                            discount = null,
                            displayType = CostDisplayType.REGULAR
                        )
                    )
                }
            )
        }
    }

    /**
     * Cost section of an order receipt. The sections appear in order: order cost, delivery fee,
     * service or low-basket fee, cancellation fee, discount, order total, VAT note with debt, and
     * total including debt. Each null cost collapses to an empty section, while the VAT note
     * always appears. feeRows holds the service fee and serviceRows the cancellation fee.
     */
    fun orderRows(
        orderCostData: OrderCosts,
        chargeDetails: Charges?,
        orderType: OrderType
    ): List<ReceiptRow?> = mutableListOf<ReceiptRow?>().apply {
        val costRows = orderCostData.let { data ->
            regularCostRows(data.cost, orderType)
        }
        val deliveryRows = deliveryRows(orderCostData, orderType)
        // The isServiceFeeLowBasketCostFee flag changes only the title; the service fee amount and
        // locator stay the same.
        val feeRows = orderCostData.let { data ->
            val title =
                if (data.isServiceFeeLowBasketCostFee) R.string.low_basket_fee_title else R.string.service_fee_title
            addCostRows(
                cost = data.serviceFee,
                idLocator = LocatorIds.serviceFee,
                titleRes = title,
                titleColor = R.color.receipt_title,
                valueColor = R.color.receipt_value,
                titleAttr = AttrIds.textRegular,
                valueAttr = AttrIds.textRegular,
                allowFree = false,
                allowDivider = false,
                margins = Margins(top = SpacingSize.NORMAL),
                factory = ReceiptRow.TitledRow::Simple
            )
        }
        val serviceRows = orderCostData.let { data ->
            addCostRows(
                cost = data.cancellationFee,
                idLocator = LocatorIds.cancellationFee,
                titleRes = R.string.cancellation_fee_title,
                titleColor = R.color.receipt_title,
                valueColor = R.color.receipt_value,
                titleAttr = AttrIds.textRegular,
                valueAttr = AttrIds.textRegular,
                allowFree = false,
                allowDivider = false,
                margins = Margins(top = SpacingSize.NORMAL),
                factory = ReceiptRow.TitledRow::Simple
            )
        }
        // The order-level discount is rendered like any other cost, with allowFree false, so a
        // zero discount prints as an amount.
        val discountRows = orderCostData.let { data ->
            addCostRows(
                cost = data.discount,
                idLocator = LocatorIds.discount,
                titleRes = R.string.discount_title,
                titleColor = R.color.receipt_title,
                valueColor = R.color.receipt_value,
                titleAttr = AttrIds.textRegular,
                valueAttr = AttrIds.textRegular,
                allowFree = false,
                allowDivider = false,
                margins = Margins(top = SpacingSize.NORMAL),
                factory = ReceiptRow.TitledRow::Simple
            )
        }
        // The total is highlighted only when a total including debt will also be shown below it.
        val chargeRows = orderCostData.let { data ->
            chargeRows(
                cost = data.orderTotal,
                isHighlight = chargeDetails?.toChargeIncludingDebt != null
            )
        }
        // The VAT note is always present; the debt row appears only for a positive debt.
        val totalBlock = listOfNotNull(
            deliveryFeeRow(orderCostData.vat, orderType),
            tipRow(chargeDetails?.debt)
        )
        val taxRows = taxRows(chargeDetails?.toChargeIncludingDebt)

        // The argument order here is the visual order of the receipt.
        appendAll(
            this,
            costRows,
            deliveryRows,
            feeRows,
            serviceRows,
            discountRows,
            chargeRows,
            totalBlock,
            taxRows
        )
    }

    /**
     * Spacing around a row, in SpacingSize steps, with every side defaulting to ZERO. Builders
     * here set only the top margin.
     */
    data class Margins(
        val start: SpacingSize = SpacingSize.ZERO,
        val top: SpacingSize = SpacingSize.ZERO,
        val end: SpacingSize = SpacingSize.ZERO,
        val bottom: SpacingSize = SpacingSize.ZERO
    )

    /**
     * Inner padding, used for the subscription badge sub-line, as raw ints that default to 0.
     */
    data class Paddings(
        val start: Int = 0,
        val top: Int = 0,
        val end: Int = 0,
        val bottom: Int = 0
    )

    /**
     * All row models share a margin and a locator id. Because the interface is sealed, a
     * renderer's when over it can cover every variant without an else branch.
     */
    sealed interface ReceiptRow {
        val margins: Margins
        val idLocator: Int

        /**
         * Total, OrderTotal and Simple have identical fields and differ only in type, which lets
         * the renderer style them apart. Order totals use OrderTotal, totals including debt use
         * Total, and all other titled rows use Simple.
         */
        sealed interface TitledRow : ReceiptRow {
            val title: CharSequence
            val value: CharSequence
            val isShowDivider: Boolean
            val background: Drawable?
            val icon: Drawable?
            val titleTextDirection: Int

            data class Total(
                override val title: CharSequence,
                override val value: CharSequence,
                override val isShowDivider: Boolean,
                override val margins: Margins,
                override val idLocator: Int,
                override val background: Drawable? = null,
                override val icon: Drawable? = null,
                override val titleTextDirection: Int = View.TEXT_DIRECTION_FIRST_STRONG
            ) : TitledRow

            data class OrderTotal(
                override val title: CharSequence,
                override val value: CharSequence,
                override val isShowDivider: Boolean,
                override val margins: Margins,
                override val idLocator: Int,
                override val background: Drawable? = null,
                override val icon: Drawable? = null,
                override val titleTextDirection: Int = View.TEXT_DIRECTION_FIRST_STRONG
            ) : TitledRow

            data class Simple(
                override val title: CharSequence,
                override val value: CharSequence,
                override val isShowDivider: Boolean,
                override val margins: Margins,
                override val idLocator: Int,
                override val background: Drawable? = null,
                override val icon: Drawable? = null,
                override val titleTextDirection: Int = View.TEXT_DIRECTION_FIRST_STRONG
            ) : TitledRow
        }

        /**
         * Single-text row used for VAT notes, max-discount notes and subscription badges.
         * isSingleLine, background and paddings are set only for the badge.
         */
        data class SubLine(
            val text: CharSequence,
            override val margins: Margins,
            override val idLocator: Int,
            val isSingleLine: Boolean = false,
            val background: Drawable? = null,
            val paddings: Paddings = Paddings()
        ) : ReceiptRow

        /**
         * icon is a drawable resource id, unlike the Drawable fields on titled rows.
         */
        data class PayLater(
            val value: CharSequence,
            val icon: Int,
            override val margins: Margins,
            override val idLocator: Int
        ) : ReceiptRow

        data class Warning(
            val text: CharSequence,
            override val margins: Margins,
            override val idLocator: Int
        ) : ReceiptRow
    }

    /**
     * Spacing steps in dp. For example, HIGH is 9 dp and HUGE is 24 dp.
     */
    enum class SpacingSize(val dp: Int) {
        ZERO(0),
        SMALL(3),
        NORMAL(6),
        HIGH(9),
        HUGE(24)
    }

    /**
     * The six parameters match, in order, the first six constructor parameters of each TitledRow
     * variant. Constructor references such as ReceiptRow.TitledRow::Simple therefore fit, leaving
     * icon and titleTextDirection at their defaults.
     */
    private fun interface RowFactory {
        fun create(
            title: CharSequence,
            value: CharSequence,
            isShowDivider: Boolean,
            margins: Margins,
            idLocator: Int,
            background: Drawable?,
        ): ReceiptRow.TitledRow
    }

    /** The pay-later providers' badges, as coreui's getPaymentIcon shows them. */
    private fun PaymentPart.payLaterIconRes(): Int = when (this) {
        is PaymentPart.Tamara -> R.drawable.tamara_icon
        else -> R.drawable.ic_tabby
    }

    /**
     * The locator constants are shared by every payment row, so wallet and other-payment rows
     * always get fixed ids.
     */
    companion object {
        private val walletIdLocator = LocatorIds.walletPayment
        private val otherPaymentIdLocator = LocatorIds.otherPayment

        /**
         * The when is exhaustive without an else branch, so a new OrderKind value makes this fail
         * to compile until it is mapped. No kind maps to DIGITAL.
         */
        fun toOrderType(kind: OrderKind): OrderType = when (kind) {
            OrderKind.M2ME_REGULAR,
            OrderKind.M2P_REGULAR -> OrderType.DELIVERY
            OrderKind.COURIER_USER,
            OrderKind.COURIER_MERCHANT -> OrderType.COURIER
            OrderKind.SERVICE_TAXI -> OrderType.TAXI
        }

        /** The same mapping for the core order kind, which this version's screens hold. */
        fun convertOrderKindToType(kind: com.ixbevex.coreentity.entity.order.OrderKind): OrderType = when (kind) {
            com.ixbevex.coreentity.entity.order.OrderKind.M2ME_REGULAR,
            com.ixbevex.coreentity.entity.order.OrderKind.M2P_REGULAR -> OrderType.DELIVERY
            com.ixbevex.coreentity.entity.order.OrderKind.COURIER_USER,
            com.ixbevex.coreentity.entity.order.OrderKind.COURIER_MERCHANT -> OrderType.COURIER
            com.ixbevex.coreentity.entity.order.OrderKind.SERVICE_TAXI -> OrderType.TAXI
        }
    }
}
