/*
 * Hosts the pay-now payment selection flow as a full-screen dialog. Its Dagger component is
 * created lazily and kept in the fragment's ViewModelStore, and fields are injected in onCreate.
 * The only screen is a payment-methods list built from the PaymentData argument. When that screen
 * reports a chosen method, the dialog turns it into a SelectedPayment, sends it through the
 * feature coordinator and exits; an Exit action just exits.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.entity.PaymentData
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.utils.createPaymentMethodsFragment

import javax.inject.Inject

internal class SelectPayNowPaymentFlowDialogFragment : FlowDialogFragment() {

    override val component: HostComponent
        get() = componentInstance

    /**
     * Read from the arguments bundle under PAYMENT_DATA_ARG, which create fills in.
     */
    private val paymentData by argument<PaymentData>(PAYMENT_DATA_ARG)

    // Dependencies come from the parent fragment, falling back to the host activity
    private val componentFactory: () -> SelectPayNowPaymentFeature.Component = {
        val dependencies =
            ((parentFragment as? ComponentOwner)?.component as? SelectPayNowPaymentFeature.Dependencies)
                ?: ((activity as? ComponentOwner)?.component as? SelectPayNowPaymentFeature.Dependencies)
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerSelectPayNowPaymentFeature_Component.factory()
            .create(dependencies)
    }

    /**
     * Ignores modelClass and always returns a newly built component. The cast holds only because
     * the lazy below asks for the Component class.
     */
    private val factoryProvider: () -> ViewModelProvider.Factory = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return componentFactory() as VM
            }
        }
    }

    /**
     * Stores the component as a ViewModel in this fragment's store. It is built once, and the same
     * instance is returned while the store lives, including across configuration changes.
     */
    private val componentDelegate = createViewModelLazy(
        viewModelClass = SelectPayNowPaymentFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = factoryProvider
    )

    @Inject
    lateinit var coordinator: FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private val componentInstance: SelectPayNowPaymentFeature.Component
        get() = componentDelegate.value

    override val startData: Any
        get() = paymentData

    override val startScreen: String = SELECT_PAYMENT_METHOD_SCREEN

    override fun createFragment(screenKey: String, data: Any?): Fragment {
        // createFragment recognises only the start screen key; any other key reaches error() and
        // throws IllegalStateException.
        return when (screenKey) {
            // Forwards the PaymentData fields one by one to the shared payment-methods fragment
            // builder.
            SELECT_PAYMENT_METHOD_SCREEN -> createPaymentMethodsFragment(
                paymentData.id,
                paymentData.reservedBalance,
                paymentData.paymentParams,
                paymentData.earlierSelectedPayment,
                paymentData.isWalletSelected,
                paymentData.appFlow
            )
            else -> error("Unexpected screen: $screenKey")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the coordinator and uiLocalizator are set
        // before the base class's creation logic runs. Reading componentInstance here also
        // triggers the lazy component build.
        componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        // Sets a frameless full-screen style. It is called in onCreate because DialogFragment
        // applies the style when it later creates its dialog.
        setStyle(STYLE_NO_FRAME, R.style.Theme_ToYou_Dialog_FullScreenWindow)
    }

    override fun onStart() {
        super.onStart()

        // If there is no dialog or window, nothing changes. Otherwise the status bar gets dark
        // icons for a light background.
        dialog?.window?.decorView?.let { decorView ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Before API 30, this overwrites the whole systemUiVisibility value with the
                // single light-status-bar flag, clearing any other flags.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onExit() {
        dismiss()
    }

    /**
     * Actions from any other feature are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action -> executePaymentMethodsFeatureAction(action)
            else -> Unit
        }
    }

    private fun executePaymentMethodsFeatureAction(paymentMethodsFeatureAction: PaymentMethodsTopUpFeature.Action) {
        when (paymentMethodsFeatureAction) {
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                // Sends the selection to the coordinator before exiting. The payload is cast to
                // String, so a non-String payload throws ClassCastException before anything is
                // sent.
                coordinator.execute(
                    SelectPayNowPaymentFeature.Action.PaymentSelected(
                        SelectedPayment(
                            payload = paymentMethodsFeatureAction.payload as String,
                            paymentMethod = paymentMethodsFeatureAction.paymentMethod,
                            isUseWallet = paymentMethodsFeatureAction.useWallet
                        )
                    )
                )
                router.exit()
            }
            is PaymentMethodsTopUpFeature.Action.Exit -> {
                // Leaving without a choice exits without notifying the coordinator.
                router.exit()
            }
            else -> Unit
        }
    }

    companion object {
        private const val SELECT_PAYMENT_METHOD_SCREEN = "select_payment_method_screen"

        private const val PAYMENT_DATA_ARG = "payment_data_arg"

        /**
         * Puts paymentData into the arguments bundle, where the paymentData delegate reads it.
         * PaymentData must be a type that bundleOf accepts, or bundleOf throws.
         */
        fun create(paymentData: PaymentData): DialogFragment {
            return SelectPayNowPaymentFlowDialogFragment().apply {
                arguments = bundleOf(
                    PAYMENT_DATA_ARG to paymentData
                )
            }
        }
    }
}
