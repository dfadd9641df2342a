/*
 * Renders a pay-now card inside a ConstraintLayout and sends its taps to a Moxy presenter. After
 * initialize() builds the Dagger component, injects the fields and attaches an MvpDelegate under
 * the host's delegate, the presenter pushes PayNowState values into showState. showState hides the
 * card for any state that is not Shown. Otherwise it repaints the background and picks one of
 * three layouts: a single order, several orders, or a subscription amount. Each layout method sets
 * the visibility of the subscription, info, payment-method, cost and receipt views, so switching
 * states does not leave views from the previous layout showing.
 */
package com.ixbevex.paynow.ui.paynowwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter
import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetView
import com.ixbevex.paynow.databinding.ViewPayNowBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.expandTapArea
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showInformation
import java.math.BigDecimal
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.resources.ColorIds
import app.resources.ResourceIds
import com.ixbevex.paynow.entity.PayNowState
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.paynow.utils.calculateOrderCost
import com.ixbevex.paynow.utils.isEmptyCardPayment

/**
 * Custom view that renders the pay-now card for the current PayNowState. It works only after
 * initialize() has been called, because the injected fields and the presenter come from the
 * component built there.
 */
class PayNowWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,

        ) : ConstraintLayout(context, attrs, defStyleAttr), PayNowWidgetView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator
    @Inject
    lateinit var payNowManager: PayNowManager
    @InjectPresenter
    lateinit var presenter: PayNowWidgetPresenter

    /**
     * Built in initialize(). createPresenter() reads its presenter, so Moxy must not create the
     * presenter before that call.
     */
    private lateinit var component: PayNowWidgetFeature.Component
    /**
     * Inflated as a property initializer, which runs before the init block below, so the listeners
     * set there can reach every child view.
     */
    private val binding = ViewPayNowBinding.inflate(LayoutInflater.from(context), this)
    // Stays null until initialize() has been called
    private var mvpDelegate: MvpDelegate<*>? = null

    /**
     * The listeners read presenter only when a tap happens, so taps work only once initialize()
     * has bound the presenter.
     */
    init {
        val horizontalPadding = dpToPx(16)
        val verticalPadding = dpToPx(12)
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding)
        with(binding) {
            val touchInset = payNowPaymentMethodTextsLayout.dpToPx(8)
            payNowPaymentMethodTextsLayout.expandTapArea(Rect(touchInset, touchInset, touchInset, touchInset))
            payNowPaymentMethodTextsLayout.setThrottledClickListener { presenter.onPaymentRetry() }
            payNowButton.setThrottledClickListener { presenter.onPayClicked() }
            payNowReceiptImageView.setThrottledClickListener { presenter.onPromptPay() }
            payNowCloseImageView.setThrottledClickListener { presenter.payManualRenewal() }
        }


    }

    /**
     * Called for every Shown state, so the drawable is rebuilt and tinted with payNowBackground
     * each time a state arrives.
     */
    private fun setBackground(isShowRoundCorners: Boolean) {
        // With round corners, the two top corners receive a 12dp radius; without them, the model
        // is built with square corners.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().run {
            if (isShowRoundCorners) {
                val r = dpToPx(12f)
                setTopLeftCorner(CornerFamily.ROUNDED, r)
                setTopRightCorner(CornerFamily.ROUNDED, r)
            }
            build()
        }
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(getCompatColor(ColorIds.payNowBackground))
        }
        background = shapeDrawable
    }

    /**
     * Several orders: it hides the subscription, payment method, cost and receipt views so that
     * only the info text and the button are left.
     */
    private fun showSubscriptionInfo(ordersCount: Int) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = false
            payNowSubscriptionPaymentMethodWarningView.isVisible = false
            payNowInfoTextView.isVisible = true
            payNowPaymentMethodGroup.isVisible = false
            payNowOrderCostTextView.isVisible = false
            payNowReceiptImageView.isVisible = false
            payNowTopContentBarrierAdditionalSpace.isVisible = false
            // ordersCount is formatted by uiLocalizator before it fills subscriptionInfoFormat.
            payNowInfoTextView.text = context.getString(ResourceIds.subscriptionInfoFormat, uiLocalizator.formatNumber(ordersCount))
            binding.payNowButton.text = context.getString(ResourceIds.payNowButtonText)
        }
    }

    /**
     * Lays out a single order. The branches are checked in order, so an order for which
     * isEmptyCardPayment() is true takes the first branch even if it is also a cash or
     * isApplePayPayment order. Only an order that matches none of the three checks hides the info
     * text and shows the plain pay button.
     */
    private fun showPaymentState(orderInfo: PayNowOrderInfo) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = false
            payNowSubscriptionPaymentMethodWarningView.isVisible = false
            if (orderInfo.isEmptyCardPayment()) {
                payNowInfoTextView.isVisible = true
                payNowPaymentMethodGroup.isVisible = false
                payNowTopContentBarrierAdditionalSpace.isVisible = true
                payNowInfoTextView.text = context.getString(ResourceIds.paymentNotRequiredInfo)
                payNowButton.text = context.getString(ResourceIds.subscriptionButton)
            } else if (orderInfo.isCashPayment) {
                payNowInfoTextView.isVisible = true
                payNowPaymentMethodGroup.isVisible = true
                payNowTopContentBarrierAdditionalSpace.isVisible = true
                payNowInfoTextView.text = context.getString(ResourceIds.paymentMethodInfo)
                payNowButton.text = context.getString(ResourceIds.payNowButtonPaymentMethod)
            } else if (orderInfo.isApplePayPayment) {
                payNowInfoTextView.isVisible = true
                payNowPaymentMethodGroup.isVisible = true
                payNowTopContentBarrierAdditionalSpace.isVisible = true
                payNowInfoTextView.text = context.getString(ResourceIds.paymentMethodInfoAlt)
                payNowButton.text = context.getString(ResourceIds.payNowButtonPaymentMethod)
            } else {
                payNowInfoTextView.isVisible = false
                payNowTopContentBarrierAdditionalSpace.isVisible = false
                payNowPaymentMethodGroup.isVisible = true
                payNowButton.text = context.getString(ResourceIds.payNowButtonText)
            }
            // The receipt icon is shown only when the order has a receipt link
            payNowReceiptImageView.isVisible = (orderInfo.orderData as? PayNowOrderData.Courier)?.receiptImage != null
            payNowOrderCostTextView.isVisible = true
            // The displayed amount comes from calculateOrderCost, not from a raw order
            // field.
            payNowOrderCostTextView.text = uiLocalizator.formatPrice(orderInfo.calculateOrderCost())
            // The payment method is bound in every branch, including the empty-card one where its
            // group is hidden.
            bindPaymentMethod(this, orderInfo.payment.toPaymentMethod())
        }
    }

    /**
     * Takes the binding as a parameter so it can be called from inside the with(binding) blocks.
     * The Tabby label shows only for PaymentMethod.Tabby.
     */
    private fun bindPaymentMethod(binding: ViewPayNowBinding, paymentMethod: PaymentMethod) {
        with(binding) {
            payNowPaymentIconImageView.setImageDrawable(paymentMethod.getPaymentIcon(context, ColorIds.paymentIconTint))
            payNowPaymentMethodTextView.text = paymentMethod.getPaymentTitle(context)
            payNowPaymentMethodTabbyTextView.isVisible = paymentMethod == PaymentMethod.Tabby
        }
    }

    /**
     * Lays out a subscription amount. A null paymentMethod makes the attention warning replace the
     * method row, and the button shows subscriptionButton. Otherwise the method is bound and the
     * button shows payNowButtonText. In both cases the info text and the receipt are hidden, and
     * amount is shown through formatPrice.
     */
    private fun showSubscriptionWarning(amount: BigDecimal, paymentMethod: PaymentMethod?) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = true
            if (paymentMethod == null) {
                payNowSubscriptionPaymentMethodWarningView.isVisible = true
                payNowSubscriptionPaymentMethodWarningView.showAttention(
                    payNowSubscriptionPaymentMethodWarningView.getString(ResourceIds.subscriptionWarningMethod)
                )
                payNowPaymentMethodGroup.isVisible = false
                payNowButton.setText(ResourceIds.subscriptionButton)
            } else {
                payNowSubscriptionPaymentMethodWarningView.isVisible = false
                payNowPaymentMethodGroup.isVisible = true
                bindPaymentMethod(this, paymentMethod)
                payNowButton.setText(ResourceIds.payNowButtonText)
            }
            payNowInfoTextView.isVisible = false
            payNowSubscriptionWarningView.showInformation(getString(ResourceIds.subscriptionWarning))
            payNowTopContentBarrierAdditionalSpace.isVisible = true
            payNowReceiptImageView.isVisible = false
            payNowOrderCostTextView.isVisible = true
            payNowOrderCostTextView.text = uiLocalizator.formatPrice(amount)
        }
    }

    /**
     * Must run before the widget receives any state or tap. The component is created and injected
     * first, because the MvpDelegate created next asks createPresenter() for the presenter during
     * onCreate().
     */
    fun initialize(dependencies: PayNowWidgetFeature.Dependencies, parentMvpDelegate: MvpDelegate<*>) {
        component = DaggerPayNowWidgetFeature_Component.factory().create(dependencies)
        component.inject(this)
        val delegate = MvpDelegate(this)
        // The view id becomes this delegate's key under the parent delegate, so finding the
        // presenter depends on the id set on this view.
        delegate.setParentDelegate(parentMvpDelegate, id.toString())
        delegate.onCreate()
        // Attaching lets the presenter deliver showState calls to this view.
        delegate.onAttach()
        // Kept so that onDetachedFromWindow can save state and detach.
        mvpDelegate = delegate
    }

    override fun showState(state: PayNowState) {
        // Any state that is not Shown hides the whole widget and leaves its content
        // unchanged.
        if (state !is PayNowState.Shown) {
            isVisible = false
            return
        }
        isVisible = true
        // Runs before the content method, so every Shown state repaints the corners; for example,
        // isShowRoundCorners = false gives square top corners.
        setBackground(state.isShowRoundCorners)
        when (state) {
            is PayNowState.Shown.SingleOrder -> showPaymentState(state.orderInfo)
            is PayNowState.Shown.MultipleOrders -> showSubscriptionInfo(state.ordersCount)
            is PayNowState.Shown.Subscription -> showSubscriptionWarning(state.amountToPay, state.displayedPaymentMethod)
        }
    }

    /**
     * Called by Moxy through the binder. It reads component, so it works only after initialize().
     */
    @ProvidePresenter
    fun createPresenter(): PayNowWidgetPresenter = component.presenter

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Null when initialize() never ran, and then there is nothing to save or detach.
        mvpDelegate?.let {
            it.onSaveInstanceState()
            it.onDetach()
        }
    }
}
