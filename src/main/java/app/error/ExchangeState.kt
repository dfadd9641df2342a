/*
 * One of four exchange screen states: loading, loaded packages, a failure with its error type, or
 * an accepted exchange in progress. The view model switches between them and the mapper turns each
 * one into UI text.
 */
package app.error

import com.ixbevex.coreentity.entity.loyalty.ConversionUnavailabilityAttributes
import com.ixbevex.coreentity.entity.loyalty.PointConversionPackage
import loyalty.ConversionAvailabilityStatus
import java.math.BigDecimal

sealed interface ExchangeState {
    data object Loading : ExchangeState
    data class Content(
        val packages: List<PointConversionPackage>,
        val selectedPackageId: String?,
        val pointBalance: BigDecimal,
        val conversionAvailabilityStatus: ConversionAvailabilityStatus,
        val conversionUnavailabilityAttributes: ConversionUnavailabilityAttributes?,
    ) : ExchangeState

    data class Error(val error: PaymentErrorType) : ExchangeState
    data object ExchangeResult : ExchangeState
}
