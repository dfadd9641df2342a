/*
 * Shows the start screen of a digital product checkout and renders each state that a checkout view
 * model emits. The screen first builds its injection component from a parent component and gets
 * the view model from that component. onCreate injects the fields and registers the view model as
 * a lifecycle observer before any view exists. onViewCreated wires the two buttons and collects
 * state while the view is at least STARTED. An empty state shows a progress bar, and a content
 * state fills in the receipt, badge, title, payment row and warning.
 */
package app.checkout.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.DigitalReceiptHelperFactory
import app.core.args.ViewModelFactory
import app.core.args.args
import app.factory4.CheckoutFactory
import analytics2.ValueSource
import app.navigation8.toRoute
import app.resources.R as ResourcesR
import app.route.AppScreen
import app.theme3.showWarning
import ui.BaseFragment
import app.ui.PaymentPartFormatter
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.checkout.contract.DigitalProductCheckoutFeature
import com.ixbevex.dp.checkout.R
import com.ixbevex.dp.checkout.databinding.FragmentCheckoutStartBinding
import com.bumptech.glide.Glide
import digitalproduct.checkout.ContentState
import digitalproduct.checkout.DigitalCheckoutViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment for digital checkout start screen.
 */
class DigitalCheckoutStartFragment : BaseFragment() {

    @Inject
    lateinit var checkoutFactory: CheckoutFactory

    @Inject
    lateinit var receiptHelperFactory: DigitalReceiptHelperFactory

    override val layoutRes: Int
        get() = R.layout.fragment_checkout_start

    @Inject
    lateinit var paymentPartConverter: PaymentPartFormatter

    /**
     * The factory calls requireView(), so reading binding before the view exists or after it is
     * destroyed would throw.
     */
    private val binding by viewBoundValue<FragmentCheckoutStartBinding>() { createBinding() }

    /**
     * Scoped to this fragment's ViewModelStore, so resolveComponent runs only when the store holds
     * no instance yet, not on every fragment recreation.
     */
    private val componentViewModel by viewModels<CheckoutStartComponent.ComponentViewModel> {
        viewModelFactoryOf { resolveComponent() }
    }
    /**
     * The instance is the component's presenter, so creating it forces componentViewModel, and
     * hence the parent component, to be resolved first.
     */
    private val checkoutViewModel by viewModels<DigitalCheckoutViewModel> {
        ViewModelFactory(this) { provideCheckoutViewModel() }
    }

    private val args by args<DigitalProductCheckoutFeature.Args>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before renderCheckout reads the lateinit factory and formatter fields, or those
        // reads throw UninitializedPropertyAccessException.
        componentViewModel.injectComponent(this)
        // This is the first access of checkoutViewModel, which creates it through
        // provideCheckoutViewModel and lets it receive the fragment's lifecycle events.
        lifecycle.addObserver(checkoutViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.constraintPaymentMethod.setDebouncedClickListener { onPaymentMethodClicked() }
        binding.buttonCheckoutPay.setDebouncedClickListener { onPayClicked() }

        // Collection is bound to the view lifecycle and pauses below STARTED, so binding is never
        // touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            checkoutViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state) {
                        is ContentState.Empty -> showLoadingState()
                        is ContentState.Content -> showCheckoutState(state)
                    }
                }
        }
    }

    private fun createBinding() = FragmentCheckoutStartBinding.bind(requireView())

    private fun resolveComponent() =
        DaggerCheckoutStartComponent_ComponentViewModel.factory().create(parentComponent(), args)

    // The parent fragment is asked first, then the hosting activity.
    private fun parentComponent(): CheckoutStartComponent.ParentComponent {
        // A provide() result of the wrong type falls through to the activity, just like a missing
        // provider does.
        return (parentFragment as? ValueSource)?.provide() as? CheckoutStartComponent.ParentComponent
            ?: (activity as? ValueSource)?.provide() as? CheckoutStartComponent.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    }

    private fun onPaymentMethodClicked() {
        checkoutViewModel.onContinueClicked()
    }

    private fun onPayClicked() {
        checkoutViewModel.resumePendingCheckout()
    }

    private fun showLoadingState() {
        showLoading()
    }

    /**
     * INVISIBLE rather than GONE keeps the content group's space in the layout while loading.
     */
    private fun showLoading() = with(binding) {
        progressBar.visibility = View.VISIBLE
        groupCheckoutAll.visibility = View.INVISIBLE
    }

    private fun showCheckoutState(content: ContentState.Content) {
        renderCheckout(content)
    }

    private fun renderCheckout(content: ContentState.Content) = with(binding) {
        // A fresh receipt helper is created and set on every content emission.
        receiptView.setReceiptHelper(receiptHelperFactory.createReceiptHelper(requireContext()))
        receiptView.bindDigitalReceipt(content.checkout.receipt, ResourcesR.string.digital_deposit_label_128)

        groupCheckoutAll.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        Glide.with(badgeImage).load(content.imageUrl).into(badgeImage)
        subtitleText.text = content.title

        // With a null part, the icon and title keep whatever visibility they had before, and the
        // isPaymentPartMissing branch below resets them.
        content.paymentPart?.let { part ->
            imageViewPaymentMethodIcon.visibility = View.VISIBLE
            textViewSelectMethod.visibility = View.GONE
            imageViewPaymentMethodIcon.setImageDrawable(requireContext().getTintedDrawable(paymentPartConverter.getIconRes(part)))
            // Pay-later parts show a logo view in place of the formatted title text, and the other
            // parts hide that view.
            when (part) {
                is PaymentPart.Card,
                is PaymentPart.Cash,
                is PaymentPart.ApplePay,
                is PaymentPart.Wallet,
                is PaymentPart.BrasaFen,
                -> {
                    payLaterCheckoutView.visibility = View.GONE
                    textViewSelectedMethodTitle.visibility = View.VISIBLE
                    textViewSelectedMethodTitle.text = paymentPartConverter.format(part)
                }

                is PaymentPart.Tabby,
                is PaymentPart.Tamara,
                -> {
                    textViewSelectedMethodTitle.visibility = View.GONE
                    payLaterCheckoutView.visibility = View.VISIBLE
                    payLaterCheckoutView.setPayLaterLogo(paymentPartConverter.getTitleRes(part))
                }
            }
        }

        when {
            // Checked first, so it wins over isNotEnoughMoney. If the part is missing and money is
            // short, only the wallet warning shows and pay stays disabled. It also overrides the
            // icon and title shown above, bringing back the select prompt.
            content.isPaymentPartMissing -> {
                warningViewCheckout.visibility = View.VISIBLE
                warningViewCheckout.showWarning(getString(ResourcesR.string.wallet_money_is_required))
                buttonCheckoutPay.isEnabled = false
                imageViewPaymentMethodIcon.visibility = View.GONE
                textViewSelectedMethodTitle.visibility = View.GONE
                textViewSelectMethod.visibility = View.VISIBLE
            }

            // Reached only when a payment part exists, so the method row stays visible while pay
            // is blocked.
            content.isNotEnoughMoney -> {
                warningViewCheckout.visibility = View.VISIBLE
                warningViewCheckout.showWarning(getString(ResourcesR.string.not_enough_money_warning))
                buttonCheckoutPay.isEnabled = false
            }

            else -> {
                // Hiding the warning here clears one left over from an earlier state.
                warningViewCheckout.visibility = View.GONE
                buttonCheckoutPay.isEnabled = true
            }
        }
    }

    /**
     * The component must already hold this presenter, because it is called from the
     * checkoutViewModel factory.
     */
    private fun provideCheckoutViewModel() = componentViewModel.presenter

    override suspend fun headerModel(): Any = AppScreen.DIGITAL_ORDER_CHECKOUT.toRoute()

    companion object Factory {
        fun newInstance(args: DigitalProductCheckoutFeature.Args): Fragment {
            return DigitalCheckoutStartFragment().apply {
                // newInstance stores the args parcelable under the Args class's qualified name, in
                // a bundle sized for that one entry.
                arguments = Bundle(1).apply {
                    putParcelable(DigitalProductCheckoutFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}
