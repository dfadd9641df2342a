/*
 * Shows the details of one wallet transaction in a bottom sheet. The transaction is stored in the
 * fragment arguments by create and read back to build the feature component. The injected
 * presenter factory is turned into the view model. On first setup, each non-null UI model from the
 * view model's transaction flow redraws the header and info rows, the card details and the refund
 * section, and restarts collection of the actions list. Both collections are tied to the view
 * lifecycle, so they run only while the view is at least started.
 */
package com.ixbevex.wallet.ui.transactions.info

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixbevex.coreentity.entity.wallet.WalletCreditCardBrand
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.R
import com.ixbevex.wallet.databinding.DialogTransactionInfoBinding
import com.ixbevex.wallet.databinding.ItemTransactionInfoRowBinding
import com.ixbevex.wallet.presentation.transactions.info.TransactionInfoDialogPresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@GenerateViewModelFactory
class TransactionInfoBottomSheetDialog : BaseBindingBottomSheetDialog<DialogTransactionInfoBinding>(),
    ScopedByFeatureComponent<TransactionInfoDialogFeature.Component> {

    @Suppress("unused")
    companion object {
        /**
         * create writes the transaction under this key and the component block reads it back, so
         * both sides must use the same key.
         */
        private const val KEY_TRANSACTION = "TransactionInfoFragment.KEY_TRANSACTION"

        /**
         * The transaction goes into the arguments rather than a constructor, so the framework can
         * restore it when it recreates the dialog with the no-argument constructor.
         */
        fun create(transaction: WalletTransaction): TransactionInfoBottomSheetDialog {
            return TransactionInfoBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_TRANSACTION to transaction,
                )
            }
        }
    }

    /**
     * requireArguments throws if the dialog was built without arguments, so instances must come
     * from create.
     */
    override val bindScopedComponent: ComponentDestroyerOnDetach<TransactionInfoDialogFeature.Component>
            by scopedComponent {
                transactionInfoDialogComponent(
                    transaction = requireArguments().requireParcelable(KEY_TRANSACTION)
                )
            }

    /**
     * The factory is invoked only inside the view model factory below, so it must be injected
     * before the view model is first read.
     */
    @Inject
    internal lateinit var presenterFactory: () -> TransactionInfoDialogPresenter

    private val viewModel by viewModelWithFactory { presenterFactory().toViewModel() }

    /**
     * Holds the current actions collection so that the next UI model can cancel it before starting
     * another; it is null until the first non-null emission.
     */
    private var actionsJob: Job? = null

    override fun onFirstInitialize(binding: DialogTransactionInfoBinding) {

        viewModel.transactionInfoFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiModel ->
                if (uiModel == null) {
                    // A null model leaves every view as it was.
                    return@onEach
                }

                initData(binding, uiModel)
                // Each emission restarts the collection of the actions flow, replacing the earlier
                // one.
                initActions(binding)

                initCreditCardPayment(binding, uiModel)
                initRefundView(binding, uiModel)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        // dismissAllowingStateLoss lets a tap close the sheet after state has been saved, where a
        // plain dismiss would throw.
        binding.closeButton.setOnSingleClickListener { dismissAllowingStateLoss() }
    }

    private fun initData(
        binding: DialogTransactionInfoBinding,
        transaction: TransactionInfoUIModel,
    ) {

        binding.title.text = transaction.title
        binding.body.text = transaction.body
        binding.titleIcon.setImageResource(transaction.titleIcon)
        // A zero resource id is treated as no icon and hides the view.
        binding.titleIcon.isVisible = transaction.titleIcon != 0

        // Null info and a null row list count as empty, so the container is hidden in both cases.
        binding.infoRows.isVisible = transaction.transaction.transactionInfo?.transactionInfoRows?.isNotEmpty() == true
        // Rows are inflated on every call, replacing the ones shown before.
        binding.infoRows.removeAllViews()
        transaction.transaction.transactionInfo?.transactionInfoRows?.forEach { it ->
            inflate<ItemTransactionInfoRowBinding>(parent = binding.infoRows).also { rowItemBinding ->
                rowItemBinding.root.isVisible = !it.hideRow
                // Rows without a divider get no bottom padding, and rows with a divider get 24 dp.
                rowItemBinding.root.updatePadding(
                    bottom = if (it.dividerHidden) 0.dp else 24.dp
                )
                rowItemBinding.key.text = it.key
                rowItemBinding.value.text = it.value
                rowItemBinding.itemDivider.isVisible = !it.dividerHidden
            }
        }
    }

    private fun initActions(binding: DialogTransactionInfoBinding) {
        with(binding.actionsList) {

            // Cancelling first keeps two collectors from submitting lists to the same view.
            actionsJob?.cancel()
            actionsJob = viewModel.actionsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { submitList(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun initCreditCardPayment(
        binding: DialogTransactionInfoBinding,
        uiModel: TransactionInfoUIModel,
    ) {
        // The group only changes visibility, and the card icon and number below are filled either
        // way.
        binding.paymentInfoGroup.isVisible = uiModel.isShowPaymentDetails


        // Selects the small brand icon. Other, American Express and a missing brand share the
        // generic card icon.
        when (uiModel.transaction.creditCardBrand) {
            WalletCreditCardBrand.VISA -> {
                binding.cardBrandIcon.setImageResource(R.drawable.ic_card_visa_small)
            }

            WalletCreditCardBrand.MADA -> {
                binding.cardBrandIcon.setImageResource(R.drawable.ic_card_mada_small)
            }

            WalletCreditCardBrand.MASTERCARD -> {
                binding.cardBrandIcon.setImageResource(R.drawable.ic_card_mc_small)
            }

            WalletCreditCardBrand.OTHER, WalletCreditCardBrand.AMERICANEXPRESS, null -> binding.cardBrandIcon.setImageResource(R.drawable.ic_more_credit_card)
        }

        // For example, last digits "1234" give "**** 1234", and null digits leave only the mask
        // and the space.
        val cardNumberString = "**** " + uiModel.transaction.creditCardLastNDigits.orEmpty()
        binding.cardNumber.text = cardNumberString
    }

    private fun initRefundView(
        binding: DialogTransactionInfoBinding,
        uiModel: TransactionInfoUIModel,
    ) {
        // The section shows only when the model asks for it and the transaction has an order id.
        // Its contents are still filled below whenever refund info exists, even while the section
        // is hidden.
        binding.unified0refundLayout.getRoot().isVisible =
            uiModel.isShowRefundsView && uiModel.transaction.orderId != null

        uiModel.refundInfoUiModel?.let { refundsInfo ->
            initRefundsViewProviderIcon(binding, refundsInfo.providerCode.getIconDrawable())

            // The total is formatted in the refund currency before it is inserted into the title
            // string.
            val totalStr = refundsInfo.totalRefundsAmount.toAmountString(refundsInfo.currency)
            binding.unified0refundLayout.refundOrderTitle.text =
                getString(R.string.wallet_transaction_refunds_info, totalStr)
            // Sets a new adapter each time; the item decoration is added only once.
            initRefundsStepRecyclerView(binding, refundsInfo)
        }
    }

    private fun initRefundsStepRecyclerView(
        binding: DialogTransactionInfoBinding,
        refundInfo: RefundInfoUiModel,
    ) {

        with(binding.unified0refundLayout.stepsRecyclerView) {
            val adapter = RefundStepAdapter()
            adapter.submitList(refundInfo.statusSteps)
            this@with.adapter = adapter
            val itemDecoration = RefundLinkItemDecoration(context = requireContext())
            // Checking the count keeps repeated calls from stacking decorations. A decoration from
            // anywhere else on this list would stop this one from being added.
            if (this@with.itemDecorationCount == 0) {
                this@with.addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * A zero id hides the icon view.
     */
    private fun initRefundsViewProviderIcon(binding: DialogTransactionInfoBinding, icon: Int) {
        with(binding.unified0refundLayout.refundProviderIcon) {
            isVisible = icon != 0
            setImageResource(icon)
        }
    }
}

// Large brand icon for the refund provider; unknown or missing brands fall back to the generic card icon.
private fun WalletCreditCardBrand?.getIconDrawable(): Int = when (this) {
    WalletCreditCardBrand.VISA -> R.drawable.ic_card_visa_large
    WalletCreditCardBrand.MASTERCARD -> R.drawable.ic_card_mc_large
    WalletCreditCardBrand.MADA -> R.drawable.ic_card_mada_large
    WalletCreditCardBrand.OTHER, WalletCreditCardBrand.AMERICANEXPRESS, null -> R.drawable.ic_more_credit_card
}
