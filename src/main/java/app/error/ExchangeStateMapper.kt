/*
 * Turns an exchange state into display text and flags. Content becomes a balance string, the
 * selected row index, an availability message and one row per package, while the other states
 * become fixed localized titles and descriptions. Every string comes from the string resolver, and
 * numbers pass through the date formatter's number methods. The mapper keeps no state, so results
 * depend only on the argument and the two injected helpers.
 */
package app.error

import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.loyalty.ConversionUnavailabilityAttributes
import com.ixbevex.coreentity.entity.loyalty.PointConversionPackage
import loyalty.ConversionAvailabilityStatus
import java.math.BigDecimal

class ExchangeStateMapper(
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
) {
    /**
     * Shows the magnitude as a whole number: abs drops the sign and toInt drops the fraction, so
     * -150.7 becomes 150 before it goes into the points format string. The formatter parameter
     * shadows the field of the same name.
     */
    fun formatAmount(amount: BigDecimal, uiLocalizator: DateFormatter): String =
        resourceManager.getString2(
            app.resources.ResourceIds.pointsAmountFormat,
            uiLocalizator.formatInt(amount.abs().toInt()),
        )

    fun toUiState(data: ExchangeState): ExchangeUiModel = when (data) {
        is ExchangeState.Content -> {
            // Yields -1 when the selected id is null or matches no package, and the first match
            // when ids repeat.
            val defaultSelectedIndex = data.packages.indexOfFirst { it.id == data.selectedPackageId }

            ExchangeUiModel.Success(
                pointBalance = uiLocalizator.formatInt(data.pointBalance.toInt()),
                defaultSelectedIndex = defaultSelectedIndex,
                statusInfo = describeAvailability(
                    data.conversionAvailabilityStatus,
                    data.conversionUnavailabilityAttributes,
                ),
                data = data.packages.map { pointConversionPackage ->
                    toPackageItem(pointConversionPackage)
                },
                isEnabled = data.conversionAvailabilityStatus == ConversionAvailabilityStatus.CONVERSION_AVAILABLE,
            )
        }

        ExchangeState.ExchangeResult -> ExchangeUiModel.ExchangeInProgress(
            title = resourceManager.getString2(app.resources.ResourceIds.exchangeInProgressTitle),
            description = resourceManager.getString2(app.resources.ResourceIds.exchangeInProgressDescription),
        )

        ExchangeState.Loading -> ExchangeUiModel.Loading

        is ExchangeState.Error -> when (data.error) {
            PaymentErrorType.GENERAL_EXCHANGE_ERROR -> ExchangeUiModel.Error(
                title = resourceManager.getString2(app.resources.ResourceIds.generalErrorTitle),
            )

            PaymentErrorType.GENERAL_LOADING_ERROR -> ExchangeUiModel.Error(
                title = resourceManager.getString2(app.resources.ResourceIds.loadingErrorTitle),
            )

            PaymentErrorType.INSUFFICIENT_POINT_BALANCE -> ExchangeUiModel.Error(
                title = resourceManager.getString2(app.resources.ResourceIds.insufficientBalanceTitle),
                description = resourceManager.getString2(app.resources.ResourceIds.insufficientBalanceDescription),
            )

            PaymentErrorType.DISALLOWED_REDEEM_OPERATION -> ExchangeUiModel.Error(
                title = resourceManager.getString2(app.resources.ResourceIds.redeemNotAllowedTitle),
                description = resourceManager.getString2(app.resources.ResourceIds.redeemNotAllowedDescription),
            )
        }
    }

    fun toPackageItem(pointConversionPackage: PointConversionPackage): RedeemItem {
        return RedeemItem(
            id = pointConversionPackage.id,
            coins = formatAmount(pointConversionPackage.amount, uiLocalizator),
            credit = uiLocalizator.formatBigDecimal(pointConversionPackage.exchangeAmount),
            isEnabled = pointConversionPackage.showAsNotAvailable.not(),
        )
    }

    fun describeAvailability(
        conversionAvailabilityStatus: ConversionAvailabilityStatus,
        attributes: ConversionUnavailabilityAttributes?,
    ): String {
        return when (conversionAvailabilityStatus) {
            ConversionAvailabilityStatus.CONVERSION_AVAILABLE -> resourceManager.getString2(
                app.resources.ResourceIds.conversionAvailableStatus,
            )

            ConversionAvailabilityStatus.INSUFFICIENT_POINT_BALANCE -> resourceManager.getString2(
                app.resources.ResourceIds.insufficientBalanceStatus,
            )

            // When the attributes are null or lack the count, 0 is passed to the quantity lookup;
            // the hours case below does the same after converting the hours to Int.
            ConversionAvailabilityStatus.INSUFFICIENT_ORDERS_COUNT -> resourceManager.getQuantityString2(
                app.resources.StyleIds.remainingOrdersToRedeem,
                attributes?.remainingOrdersCountToRedeem ?: 0,
            )

            ConversionAvailabilityStatus.TIME_GAP_NOT_PASSED -> resourceManager.getQuantityString2(
                app.resources.StyleIds.remainingHoursToRedeem,
                attributes?.remainingHoursToRedeem?.toInt() ?: 0,
            )
        }
    }
}
