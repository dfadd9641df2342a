/*
 * Hosts the payment confirmation flow as a navigation container whose child screens are chosen by
 * string keys. It reads its Args from the arguments bundle, builds the flow component, and from
 * that component gets a view model whose loading starts when it is first created. In onCreate it
 * collects the view model's effects to open the pay-later or confirmation screen, hiding the
 * full-screen progress first. Child screens report back through onCommand, which routes each
 * action to navigation inside this container, to the view model, or to the coordinator. Every key
 * passed to openScreen must have a matching branch in createFragment.
 */
package chat.media.mapper

import analytics2.ValueSource
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import app.card.fullScreenValue
import app.card.openUrlInCustomTab
import app.confirmation.ComponentFactory
import app.confirmation.PaymentConfirmationFlowFeature
import app.core.args.RingtonePlayer
import app.core.args.ViewModelFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.core.viewmodel.BaseComponentActivity
import app.di.components.FaqNavigator
import com.ixbevex.coreentity.entity.faq.FaqSource
import app.factory.PaymentDeeplinkFlow
import app.factory.PaymentEffect
import app.more.fragment.PayLaterPaymentFeature
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import di.component.Web3DsFeature
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import payment.confirmation.mapper.ConfirmationIdMapper
import payment.confirmation.ui.PaymentConfirmationFeature
import payment.confirmation.viewmodel.PaymentConfirmationViewModel

/**
 * Acts as a ValueSource so that child screens can look up this flow's host the same way
 * resolveComponent looks up this fragment's own parent.
 */
internal class PaymentConfirmationFragment(

) : NavContainerFragment(), ValueSource {

    companion object Factory {

        /**
         * The Args are stored under their qualified class name, which is the key ArgsDelegate
         * reads back, so both places must use the same key; the bundle is sized for that one
         * entry.
         */
        fun newInstance(args: PaymentConfirmationFlowFeature.Args): Fragment {
            val fragment: Fragment = PaymentConfirmationFragment()
            val bundle = Bundle(1)
            bundle.putParcelable(PaymentConfirmationFlowFeature.Args::class.qualifiedName, args)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from the arguments on every access, so it throws if newInstance was bypassed and no
     * Args were stored.
     */
    private val args: PaymentConfirmationFlowFeature.Args by ArgsDelegate

    /**
     * Keeping the component in a view model lets it outlive configuration changes;
     * resolveComponent runs only when the store has no instance yet.
     */
    private val componentViewModel by viewModels<PaymentConfirmationFlowFeature.Component> {
        viewModelFactoryOf { resolveComponent() }
    }

    /**
     * The factory lambda calls loadPaymentConfirmation on the component's fragmentComponent and
     * then returns it, so loading starts only when no view model is already stored, on the first
     * access in onCreate.
     */
    private val confirmationViewModel by viewModels<PaymentConfirmationViewModel> {
        ViewModelFactory(this) {
            componentViewModel.fragmentComponent.also { it.loadPaymentConfirmation() }
        }
    }

    private val fullScreenProgressDelegate by fullScreenValue(false)

    @Inject
    internal lateinit var cardVerificationResultManager: PaymentDeeplinkFlow

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    internal lateinit var soundPlayer: RingtonePlayer

    override val ciceroneHost: BaseComponentActivity
        get() = componentViewModel

    /**
     * No initial screen key is given; the first child screen is opened by the effect handlers in
     * onCreate.
     */
    override val initialScreen: String?
        get() = null

    /**
     * The non-null assertion throws if the bundle lacks the parcelable or holds it under another
     * key.
     */
    private object ArgsDelegate : ReadOnlyProperty<Fragment, PaymentConfirmationFlowFeature.Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentConfirmationFlowFeature.Args {
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                PaymentConfirmationFlowFeature.Args::class.qualifiedName!!,
                PaymentConfirmationFlowFeature.Args::class.java
            )!!
        }
    }

    /**
     * Returns componentViewModel, through ciceroneHost, to any child that asks this fragment for
     * its dependencies.
     */
    override fun provide(): Any? {
        return ciceroneHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The router is set before super.onCreate runs, and this first access to
        // componentViewModel is also what triggers resolveComponent.
        componentViewModel.setRouter(router = this)
        super.onCreate(savedInstanceState = savedInstanceState)
        // The sound plays only on a fresh start, not when the fragment is recreated from saved
        // state, and only if the caller enabled it.
        if (savedInstanceState == null && args.enableSound) {
            soundPlayer.playDefaultSound()
        }
        // Collection is tied to lifecycleScope, so it stops when the fragment is destroyed; each
        // navigation effect hides the progress before it opens its screen.
        lifecycleScope.launch {
            confirmationViewModel.eventFlow.collect { event ->
                when (event) {
                    PaymentEffect.ShowFullScreenProgress -> fullScreenProgressDelegate.show()
                    is PaymentEffect.ShowPayLaterPayment -> {
                        fullScreenProgressDelegate.dismiss()
                        // The pay-later screen gets the source from the flow's Args and a
                        // confirmation id built from the same Args.
                        router.openScreen(
                            screenKey = "screen_pay_later_payment",
                            data = PayLaterPaymentFeature.Args.SourceIdArgs(
                                payLaterType = event.payLaterType,
                                source = args.source,
                                confirmationId = ConfirmationIdMapper(args = args)
                            )
                        )
                    }

                    PaymentEffect.ShowPaymentConfirmation -> {
                        fullScreenProgressDelegate.dismiss()
                        router.openScreen(
                            screenKey = "screen_payment_confirmation",
                            data = toConfirmationArgs(args = args)
                        )
                    }
                }
            }
        }
    }

    // The parent dependencies come from the parent fragment first, then from the activity.
    private fun resolveComponent(): PaymentConfirmationFlowFeature.Component {
        // Reading args once here means that a missing argument fails before the parent lookup
        // starts.
        val actualArgs = args
        // If neither the parent fragment nor the activity provides Dependencies, this throws and
        // the flow cannot start.
        val parent = (parentFragment as? ValueSource)?.provide() as? PaymentConfirmationFlowFeature.Dependencies
            ?: (activity as? ValueSource)?.provide() as? PaymentConfirmationFlowFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return ComponentFactory.factory().create(args = actualArgs, parent = parent)
    }

    /**
     * Leaving the root screen dismisses the whole flow through the coordinator instead of only
     * popping a screen.
     */
    override fun onRootScreenExit() {
        coordinator.execute(command = PaymentConfirmationFlowFeature.Action.Dismiss())
    }

    /**
     * The data cast is unchecked, so the caller of openScreen must pass the Args type that matches
     * the key; an unknown key fails through error.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        return when (screenKey) {
            "screen_payment_confirmation" -> PaymentConfirmationFeature.newFragment(
                args = data as PaymentConfirmationFeature.Args
            )

            "screen_pay_later_payment" -> PayLaterPaymentFeature.createFragment(args = data as PayLaterPaymentFeature.Args)
            "screen_faq" -> FaqNavigator.createFragment(args = data as FaqSource)
            "screen_web_3ds" -> Web3DsFeature.createFragment(args = data as Web3DsFeature.Args)
            else -> error(message = "Unexpected screen key: $screenKey")
        }
    }

    /**
     * Commands of any other type match no branch and are ignored.
     */
    override fun onCommand(command: ProductListView) {
        when (command) {
            is PaymentConfirmationFeature.Action -> handlePaymentConfirmationAction(action = command)
            is PayLaterPaymentFeature.Action -> handlePayLaterAction(action = command)
            is Web3DsFeature.Action -> handleWeb3DsAction(action = command)
            is FaqNavigator.FaqTopicAction -> handleFaqAction(action = command)
        }
    }

    /**
     * Dismiss only goes back one screen, while a support request is passed up to the coordinator
     * with the trigger the FAQ screen supplied.
     */
    private fun handleFaqAction(action: FaqNavigator.FaqTopicAction) {
        when (action) {
            is FaqNavigator.FaqTopicAction.Dismiss -> router.exit()
            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> coordinator.execute(
                command = PaymentConfirmationFlowFeature.Action.OpenSupport(
                    trigger = action.trigger
                )
            )
        }
    }

    /**
     * With NoSource, the view model is told that payment is still required before the flow is
     * dismissed, the same pair of steps as Idle.
     */
    private fun handlePayLaterAction(action: PayLaterPaymentFeature.Action) {
        when (action) {
            is PayLaterPaymentFeature.Action.NoSource -> {
                confirmationViewModel.notifyPaymentRequired()
                coordinator.execute(command = PaymentConfirmationFlowFeature.Action.Dismiss())
            }

            is PayLaterPaymentFeature.Action.WithSourceId -> {
                // No current source is passed here, unlike OpenOrder, which forwards the source
                // carried by the action.
                confirmationViewModel.submitAction(
                    cardId = action.sourceId,
                    currentSource = null
                )
            }

            is PayLaterPaymentFeature.Action.DefaultSource -> router.openScreen(
                screenKey = "screen_payment_confirmation",
                data = toConfirmationArgs(args = args)
            )
        }
    }

    /**
     * The 3DS screen's only action returns to the previous screen in this container.
     */
    private fun handleWeb3DsAction(action: Web3DsFeature.Action) {
        when (action) {
            is Web3DsFeature.Action.EmptyAction -> router.exit()
        }
    }

    /**
     * OpenUrl shows the page inside this container as a 3DS screen, while OpenLink leaves the app
     * through a custom tab.
     */
    private fun handlePaymentConfirmationAction(action: PaymentConfirmationFeature.Action) {
        when (action) {
            is PaymentConfirmationFeature.Action.Idle -> {
                confirmationViewModel.notifyPaymentRequired()
                coordinator.execute(command = PaymentConfirmationFlowFeature.Action.Dismiss())
            }

            is PaymentConfirmationFeature.Action.OpenUrl -> router.openScreen(
                screenKey = "screen_web_3ds",
                data = Web3DsFeature.Args(action.url)
            )

            is PaymentConfirmationFeature.Action.OpenLink -> {
                // The verification result manager starts observing this fragment's lifecycle
                // before the external tab opens.
                with(receiver = cardVerificationResultManager) {
                    observeLifecycle(owner = this@PaymentConfirmationFragment)
                }
                // The custom tab is opened from the host activity, and any failure to open it goes
                // to the injected errorHandler.
                with(receiver = requireActivity()) {
                    openUrlInCustomTab(
                        uri = action.url,
                        errorHandler = errorHandler,
                        updateForChina = true
                    )
                }
            }

            is PaymentConfirmationFeature.Action.DialPhone -> coordinator.execute(
                command = PaymentConfirmationFlowFeature.Action.PhoneNumberAction(
                    phoneNumber = action.phoneNumber
                )
            )

            is PaymentConfirmationFeature.Action.OpenOrder -> confirmationViewModel.submitAction(
                cardId = action.sourceId,
                currentSource = action.source
            )

            is PaymentConfirmationFeature.Action.Close -> coordinator.execute(
                command = PaymentConfirmationFlowFeature.Action.OpenSupport(trigger = null)
            )

            is PaymentConfirmationFeature.Action.PayLaterUrl -> router.openScreen(
                screenKey = "screen_pay_later_payment",
                data = PayLaterPaymentFeature.Args.UrlArgs(
                    payLaterType = action.payLaterType,
                    url = action.url,
                    sourceId = action.sourceId,
                    confirmationId = ConfirmationIdMapper(args = args)
                )
            )

            is PaymentConfirmationFeature.Action.ShowSource -> router.openScreen(
                screenKey = "screen_faq",
                data = action.source
            )
        }
    }
}
