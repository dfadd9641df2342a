/*
 * Runs a checkout flow of three screens (start, error and unavailable) inside a bottom sheet that
 * has its own router. The router builds each screen through createFragment from a screen key and a
 * data object. Child screens send their results back as commands to onCommand, which either opens
 * another screen or passes a checkout action to the injected coordinator. Handlers that pass a
 * result outward set exitMode to NAVIGATION, and onDismiss reports the final exitMode to
 * stateViewModel. onCreate must inject dependencies before anything reads coordinator.
 */
package app.checkout.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import checkout.subscriptions.CheckoutScreens
import app.checkout.contract.ComponentFactory
import app.checkout.error.DigitalProductCheckoutErrorFeature
import app.checkout.model.BalanceStatus
import app.checkout.start.FragmentFactory
import app.checkout.state.DismissViewModel
import app.checkout.unavailable.UnavailableFeature
import app.core.args.ViewModelFactory
import app.core.args.args
import ru.terrakok.cicerone.commands.Command
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseComponentActivity
import app.core.viewmodel.fragmentViewModel
import app.di.ComponentHolder
import app.errors.ErrorKind
import app.ui.ExtendedRouterFragment
import app.ui.MvpBottomSheetFragment
import javax.inject.Inject

class DigitalProductCheckoutFragment : ExtendedRouterFragment() {

    /**
     * checkoutViewModel.inject sets this in onCreate; because it is lateinit, reading it any
     * earlier throws.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    // Dependencies are taken from the parent fragment first, then from the activity
    private val checkoutViewModel: CheckoutScreens.CheckoutFragment by fragmentViewModel {
        // A holder whose component is not a CheckoutKey is skipped the same way as a missing
        // holder, so the activity is tried next.
        ComponentFactory.create().create(
            (parentFragment as? ComponentHolder)?.getComponent() as? CheckoutScreens.CheckoutKey
                ?: (activity as? ComponentHolder)?.getComponent() as? CheckoutScreens.CheckoutKey
                ?: throw Exception("ParentComponent not provided for ${this@DigitalProductCheckoutFragment.javaClass.name}")
        )
    }

    /**
     * This is built lazily on first use, and its factory asks checkoutViewModel for the component,
     * so the parent lookup above runs first.
     */
    private val stateViewModel: DismissViewModel by viewModels { ViewModelFactory(this) { checkoutViewModel.createComponent() } }
    private val args: CheckoutScreens.CheckoutArgs by args()
    /**
     * This stays MANUALLY unless a handler below forwards a result to the coordinator; Failure and
     * ErrorResult only navigate and leave it unchanged. It is a plain field, so a recreated
     * fragment starts again at MANUALLY.
     */
    private var exitMode = CheckoutExitMode.MANUALLY

    override val ciceroneHost: BaseComponentActivity get() = checkoutViewModel

    override fun provide(): Any = ciceroneHost

    override val routerData: CheckoutScreens.CheckoutArgs get() = args

    override val initialScreen: String get() = CHECKOUT_START_SCREEN

    /**
     * Each branch casts data with as, so pairing a screen key with data of another type throws
     * ClassCastException. An unknown key, including null, throws IllegalStateException from
     * error().
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        return when (screenKey) {
            CHECKOUT_START_SCREEN -> FragmentFactory.createFragment(data as CheckoutScreens.CheckoutArgs)
            // Product, merchant and payment type come from this fragment's own args, and only the
            // error kind comes from data.
            CHECKOUT_ERROR_SCREEN -> DigitalProductCheckoutErrorFeature.create(
                DigitalProductCheckoutErrorFeature.Args.FailureArgs(
                    productId = args.productId,
                    merchantId = args.merchantId,
                    paymentType = args.paymentType,
                    errorKind = data as ErrorKind
                )
            )
            CHECKOUT_UNAVAILABLE_SCREEN ->
                UnavailableFeature.createFragment(UnavailableFeature.Args(data = data as BalanceStatus))
            else -> error("Unexpected screen: $screenKey")
        }
    }

    /**
     * Commands of any other type are ignored.
     */
    override fun onCommand(action: Command) {
        when (action) {
            is FragmentFactory.CheckoutOutcome -> handleStartAction(action)
            is UnavailableFeature.Component -> handleUnavailableAction(action)
            is DigitalProductCheckoutErrorFeature.ErrorAction -> handleErrorAction(action)
        }
    }

    private fun handleErrorAction(command: DigitalProductCheckoutErrorFeature.ErrorAction) {
        when (command) {
            is DigitalProductCheckoutErrorFeature.ErrorAction.PurchaseAction -> {
                // This replaces the screen stack with a fresh start screen, built from the ids
                // carried by the command rather than from the original args.
                router.newRootScreen(
                    CHECKOUT_START_SCREEN, CheckoutScreens.CheckoutArgs(
                        productId = command.productId,
                        merchantId = command.merchantId,
                        paymentType = command.paymentType
                    )
                )
            }
        }
    }

    /**
     * For example, an OrderTask outcome carrying an orderId and a taskId sets exitMode to
     * NAVIGATION and sends CheckoutTaskCompleted with those two ids. A Failure outcome instead
     * opens the error screen with its errorType and leaves exitMode as MANUALLY.
     */
    private fun handleStartAction(command: FragmentFactory.CheckoutOutcome) {
        when (command) {
            is FragmentFactory.CheckoutOutcome.Empty -> {
                exitMode = CheckoutExitMode.NAVIGATION
                coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutConfirm())
            }
            is FragmentFactory.CheckoutOutcome.OrderTask -> {
                exitMode = CheckoutExitMode.NAVIGATION
                coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutTaskCompleted(command.orderId, command.taskId))
            }
            is FragmentFactory.CheckoutOutcome.OrderTaskPayment -> {
                exitMode = CheckoutExitMode.NAVIGATION
                coordinator.execute(
                    CheckoutScreens.CheckoutAction.CheckoutPaymentConfirmed(
                        command.orderId,
                        command.taskId,
                        command.paymentRequestId
                    )
                )
            }
            is FragmentFactory.CheckoutOutcome.Success -> {
                exitMode = CheckoutExitMode.NAVIGATION
                coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutPaymentMethodSelected(command.result))
            }
            is FragmentFactory.CheckoutOutcome.Failure -> {
                // errorType reaches createFragment as data and is cast to ErrorKind there.
                router.navigateTo(CHECKOUT_ERROR_SCREEN, command.errorType)
            }
            is FragmentFactory.CheckoutOutcome.ErrorResult -> {
                // errorType is cast to BalanceStatus when the unavailable screen is built.
                router.navigateTo(CHECKOUT_UNAVAILABLE_SCREEN, command.errorType)
            }
        }
    }

    private fun handleUnavailableAction(command: UnavailableFeature.Component) {
        when (command) {
            is UnavailableFeature.Component.Fallback -> {
                // This marks the exit as navigation even though the action sent is a cancel.
                // onCancel sends the same action but leaves exitMode unchanged.
                exitMode = CheckoutExitMode.NAVIGATION
                coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutCancel())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so coordinator is set before the base class
        // onCreate runs.
        checkoutViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling does not change exitMode, so onDismiss then reports MANUALLY unless a handler
        // has already set NAVIGATION.
        coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutCancel())
    }

    override fun onRootScreenExit() {
        // Leaving the root screen sends the same cancel action as cancelling the dialog.
        coordinator.execute(CheckoutScreens.CheckoutAction.CheckoutCancel())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every dismissal, whatever caused it, and passes on the mode recorded by
        // the handlers above.
        stateViewModel.onDismiss(exitMode)
    }

    companion object {
        fun newInstance(args: CheckoutScreens.CheckoutArgs): MvpBottomSheetFragment =
            DigitalProductCheckoutFragment().apply {
                // The bundle has a capacity of one because it holds only the args, which are
                // stored under the fully qualified name of CheckoutArgs.
                val bundle = Bundle(1)
                bundle.putParcelable(CheckoutScreens.CheckoutArgs::class.qualifiedName, args)
                arguments = bundle
            }

        const val CHECKOUT_START_SCREEN = "checkout_start_screen"
        // failure case
        const val CHECKOUT_ERROR_SCREEN = "checkout_error_screen"
        const val CHECKOUT_UNAVAILABLE_SCREEN = "checkout_unavailable_screen"
    }

    /**
     * NAVIGATION means a screen result was forwarded to the coordinator before dismissal, and
     * MANUALLY covers every other dismissal.
     */
    enum class CheckoutExitMode {
        NAVIGATION, MANUALLY
    }
}
