/*
 * Shows an order whose payment needs the customer to act, and collects a three-character CVV for a
 * saved card or shows a notice for a mobile payment. The fragment is a passive Moxy view: taps on
 * proceed, back, support and map readiness are forwarded to the presenter, and the presenter calls
 * back through the PaymentRequireView methods to render the order, toggle the loading overlay and
 * enable or disable the controls. A local broadcast with a 3DS result locks the controls and asks
 * the presenter to re-check the payment for the id it carries. The map view's lifecycle is
 * forwarded by hand from the matching fragment callbacks, and the map delegate exists only after
 * the asynchronous map callback.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import ui.BaseFragment
import com.ixbevex.coreui.ui.ContactSupportDelegate
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.expirationDate
import com.ixbevex.coreui.utils.extensions.getIconResId
import com.ixbevex.coreui.utils.extensions.setImageResourceWithTint
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire.PaymentRequirePresenter
import com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire.PaymentRequireView
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.di.order.OrderNotificationComponent
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.PaymentStatus
import com.ixbevex.toyou.android.model.client.order.orderpayment.MobilePaymentKind
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.MapDrawerDelegate
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.OrderDataProcessDelegate
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.OrderProductsDelegate
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.jakewharton.rxbinding.widget.RxTextView

import javax.inject.Inject

import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.toyou.android.databinding.FragmentOrderPaymentRequireNotificationBinding
import com.ixbevex.toyou.android.databinding.ViewItemCreditCardShortBinding

import moxy.ktx.moxyPresenter

import rx.Subscription

class PaymentRequireFragment : BaseFragment(), PaymentRequireView {
    companion object {
        /**
         * Validation checks only the character count against this value: "123" passes, while "12",
         * "1234" and an empty field fail.
         */
        private const val CVV_LENGTH = 3

        fun newInstance(): PaymentRequireFragment {
            return PaymentRequireFragment()
        }
    }

    override val layoutRes: Int = R.layout.fragment_order_payment_require_notification

    /**
     * These fields are filled by component.inject in onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var uiLocalizator: UiLocalizator
    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var appSessionInteractor: AppSessionInteractor

    /**
     * This is set from the host activity in onCreate, and the presenter factory reads it, so the
     * presenter must not be created before onCreate runs.
     */
    private lateinit var component: OrderNotificationComponent

    /**
     * The factory calls requireView(), so this binding can only be used while the fragment has a
     * view.
     */
    private val binding by viewBindings { FragmentOrderPaymentRequireNotificationBinding.bind(requireView()) }

    // The card row is an <include> without an id in the layout, so it is bound from its own root.
    private val cardBinding by viewBindings {
        ViewItemCreditCardShortBinding.bind(requireView().findViewById<View>(R.id.itemPaymentMethodLayout))
    }
    private lateinit var mapDelegate: MapDrawerDelegate

    /**
     * Moxy runs this factory when it first needs the presenter, taking the instance from the
     * injected component.
     */
    private val presenter by moxyPresenter { component.paymentRequiredPresenter }

    // Receives the 3DS deep link result and asks the presenter to re-check the payment
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The intent is nullable in this override, and the action is checked again even though
            // the filter registers only this action.
            if (intent != null && "action_deeplink_3ds" == intent.action) {
                // The controls are locked before the status check so no second CVV submission can
                // start while the 3DS result is processed.
                disableProceedPaymentControls()
                presenter.checkPaymentStatus(intent.getStringExtra("id"))
            }
        }
    }

    /**
     * This stays null until the first failed validation on the current view, so each view gets at
     * most one text-change listener.
     */
    private var subscription: Subscription? = null

    /**
     * This is built lazily on first use from showOrder or showSupportDialog, and it wires the
     * support text view's actions to three presenter callbacks.
     */
    private val supportDelegate: ContactSupportDelegate by lazy {
        ContactSupportDelegate(
                binding.contactSupportTextView,
                resourceManager,
                presenter::onContactSupportClick,
                presenter::onCallPhoneNumberClick,
                presenter::onChatSupportClick
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires the fragment to be hosted by OrderNotificationActivity, otherwise it
        // throws ClassCastException.
        component = (activity as OrderNotificationActivity).component
        // Injection runs before super.onCreate so the component and injected fields are set before
        // any base-class code runs.
        component.inject(this)
        super.onCreate(savedInstanceState)

        val filter = IntentFilter("action_deeplink_3ds")
        // It is registered here and unregistered in onDestroy, so 3DS results are received for the
        // fragment's whole life, not only while the view is shown.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
    }

    override fun onStart() {
        super.onStart()
        binding.orderMapView.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view receives onCreate here and onStart, onResume, onPause, onStop and onDestroy
        // from the matching fragment callbacks, which keeps its lifecycle in step with the
        // fragment's.
        binding.orderMapView.onCreate(savedInstanceState)
        binding.orderMapView.getMapAsync(this::onMapReady)

        binding.toolbar.setTitle(com.ixbevex.coreui.R.string.common_general_order_payment_title)
        binding.toolbar.setThrottledNavigationOnClickListener {
            onBackPressed()
        }
        binding.alertCVVInfoImage.setThrottledClickListener {
            val activity = requireActivity()
            // The soft keyboard is hidden before the CVC info dialog opens, but only when some
            // view holds focus, since hiding needs that view's window token.
            activity.currentFocus?.let { currentFocus ->
                ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            CvcInfoFragment.newInstance().show(requireActivity().supportFragmentManager, null)
        }
        binding.proceedPaymentBtn.setThrottledClickListener {
            // On a valid CVV the field is locked while the presenter processes it, and
            // enableAlertInfoView unlocks it again. The text is non-null here because a null text
            // fails completeValidation.
            if (completeValidation()) {
                binding.alertInfoEditText.isEnabled = false
                presenter.onProceedClick(binding.alertInfoEditText.text!!.toString())
            } else {
                // On a failed check the error is shown, and the first edit after that clears it.
                // RxTextView.textChanges emits the current text on subscribe, so skip(1) drops
                // that emission and keeps the error from being cleared at once.
                updateLayoutStatus(true)
                // The listener stays active after it first clears the error, so later failed taps
                // only need to show the error again.
                if (subscription == null) {
                    subscription = RxTextView.textChanges(binding.alertInfoEditText)
                            .skip(1)
                            .subscribe { updateLayoutStatus(false) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.orderMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.orderMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.orderMapView.onStop()
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The text-change subscription holds this view's input, so it is dropped with the view, and
        // the field is reset so the next view's input gets its own listener.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
        // The map view is destroyed with the fragment's view rather than in onDestroy, because it
        // belongs to this view.
        binding.orderMapView.onDestroy()
    }

    private fun completeValidation(): Boolean {
        // A null text gives a null length, which never equals CVV_LENGTH, so the result is false.
        return binding.alertInfoEditText.text?.length == CVV_LENGTH
    }

    /**
     * With true the hint takes the error style and the invalid-CVC message is shown. With false
     * the normal style comes back and the error is cleared.
     */
    private fun updateLayoutStatus(hasError: Boolean) {
        if (hasError) {
            binding.alertInfoTextInputLayout.setHintTextAppearance(com.ixbevex.android.apps.toyou.R.style.TextAppearance_ToYou_Error)
            binding.alertInfoTextInputLayout.error = getString(com.ixbevex.android.apps.toyou.R.string.more_payment_card_editor_cvc_code_not_valid_error)
        } else {
            binding.alertInfoTextInputLayout.setHintTextAppearance(com.ixbevex.android.apps.toyou.R.style.TextAppearance_ToYou_Normal)
            binding.alertInfoTextInputLayout.error = null
        }
    }

    override fun onBackPressed() {
        // The base back handling runs first, and then the presenter is told.
        super.onBackPressed()
        presenter.onBackClick()
    }

    override fun showOrder(orderUiItem: OrderUiItem<Order>, isPriceVisible: Boolean) {
        val order = orderUiItem.order

        AndroidUtils.makeVisible(binding.orderContainer)
        // The map is shown only for SERVICE_TAXI orders and is removed from the layout for every
        // other kind.
        binding.orderMapView.visibility = if (order.kind == OrderKind.SERVICE_TAXI) View.VISIBLE else View.GONE

        supportDelegate.setPhoneNumber(order.supportPhoneNumber)
        OrderDataProcessDelegate(requireActivity(), localeManager, uiLocalizator, resourceManager, appSessionInteractor).apply {
            inflateHeaderView(binding.orderHeaderStab, order, false)
            inflateCostView(binding.orderCostInfo.root, order)
            inflateDestinationInfo(binding.destinationInfo.root, orderUiItem)
            inflateMetricsIfNeed(binding.orderCostInfo.root, order)
        }

        OrderProductsDelegate(uiLocalizator, localeManager).fillOrderProgressProducts(order, binding.orderProductsGroupView, requireContext(), isPriceVisible, false)

        // A credit card takes precedence over a mobile payment kind. When neither is set, only the
        // shared order sections are rendered. A payment status of IN_PROGRESS selects the
        // preauthorisation warning, and any other status selects the payment warning.
        if (order.payment.creditCard != null) {
            binding.alertMainDescriptionTextView.setText(if (order.paymentInfo.paymentStatus == PaymentStatus.IN_PROGRESS) com.ixbevex.coreui.R.string.common_general_order_preauthorisation_warning else com.ixbevex.coreui.R.string.common_general_order_payment_warning)
            showCreditCard(order.payment.creditCard!!)
        } else if (order.payment.mobilePaymentKind != null) {
            // For a mobile payment there is no CVV to enter, so proceed is disabled and the CVV
            // field and its info icon are removed. The support text is made invisible and has its
            // margin, padding and text cleared, so it takes up almost no space.
            binding.proceedPaymentBtn.isEnabled = false
            cardBinding.itemPaymentMethodLayout.visibility = View.GONE
            binding.alertInfoTextInputLayout.visibility = View.GONE
            binding.alertCVVInfoImage.visibility = View.GONE
            binding.contactSupportTextView.visibility = View.INVISIBLE
            (binding.contactSupportTextView.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = 0
            binding.contactSupportTextView.setPadding(0, 0, 0, 0)
            binding.contactSupportTextView.text = null
            binding.alertMessageContainer.setBackgroundColor(AndroidUtils.getCompatColor(requireContext(), com.ixbevex.chat.ui.R.color.midnight))
            binding.warningIconImageView.setImageResourceWithTint(R.drawable.ic_info, com.ixbevex.mediagallery.R.color.yang)
            binding.alertMainDescriptionTextView.setText(com.ixbevex.coreui.R.string.common_general_order_payment_warning_apple_pay_android)
            showMobilePayment(order.payment.mobilePaymentKind!!)
        }
    }

    private fun showMobilePayment(mobilePaymentKind: MobilePaymentKind) {
        // Only APPLE_PAY fills the payment row, and any other kind leaves the row as it is.
        when (mobilePaymentKind) {
            MobilePaymentKind.APPLE_PAY -> {
                cardBinding.itemPaymentMethodCardIcon.setImageResource(com.ixbevex.android.apps.toyou.R.drawable.ic_apple_pay)
                cardBinding.itemPaymentMethodCardNumberTextView.text = getString(com.ixbevex.android.apps.toyou.R.string.orders_payment_method_apple_pay)
                AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardDividerTextView)
                AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardExpirationTextView)
                AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardHolderTextView)
            }
            else -> {}
        }
    }

    private fun showCreditCard(creditCard: OrderCreditCard) {
        // An unknown brand shows only a generic label. The ConstraintSet pins the label's bottom
        // to the row's bottom with a zero margin, because the views below it are gone.
        if (creditCard.brand == CardBrand.UNKNOWN) {
            AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardIcon)
            cardBinding.itemPaymentMethodCardNumberTextView.text = getString(com.ixbevex.android.apps.toyou.R.string.common_card_type_unknown)
            AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardDividerTextView)
            AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardExpirationTextView)
            AndroidUtils.makeGone(cardBinding.itemPaymentMethodCardHolderTextView)
            with(ConstraintSet()) {
                clone(cardBinding.itemPaymentMethodLayout)
                val topPadding = 0
                connect(com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodCardNumberTextView, ConstraintSet.BOTTOM, com.ixbevex.android.apps.toyou.R.id.itemPaymentMethodLayout, ConstraintSet.BOTTOM, topPadding)
                applyTo(cardBinding.itemPaymentMethodLayout)
            }
        } else {
            cardBinding.itemPaymentMethodCardIcon.setImageResource(creditCard.brand!!.getIconResId())
            // BidiFormatter wraps the masked number, which takes last4 as its format argument,
            // with direction marks so it keeps its order inside right-to-left text.
            cardBinding.itemPaymentMethodCardNumberTextView.text = BidiFormatter.getInstance().unicodeWrap(getString(com.ixbevex.android.apps.toyou.R.string.more_payment_card_editor_card_number_mask, creditCard.last4))
            cardBinding.itemPaymentMethodCardExpirationTextView.text = creditCard.expirationDate
            cardBinding.itemPaymentMethodCardHolderTextView.text = creditCard.name
        }
    }

    /**
     * The presenter calls this to unlock the CVV field that the proceed tap locked.
     */
    override fun enableAlertInfoView() {
        binding.alertInfoEditText.isEnabled = true
    }

    private fun onMapReady(map: UniversalMap) {
        // invalidateMap reads mapDelegate, so the presenter may call it only after this runs,
        // otherwise the lateinit throws.
        mapDelegate = MapDrawerDelegate(requireContext(), map)
        // Notify the presenter only once the view tree has been laid out
        view?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so presenter.onMapReady
                    // fires once per map callback and not on every later layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    presenter.onMapReady()
                }
            })
        }
    }

    override fun invalidateMap(routePoints: List<LatLng>?, pickUpGeoPoint: LatLng?, dropOffGeoPoint: LatLng?) {
        // Null route points or null geo points are passed to the delegate unchanged.
        mapDelegate.invalidateMap(binding.orderMapView, routePoints, pickUpGeoPoint, dropOffGeoPoint)
    }


    override fun showSupportDialog(supportChannels: SupportChannels) {
        // If this is the first use of supportDelegate, the call builds it.
        supportDelegate.showContactSupportDialog(requireContext(), supportChannels)
    }

    override fun showLoading() {
        AndroidUtils.makeVisible(binding.progressView)
    }

    override fun hideLoading() {
        AndroidUtils.makeGone(binding.progressView)
    }

    override fun enableProceedPaymentButton() {
        binding.proceedPaymentBtn.isEnabled = true
    }

    override fun disableProceedPaymentButton() {
        binding.proceedPaymentBtn.isEnabled = false
    }

    override fun disableProceedPaymentControls() {
        // Unlike disableProceedPaymentButton, this also locks the CVV field. The 3DS receiver uses
        // it to stop any input while the status is re-checked.
        binding.proceedPaymentBtn.isEnabled = false
        binding.alertInfoEditText.isEnabled = false
    }
}
