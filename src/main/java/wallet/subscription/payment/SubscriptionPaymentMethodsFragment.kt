/*
 * Hosts the subscription payment-method flow as a nested navigation container with two screens:
 * the pay-later payment method list and the wallet top-up screen. A Dagger component is built
 * lazily through viewModels from a ParentComponent found on the parent fragment or the activity.
 * It injects the shared ValueStream and the feature coordinator and also acts as the Cicerone
 * host. Commands from child screens reach onCommand and are split by type: state commands exit,
 * open top-up or report the chosen method, while top-up actions are forwarded to the coordinator.
 * isTopUpPending links the two paths and decides whether a submitted method is stored in the
 * ValueStream or confirmed as checkout.
 */
package wallet.subscription.payment

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import app.analytics.events.WalletTopUpSource
import app.checkout.model2.OrderType
import app.chat.state.ValueStream
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.viewmodel.BaseComponentActivity
import app.injection5.PayLaterScreens
import app.injection5.PayLaterScreens.SubscriptionPaymentMethodsState
import app.resources.R
import app.ui.NavContainerFragment
import payment.checkout.state.OrderParams
import payment.checkout.state.PaymentOrderCheckoutInfo
import payment.checkout.state.WalletDisplayParams
import payment.checkout.state.WalletPayParams
import subscriptions.flow.TopUpNavigation
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import wallet.subscription.payment.SubscriptionPaymentMethodsFeature.ParentComponent
import wallet.subscription.payment.SubscriptionPaymentMethodsFeature.SubscriptionPaymentMethodsArgs
import wallet.subscription.payment.SubscriptionPaymentMethodsFeature.SubscriptionPaymentMethodsFeatureBase
import java.util.Optional
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

class SubscriptionPaymentMethodsFragment : NavContainerFragment() {
    @Inject
    lateinit var paymentMethodObservableValue : ValueStream

    @Inject
    lateinit var coordinator : FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>

    /**
     * Set when the list reports Empty and top-up is opened, and cleared when top-up is dismissed.
     * While it is set, a Submitted method goes into the ValueStream instead of becoming a checkout
     * confirmation.
     */
    private var isTopUpPending = false

    /**
     * Held by viewModels, so the component and its scoped ValueStream outlive configuration
     * changes. The factory ignores modelClass and always builds the feature.
     */
    private val feature : SubscriptionPaymentMethodsFeatureBase by viewModels {
        object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createFeature(this@SubscriptionPaymentMethodsFragment) as T
            }

        }
    }

     /**
      * Evaluated on every access. The key is the class's qualified name, the same key that
      * newInstance writes. requireArguments and both !! throw if the arguments were not set that
      * way.
      */
     private val args: SubscriptionPaymentMethodsArgs by ReadOnlyProperty<Fragment, SubscriptionPaymentMethodsArgs> { thisRef, _ ->
         val bundle = thisRef.requireArguments()
         val key = SubscriptionPaymentMethodsArgs::class.qualifiedName!!
         BundleCompat.getParcelable(bundle, key, SubscriptionPaymentMethodsArgs::class.java)!!
     }

    private fun createFeature(fragment: SubscriptionPaymentMethodsFragment): SubscriptionPaymentMethodsFeatureBase {
        val factory = DaggerSubscriptionPaymentMethodsFeature_SubscriptionPaymentMethodsFeatureBase.factory()

        // Look up the parent component on the parent fragment first, then on the activity.
        var parent = (fragment.parentFragment as? ComponentProvider)?.component as? ParentComponent

        if(parent == null){
            parent = (fragment.activity as? ComponentProvider)?.component as? ParentComponent

            // Neither the parent fragment nor the activity offers a ParentComponent, so the
            // feature cannot be built and setup fails here.
            if(parent == null ){
                throw  Exception("ParentComponent not provided for ${fragment.javaClass.name}")
            }
        }


        return factory.create(parent = parent )
    }

    override val ciceroneHost: BaseComponentActivity
        get() = feature

    override fun provide(): Any = ciceroneHost

    /**
     * createFragment expects the data for payment_methods_screen to be this selection-info type.
     */
    override val routerData: Any?
        get() = args.selectPaymentInfo

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        var fragment: Fragment? = null

        when (screenKey) {
            "payment_methods_screen" -> {
                // Throws ClassCastException for any other data type. After this cast, data is
                // smart-cast, so data.isEnabled and data.paymentMethod compile.
                val paymentInfo = data as SubscriptionCheckoutSelectPaymentInfo
                // The wallet display follows the info's isEnabled flag, and the checkout is typed
                // WALLET_SUBSCRIPTION with the info's amount.
                val checkoutInfo = PaymentOrderCheckoutInfo(
                    getString(R.string.subscription_payment_methods_title),
                    WalletDisplayParams(true, data.isEnabled),
                    true,
                    data.paymentMethod,
                    WalletPayParams.Type.Checkout(OrderParams(OrderType.WALLET_SUBSCRIPTION, amount = paymentInfo.amount)),
                    null
                )
                fragment = PayLaterScreens.createFragment(checkoutInfo, null, ValueSource.WALLET_SUBSCRIPTION_CHECKOUT_SCREEN, null)
            }

            "wallet_top_up_screen" ->
                fragment = TopUpNavigation.createFragment(TopUpNavigation.TopUpResult.StatusChanged(null, WalletTopUpSource.SELECT_PAYMENT_METHOD_SCREEN))
        }
        // Any screen key other than the two handled above leaves fragment null.
        return fragment
    }

    override val initialScreen: String?
        get() = "payment_methods_screen"

    /**
     * Commands of any other type are silently ignored.
     */
    override fun onCommand(command: ProductListView) {

        when(command){
            is TopUpNavigation.TopUpAction -> handleTopUpAction(command)
            is SubscriptionPaymentMethodsState -> handleWalletAction(command)
        }

    }

    private fun handleWalletAction(command: SubscriptionPaymentMethodsState) {
        when(command){

            is SubscriptionPaymentMethodsState.Payload ->{
                // A Payload state just leaves the current screen through the router.
                router.exit()
            }
            is SubscriptionPaymentMethodsState.Empty -> {
                // The flag is set before navigating, so a Submitted that arrives after top-up is
                // routed to the ValueStream and not to checkout.
                isTopUpPending = true
                router.navigateTo("wallet_top_up_screen")
            }
            is SubscriptionPaymentMethodsState.Submitted -> {
                if(isTopUpPending) {
                    // A null method is stored as Optional.empty(), so the stream never holds null;
                    // the router then leaves the screen.
                    paymentMethodObservableValue.value = Optional.ofNullable(command.method)
                    router.exit()
                }
                else {
                   // Without a pending top-up, the chosen method, the confirmation flag and the
                   // extra go to the coordinator as CheckoutConfirmed.
                   coordinator.execute(SubscriptionPaymentMethodsFeature.Action.CheckoutConfirmed(command.method, command.isConfirmed,  command.extra))
                }
            }
        }
    }


    override fun onRootScreenExit() {

        // Leaving the container's root screen is reported to the coordinator as a cancellation.
        coordinator.execute(SubscriptionPaymentMethodsFeature.Action.Cancel())

    }

    private fun handleTopUpAction(command: TopUpNavigation.TopUpAction) {
        when (command) {

            is TopUpNavigation.TopUpAction.Dismiss -> {
                // Clearing the flag means a later Submitted confirms checkout again instead of
                // only storing the method.
                isTopUpPending = false
                router.exit()
            }

            is TopUpNavigation.TopUpAction.PhoneNumberEntered -> {
                coordinator.execute(SubscriptionPaymentMethodsFeature.Action
                    .PhoneNumberSubmitted(command.phoneNumber))
            }

            is TopUpNavigation.TopUpAction.PaymentResultReceived -> coordinator.execute(
                SubscriptionPaymentMethodsFeature.Action.PaymentMethodSelected(command.result))

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching feature here builds the component on first access, and injection runs before
        // super.onCreate so the @Inject fields are set before base-class setup.
        feature.attachFragment(this)
        super.onCreate(savedInstanceState)
    }




    companion object {

        fun newInstance(args: SubscriptionPaymentMethodsArgs): Fragment {

            return SubscriptionPaymentMethodsFragment().apply {
                arguments = Bundle(1).apply {
                    // Written under the same qualified-name key that the args delegate reads with
                    // BundleCompat.
                    putParcelable(SubscriptionPaymentMethodsArgs::class.qualifiedName, args)
                }
            }
        }
    }

}
