/*
 * Shows the outcome of a redeem attempt as a bottom sheet, reading the result from fragment
 * arguments: a success shows point and credit balances before and after plus the exchanged
 * amounts, while a failure shows an error block chosen by error type. The view model component is
 * built on first access from a RedeemScreenModel that the parent fragment, or else the activity,
 * provides. Analytics fire once per fresh creation for a shown success, and a close event is sent
 * either by the close button or, on a final destroy, as a tap above the sheet. The closeTracked
 * flag keeps those two close paths from both reporting for the same instance.
 */
package com.ixbevex.loyalty.ui.redeemSuccessBottomSheet

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.analytics.events.LoyaltyEvents
import app.button.LargeButton
import app.button.TextButtonViewState
import app.error.ExchangeUiModel
import app.error.type.ErrorType
import app.loyalty.cache.LoyaltyInfoCache
import app.resources.ResourceIds
import app.resources.compose.StringResources
import app.ui.DateFormatter
import app.ui.StringResolver
import analytics2.ValueSource
import analytics5.AnalyticsManager
import bottomsheet.ComposeBottomSheetFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.loyalty.ui.redeemSuccessBottomSheet.RedeemResultBottomSheetFeature.Args
import composables.RedeemContainerBlock
import composables.redeemErrorLoadingBlock
import javax.inject.Inject
import redeem.RedeemResultViewState

/**
 * Result sheet shown after a redeem attempt.
 *
 * The redeem result is provided as fragment arguments; the sheet only renders
 * the success/failure content plus the close action.
 */
internal class RedeemResultBottomSheetDialogFragment : ComposeBottomSheetFragment() {
    /**
     * Set only by the close button's click handler; it is not saved in the instance state, so a
     * recreated sheet starts with it false again.
     */
    private var closeTracked = false
    /**
     * Created lazily by viewModels, so resolveComponent runs on first access, which happens in
     * onCreate, when parentFragment and activity are already attached.
     */
    private val component: RedeemResultBottomSheetFeature.RedeemView by viewModels {
        viewModelFactoryOf { resolveComponent(this) }
    }
    private val args: Args by args()

    @Inject lateinit var uiLocalizator: DateFormatter
    @Inject lateinit var resourceManager: StringResolver
    @Inject lateinit var loyaltyInfoCache: LoyaltyInfoCache

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access to component, so a missing RedeemScreenModel makes creation
        // throw here, before super.onCreate runs.
        component.bindState(this)
        super.onCreate(savedInstanceState)

        // The success view is tracked on first creation only, not on restore.
        if (savedInstanceState == null) {
            when (val redeemResult = args) {
                is Args.RedeemSuccess -> {
                    // Amount is after minus before for credit, while points is before minus after;
                    // for example, points 1200 to 700 with credit 10.00 to 15.00 reports points
                    // 500 and amount 5.00.
                    LoyaltyEvents.trackRedeemSuccessShown(
                        analyticsTracker = AnalyticsManager,
                        amount = redeemResult.fundBalanceAfterWithdraw.subtract(redeemResult.fundBalanceBeforeWithdraw).toString(),
                        points = redeemResult.pointBalanceBeforeWithdraw.subtract(redeemResult.pointBalanceAfterWithdraw).toString(),
                        creditBeforeWithdraw = redeemResult.fundBalanceBeforeWithdraw.toPlainString(),
                        creditAfterWithdraw = redeemResult.fundBalanceAfterWithdraw.toPlainString(),
                        pointsBeforeWithdraw = redeemResult.pointBalanceBeforeWithdraw.toString(),
                        pointsAfterWithdraw = redeemResult.pointBalanceAfterWithdraw.toString(),
                        loyaltyLevel = loyaltyInfoCache.loyaltyLevel,
                    )
                }
                is Args.RedeemFailed -> Unit
            }
        }
    }

    /**
     * The close button sets closeTracked, so a destroy that reaches here untracked and not caused by
     * a configuration change is reported with this source.
     */
    override fun onDestroy() {
        // Reported as a close by a tap above the sheet unless the flag is set or the activity is
        // being recreated.
        if (!closeTracked && activity?.isChangingConfigurations != true) {
            LoyaltyEvents.trackRedeemSheetClosed(
                analyticsTracker = AnalyticsManager,
                source = "By tap above the sheet",
            )
        }
        super.onDestroy()
    }

    @Composable
    override fun SheetContent() {
        RedeemContainerBlock {
            when (val redeemResult = args) {
                is Args.RedeemSuccess -> {
                    PointsExchangeSuccess(
                        modifier = Modifier.fillMaxWidth(),
                        uiModel = buildUiModel(redeemResult),
                    )
                }
                is Args.RedeemFailed -> {
                    redeemErrorLoadingBlock(
                        modifier = Modifier.fillMaxWidth(),
                        errorModel = when (redeemResult.errorType) {
                            // The when is used as a value, so it must cover every ErrorType, and a
                            // new error type needs its own ErrorModel here; a general error has
                            // only a title, while insufficient balance adds a message.
                            ErrorType.GENERAL_ERROR -> ExchangeUiModel.ErrorModel(
                                title = StringResources(
                                    id = ResourceIds.generalErrorTitle,
                                ),
                            )
                            ErrorType.INSUFFICIENT_BALANCE -> ExchangeUiModel.ErrorModel(
                                title = StringResources(
                                    id = ResourceIds.insufficientBalanceTitle,
                                ),
                                message = StringResources(
                                    id = ResourceIds.insufficientBalanceMessage,
                                ),
                            )
                        },
                    )
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The click sets closeTracked before dismiss, so the following onDestroy sees the flag
            // and does not also report a close from a tap above the sheet; the guard also stops
            // repeated taps from sending more than one event.
            LargeButton(
                state = TextButtonViewState(
                    title = StringResources(ResourceIds.closeButtonTitle),
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (!closeTracked) {
                        closeTracked = true
                        LoyaltyEvents.trackRedeemSheetClosed(
                            analyticsTracker = AnalyticsManager,
                            source = "By tap on the close button",
                        )
                    }
                    dismiss()
                },
            )
        }
    }

    /**
     * Tries the parent fragment as a ValueSource first and then the activity, accepting the first
     * provided value that is a RedeemScreenModel; if neither yields one, it throws an Exception
     * naming the fragment class.
     */
    private fun resolveComponent(fragment: RedeemResultBottomSheetDialogFragment): RedeemResultBottomSheetFeature.RedeemView {
        val factory = RedeemComponentHolder.get()
        // Parent fragment first, then the activity.
        val model = (fragment.parentFragment as? ValueSource)?.provide() as? RedeemResultBottomSheetFeature.RedeemScreenModel
            ?: (fragment.activity as? ValueSource)?.provide() as? RedeemResultBottomSheetFeature.RedeemScreenModel
            ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
        return factory.create(model)
    }

    private fun buildUiModel(redeemResult: Args.RedeemSuccess): RedeemResultViewState {
        // Point balances are turned to Int before being formatted by uiLocalizator, while credit
        // balances use toPlainString and are shown unformatted.
        val pointsBefore = uiLocalizator.formatInt(redeemResult.pointBalanceBeforeWithdraw.toInt())
        val pointsAfter = uiLocalizator.formatInt(redeemResult.pointBalanceAfterWithdraw.toInt())
        // The exchanged points are before minus after, so balances of 1200 and 700 pass the
        // formatted value of 500 into the pointsExchangeFormat string.
        val pointsExchangeString = resourceManager.getString(
            ResourceIds.pointsExchangeFormat,
            uiLocalizator.formatInt(redeemResult.pointBalanceBeforeWithdraw.subtract(redeemResult.pointBalanceAfterWithdraw).toInt())
        )
        val creditBefore = redeemResult.fundBalanceBeforeWithdraw.toPlainString()
        val creditAfter = redeemResult.fundBalanceAfterWithdraw.toPlainString()
        // The credit change is after minus before, passed raw into creditExchangeFormat; for
        // example, 10.00 and 15.00 pass 5.00.
        val creditExchangeString = resourceManager.getString(
            ResourceIds.creditExchangeFormat,
            redeemResult.fundBalanceAfterWithdraw.subtract(redeemResult.fundBalanceBeforeWithdraw)
        )
        return RedeemResultViewState(
            pointsBefore = pointsBefore,
            pointsAfter = pointsAfter,
            pointsExchange = pointsExchangeString,
            creditBefore = creditBefore,
            creditAfter = creditAfter,
            creditExchange = creditExchangeString
        )
    }

    internal companion object {
        /**
         * Stores the result under the key "args" in a new Bundle set as the fragment's arguments,
         * so the result survives fragment recreation.
         */
        fun newInstance(args: Args): RedeemResultBottomSheetDialogFragment {
            val fragment = RedeemResultBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("args", args)
            fragment.arguments = bundle
            return fragment
        }
    }
}
