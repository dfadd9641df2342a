/*
 * Holds a price with its display type and optional discount, and carries it through Android
 * parcels. It converts the price, its discount and the discount's subscription to and from the
 * core entity types, and turns them into display strings. The text helpers read value, displayType
 * and the discount, get strings from ResourceManager and format amounts with UiLocalizator. Each
 * helper accepts a null receiver and answers with the price-not-available string or with null.
 */
package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import java.util.Locale

/**
 * Contains data needed to show value including possible discount.
 *
 * [value] price value.
 * [displayType] defines the display type of cost value entity on the application.
 * [discount] discount information related to price value.
 */
data class CostValue(
    var value: BigDecimal?,
    val displayType: CostDisplayType,
    val discount: DiscountInfo?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The display type comes back by ordinal,
     * so an ordinal must index the same CostDisplayType constant on both sides, and one out of
     * range throws an index exception.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as BigDecimal?,
            CostDisplayType.values()[source.readInt()],
            source.readParcelable<DiscountInfo>(DiscountInfo::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(value)
        writeInt(displayType.ordinal)
        writeParcelable(discount, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CostValue> = object : Parcelable.Creator<CostValue> {
            override fun createFromParcel(source: Parcel): CostValue = CostValue(source)
            override fun newArray(size: Int): Array<CostValue?> = arrayOfNulls(size)
        }
    }
}

/**
 * Copies every field. The type is matched by constant name through valueOf, which throws
 * IllegalArgumentException if DiscontInfoType lacks that name.
 */
fun com.ixbevex.coreentity.entity.order.DiscountInfo.toOld(): com.ixbevex.toyou.android.model.client.order.cost.DiscountInfo {
    return DiscountInfo(
        originalValue = originalValue,
        amount = amount,
        type = DiscontInfoType.valueOf(type.name),
        discountValue = discountValue,
        maxAvailableDiscountValue = maxAvailableDiscountValue,
        subscription = subscription?.toOld()
    )
}

/**
 * Passes arguments by position, so their order must match the constructor's parameter order.
 */
fun com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo.toOld(): com.ixbevex.toyou.android.model.client.order.cost.AppliedSubscriptionInfo {
    return com.ixbevex.toyou.android.model.client.order.cost.AppliedSubscriptionInfo(
        subscriptionId,
        subscriptionName,
    )
}

/**
 * A null amount, originalValue or discountValue becomes BigDecimal.ZERO, so a discount sent
 * through toNew and back through toOld has zeros where it had nulls. The type maps by name and
 * throws IllegalArgumentException for a name the core enum lacks.
 */
fun DiscountInfo.toNew(): com.ixbevex.coreentity.entity.order.DiscountInfo {
    return com.ixbevex.coreentity.entity.order.DiscountInfo(
        amount = this.amount ?: BigDecimal.ZERO,
        maxAvailableDiscountValue = this.maxAvailableDiscountValue,
        originalValue = this.originalValue ?: BigDecimal.ZERO,
        subscription = this.subscription?.toNew(),
        type = com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType.valueOf(type.name),
        discountValue = this.discountValue ?: BigDecimal.ZERO,
    )
}

fun com.ixbevex.toyou.android.model.client.order.cost.AppliedSubscriptionInfo.toNew(): com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo {
    return com.ixbevex.coreentity.entity.order.AppliedSubscriptionInfo(
        subscriptionId = this.subscriptionId,
        subscriptionName = this.subscriptionName,
    )
}

/**
 * The value passes through unchanged, the display type and discount use their own converters, and
 * a null discount stays null.
 */
fun com.ixbevex.coreentity.entity.order.CostValue.toOld(): com.ixbevex.toyou.android.model.client.order.cost.CostValue {
    return com.ixbevex.toyou.android.model.client.order.cost.CostValue(
        value = value,
        displayType = displayType.toOld(),
        discount = discount?.toOld(),
    )
}

fun com.ixbevex.toyou.android.model.client.order.cost.CostValue.toNew(): com.ixbevex.coreentity.entity.order.CostValue {
    return com.ixbevex.coreentity.entity.order.CostValue(
        value = value,
        displayType = displayType.toNew(),
        discount = discount?.toNew(),
    )
}

@JvmOverloads
fun CostValue?.getHumanReadableOriginalValue(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
    approxPrefixResId: Int? = R.string.cart_checkout_price_estimate,
    isLowerCase: Boolean = false,
): String {
    if (this == null) return resourceManager.getString(R.string.common_price_not_available)

    // Prefers the pre-discount price, then the current value, then zero. With value 20 and a
    // discount whose originalValue is 25, the result shows 25.
    val originalValue = this.discount?.originalValue ?: this.value ?: BigDecimal.ZERO

    val formattedCostWithCurrencyCode = uiLocalizator.formatPrice(originalValue)

    // A null approxPrefixResId yields null here, so ESTIMATION falls back to the bare price below.
    val formattedCostWithCurrencyCodeWithPrefix = approxPrefixResId?.let {
        resourceManager.getString(it, formattedCostWithCurrencyCode)
    }

    // REGULAR shows the bare price, ESTIMATION wraps it in the prefix string, and TBD ignores the
    // amount; isLowerCase lowercases only the TBD text, with the default locale.
    return when (this.displayType) {
        CostDisplayType.REGULAR -> formattedCostWithCurrencyCode
        CostDisplayType.ESTIMATION -> formattedCostWithCurrencyCodeWithPrefix ?: formattedCostWithCurrencyCode
        CostDisplayType.TBD ->
            if (isLowerCase) resourceManager.getString(R.string.common_price_not_available).lowercase(Locale.getDefault())
            else resourceManager.getString(R.string.common_price_not_available)
    }
}


/**
 * Unlike getHumanReadableOriginalValue, this shows the current value, ignores any discount
 * original, gives ESTIMATION no prefix, and formats a null value as zero.
 */
@JvmOverloads
fun CostValue?.getHumanReadableValue(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
    isLowerCase: Boolean = false,
): String {
    if (this == null) return resourceManager.getString(R.string.common_price_not_available)

    return when (this.displayType) {
        CostDisplayType.REGULAR,
        CostDisplayType.ESTIMATION -> {
            val formattedCostWithCurrencyCode = uiLocalizator.formatPrice(this.value ?: BigDecimal.ZERO)
            formattedCostWithCurrencyCode
        }

        CostDisplayType.TBD ->
            if (isLowerCase) {
                resourceManager.getString(R.string.common_price_not_available).lowercase(Locale.getDefault())
            } else {
                resourceManager.getString(R.string.common_price_not_available)
            }
    }
}

/**
 * A null receiver or a null discount gives null; FIXED_VALUE and FREE give an empty string, while
 * the taxi variant gives null for them.
 */
fun CostValue?.getHumanReadableTitleDiscount(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String? {
    val discount = this?.discount ?: return null
    return when (discount.type) {
        // toInt truncates the percentage: a discountValue of 12.7 shows 12, and a null one shows
        // 0.
        DiscontInfoType.PERCENTAGE ->
            resourceManager.getString(
                R.string.orders_cost_percent_discount,
                uiLocalizator.formatNumber(discount.discountValue?.toInt() ?: 0)
            )
        DiscontInfoType.DISCOUNT_VALUE ->
            resourceManager.getString(
                R.string.orders_cost_fixed_discount,
                uiLocalizator.formatPrice(discount.discountValue ?: BigDecimal.ZERO)
            )
        DiscontInfoType.FIXED_VALUE,
        DiscontInfoType.FREE -> ""
    }
}

/**
 * Gives the cap text only for a PERCENTAGE discount that has maxAvailableDiscountValue; every
 * other case, including a null receiver, gives null.
 */
fun CostValue?.getHumanReadableMaxAvailableDiscount(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String? {
    val discount = this?.discount
    val maxAvailableDiscountValue = discount?.maxAvailableDiscountValue

    return if (
        discount != null &&
        maxAvailableDiscountValue != null &&
        discount.type == DiscontInfoType.PERCENTAGE
    ) {
        resourceManager.getString(
            R.string.orders_cost_max_discount,
            uiLocalizator.formatPrice(maxAvailableDiscountValue)
        )
    } else {
        null
    }
}
/**
 * For a capped percentage discount, one string gets both the truncated percentage and the
 * formatted cap, e.g. 15 and a cap of 50. Otherwise it defers to
 * getTaxiHumanReadableTitleDiscount, which has no cap.
 */
fun CostValue?.getTaxiHumanReadableTitleLimitedDiscount(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String? {
    val discount = this?.discount
    val maxAvailableDiscountValue = discount?.maxAvailableDiscountValue

    return if (
        discount != null &&
        maxAvailableDiscountValue != null &&
        discount.type == DiscontInfoType.PERCENTAGE
    ) {
        resourceManager.getString(
            com.ixbevex.coreui.R.string.taxi_checkout_orders_cost_limited_percent_discount,
            uiLocalizator.formatNumber(discount.discountValue?.toInt() ?: 0),
            uiLocalizator.formatPrice(maxAvailableDiscountValue)
        )
    } else {
        getTaxiHumanReadableTitleDiscount(resourceManager, uiLocalizator)
    }
}

fun CostValue?.getTaxiHumanReadableTitleDiscount(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String? {
    // Branches as getHumanReadableTitleDiscount does, but with the taxi strings.
    val discount = this?.discount ?: return null
    return when (discount.type) {
        DiscontInfoType.PERCENTAGE ->
            resourceManager.getString(
                com.ixbevex.coreui.R.string.taxi_checkout_orders_cost_percent_discount,
                uiLocalizator.formatNumber(discount.discountValue?.toInt() ?: 0)
            )
        DiscontInfoType.DISCOUNT_VALUE ->
            resourceManager.getString(
                com.ixbevex.coreui.R.string.taxi_checkout_orders_cost_fixed_discount,
                uiLocalizator.formatPrice(discount.discountValue ?: BigDecimal.ZERO)
            )
        DiscontInfoType.FIXED_VALUE,
        DiscontInfoType.FREE,
        -> null
    }
}

/**
 * Ignores displayType, so a TBD cost with a discount still shows an amount or the free text.
 */
fun CostValue?.getHumanReadableDiscount(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String {
    val discount = this?.discount
    val originalValue = discount?.originalValue
    return when {
        // No discount, no originalValue or a null receiver shows not-available.
        originalValue == null -> resourceManager.getString(R.string.common_price_not_available)
        // The result is free only when value equals zero by compareTo, so 0.00 counts, and the
        // original differs. Value 0 with original 15 is free; value 0 with original 0 falls
        // through and shows the zero price.
        this != null &&
                this.value is BigDecimal &&
                this.value!!.compareTo(BigDecimal.ZERO) == 0 &&
                originalValue.compareTo(this.value!!) != 0 -> resourceManager.getString(R.string.orders_cost_free)
        else -> uiLocalizator.formatPrice(this?.value ?: BigDecimal.ZERO)
    }
}

/**
 * Returns the original (pre-discount) price and the final price when a discount exists,
 * otherwise only the final price as the first element.
 */
fun CostValue?.getTaxiFormattedCostAndDiscountedCost(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): Pair<String, String?> {
    // strokeText is the formatted original price; an empty formatted result counts as missing.
    val strokeText = this?.discount?.originalValue?.let { uiLocalizator.formatPrice(it) }
    val mainText = this.getTaxiFormattedValue(resourceManager, uiLocalizator)

    // With original 30 and value 24, the pair holds the formatted 30 and 24; with no original
    // price it is mainText and null.
    return Pair(
        first = if (strokeText.isNullOrEmpty()) mainText else strokeText,
        second = if (strokeText.isNullOrEmpty()) null else mainText
    )
}

/**
 * Uses the same free rule as getHumanReadableDiscount, but first shows not-available for TBD or a
 * null receiver.
 */
private fun CostValue?.getTaxiFormattedValue(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String {
    return when {
        this == null ||
                this.displayType == CostDisplayType.TBD -> {
            resourceManager.getString(R.string.common_price_not_available)
        }
        // With the safe call, a missing originalValue compares as null, which is not 0, so a zero
        // value whose discount lacks originalValue also shows free.
        this.discount != null &&
                this.value is BigDecimal &&
                this.value!!.compareTo(BigDecimal.ZERO) == 0 &&
                discount.originalValue?.compareTo(this.value) != 0 -> {
            resourceManager.getString(R.string.orders_cost_free)
        }
        else -> {
            uiLocalizator.formatPrice(this.value ?: BigDecimal.ZERO)
        }
    }
}
