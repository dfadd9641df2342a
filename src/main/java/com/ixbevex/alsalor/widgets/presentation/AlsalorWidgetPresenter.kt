package com.ixbevex.alsalor.widgets.presentation

import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Comparator

@InjectViewState
class AlsalorWidgetPresenter(
    private val isNeedToCheckBasketCost: Boolean,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val merchantObservable: Observable<Merchant>,
    private val localeManager: LocaleManager,
    private val coordinator: FeatureCoordinator<AlsalorWidgetFeature.Action>,
) : RxMvpPresenter<AlsalorWidgetView>() {

    private var merchantData: AlsalorWidgetData? = null

    fun applyAlsalor(alsalor: AlsalorWidgetData?) {
        merchantData = alsalor

        if (alsalor == null || !alsalor.isVisible) {
            return viewState.setWidgetState(AlsalorWidgetState.Hidden)
        }

        // get deliveries sorted asc by basketCostFrom
        val levelDeliveries = alsalor.alsalorDeliveries

        if (levelDeliveries.isNullOrEmpty()) {
            return viewState.setWidgetState(AlsalorWidgetState.Hidden)
        }

        val deliveriesByThreshold = levelDeliveries.sortedWith(DeliveryComparator())
        val startLevel = deliveriesByThreshold.first()
        val minimalBasketCost = startLevel.basketCostFrom

        // Hidden on a zero or missing first threshold, which also keeps the percentage division
        // below from dividing by zero.
        if (minimalBasketCost.isNullOrZero()) {
            return viewState.setWidgetState(AlsalorWidgetState.Hidden)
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
                AlsalorWidgetState.ActiveWithFreeDelivery(
                    progress = initialProgress,
                    addition = (nextUpsellAvailable.basketCostFrom - alsalor.currentCartPrice)
                )
            } else {
                // show the next level addition value and its delivery fee
                // and current rule progress
                AlsalorWidgetState.Active(
                    progress = initialProgress,
                    addition = (nextUpsellAvailable.basketCostFrom - alsalor.currentCartPrice),
                    nextLevelDeliveryPrice = nextUpsellAvailable.deliveryFee
                )
            }
        } else if (isFullCompleted && isAvailableFreeDeliveryFee) {
            AlsalorWidgetState.MinimalDeliveryFee(minimalFee = minimalDeliveryFee)
        } else {
            AlsalorWidgetState.Completed
        }

        viewState.setWidgetState(newWidgetState)
    }

    /**
     * Throws if called before any data has been applied.
     */
    fun openDetails() = coordinator.execute(AlsalorWidgetFeature.Action.OpenAlsalorInformation(merchantData!!))

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // by the default widget should be hidden
        // until it does not know what to do
        viewState.setWidgetState(AlsalorWidgetState.Hidden)

        // The merchant's share of the cart is recomputed whenever the merchant or the cart
        // changes.
        Observable.combineLatest(
            merchantObservable,
            shoppingCartInteractor.cartItems,
            BiFunction { merchant: Merchant, _: Any -> merchant }
        )
            .switchMap { merchant ->
                shoppingCartInteractor.getShoppingCart(localeManager.language, true)
                    .map { cart -> toWidgetData(merchant, cart.calculateBasketCost(merchant.id)) }
                    .toObservable()
                    .doOnError { Timber.e(it) }
                    .onErrorResumeNext(Observable.empty<AlsalorWidgetData>())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyAlsalor(it) }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    private fun toWidgetData(merchant: Merchant, cartTotal: BigDecimal): AlsalorWidgetData {

                // no need to check free delivery is available
                // if no alsalor at all
                var isVisible = when {
                    !merchant.isShowAlsalor -> false
                    // new UI elements should not be shown for merchants
                    // that have an active subscription
                    merchant.subscriptionDetails?.firstOrNull { it.isActive() } != null -> false
                    else -> true
                }

                // when the basket cost is to be checked, hide the widget
                // until the cart reaches the merchant's minimal basket cost
                if (isNeedToCheckBasketCost) {
                    val minCartValue = merchant.minBasketCost

                    // With no minimum basket cost set, visibility is left as computed above.
                    if (minCartValue != null) {
                        isVisible = isVisible && (cartTotal >= minCartValue)
                    }
                }

                return AlsalorWidgetData(
                    isVisible = isVisible,
                    alsalorDeliveries = merchant.alsalorDeliveryIntervals,
                    currentCartPrice = cartTotal
                )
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

private fun BigDecimal?.isNullOrZero(): Boolean = this == null || signum() == 0

private infix fun BigDecimal.isEqualTo(other: BigDecimal): Boolean = compareTo(other) == 0
