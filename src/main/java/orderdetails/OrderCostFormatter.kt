/*
 * Turns a nullable CostValue into display strings for an order's price: the amount, an
 * original-and-current pair, discount labels and summaries. Every function extends CostValue?, so
 * a missing cost yields a fallback string or null instead of failing. Text comes from
 * ResourceManager string resources, and numbers go through DateFormatter's formatAmount and
 * formatInt.
 */
package orderdetails

import app.order5.CostType
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreentity.entity.order.CostValue
import java.math.BigDecimal

/**
 * Branches are checked in order: a null cost shows a formatted zero; a cost whose discount has no
 * originalValue shows M4; a zero value with a different original (for example original 10, value
 * 0) shows B9; otherwise the value is shown, with null read as zero.
 */
fun CostValue?.formatCostValue(resourceManager: ResourceManager, uiLocalizator: DateFormatter) =
  when {
    this == null -> uiLocalizator.formatAmount(BigDecimal.ZERO)
    // This branch comes first, so any cost without a discount original ends here, whatever its
    // value.
    discount?.originalValue == null -> resourceManager.getString2(ResourceIds.M4)

    // compareTo is used instead of equals, so 0 and 0.00 both count as zero; BigDecimal equals
    // also compares scale.
    value?.compareTo(BigDecimal.ZERO) ==
      0 && discount?.originalValue?.compareTo(value) != 0 ->
      resourceManager.getString2(ResourceIds.B9)

    else -> uiLocalizator.formatAmount(value ?: BigDecimal.ZERO)
  }

/**
 * Returns D9 filled with the formatted maxAvailableDiscountValue only for a PERCENTAGE discount
 * that has that value; otherwise returns null.
 */
fun CostValue?.formatDiscountDescription(
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter
) =
  this
    ?.discount
    ?.maxAvailableDiscountValue
    ?.takeIf { discount?.discountType == DiscountType.PERCENTAGE }
    ?.let { maxDiscount ->
      resourceManager.getString2(ResourceIds.D9, uiLocalizator.formatAmount(maxDiscount))
    }

fun CostValue?.formatCostLabel(
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter,
  priceType: Int? = ResourceIds.D0,
  isEstimation: Boolean = false
): String {
  val empty = resourceManager.getString2(ResourceIds.M4)

  val value = this ?: return empty

  val discount = this.discount
  // The pre-discount amount wins over the current value, so original 20 with value 15 is labelled
  // 20.
  val amount = discount?.originalValue ?: value.value ?: BigDecimal.ZERO
  val amountLabel = amount.let(uiLocalizator::formatAmount)
  // Built even when displayType does not use it; a null priceType leaves it null, and ESTIMATION
  // then falls back to the bare amount.
  val estimationLable = priceType?.let { resourceManager.getString2(it, amountLabel) }

  return when (value.displayType) {
    CostType.REGULAR -> amountLabel
    CostType.ESTIMATION -> estimationLable ?: amountLabel
    // isEstimation changes only the TBD case, where it lowercases the M4 string.
    CostType.TBD -> if (isEstimation) empty.lowercase() else empty
  }
}

/**
 * With an original value, first is the formatted original and second is the current amount text;
 * without one, first is the current amount text and second is null.
 */
fun CostValue?.formatCostWithDiscount(
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter
): Pair<CharSequence?, String?> {
  val originalCost = this?.discount?.originalValue?.let(uiLocalizator::formatAmount)

  val discountString = formatCostAmount(this, resourceManager, uiLocalizator)

  return if (originalCost.isNullOrEmpty()) {
    discountString to null
  } else {
    originalCost to discountString
  }
}

private fun formatCostAmount(
  value: CostValue?,
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter
): String {
  val discount = value?.discount
  // Unlike formatCostValue, TBD shows M4 here, and the B9 check needs only a non-null discount; a
  // null originalValue compares as "different", so value 0 with no original still gives B9.
  return if (value == null || value.displayType == CostType.TBD) {
    resourceManager.getString2(ResourceIds.M4)
  } else if (discount != null &&
    value.value?.compareTo(BigDecimal.ZERO) == 0 &&
    discount.originalValue?.compareTo(value.value) != 0) {
    resourceManager.getString2(ResourceIds.B9)
  } else {
    (value.value ?: BigDecimal.ZERO).let(uiLocalizator::formatAmount)
  }
}

fun CostValue?.formatDiscountLabel(
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter
): String? {
  return this?.discount?.let {
    // Percentages pass through toInt, which drops the fraction: 12.5 becomes 12.
    when (it.discountType) {
      DiscountType.PERCENTAGE -> {
        resourceManager.getString2(
          resId = ResourceIds.Df,
          params = uiLocalizator.formatInt(it.discountValue.toInt())
        )
      }
      DiscountType.DISCOUNT_VALUE -> {
        resourceManager.getString2(
          resId = ResourceIds.Bf,
          params = uiLocalizator.formatAmount(it.discountValue)
        )
      }
      // These types have no label, so the result is null.
      DiscountType.FIXED_VALUE,
      DiscountType.FREE -> null
    }
  }
}

fun CostValue?.formatDiscountSummary(
  resourceManager: ResourceManager,
  uiLocalizator: DateFormatter
): String? {
  return this
    ?.discount
    ?.let { discount ->
      val maxDiscountValue = discount.maxAvailableDiscountValue

      // Only a capped percentage discount gets the combined Cf text (percent and maximum amount);
      // every other discount falls back to formatDiscountLabel, which can also be null.
      if (maxDiscountValue != null && discount.discountType == DiscountType.PERCENTAGE) {
        resourceManager.getString2(
          ResourceIds.Cf,
          uiLocalizator.formatInt(discount.discountValue.toInt()),
          uiLocalizator.formatAmount(maxDiscountValue)
        )
      } else {
        this.formatDiscountLabel(resourceManager, uiLocalizator)
      }
    }
}
