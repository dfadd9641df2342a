/*
 * Shows one wallet transaction as a bottom sheet. The transaction arrives through the arguments
 * bundle written by newInstance. It is then passed, together with a host component found on the
 * parent fragment or the activity, to build a per-screen component. That component injects the
 * fragment and supplies the renderer behind the view model. While the view is at least started,
 * each state the view model emits rebinds the header, description, date, order button and
 * payment-method row. Button taps either dismiss the sheet or are forwarded to the view model.
 */
package wallet.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.getPaymentLabelText
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.LazyValue
import app.core.args.ViewModelFactory
import app.component4.ComponentHolder
import app.navigation.toRoute
import app.resources.DrawableIds
import rateorder.StringIds
import app.route.AppScreen
import app.theme.StyleIds
import app.wallet2.WalletTransactionViewModel
import app.ui.MvpBottomSheetFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.wallet.PaymentBrand
import com.ixbevex.analytics.events.PaymentType
import app.cart2.CartItemMapper
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.Instant
import javax.inject.Inject
import ui.binding.WalletTransactionBinding
import ui.layout.LayoutIds

class WalletTransactionDetailsFragment : MvpBottomSheetFragment() {

    /**
     * Resolved lazily on first read. A stored value of any other type throws the
     * ClassCastException below. A missing argument reaches the cast of null to a non-null type and
     * fails there, so the fragment only works when it is built through newInstance.
     */
    private val transaction: WalletTransaction by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TRANSACTION)
        if (value != null && value !is WalletTransaction) {
            throw ClassCastException("Property $ARG_TRANSACTION has different class type")
        }
        value as WalletTransaction
    }

    override fun getTheme() = StyleIds.style_id_bottomSheet

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Held through viewModels so the built component outlives configuration changes. The factory
     * runs on first access, which happens in onCreate, and at that point both arguments and the
     * parent lookup must already be available.
     */
    private val component: TransactionScreenFactory.WalletSheetBase by viewModels {
        viewModelFactoryOf {
            val parent = WalletComponent.get()

            // The parent component comes from the hosting fragment or, failing that, the activity.
            val host = (parentFragment as? ComponentHolder)?.parentComponent as? TransactionScreenFactory.WalletHost
                ?: (activity as? ComponentHolder)?.parentComponent as? TransactionScreenFactory.WalletHost
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

            parent.create(transaction, host)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here builds it. Injecting before super.onCreate means uiLocalizator is
        // set before any lifecycle code that runs after this point reads it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The factory takes its renderer from the component, so it relies on the component having been
     * built in onCreate before the view model is first touched.
     */
    private val orderViewModel: WalletTransactionViewModel by viewModels {
        ViewModelFactory(this) { component.renderer }
    }

    /**
     * Binds to the already inflated root through requireView, so it must only be read after
     * onCreateView has returned a view.
     */
    private val binding by viewBoundValue {
        WalletTransactionBinding.bind(requireView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.layout_id_transactionInfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tap handler here is debounced, so rapid repeat taps do not dismiss twice or send
        // duplicate view-model calls.
        binding.transactionInfoDoneButton.setDebouncedClickListener(onClick = ::handleDoneClick)
        binding.amountText.apply {
            // The amount text is styled as a link and doubles as the view-details action.
            CartItemMapper.applyLinkStyle(this)
            setDebouncedClickListener(onClick = ::handlePrimaryAction)
        }
        binding.transactionOrderDetailsButton.setDebouncedClickListener(onClick = ::handleOrderDetailsClick)
        collectTransactionFlow()
    }

    /**
     * Collection is scoped to the view lifecycle. It stops when the view drops below STARTED and
     * resumes from the current state on restart, so no binding touches a destroyed view.
     * collectLatest drops a superseded value in favour of the newest one.
     */
    private fun collectTransactionFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderViewModel.state.collectLatest { bindTransaction(it) }
            }
        }
    }

    private fun handleDoneClick(view: View) {
        dismiss()
    }

    private fun handlePrimaryAction(view: View) = orderViewModel.onViewDetailsClicked()

    private fun handleOrderDetailsClick(view: View) = orderViewModel.onOrderClicked()

    private fun bindPaymentMethod(
        method: PaymentType?,
        creditCardBrand: PaymentBrand,
        brasaFenInfo: BrasaFenInfo?
    ) {
        // A null method hides the text, its title and the pay-later group. The other branches do
        // not change the title's visibility.
        when (method) {
            null -> {
                binding.transactionPaymentMethodTextView.isGone = true
                binding.transactionPaymentMethodTitleTextView.isGone = true
                binding.payLaterPaymentMethodGroup.isGone = true
            }

            PaymentType.CC -> {
                binding.transactionPaymentMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    requireContext().getTintedDrawable(creditCardBrand.getToggleResId()),
                    null,
                    null,
                    null
                )

                binding.transactionPaymentMethodTextView.setText(StringIds.string_id_cardPaymentLabel)
            }

            PaymentType.APPLEPAY -> {
                binding.transactionPaymentMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    requireContext().getTintedDrawable(DrawableIds.drawable_id_applePay),
                    null,
                    null,
                    null
                )

                binding.transactionPaymentMethodTextView.setText(StringIds.string_id_applePayPaymentLabel)
            }

            PaymentType.STC_PAY -> {
                // Uses the label built from brasaFenInfo when present, otherwise falls back to the
                // default payment string.
                val content = brasaFenInfo?.let { getPaymentLabelText(it, requireContext(), uiLocalizator) }
                    ?: getString(StringIds.string_id_defaultPaymentLabel)

                binding.transactionPaymentMethodTextView.setText(content)

                binding.transactionPaymentMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    requireContext().getTintedDrawable(DrawableIds.drawable_id_brasaFen),
                    null,
                    null,
                    null
                )
            }

            PaymentType.TABBY -> {
                // Pay-later providers replace the text row with the pay-later group, showing only
                // the provider icon.
                binding.apply {
                    transactionPaymentMethodTextView.isGone = true
                    payLaterPaymentMethodGroup.isGone = false
                    iconRight.setImageResource(DrawableIds.drawable_id_tabby)
                }
            }

            PaymentType.TAMARA -> {
                binding.apply {
                    transactionPaymentMethodTextView.isGone = true
                    payLaterPaymentMethodGroup.isGone = false
                    iconRight.setImageResource(DrawableIds.drawable_id_tamara)
                }
            }
        }
    }

    /**
     * The parameter shadows the argument-backed property, so the screen reflects the latest
     * view-model state rather than the original argument.
     */
    private fun bindTransaction(transaction: WalletTransaction) {
        binding.headerView.bindTransaction(
            title = transaction.transactionTitle,
            subtitle = transaction.transactionTypeName,
            amountText = CartItemMapper.formatAmount(transaction, requireContext(), uiLocalizator),
            status = transaction.status,
            imageUrl = transaction.merchantImageUrl,
            orderId = transaction.order?.id,
            transactionType = transaction.transactionType,
        )

        binding.feeText.text = transaction.transactionDescription
        // The date is read as seconds since the epoch, so a value of 90 becomes an Instant 90
        // seconds after the epoch before being formatted as a relative time.
        binding.dateText.text = uiLocalizator.formatInstantAgo(Instant.ofEpochSecond(transaction.date))
        // The order-details button is shown only when the transaction carries an order.
        binding.transactionOrderDetailsButton.isVisible = transaction.order != null
        bindPaymentMethod(transaction.paymentMethod, transaction.creditCardBrand, transaction.brasaFenInfo)
    }

    companion object {

        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * The transaction is stored in the bundle under ARG_TRANSACTION, which is the key the lazy
         * property reads back. bundleOf rejects value types a Bundle cannot hold.
         */
        fun newInstance(transaction: WalletTransaction): DialogFragment {
            return WalletTransactionDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * Reports this screen's route, built from WALLET_TRANSACTION_DETAILS.
     */
    override suspend fun check() = toRoute(AppScreen.WALLET_TRANSACTION_DETAILS)
}
