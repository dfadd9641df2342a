package com.ixbevex.alsalor.widgets.ui.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.alsalor.DaggerAlsalorWithSubscriptionWidgetFeature_Component
import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter
import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetState
import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetView
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewSubscriptionAlsalorWidgetBinding
import com.ixbevex.coreui.ui.UiLocalizator
import io.reactivex.Observable
import java.math.BigDecimal
import java.math.RoundingMode
import moxy.presenter.InjectPresenter

/**
 * Base view for the subscription strip: the merchant's subscription, how far the cart is from its
 * minimum basket and the delivery fee the subscription gives. A subclass must call initialize
 * before the presenter is needed, because the presenter is supplied from the component.
 */
abstract class AlsalorWithSubscriptionWidgetInternal(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), AlsalorWithSubscriptionWidgetView {

    @InjectPresenter
    internal lateinit var presenter: AlsalorWithSubscriptionWidgetPresenter

    internal lateinit var uiLocalizator: UiLocalizator

    private lateinit var component: AlsalorWithSubscriptionWidgetFeature.Component

    private val binding = ViewSubscriptionAlsalorWidgetBinding.inflate(LayoutInflater.from(context), this)

    private var merchantId: String? = null

    private var state: AlsalorWithSubscriptionWidgetState = AlsalorWithSubscriptionWidgetState.Hidden

    private var visibilityListener: ((Boolean) -> Unit)? = null

    init {
        binding.root.isVisible = false
    }

    fun getMerchantId(): String = merchantId ?: ""

    fun setOnChangeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListener = listener
    }

    override fun setWidgetState(newState: AlsalorWithSubscriptionWidgetState) {
        if (state != newState) {
            visibilityListener?.invoke(newState != AlsalorWithSubscriptionWidgetState.Hidden)
        }
        state = newState

        with(binding) {
            when (newState) {
                is AlsalorWithSubscriptionWidgetState.Hidden -> Unit
                is AlsalorWithSubscriptionWidgetState.Progress -> {
                    subscriptionNameTextView.text = newState.subscriptionName
                    minBasketNoteTextView.text = context.getString(
                        R.string.wallet_merchant_subscription_min_basket_cost,
                        uiLocalizator.formatPrice(newState.minBasketCost)
                    )
                    subscriptionAlsalorMessageTextView.text =
                        deliveryFeeText(newState.estimatedDeliveryFeeAfterSubscription)
                    subscriptionAlsalorProgressView.progress =
                        progressOf(newState.currentBasketCost, newState.minBasketCost)
                    subscriptionAlsalorStatusImageView.isVisible = false
                }
                is AlsalorWithSubscriptionWidgetState.Completed -> {
                    subscriptionNameTextView.text = newState.subscriptionName
                    minBasketNoteTextView.text = context.getString(
                        R.string.wallet_merchant_subscription_min_basket_cost,
                        uiLocalizator.formatPrice(newState.minBasketCost)
                    )
                    subscriptionAlsalorMessageTextView.text =
                        deliveryFeeText(newState.estimatedDeliveryFeeAfterSubscription)
                    subscriptionAlsalorProgressView.progress = MAX_PROGRESS
                    subscriptionAlsalorStatusImageView.isVisible = true
                }
            }
            root.isVisible = newState !is AlsalorWithSubscriptionWidgetState.Hidden
        }
    }

    private fun deliveryFeeText(fee: BigDecimal): String =
        if (fee.signum() == 0) {
            context.getString(R.string.wallet_merchant_subscriptions_delivery_free)
        } else {
            context.getString(R.string.wallet_merchant_subscription_delivery_price, uiLocalizator.formatPrice(fee))
        }

    // The share of the minimum basket reached, e.g. 30 of 40 gives 75; never above 100.
    private fun progressOf(current: BigDecimal, minimum: BigDecimal): Int =
        if (minimum.signum() == 0) {
            MAX_PROGRESS
        } else {
            current.times(BigDecimal(MAX_PROGRESS)).divide(minimum, RoundingMode.HALF_EVEN).toInt()
                .coerceAtMost(MAX_PROGRESS)
        }

    protected fun initialize(
        merchantId: String?,
        merchantObservable: Observable<Merchant>,
        dependencies: AlsalorWithSubscriptionWidgetFeature.Dependencies,
    ) {
        this.merchantId = merchantId
        component = DaggerAlsalorWithSubscriptionWidgetFeature_Component
            .factory()
            .create(merchantObservable, dependencies)
        component.inject(this)
    }

    /**
     * Throws if initialize has not run, because component is lateinit.
     */
    fun getComponentPresenter(): AlsalorWithSubscriptionWidgetPresenter = component.presenter

    private companion object {
        const val MAX_PROGRESS = 100
    }
}
