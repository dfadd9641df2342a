/*
 * Shows the payment confirmation screen in Compose and connects it to a payment view model built
 * from a dependency component. `newInstance` puts the arguments in a bundle, and
 * `ArgsReadOnlyProperty` reads them back with the same key. Both view models are created lazily
 * through `viewModels`, so the component is built before its presenter. Notification listening is
 * active only between `onStart` and `onStop`. While the view is at least started, UI state drives
 * the full-screen progress indicator and each event opens a support chooser.
 */
package payment.confirmation.ui

import analytics2.ValueSource
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.callbacks4.PhoneValidator
import app.card.fullScreenValue
import app.core.args.HandleViewModelFactory
import app.core.args.LocalizatorImpl
import app.ui.ContactSupportBinder
import app.ui.DateFormatter
import app.ui.StringResolver
import bottomsheet.AmBackHandler
import bottomsheet.BaseComposeFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import daltetia.utils.PhoneFormatWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payment.confirmation.PaymentConfirmationViewModel2
import payment.confirmation.PaymentScreenState
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.events4.ScreenContent

class PaymentConfirmationFragment : BaseComposeFragment() {

    companion object {
        /**
         * The bundle key is the qualified class name of `Args`, which is the same key
         * `ArgsReadOnlyProperty` reads.
         */
        fun newInstance(args: PaymentConfirmationFeature.Args): Fragment {
            val fragment: Fragment = PaymentConfirmationFragment()
            val bundle = Bundle(1)
            bundle.putParcelable(PaymentConfirmationFeature.Args::class.qualifiedName, args)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var resourceManager: StringResolver

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var phoneFormatter: PhoneValidator

    private val args: PaymentConfirmationFeature.Args by ArgsReadOnlyProperty

    /**
     * On first access this builds the component that later supplies the payment presenter, so it
     * must be reachable before `paymentViewModel` is read.
     */
    private val confirmationViewModel: PaymentConfirmationFeature.Component by viewModels {
        viewModelFactoryOf { createConfirmationViewModel() }
    }
    private val paymentViewModel: PaymentConfirmationViewModel2 by viewModels {
        HandleViewModelFactory(this) { createPaymentViewModel() }
    }

    private val fullScreenProgressDelegate by fullScreenValue()

    /**
     * Throws if neither the parent fragment nor the activity is a `ValueSource` whose `provide()`
     * returns these dependencies.
     */
    private fun createConfirmationViewModel(): PaymentConfirmationFeature.Component {
        // Dependencies come from the parent fragment first, then from the activity
        val dependencies =
            ((parentFragment as? ValueSource<*>)?.provide() as? PaymentConfirmationFeature.Dependencies
                ?: (activity as? ValueSource<*>)?.provide() as? PaymentConfirmationFeature.Dependencies)
                ?: throw java.lang.Exception("ParentComponent not provided for ${javaClass.name}")

        return ChatSettingsComponent.builder().create(args, dependencies)
    }

    private fun createPaymentViewModel(): PaymentConfirmationViewModel2 {
        // `initialize()` runs only when the factory creates the view model, not on every access to
        // `paymentViewModel`.
        val viewModel = confirmationViewModel.getPresenter()
        viewModel.initialize()
        return viewModel
    }

    private fun onCvvInfoClicked() {
        CvvExplanationSheet().show(parentFragmentManager, null)
    }

    @Composable
    override fun ScreenContent() {
        // System back presses go to the view model rather than to default fragment navigation.
        AmBackHandler(paymentViewModel::onBackClicked)

        ConfirmationScreen(
            model = paymentViewModel,
            uiLocalizator = LocalizatorImpl(uiLocalizator),
            resourceManager = resourceManager,
            phoneFormatter = PhoneFormatWrapper { phoneFormatter.formatPhoneNumber(it) },
            showCvvInfo = ::onCvvInfoClicked
        )
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Called before `super.onCreate`, so the component exists and has the fragment bound
        // before the base class runs its creation work.
        confirmationViewModel.bindArgs(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Paired with the stop call in `onStop`, so notifications are observed only while the
        // fragment is started.
        paymentViewModel.startNotificationListening()
    }

    override fun onStop() {
        // Listening is stopped before `super.onStop`, so it ends while the fragment is still in
        // the started state.
        paymentViewModel.stopNotificationListening()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below `STARTED` the collection pauses. A `LoadingState` shows the full-screen progress,
        // and the other two states dismiss it.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel
                .uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    when (uiState) {
                        is PaymentScreenState.PaymentMethodState,
                        is PaymentScreenState.StubPaymentState -> fullScreenProgressDelegate.dismiss()
                        is PaymentScreenState.LoadingState -> fullScreenProgressDelegate.show()
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel
                .eventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    // Each event shows the chooser with its channels and phone. Picking a phone
                    // passes it to `onContactSupport`, and picking chat calls
                    // `onChatSupportClicked`.
                    ContactSupportBinder.showSupportChooser(
                        requireContext(),
                        it.supportChannels,
                        it.phone,
                        { phone -> paymentViewModel.onContactSupport(phone) },
                        paymentViewModel::onChatSupportClicked
                    )
                }
        }
    }

    /**
     * Throws if the fragment has no arguments or if the bundle has no `Args` under the
     * qualified-name key, for example when the fragment was not created by `newInstance`.
     */
    private object ArgsReadOnlyProperty : ReadOnlyProperty<Fragment, PaymentConfirmationFeature.Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentConfirmationFeature.Args {
            val arguments = thisRef.requireArguments()
            val key = PaymentConfirmationFeature.Args::class.qualifiedName!!
            return BundleCompat.getParcelable(arguments, key, PaymentConfirmationFeature.Args::class.java)!!
        }
    }
}
