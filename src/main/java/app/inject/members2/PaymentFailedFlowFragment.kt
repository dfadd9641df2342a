/*
 * Runs the payment-failed flow as a navigation container whose first screen is
 * "payment_failed_screen". createFragment turns screen keys into child fragments, and onCommand
 * takes actions back from those children. A retry opens the payment method selection screen,
 * carrying ChangedPaymentData as navigation data. A returned selection is published to
 * paymentMethodObservableValue and the screen closes, while phone and item outcomes go to the
 * coordinator. The view model is built from a component found on the parent fragment or activity,
 * and onCreate uses it to inject the fragment before anything else runs.
 */
package app.inject.members2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics7.AppFlow
import app.chat.state.ValueStream
import app.checkout.model2.PaymentMethod2
import app.checkout.model3.OrderParams
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.args.RingtonePlayer
import app.core.coordinator.CoordinatorAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.courier.di.CourierComponent
import com.ixbevex.paymentfailed.PaymentFailedFeature
import app.injection.paymentfailed.PaymentFailedAction
import app.courier.di.PaymentFailedFeatureView
import app.courier.di.PaymentFailedInternalFeature.PaymentFailedNavigation
import app.di15.FragmentLauncher
import app.di15.FragmentLauncher.Outcome
import app.injection.paymentfailed.PaymentFailedEntry
import app.injection.paymentfailed.PaymentFailedEntry.SelectionAction
import app.payment.state.SelectedPaymentMethod
import app.resources.ResourceIds
import app.route.AppScreen
import app.ui.NavContainerFragment
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PaymentFailedFlowFragment : NavContainerFragment() {

    companion object {
        /**
         * Args are stored under the simple class name, and ArgsProperty.readArgs reads them with
         * the same key, so the two must stay in step.
         */
        fun newInstance(args: PaymentFailedFeature.Args): PaymentFailedFlowFragment {
            return PaymentFailedFlowFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(PaymentFailedFeature.Args::class.simpleName, args)
                }
            }
        }
    }

    /**
     * The delegate has no cache, so each access reads the Bundle again; it throws if the arguments
     * are missing.
     */
    private val args: PaymentFailedFeature.Args by ArgsProperty.instance

    @Inject
    lateinit var coordinator: FeatureCoordinator<PaymentFailedAction>

    @Inject
    lateinit var paymentMethodObservableValue: ValueStream<SelectedPaymentMethod>

    @Inject
    lateinit var soundPlayer: RingtonePlayer

    /**
     * Carries a RetryPaymentAction's values into createFragment as navigation data for
     * "select_payment_method_screen".
     */
    private data class ChangedPaymentData(
        val paymentMethod: PaymentMethod2?,
        val useWallet: Boolean?,
        val orderId: String,
    )

    /**
     * The factory calls createViewModel on first access, so the parent component must exist by
     * then.
     */
    private val viewModel: PaymentFailedFeatureView by viewModels { viewModelFactoryOf { createViewModel() } }

    /**
     * Any key other than the two handled here returns null.
     */
    override fun createFragment(
        screenKey: String?,
        data: Any?,
    ): Fragment? {
        return when (screenKey) {
            "payment_failed_screen" -> {
                PaymentFailedEntry.instance.createFragment(
                    orderId = args.orderId,
                )
            }

            "select_payment_method_screen" -> {
                // The cast throws ClassCastException for any other data; the only navigateTo to
                // this key in this class passes ChangedPaymentData.
                data as ChangedPaymentData
                // A null useWallet counts as false through the == true check; the order id comes
                // from args, not from data.
                FragmentLauncher.instance.createFragment(
                    flow = AppFlow.PAYMENT_FAILED,
                    extras = WalletPaymentParams(
                        title = getString(ResourceIds.payment_method_title),
                        walletExtras = data.paymentMethod,
                        walletDisplayParams = WalletDisplayParams(
                            showWallet = true,
                            useWallet = data.useWallet == true,
                        ),
                        orderParams = OrderParams.OrderIdParams(orderId = args.orderId),
                    ),
                    screen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
                )
            }

            else -> null
        }
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: CoordinatorAction) {
        when (action) {
            is SelectionAction -> handleSelectionAction(action)
            is Outcome -> handleFlowAction(action)
            else -> Unit
        }
    }

    private fun handleSelectionAction(action: SelectionAction) {
        when (action) {
            is SelectionAction.RetryPaymentAction -> {
                // The action's retryable flag becomes useWallet; for example, retryable = null
                // opens the selection with useWallet false.
                router.navigateTo(
                    method = "select_payment_method_screen",
                    obj = ChangedPaymentData(
                        paymentMethod = action.paymentMethod,
                        useWallet = action.retryable,
                        orderId = action.orderId,
                    ),
                )
            }

            is SelectionAction.DismissPaymentAction -> {
                router.exit()
            }
        }
    }

    private fun handleFlowAction(outcome: Outcome) {
        when (outcome) {
            is Outcome.ResultReturned -> {
                // The selection is published before the selection screen is closed.
                paymentMethodObservableValue.setValue(
                    SelectedPaymentMethod(outcome.result, outcome.isEnabled),
                )
                router.exit()
            }

            is Outcome.Cancelled -> {
                router.exit()
            }

            is Outcome.PhoneEntered -> {
                // Phone and item outcomes stay on this screen and go to the coordinator as
                // PaymentFailedAction events.
                coordinator.execute(PaymentFailedAction.PaymentFailedShowPhoneNumber(outcome.phoneNumber))
            }

            is Outcome.ItemSelected -> {
                coordinator.execute(PaymentFailedAction.PaymentFailedShowOrderResult(outcome.item))
            }
        }
    }

    /**
     * The parent fragment's component is tried first, then the activity's. If neither is a
     * PaymentFailedNavigation, a plain Exception is thrown from the viewModels factory.
     */
    private fun createViewModel(): PaymentFailedFeatureView {
        return CourierComponent.builder()
            .create(
                orderId = args.orderId,
                parent = (parentFragment as? ComponentProvider)?.component as? PaymentFailedNavigation
                    ?: (activity as? ComponentProvider)?.component as? PaymentFailedNavigation
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before anything
        // that super.onCreate triggers. Reading them earlier throws
        // UninitializedPropertyAccessException.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on first creation, so the sound does not replay when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            if (args.isRetryEnabled) {
                soundPlayer.playDefaultSound()
            }
        }
    }

    /**
     * The view model acts as the navigation host, and provide returns that same object.
     */
    override val ciceroneHost get() = viewModel

    override fun provide() = ciceroneHost

    /**
     * Leaving the root screen dismisses the whole flow through the coordinator rather than only
     * popping a screen.
     */
    override fun onRootScreenExit() {
        coordinator.execute(PaymentFailedAction.PaymentFailedDismiss())
    }

    /**
     * Must match the first branch key in createFragment, or the container gets a null fragment.
     */
    override val initialScreen get() = "payment_failed_screen"

    /**
     * It is stateless, so one shared instance serves every fragment.
     */
    private class ArgsProperty : ReadOnlyProperty<Fragment, PaymentFailedFeature.Args> {
        companion object {
            val instance = ArgsProperty()
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): PaymentFailedFeature.Args = readArgs(thisRef, property)

        fun readArgs(
            thisRef: Fragment,
            property: KProperty<*>,
        ): PaymentFailedFeature.Args {
            // requireArguments throws IllegalStateException when there are no arguments, and the
            // final !! throws NullPointerException when the Bundle has no Args under the key.
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                PaymentFailedFeature.Args::class.simpleName!!,
                PaymentFailedFeature.Args::class.java,
            )!!
        }
    }
}
