package com.ixbevex.paynow.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.ProgressDialogFragment
import app.ui.StubNavContainerFragment
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.FragmentPayNowBinding
import app.provider.ScreenComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.CoordinatorAction
import delegate.viewBoundValue
import app.di9.DaggerPayNowComponent
import app.di9.PayNowCommand
import app.paynow4.PayNowComponent
import app.di9.PayNowParentComponent
import app.component.PaymentMethodsContract
import com.ixbevex.core.model.data.state.ObservableValue
import app.di2.OrdersListComponents
import app.payment5.CourierPaymentData
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import app.payment5.PaymentData
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.resources.ResourceIds
import route.toRoute
import app.route.AppScreen
import app.sheet.SheetModule
import app.widgets.PurchaseState
import app.inject.component2.PayNowSubscriptionFeature

class PayNowFragment : StubNavContainerFragment() {

    lateinit var selectedPaymentObservableValue: ObservableValue

    lateinit var courierPaymentDataStore: CourierPaymentDataStore

    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val layoutId = R.layout.fragment_pay_now

    private val binding by viewBoundValue { FragmentPayNowBinding.bind(requireView()) }

    /**
     * Holding the component in a view model keeps one instance across configuration changes, so
     * the injected fields outlive recreation of the fragment.
     */
    private val component: PayNowComponent by viewModels {
        viewModelFactoryOf { createComponent() }
    }

    // The parent component comes from the parent fragment first, then from the activity.
    private fun createComponent(): PayNowComponent {
        // A provider that returns something other than PayNowParentComponent is skipped like a
        // missing one; if neither the parent fragment nor the activity supplies it, creation
        // throws.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? PayNowParentComponent
            ?: (activity as? ComponentProvider)?.component as? PayNowParentComponent
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return DaggerPayNowComponent.factory().create(parentComponent)
    }

    private fun handleResult(action: PayNowSubscriptionFeature.Action) {
        when (action) {
            is PayNowSubscriptionFeature.Action.SubmitPhoneNumber ->
                coordinator.execute(PayNowCommand.PhoneNumber(action.phoneNumber))
            is PayNowSubscriptionFeature.Action.OpenPaymentMethod ->
                coordinator.execute(PayNowCommand.OrderAction(action.paymentMethod))
        }
    }

    private fun handleScreenAction(action: PurchaseState) {
        when (action) {
            is PurchaseState.Dismissed ->
                OrdersListComponents.createFragment().show(childFragmentManager, null)
            is PurchaseState.PaymentRequest ->
                PaymentMethodsContract.createFragment(
                    PaymentData(
                        action.paymentId,
                        action.paymentMethod,
                        action.isOnline,
                        action.amount,
                        action.currency,
                        action.source
                    )
                ).show(childFragmentManager, null)
            is PurchaseState.Finished -> {
                // The loading dialog is looked up by tag before showing, so repeated Finished
                // actions never stack a second dialog; Idle dismisses it through the same tag.
                if (findLoadingDialog() == null) {
                    ProgressDialogFragment.create(getString(ResourceIds.loading))
                        .showNow(childFragmentManager, "tag_fragment_loading")
                }
            }
            is PurchaseState.Idle -> findLoadingDialog()?.dismiss()
            is PurchaseState.PayNowOrder -> {
                val orderInfo = action.payNowOrderInfo
                // The store is filled before the sheet is shown so the sheet reads the current
                // payment data; paymentRequired counts as true only when it is exactly true, a
                // null value gives false.
                courierPaymentDataStore.setValue(
                    CourierPaymentData(
                        orderInfo.costs,
                        orderInfo.payment.charges,
                        orderInfo.payment.charges.paymentRequired == true,
                        (orderInfo.orderData as PayNowOrderData.Courier).receiptId!!
                    )
                )
                SheetModule.createFragment().show(childFragmentManager, null)
            }
            is PurchaseState.SubscriptionPurchase ->
                PayNowSubscriptionFeature.newInstance(
                    action.subscriptionId,
                    action.bundleId,
                    action.plan,
                    action.autoRenew
                ).showNow(childFragmentManager, null)
        }
    }

    private fun handlePaymentAction(action: PaymentMethodsContract.PaymentSelectionAction) {
        when (action) {
            is PaymentMethodsContract.PaymentSelectionAction.PaymentSelected ->
                selectedPaymentObservableValue.setValue(action.payment)
        }
    }

    private fun findLoadingDialog(): DialogFragment? =
        childFragmentManager.findFragmentByTag("tag_fragment_loading") as? DialogFragment

    override fun getLayoutRes(): Int = layoutId

    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: CoordinatorAction) {
        if (action is PurchaseState) {
            handleScreenAction(action)
        } else if (action is PaymentMethodsContract.PaymentSelectionAction) {
            handlePaymentAction(action)
        } else if (action is PayNowSubscriptionFeature.Action) {
            handleResult(action)
        }
    }

    override fun getCiceroneHost(): ScreenComponent = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the coordinator and stores are set before any
        // restored child fragment or delegate can reach them.
        component.injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.payNowWidget.setup(component, mvpDelegate)
    }

    /**
     * Child fragments asking this fragment for a component get the same one used as the navigation
     * host.
     */
    override fun provide(): Any = getCiceroneHost()

    override suspend fun check(): Any? = toRoute(AppScreen.PAY_NOW)

    companion object
}
