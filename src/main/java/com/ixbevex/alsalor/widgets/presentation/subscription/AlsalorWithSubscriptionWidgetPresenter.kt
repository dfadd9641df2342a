/*
 * Drives a subscription widget from the current merchant, its cart total and the feature toggles.
 * On first view attach it hides the widget. It then re-reads the cart whenever the merchant or the
 * cart items emit and computes that merchant's basket cost. It combines that cost with the latest
 * toggles through computeState to choose a Hidden, Progress or Completed widget state. The
 * subscription is disposed together with the presenter.
 */
package com.ixbevex.alsalor.widgets.presentation.subscription

import app.catalog.model.isDigital
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import moxy.InjectViewState

@InjectViewState
class AlsalorWithSubscriptionWidgetPresenter(
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val merchantObservable: Observable<Merchant>,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val featureTogglesManager: FeatureTogglesManager,
) : RxMvpPresenter<AlsalorWithSubscriptionWidgetView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The widget starts hidden until both the merchant's cart total and the feature toggles
        // have emitted at least once, since combineLatest waits for a value from each.
        viewState.setWidgetState(AlsalorWithSubscriptionWidgetState.Hidden)

        // The cart items are only a trigger, because the BiFunction ignores them and passes the
        // merchant on. switchMap drops a cart fetch that is still running when a newer emission
        // arrives. A failed fetch is reported to errorHandler and replaced by an empty stream, so
        // it emits nothing and the outer chain stays alive with the last state shown.
        val merchantCartTotal = Observable.combineLatest(
            merchantObservable,
            shoppingCartInteractor.cartItems,
            BiFunction { merchant: Merchant, _: Any -> merchant }
        ).switchMap { merchant ->
            shoppingCartInteractor.getShoppingCart(localeManager.language, true)
                .map { cart -> merchant to cart.calculateBasketCost(merchant.id) }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { cause -> errorHandler.proceed(cause) }
                .onErrorResumeNext(Observable.empty<Pair<Merchant, BigDecimal>>())
        }
        // State is recomputed whenever either the cart total or the toggles emit. An error that
        // reaches this point is handed to errorHandler and ends the subscription.
        Observable.combineLatest(
            merchantCartTotal,
            featureTogglesManager.featureToggles,
            BiFunction { merchantInfo: Pair<Merchant, BigDecimal>, featureToggles: FeatureToggles ->
                computeState(merchantInfo.first, merchantInfo.second, featureToggles)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> viewState.setWidgetState(state) },
                { cause -> errorHandler.proceed(cause) }
            )
            .disposeOnDestroy()
    }

    /**
     * Returns a visible state only for a non-digital merchant with the subscription toggle on and
     * an active subscription. That subscription must carry a name, a minimum basket cost and a
     * reduced delivery fee. Any missing piece yields Hidden.
     */
    private fun computeState(
        merchant: Merchant,
        currentBasketCost: BigDecimal,
        featureToggles: FeatureToggles
    ): AlsalorWithSubscriptionWidgetState {
        // Only the first active subscription counts. A null list, an empty list or one with no
        // active entry gives null, which leads to Hidden.
        val subscriptionDetails = merchant.subscriptionDetails?.firstOrNull { subscription ->
            subscription.isActive()
        }
        val isActualFeatureFlagActivated = featureToggles.isSubscriptionsActive

        val subscriptionName = subscriptionDetails?.name
        val estimatedDeliveryFeeAfterSubscription = subscriptionDetails?.estimatedDeliveryFeeAfterSubscription
        val minBasketCost = subscriptionDetails?.conditionDetails?.minBasketCost

        val state = if (
            !merchant.isDigital() &&
            isActualFeatureFlagActivated &&
            subscriptionName != null &&
            minBasketCost != null &&
            estimatedDeliveryFeeAfterSubscription != null
        ) {
            // The comparison uses BigDecimal compareTo, so scale is ignored and the bound is
            // inclusive. With a minimum of 500, a basket of 500.00 gives Completed, and 499.99
            // gives Progress carrying the current cost.
            if (currentBasketCost >= minBasketCost) {
                AlsalorWithSubscriptionWidgetState.Completed(
                    subscriptionName = subscriptionName,
                    minBasketCost = minBasketCost,
                    estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscription,
                )
            } else {
                AlsalorWithSubscriptionWidgetState.Progress(
                    subscriptionName = subscriptionName,
                    minBasketCost = minBasketCost,
                    estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscription,
                    currentBasketCost = currentBasketCost,
                )
            }
        } else {
            AlsalorWithSubscriptionWidgetState.Hidden
        }
        return state
    }
}
