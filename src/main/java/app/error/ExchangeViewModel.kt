/*
 * Holds the current exchange state in a flow that starts at Loading, and observers read it through
 * a read-only view. Each public method replaces the state outright, except selectPackage, which
 * edits only a loaded Content state. Error paths pick the error type from a server message or an
 * exchange status, and some of them log an analytics event after setting the state.
 */
package app.error

import analytics5.AnalyticsManager
import app.analytics.events.LoyaltyEvents
import com.ixbevex.coreentity.entity.loyalty.ExchangePointsResult
import com.ixbevex.coreentity.entity.loyalty.RedeemPackagesData
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import loyalty.ExchangeStatus

class ExchangeViewModel {
    private val state = MutableStateFlow<ExchangeState>(ExchangeState.Loading)
    val uiState: StateFlow<ExchangeState> = state.asStateFlow()

    private fun showError(error: PaymentErrorType) {
        state.update { ExchangeState.Error(error) }
    }

    private fun showExchangeResult() {
        state.update { ExchangeState.ExchangeResult }
    }

    fun handleErrorMessage(errorMessage: String) {
        // Two known message keys get their own error type and analytics reason; any other message
        // takes the general error path.
        when (errorMessage) {
            "customer.loyalty.level.does.not.allow.to.redeem" -> {
                showError(PaymentErrorType.DISALLOWED_REDEEM_OPERATION)
                LoyaltyEvents.trackRedeemFailedShown(
                    AnalyticsManager,
                    "Low loyalty level",
                )
            }

            "insufficient.point.balance" -> {
                showError(PaymentErrorType.INSUFFICIENT_POINT_BALANCE)
                LoyaltyEvents.trackRedeemFailedShown(
                    AnalyticsManager,
                    "Low balance",
                )
            }

            else -> showGeneralError()
        }
    }

    fun onExchangeResult(result: ExchangePointsResult, paidAmount: String?, selectedPackageId: String) {
        // Only an in-progress status counts as success. Every other status shows the general
        // exchange error without the failure event that showGeneralError sends.
        if (result.status == ExchangeStatus.IN_PROGRESS) {
            showExchangeResult()
            LoyaltyEvents.trackRedeemInProgressShown(AnalyticsManager, paidAmount, selectedPackageId)
        } else {
            showError(PaymentErrorType.GENERAL_EXCHANGE_ERROR)
        }
    }

    fun showGeneralError() {
        showError(PaymentErrorType.GENERAL_EXCHANGE_ERROR)
        LoyaltyEvents.trackRedeemFailedShown(AnalyticsManager, "Something went wrong")
    }

    /**
     * Unlike the exchange errors, a loading failure is not reported to analytics.
     */
    fun showLoadingError() = showError(PaymentErrorType.GENERAL_LOADING_ERROR)

    fun showLoading() {
        state.update { ExchangeState.Loading }
    }

    fun selectPackage(id: String) {
        // A selection made while the state is not Content is dropped. The id is not checked
        // against the package list, so an unknown id later maps to index -1.
        state.update { current ->
            when (current) {
                is ExchangeState.Content -> current.copy(selectedPackageId = id)
                is ExchangeState.ExchangeResult, is ExchangeState.Error, is ExchangeState.Loading -> current
            }
        }
    }

    fun showContent(packages: RedeemPackagesData, pointBalance: BigDecimal) {
        // Builds a fresh Content, so any earlier selection is replaced by the package data's
        // default selection.
        state.update {
            ExchangeState.Content(
                packages = packages.pointConversionPackages,
                selectedPackageId = packages.defaultSelectedPackageId,
                pointBalance = pointBalance,
                conversionAvailabilityStatus = packages.conversionAvailabilityStatus,
                conversionUnavailabilityAttributes = packages.conversionUnavailabilityAttributes,
            )
        }
    }
}
