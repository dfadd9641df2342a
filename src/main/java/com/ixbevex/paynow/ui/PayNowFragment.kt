/*
 * Hosts the pay-now screen and routes the actions its child features raise. A Dagger component is
 * built lazily from dependencies supplied by the parent fragment or the activity. onCreate injects
 * the fields from it, and onViewCreated hands the same component to the pay-now widget in the
 * layout. executeFeatureAction sorts incoming actions by feature type. Widget actions open dialogs
 * as child fragments or toggle one shared loading dialog, a chosen payment is written to an
 * injected observable value, and subscription results are forwarded to the coordinator.
 */
package com.ixbevex.paynow.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.FragmentPayNowBinding
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.DaggerPayNowFeature_Component
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.paynow.entity.CourierPaymentData
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import com.ixbevex.paynow.entity.PaymentData
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.resources.ResourceIds
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.paynow.ui.selectpaynoworder.SelectPayNowOrderFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import javax.inject.Inject

class PayNowFragment : HostFragment() {

    /**
     * Written only by handlePaymentAction, with the payment picked in the payment-selection
     * dialog.
     */
    @Inject
    lateinit var selectedPaymentObservableValue: ObservableValue<SelectedPayment>

    /**
     * Filled by handleScreenAction just before the courier receipt sheet is shown.
     */
    @Inject
    lateinit var courierPaymentDataStore: CourierPaymentDataStore

    /**
     * Receives the support actions that handleResult translates from the subscription feature.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<PayNowFeature.Action>

    override val layoutRes: Int = R.layout.fragment_pay_now

    /**
     * Bound from requireView, so it is usable only while the view exists, from onViewCreated on.
     */
    private val binding by viewBindings { FragmentPayNowBinding.bind(requireView()) }

    /**
     * Built by createComponent on first access. The first access is the inject call in onCreate,
     * and later reads return the same instance.
     */
    private val featureComponent by components { createComponent() }

    // The parent component comes from the parent fragment first, then from the activity.
    private fun createComponent(): PayNowFeature.Component {
        // A provider that returns something other than PayNowFeature.Dependencies is skipped like a
        // missing one; if neither the parent fragment nor the activity supplies it, creation
        // throws.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? PayNowFeature.Dependencies
            ?: (activity as? ComponentProvider)?.component as? PayNowFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        // The generated factory takes the resolved dependencies as the parent of this feature's
        // component.
        return DaggerPayNowFeature_Component.factory().create(parentComponent)
    }

    /**
     * Each support action is forwarded with the same payload (phone number or trigger), rewrapped
     * as a PayNowFeature action.
     */
    private fun handleResult(action: PayNowSubscriptionFeature.Action) {
        when (action) {
            is PayNowSubscriptionFeature.Action.OpenCallSupport ->
                coordinator.execute(PayNowFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowSubscriptionFeature.Action.OpenSupportConversation ->
                coordinator.execute(PayNowFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * Every dialog opened here goes into childFragmentManager, so it belongs to this fragment
     * rather than to the activity.
     */
    private fun handleScreenAction(action: PayNowWidgetFeature.Action) {
        when (action) {
            is PayNowWidgetFeature.Action.SelectOrder ->
                SelectPayNowOrderFeature.createDialogFragment().show(childFragmentManager, null)
            is PayNowWidgetFeature.Action.SelectPaymentMethod ->
                SelectPayNowPaymentFeature.createDialogFragment(
                    PaymentData(
                        action.id,
                        action.paymentParams,
                        action.isWalletSelected,
                        action.reservedBalance,
                        action.earlierSelectedPayment,
                        action.appFlow
                    )
                ).show(childFragmentManager, null)
            is PayNowWidgetFeature.Action.ShowLoading -> {
                // The loading dialog is looked up by tag before showing, so repeated ShowLoading
                // actions never stack a second dialog; HideLoading dismisses it through the same tag.
                if (findLoadingDialog() == null) {
                    // showNow commits at once, so a findLoadingDialog call made right after, for
                    // example by a quick HideLoading, already finds the dialog under its tag.
                    FullscreenProgressDialogFragment.create(getString(ResourceIds.loading))
                        .showNow(childFragmentManager, "tag_fragment_loading")
                }
            }
            is PayNowWidgetFeature.Action.HideLoading -> findLoadingDialog()?.dismiss()
            is PayNowWidgetFeature.Action.ShowCourierOrderReceipt -> {
                // Order data other than PayNowOrderData.Courier makes the cast throw, and a null
                // receipt image makes the non-null assertion throw.
                val orderInfo = action.payNowOrderInfo
                // The store is filled before the sheet is shown so the sheet reads the current
                // payment data; the wallet flag counts as true only when it is exactly true, a
                // null value gives false.
                courierPaymentDataStore.data =
                    CourierPaymentData(
                        orderInfo.costs,
                        orderInfo.payment.charges,
                        orderInfo.payment.charges.isUseWalletBalance == true,
                        (orderInfo.orderData as PayNowOrderData.Courier).receiptImage!!
                    )
                // Shown without a tag, so nothing here looks it up again later.
                PayNowCourierOrderBottomSheetDialogFeature.createDialogFragment().show(childFragmentManager, null)
            }
            is PayNowWidgetFeature.Action.OpenSubscriptionCheckout ->
                PayNowSubscriptionFeature.createDialogFragment(
                    action.subscriptionId,
                    action.paymentMethod,
                    action.isUseWallet
                ).showNow(childFragmentManager, null)
        }
    }

    /**
     * PaymentSelected is the only handled case, and it replaces the current value of the
     * observable with the chosen payment.
     */
    private fun handlePaymentAction(action: SelectPayNowPaymentFeature.Action) {
        when (action) {
            is SelectPayNowPaymentFeature.Action.PaymentSelected ->
                selectedPaymentObservableValue.set(action.payment)
        }
    }

    /**
     * Returns null when no fragment carries the tag or when the tagged fragment is not a
     * DialogFragment.
     */
    private fun findLoadingDialog(): DialogFragment? =
        childFragmentManager.findFragmentByTag("tag_fragment_loading") as? DialogFragment

    /**
     * The action is dispatched by its feature type, and an action of any other type is ignored
     * without effect.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        if (action is PayNowWidgetFeature.Action) {
            handleScreenAction(action)
        } else if (action is SelectPayNowPaymentFeature.Action) {
            handlePaymentAction(action)
        } else if (action is PayNowSubscriptionFeature.Action) {
            handleResult(action)
        }
    }

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The widget shares this fragment's feature component and its mvpDelegate.
        binding.payNowWidget.initialize(featureComponent, mvpDelegate)
    }

    /**
     * Returns the feature component, so a child fragment that looks for a ComponentProvider on its
     * parent, as createComponent does, finds this component.
     */
    override val component: Any?
        get() = getComponent()

    companion object
}
