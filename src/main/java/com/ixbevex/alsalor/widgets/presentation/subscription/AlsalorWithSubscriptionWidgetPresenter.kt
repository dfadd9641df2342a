package com.ixbevex.alsalor.widgets.presentation.subscription

import catalog.isDigital
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.zalvalor.AlsalorMerchantInfo
import moxy.InjectViewState
import moxy.presenterScope
import app.settings.SettingsComponent
import subscriptionview.UpsellingView

@InjectViewState
class AlsalorWithSubscriptionWidgetPresenter(
    private val alsalorMerchantFlow: Flow<AlsalorMerchantInfo>,
    private val errorHandler: ErrorHandler,
    private val featureTogglesManager: SettingsComponent,
) : RxMvpPresenter<UpsellingView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The widget starts hidden-equivalent (idle) until both the merchant flow and the settings
        // store have emitted at least once, since combine waits for a value from each.
        viewState.setWidgetState(AlsalorWithSubscriptionState.IdleState)

        // Any new emission from either source recomputes the whole state; the latest value of the
        // other source is reused.
        alsalorMerchantFlow.combine(featureTogglesManager.settingsStore()) { merchantInfo: AlsalorMerchantInfo, featureToggles: FeatureToggles ->
            computeState(merchantInfo.merchant, merchantInfo.merchantCartTotal, featureToggles)
        }.onEach { state ->
            viewState.setWidgetState(
                state = state,
            )
        }.catch { cause ->
            errorHandler.handle(cause)
        }.launchIn(scope = presenterScope)
    }

    private fun computeState(
        merchant: Merchant,
        currentBasketCost: BigDecimal,
        featureToggles: FeatureToggles
    ): AlsalorWithSubscriptionState {
        // Only the first active subscription is considered; a null or empty list yields idle.
        val subscriptionDetails = merchant.subscriptionDetails?.firstOrNull { subscription ->
            subscription.isActive
        }
        val isActualFeatureFlagActivated = featureToggles.isSubscriptionsActive

        val subscriptionName = subscriptionDetails?.name
        val estimatedDeliveryFeeAfterSubscription = subscriptionDetails?.estimatedDeliveryFeeAfterSubscription
        val minBasketCost = subscriptionDetails?.conditionDetails?.minBasketCost

        // All five conditions must hold for any visible state; a digital merchant or a disabled
        // toggle always gives idle, even with full subscription data.
        val state = if (
            !merchant.isDigital &&
            isActualFeatureFlagActivated &&
            subscriptionName != null &&
            minBasketCost != null &&
            estimatedDeliveryFeeAfterSubscription != null
        ) {
            // The threshold is inclusive: a basket of exactly 500 against a minimum of 500 is
            // completed, 499.99 is progress.
            if (currentBasketCost >= minBasketCost) {
                AlsalorWithSubscriptionState.Completed(
                    subscriptionName = subscriptionName,
                    minBasketCost = minBasketCost,
                    estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscription,
                )
            } else {
                AlsalorWithSubscriptionState.Progress(
                    subscriptionName = subscriptionName,
                    minBasketCost = minBasketCost,
                    estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscription,
                    currentBasketCost = currentBasketCost,
                )
            }
        } else {
            AlsalorWithSubscriptionState.IdleState
        }
        return state
    }
}
