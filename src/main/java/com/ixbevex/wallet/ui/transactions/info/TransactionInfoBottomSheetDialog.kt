/*
 * Shows the details of one wallet transaction in a bottom sheet. The transaction given to create
 * is stored as a fragment argument and passed into the Dagger component. The Moxy presenter comes
 * from that component and calls showTransactionInfo, which fills the header, description, date,
 * order button and payment method. Support and order-details clicks go back to the presenter,
 * while Done only dismisses the sheet.
 */
package com.ixbevex.wallet.ui.transactions.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.WalletCreditCardBrand
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.BottomSheetTransactionInfoBinding
import com.ixbevex.wallet.presentation.transactions.info.TransactionInfoDialogPresenter
import com.ixbevex.wallet.presentation.transactions.info.TransactionInfoDialogView
import com.ixbevex.wallet.ui.utils.wrapBackgroundWithSelectable
import com.ixbevex.wallet.utils.extensions.getAmountText
import java.time.Instant
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class TransactionInfoBottomSheetDialog : BaseBottomSheetDialogFragment(),
    TransactionInfoDialogView {

    /**
     * Built lazily on first access, and it reads the transaction argument at that point, so the
     * fragment must have been made through create. It throws if neither the parent fragment nor
     * the activity supplies the Dependencies.
     */
    private val component: TransactionInfoDialogFeature.Component by components {
        // Dependencies come from the parent fragment, otherwise from the host activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? TransactionInfoDialogFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? TransactionInfoDialogFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerTransactionInfoDialogFeature_Component.factory().create(
            transaction,
            dependencies,
        )
    }

    /**
     * Set by component.inject in onCreate; showTransactionInfo uses it to format the amount and
     * the date.
     */
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private val presenter by moxyPresenter { component.presenter }

    /**
     * Binds through requireView, so it can be read only once onCreateView has returned the
     * inflated layout.
     */
    private val binding by viewBindings<BottomSheetTransactionInfoBinding> {
        BottomSheetTransactionInfoBinding.bind(requireView())
    }

    private val transaction: WalletTransaction by argument(ARG_TRANSACTION)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so uiLocalizator is already set when the base
        // class and the presenter lifecycle start.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int = com.ixbevex.coreui.R.style.Theme_ToYou_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.bottom_sheet_transaction_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throttled listeners keep a quick double tap from firing the same action twice.
        binding.transactionInfoDoneButton.setThrottledClickListener {
            dismiss()
        }

        binding.transactionContactSupportTextView.run {
            wrapBackgroundWithSelectable()
            setThrottledClickListener {
                presenter.onOpenSupportClicked()
            }
        }

        binding.transactionOrderDetailsButton.setThrottledClickListener {
            presenter.onOrderDetailsClicked()
        }
    }

    override fun showTransactionInfo(transaction: WalletTransaction) {
        binding.transactionInfoHeaderView.setData(
            transaction.transactionTitle,
            transaction.transactionTypeName,
            transaction.getAmountText(requireContext(), uiLocalizator),
            transaction.status,
            transaction.merchantImageUrl,
            transaction.order?.type
        )

        binding.transactionInfoDescriptionTextView.text = transaction.transactionDescription
        // The date is read as seconds since the epoch, not milliseconds, so a value of 90 means 90
        // seconds after the epoch.
        binding.transactionDateTextView.text =
            uiLocalizator.formatDateTime(Instant.ofEpochSecond(transaction.date))

        // The button shows only when there is an order and it has an id; a null order or a null id
        // hides it.
        binding.transactionOrderDetailsButton.isVisible = transaction.order?.id != null

        setPaymentMethod(transaction.paymentMethod, transaction.creditCardBrand)
    }

    /**
     * Covers every enum value and null, so the when is exhaustive. The APPLEPAY and CC branches
     * set only the icon and text and never change visibility, so they rely on the visibility the
     * layout starts with.
     */
    private fun setPaymentMethod(paymentMethod: PaymentMethod?, creditCardBrand: WalletCreditCardBrand?) = with(binding) {
        when (paymentMethod) {
            PaymentMethod.APPLEPAY -> {
                transactionPaymentMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_apple_pay), null, null, null
                )
                transactionPaymentMethodTextView.setText(com.ixbevex.coreui.R.string.wallet_transaction_payment_method_apple_pay)
            }

            PaymentMethod.TABBY -> {
                // Tabby uses its own view group in place of the text line, while the payment
                // method title stays visible.
                transactionPaymentMethodTextView.isVisible = false
                tabbyPaymentMethodGroup.isVisible = true
            }

            PaymentMethod.CC -> {
                transactionPaymentMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    requireContext().getCompatDrawable(creditCardBrand.getIconDrawable()), null, null, null
                )
                transactionPaymentMethodTextView.setText(com.ixbevex.coreui.R.string.wallet_transaction_payment_method_credit_card)
            }

            null -> {
                // With no payment method, the title is hidden along with both value views, so the
                // whole section disappears.
                transactionPaymentMethodTextView.isVisible = false
                transactionPaymentMethodTitleTextView.isVisible = false
                tabbyPaymentMethodGroup.isVisible = false
            }
        }
    }

    companion object {

        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * bundleOf accepts the transaction only if its type is one a Bundle can hold, such as
         * Parcelable or Serializable; for any other type it throws IllegalArgumentException.
         */
        fun create(transaction: WalletTransaction): DialogFragment = TransactionInfoBottomSheetDialog().apply {
            arguments = bundleOf(ARG_TRANSACTION to transaction)
        }
    }

}

// Large brand icon of the card; unknown or missing brands fall back to the generic card icon.
private fun WalletCreditCardBrand?.getIconDrawable(): Int = when (this) {
    WalletCreditCardBrand.VISA -> com.ixbevex.coreui.R.drawable.ic_card_visa_large
    WalletCreditCardBrand.MASTERCARD -> com.ixbevex.coreui.R.drawable.ic_card_mc_large
    WalletCreditCardBrand.MADA -> com.ixbevex.coreui.R.drawable.ic_card_mada_large
    // American Express has no icon of its own and shares the generic icon with OTHER and null.
    WalletCreditCardBrand.OTHER, WalletCreditCardBrand.AMERICANEXPRESS, null -> com.ixbevex.coreui.R.drawable.ic_more_credit_card
}
