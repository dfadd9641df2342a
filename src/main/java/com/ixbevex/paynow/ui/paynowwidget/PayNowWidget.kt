package com.ixbevex.paynow.ui.paynowwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import checkout.orderPaymentToMethod
import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter
import app.databinding3.WarningDetailsBinding
import com.google.android.material.shape.MaterialShapeDrawable
import dw.k_2
import app.util3.OrderEligibility
import app.card.dpToPx
import app.card.dpToPxInt
import app.card.expandTouchArea
import app.card.getColorCompat
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import java.math.BigDecimal
import javax.inject.Inject
import di.provider.LoggerBackend
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.order5.OrderReceipt
import app.order5.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.resources.ColorIds
import app.resources.ResourceIds
import state.StateView
import app.payment5.PaymentStep
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import warning.showWarning
import warning.showWarningBanner
import app.widgets.WidgetDependencies

/**
 * Custom view that renders the pay-now card for the current PaymentStep. It works only after
 * initialize() has been called, because the injected fields and the presenter come from the
 * component built there.
 */
class PayNowWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,

        ) : ConstraintLayout(context, attrs, defStyleAttr), StateView {

    @Inject
    lateinit var uiLocalizator: DateFormatter
    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider
    @Inject
    lateinit var payNowManager: LoggerBackend
    @InjectPresenter
    lateinit var presenter: PayNowWidgetPresenter

    /**
     * Assigned in initialize(), so createPresenter() fails if the presenter is requested before
     * then.
     */
    private lateinit var component: PayNowWidgetSubcomponent
    private val binding = WarningDetailsBinding.inflate(LayoutInflater.from(context), this)
    // Stays null until initialize() has been called
    private var mvpDelegate: MvpDelegate<*>? = null

    init {
        val horizontalPadding = dpToPxInt(16)
        val verticalPadding = dpToPxInt(12)
        // The bottom padding uses the horizontal value, so a 16dp horizontal inset gives 12dp top
        // and 16dp bottom.
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding)
        with(binding) {
            // The 8dp inset is added on every side of the summary's hit area, making it 16dp wider
            // and 16dp taller than the view.
            val touchInset = summaryLayout.dpToPxInt(8)
            summaryLayout.expandTouchArea(Rect(touchInset, touchInset, touchInset, touchInset))
            // The presenter is resolved lazily inside each listener, so a click before
            // initialize() hits an uninitialized lateinit property.
            summaryLayout.setDebouncedClickListener { presenter.onPaymentRetry() }
            payNowButton.setDebouncedClickListener { presenter.onPayClicked() }
            payNowReceiptImageView.setDebouncedClickListener { presenter.onPromptPay() }
            payNowCloseImageView.setDebouncedClickListener { presenter.payManualRenewal() }
        }


    }

    private fun setBackground(canEdit: Boolean) {
        // With canEdit, the corner calls A and F receive a 12dp radius; without it, the model is
        // built with no such calls.
        val shapeAppearanceModel = k_2.a().run {
            if (canEdit) {
                val r = dpToPx(12f)
                A(0, r)
                F(0, r)
            }
            m()
        }
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(context.getColorCompat(ColorIds.payNowBackground))
        }
        background = shapeDrawable
    }

    /**
     * Retry layout: it hides the subscription, payment method, cost and receipt views so that only
     * the info text and the button are left.
     */
    private fun showSubscriptionInfo(retryCount: Int) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = false
            payNowSubscriptionPaymentMethodWarningView.isVisible = false
            payNowInfoTextView.isVisible = true
            payNowPaymentMethodGroup.isVisible = false
            payNowOrderCostTextView.isVisible = false
            payNowReceiptImageView.isVisible = false
            payNowTopContentBarrierAdditionalSpace.isVisible = false
            payNowInfoTextView.text = context.getString(ResourceIds.subscriptionInfoFormat, uiLocalizator.formatInt(retryCount))
            // Every branch sets the button text, because the same button is reused for each step
            // and would otherwise keep the previous state's label.
            binding.payNowButton.text = context.getString(ResourceIds.payNowButtonText)
        }
    }

    /**
     * The branches are checked in order: an eligible order wins over the cash and Apple Pay
     * checks, and any other payment hides the info text.
     */
    private fun showPaymentState(orderInfo: PayNowOrderInfo) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = false
            payNowSubscriptionPaymentMethodWarningView.isVisible = false
            if (OrderEligibility.isEligible(orderInfo)) {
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
            payNowReceiptImageView.isVisible = (orderInfo.receipt as? OrderReceipt.Available)?.url != null
            payNowOrderCostTextView.isVisible = true
            // The displayed amount comes from OrderEligibility.amountToPay, not from a raw order
            // field.
            payNowOrderCostTextView.text = uiLocalizator.formatAmount(OrderEligibility.amountToPay(orderInfo))
            // The method is bound even when its group is hidden, so the views hold current data if
            // a later state shows them.
            bindPaymentMethod(this, orderInfo.payment.orderPaymentToMethod())
        }
    }

    private fun bindPaymentMethod(binding: WarningDetailsBinding, paymentMethod: PaymentMethod) {
        with(binding) {
            badge.setImageDrawable(paymentMethodConverter.getPaymentIcon(paymentMethod, context, ColorIds.paymentIconTint))
            feeText.text = paymentMethodConverter.getLabel(paymentMethod)
            // The extra text view is shown only for Tabby and is hidden for every other method.
            payNowPaymentMethodTabbyTextView.isVisible = paymentMethod == PaymentMethod.Tabby
        }
    }

    /**
     * A null paymentMethod means no first payment has been chosen. In that case a warning replaces
     * the method row and the button switches to the subscription label.
     */
    private fun showSubscriptionWarning(amount: BigDecimal, paymentMethod: PaymentMethod?) {
        with(binding) {
            payNowSubscriptionGroup.isVisible = true
            if (paymentMethod == null) {
                payNowSubscriptionPaymentMethodWarningView.isVisible = true
                payNowSubscriptionPaymentMethodWarningView.showWarning(
                    payNowSubscriptionPaymentMethodWarningView.getStringFormatted(ResourceIds.subscriptionWarningMethod)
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
            payNowSubscriptionWarningView.showWarningBanner(getStringFormatted(ResourceIds.subscriptionWarning))
            payNowTopContentBarrierAdditionalSpace.isVisible = true
            payNowReceiptImageView.isVisible = false
            payNowOrderCostTextView.isVisible = true
            payNowOrderCostTextView.text = uiLocalizator.formatAmount(amount)
        }
    }

    /**
     * Order matters: the component must inject this view before the MvpDelegate is attached, since
     * attaching can call createPresenter().
     */
    fun initialize(dependencies: WidgetDependencies, parentMvpDelegate: MvpDelegate<*>) {
        val superfactory = DaggerPayNowWidgetFactories_Factory.factory()
        component = superfactory.create(dependencies)
        component.inject(this)
        val delegate = MvpDelegate(this)
        // The view id is used as the delegate key, so two widgets with the same id under one
        // parent would share a key.
        delegate.setParentDelegate(parentMvpDelegate, id.toString())
        delegate.onCreate()
        delegate.onAttach()
        mvpDelegate = delegate
    }

    override fun showState(state: PaymentStep) {
        // Any step that is not an ActiveStep hides the whole widget and leaves its content
        // unchanged.
        if (state !is PaymentStep.ActiveStep) {
            isVisible = false
            return
        }
        isVisible = true
        setBackground(state.isEnabled)
        when (state) {
            is PaymentStep.ActiveStep.OrderStep -> showPaymentState(state.orderInfo)
            is PaymentStep.ActiveStep.RetryStep -> showSubscriptionInfo(state.retryCount)
            is PaymentStep.ActiveStep.SubscriptionStep -> showSubscriptionWarning(state.amountToPay, state.firstPayment)
        }
    }

    @ProvidePresenter
    fun createPresenter(): PayNowWidgetPresenter = component.presenter

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This is null if initialize() never ran, and in that case detaching is a no-op.
        mvpDelegate?.let {
            it.onSaveInstanceState()
            it.onDetach()
        }
    }
}
