package com.ixbevex.alsalor.widgets.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import alsalor.ErrorAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.zalvalor.AlsalorMerchantInfo
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import decimals.isEqualTo
import decimals.isNullOrZero
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import com.ixbevex.coreui.presentation.RxMvpPresenter
import views.UpsellingView
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Comparator

@InjectViewState
class AlsalorWidgetPresenter(
    private val freeDeliveryEnabled: Boolean,
    private val merchantFlow: Flow<AlsalorMerchantInfo>,
    private val coordinator: @JvmSuppressWildcards FeatureCoordinator<ErrorAction>,
) : RxMvpPresenter<UpsellingView>() {

    private var merchantData: AlsalorWidgetData? = null

    fun applyAlsalor(alsalor: AlsalorWidgetData?) {
        merchantData = alsalor

        if (alsalor == null || !alsalor.isVisible) {
            return viewState.setWidgetState(WidgetState.HiddenState)
        }

        // get deliveries sorted asc by basketCostFrom
        val levelDeliveries = alsalor.alsalorDeliveries

        if (levelDeliveries.isNullOrEmpty()) {
            return viewState.setWidgetState(WidgetState.HiddenState)
        }

        val deliveriesByThreshold = levelDeliveries.sortedWith(DeliveryComparator())
        val startLevel = deliveriesByThreshold.first()
        val minimalBasketCost = startLevel.basketCostFrom

        // Hidden on a zero or missing first threshold, which also keeps the percentage division
        // below from dividing by zero.
        if (minimalBasketCost.isNullOrZero()) {
            return viewState.setWidgetState(WidgetState.HiddenState)
        }

        // Progress is a percentage of the first threshold, e.g. cart 30 against a threshold of 40
        // gives 75; it can exceed 100 once later levels are reached.
        val initialProgress = alsalor.currentCartPrice.times(BigDecimal(100))
            .divide(minimalBasketCost, RoundingMode.HALF_EVEN).toInt()

        // find the active level by searching from the end
        // to the start from the sorted array
        val activeIdx = deliveriesByThreshold.indexOfLast {
            alsalor.currentCartPrice >= it.basketCostFrom
        }
        val minimalDeliveryFee = startLevel.deliveryFee
        val lastIdx = deliveriesByThreshold.lastIndex
        val isFullCompleted = activeIdx == lastIdx
        val isAvailableFreeDeliveryFee = minimalDeliveryFee isEqualTo BigDecimal.ZERO

        // while the active level is not the last one (or no level is reached yet)
        // show the progress to the next level, otherwise all levels are completed
        val newWidgetState = if (activeIdx in -1 until lastIdx) {
            val nextUpsellAvailable = deliveriesByThreshold[activeIdx + 1]

            if (nextUpsellAvailable.deliveryFee.isNullOrZero()) {
                // free delivery available
                // show only the next rule addition value
                WidgetState.ActiveWithFreeDelivery(
                    progress = initialProgress,
                    addition = (nextUpsellAvailable.basketCostFrom - alsalor.currentCartPrice)
                )
            } else {
                // show the next level addition value and its delivery fee
                // and current rule progress
                WidgetState.Active(
                    progress = initialProgress,
                    addition = (nextUpsellAvailable.basketCostFrom - alsalor.currentCartPrice),
                    nextLevelDeliveryPrice = nextUpsellAvailable.deliveryFee
                )
            }
        } else if (isFullCompleted && isAvailableFreeDeliveryFee) {
            WidgetState.MinimalDeliveryFee(minimalFee = minimalDeliveryFee)
        } else {
            WidgetState.CompletedState
        }

        viewState.setWidgetState(newWidgetState)
    }

    /**
     * Throws if called before any data has been applied.
     */
    fun openDetails() = coordinator.execute(ErrorAction.AlsalorDetails(merchantData!!))

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // by the default widget should be hidden
        // until it does not know what to do
        viewState.setWidgetState(WidgetState.HiddenState)

        AlsalorStateFlow(merchantFlow, this)
            .onEach { applyAlsalor(it) }
            .catch { Logger.error(it) }
            .launchIn(presenterScope)
    }

    private class AlsalorStateFlow(
        private val upstream: Flow<AlsalorMerchantInfo>,
        private val presenter: AlsalorWidgetPresenter,
    ) : Flow<AlsalorWidgetData> {

        override suspend fun collect(collector: FlowCollector<AlsalorWidgetData>) =
            upstream.collect(MerchantStateCollector(collector, presenter))

        private class MerchantStateCollector(
            private val downstream: FlowCollector<AlsalorWidgetData>,
            private val presenter: AlsalorWidgetPresenter,
        ) : FlowCollector<AlsalorMerchantInfo> {

            override suspend fun emit(value: AlsalorMerchantInfo) {
                val merchant = value.merchant
                val cartTotal = value.merchantCartTotal

                // no need to check free delivery is available
                // if no alsalor at all
                var isVisible = when {
                    !merchant.isShowAlsalor -> false
                    // new UI elements should not be shown for merchants
                    // that have an active subscription
                    merchant.subscriptionDetails?.firstOrNull { it.isActive } != null -> false
                    else -> true
                }

                // when free delivery is enabled, hide the widget
                // until the cart reaches the merchant's minimal basket cost
                if (presenter.freeDeliveryEnabled) {
                    val minCartValue = merchant.minBasketCost

                    // With no minimum basket cost set, visibility is left as computed above.
                    if (minCartValue != null) {
                        isVisible = isVisible && (cartTotal >= minCartValue)
                    }
                }

                val updateData = AlsalorWidgetData(
                    isVisible = isVisible,
                    alsalorDeliveries = merchant.alsalorDeliveryIntervals,
                    currentCartPrice = cartTotal
                )

                downstream.emit(updateData)
            }
        }
    }

    /**
     * Orders by ascending threshold, which the first-level and indexOfLast logic above depend on.
     */
    private class DeliveryComparator : Comparator<AlsalorDelivery> {

        override fun compare(
            o1: AlsalorDelivery,
            o2: AlsalorDelivery,
        ): Int = compareValues(o1.basketCostFrom, o2.basketCostFrom)
    }
}
