/*
 * Shows a full-screen dialog that runs a two-step pay-now flow: an orders list, then a
 * payment-method picker for the chosen order. Its Dagger component lives in the dialog's
 * ViewModelStore and is built from dependencies taken from the parent fragment or the activity.
 * Actions from the child screens arrive through executeFeatureAction and become router navigation.
 * A chosen payment is published to selectedPaymentObservableValue before the flow steps back, and
 * onExit dismisses the dialog.
 */
package com.ixbevex.paynow.ui.selectpaynoworder

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.FlowDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.entity.PaymentData
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature
import com.ixbevex.paynow.utils.createPaymentMethodsFragment
import javax.inject.Inject

class SelectPayNowOrderFlowDialogFragment : FlowDialogFragment() {

    /**
     * Holds the selection made on the payment-method screen, so code observing the same value
     * receives the user's choice.
     */
    @Inject
    lateinit var selectedPaymentObservableValue: ObservableValue<SelectedPayment>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Keeping the component as a ViewModel means it is built once per viewModelStore and survives
     * configuration changes. The factory ignores modelClass and always returns the result of
     * createComponent.
     */
    private val featureComponent: SelectPayNowOrderFeature.Component by createViewModelLazy(
        SelectPayNowOrderFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
            }
        }
    )

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun createComponent(): SelectPayNowOrderFeature.Component {
        // If neither the parent fragment nor the activity is a ComponentOwner whose component
        // implements Dependencies, creation fails with an exception that names this class.
        val dependencies =
            ((parentFragment as? ComponentOwner)?.component as? SelectPayNowOrderFeature.Dependencies)
                ?: ((activity as? ComponentOwner)?.component as? SelectPayNowOrderFeature.Dependencies)
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerSelectPayNowOrderFeature_Component.factory().create(dependencies)
    }

    /**
     * The base class reads the feature component through this property as its host component.
     */
    override val component: HostComponent
        get() = featureComponent

    /**
     * Maps router keys to fragments. Data is read only for the payment screen, where it must be
     * PaymentData or the cast throws. Unknown keys throw IllegalStateException.
     */
    override fun createFragment(screenKey: String, data: Any?): Fragment {
        return when (screenKey) {
            ORDERS_LIST_SCREEN -> {
                BelsaRenListFeature.createFragment()
            }

            SELECT_PAYMENT_METHOD_SCREEN -> {
                // appFlow is always passed as PAY_NOW here, whatever the value stored in
                // PaymentData.
                with(data as PaymentData) {
                    createPaymentMethodsFragment(
                        id = id,
                        reservedBalance = reservedBalance,
                        paymentWithTopUpOrderParams = paymentParams,
                        earlierSelectedPayment = earlierSelectedPayment,
                        isWalletSelected = isWalletSelected,
                        appFlow = AppFlow.PAY_NOW
                    )
                }
            }

            else -> throw IllegalStateException("Unexpected screen: $screenKey")
        }
    }

    override fun onExit() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the fields are set before the base class's
        // onCreate runs. The call also forces the lazy component to be built.
        featureComponent.inject(this)

        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.Theme_ToYou_Dialog_FullScreenWindow
        )
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, no status-bar styling is applied.
        dialog?.window?.decorView?.let {
            // On API 30 and later the insets controller turns on light status bars (dark icons).
            // Older versions use the deprecated systemUiVisibility flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.windowInsetsController?.setSystemBarsAppearance(
                    APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                it.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is BelsaRenListFeature.Action -> executeBelsaRenListFeatureAction(action)
            is PaymentMethodsTopUpFeature.Action -> executeSelectPayNowPaymentFeatureAction(action)
        }
    }

    private fun executeBelsaRenListFeatureAction(action: BelsaRenListFeature.Action) {
        when (action) {
            is BelsaRenListFeature.Action.SelectPaymentMethod -> {
                // isWalletSelected is true only when isUseWalletBalance is exactly true, so a null
                // value counts as false.
                with(action.payNowOrderInfo) {
                    router.navigateTo(
                        SELECT_PAYMENT_METHOD_SCREEN,
                        PaymentData(
                            id = orderId,
                            paymentParams = PaymentWithTopUpOrderParams.Order(
                                orderId = orderId
                            ),
                            isWalletSelected = payment.charges.isUseWalletBalance == true,
                            reservedBalance = payment.charges.walletBalance,
                            appFlow = AppFlow.PAY_NOW
                        )
                    )
                }
            }

            is BelsaRenListFeature.Action.Exit -> {
                router.exit()
            }

            else -> {}
        }
    }

    private fun executeSelectPayNowPaymentFeatureAction(action: PaymentMethodsTopUpFeature.Action) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                // The payload is cast to String, so a payload of any other type throws
                // ClassCastException. After publishing, router.exit steps out of the payment
                // screen.
                selectedPaymentObservableValue.set(
                    SelectedPayment(
                        payload = action.payload as String,
                        paymentMethod = action.paymentMethod,
                        isUseWallet = action.useWallet
                    )

                )
                router.exit()
            }

            is PaymentMethodsTopUpFeature.Action.Exit -> {
                router.exit()
            }

            else -> {}
        }
    }

    override val startScreen: String
        get() = ORDERS_LIST_SCREEN

    companion object {
        /**
         * These keys are shared by router.navigateTo and createFragment. startScreen makes the
         * orders list the first screen.
         */
        private const val ORDERS_LIST_SCREEN: String = "orders_list_screen"
        private const val SELECT_PAYMENT_METHOD_SCREEN: String = "select_payment_method_screen"

        /**
         * Takes no arguments, because every input comes from injected dependencies or from
         * navigation data.
         */
        fun create(): DialogFragment = SelectPayNowOrderFlowDialogFragment()
    }
}
