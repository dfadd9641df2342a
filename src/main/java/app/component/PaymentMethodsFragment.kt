/*
 * Shows payment method selection as a frameless dialog with its own nested navigation. The view
 * model, built from a component found on the parent fragment or activity, serves as the Cicerone
 * host, and navigation starts on one selection screen built from the payment data argument. A
 * returned result forwards the chosen payment to the injected coordinator and exits, a cancel only
 * exits, and leaving the root screen dismisses the dialog.
 */
package app.component

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.args.arg
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.core.viewmodel.BaseComponentActivity
import app.di15.FragmentLauncher
import app.payment5.PaymentData
import app.ui.DateFormatter
import app.ui.RouterFragment
import analytics2.ValueSource
import di.provider.PaymentMethodsScreen
import javax.inject.Inject
import app.checkout6.PaymentInfo2
import app.theme.R.style as AppTheme

class PaymentMethodsFragment : RouterFragment() {

    /**
     * Receives the PaymentSelected action; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit  var coordinator: FeatureCoordinator<PaymentMethodsContract.PaymentSelectionAction>

    companion object {
        fun newInstance(
            paymentData: PaymentData,
        ): DialogFragment {
            return PaymentMethodsFragment().apply {
                // This key must match the one read by the paymentData delegate below.
                arguments = bundleOf("payment_data_arg" to paymentData)
            }
        }
    }

    @Inject
    lateinit var presenter: DateFormatter

    // The component comes from the parent fragment, or from the activity when the parent has none.
    private val viewModel: PaymentMethodsContract.PaymentMethodsViewModel by viewModels {
        // The factory runs lazily on the first viewModel access, which attach in onCreate
        // triggers.
        viewModelFactoryOf {
            val component = (parentFragment as? ValueSource)?.provide() as? PaymentMethodsContract.Component
                ?: (activity as? ValueSource)?.provide() as? PaymentMethodsContract.Component
                ?: throw Exception("ParentComponent not provided for ${this.javaClass.name}")
            DaggerPaymentMethodsContract_PaymentMethodsViewModel.factory().create(component)
        }
    }

    private val paymentData by arg<PaymentData>(name = "payment_data_arg")

    /**
     * The view model doubles as the Cicerone host, and provide returns this same object.
     */
    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    override val routerData: Any get() {
        return paymentData
    }

    override val initialScreen: String get() {
        return "select_payment_method_screen"
    }

    /**
     * Only the initial screen name is recognised; data is ignored and any other name fails with
     * IllegalStateException.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment {
        return when (screen) {
            "select_payment_method_screen" -> {
                PaymentMethodsScreen.create(
                    this,
                    paymentData.id,
                    paymentData.reservedBalance,
                    paymentData.paymentParams,
                    paymentData.earlierSelectedPayment,
                    paymentData.isWalletSelected,
                    paymentData.appFlow
                )
            }

            else -> error("Unexpected screen: $screen")
        }
    }

    /**
     * Commands that are not a FragmentLauncher.Outcome are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is FragmentLauncher.Outcome -> {
                handleAction(action)
            }
        }
    }

    private fun handleAction(action: FragmentLauncher.Outcome) {
        when (action) {
            is FragmentLauncher.Outcome.ResultReturned -> {
                // The payload is cast to String, so a result carrying another payload type throws
                // ClassCastException here.
                coordinator.execute(
                    PaymentMethodsContract.PaymentSelectionAction.PaymentSelected(
                        PaymentInfo2(
                            action.payload as String,
                            action.result,
                            action.isEnabled
                        )
                    )
                )
                // Exit comes after the coordinator call, so the selection is sent before the
                // screen is left.
                router.exit()
            }

            is FragmentLauncher.Outcome.PhoneEntered -> {}

            is FragmentLauncher.Outcome.Cancelled -> {
                router.exit()

            }

            is FragmentLauncher.Outcome.ItemSelected -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the view model and its component are resolved before the
        // base setup.
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, AppTheme.dialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // From API 30 the insets controller turns on light status bars; older versions use the
        // deprecated flag, which replaces any other visibility flags on the view.
        dialog?.window?.decorView?.apply {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsController?.setSystemBarsAppearance(
                    android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun provide(): Any? {
        return ciceroneHost
    }

    /**
     * Closes the dialog once the nested navigation leaves its root screen.
     */
    override fun onRootScreenExit() {
        dismiss()
    }
}
