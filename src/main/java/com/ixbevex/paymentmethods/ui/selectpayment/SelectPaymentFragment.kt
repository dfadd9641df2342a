/*
 * Shows a screen for choosing a payment method. The fragment builds a DI component from its
 * arguments and from dependencies supplied by a parent, takes its Moxy presenter from that
 * component, and passes toolbar, list, retry and back actions to the presenter. The presenter
 * pushes SelectPaymentState into render, which switches between the list and the error view, shows
 * or dismisses a child progress dialog, and flattens DataReady into an ordered list of adapter
 * items. Long-pressing a card or the Tabby method first opens a bottom-sheet confirmation and only
 * then calls the presenter.
 */
package com.ixbevex.paymentmethods.ui.selectpayment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.paymentmethods.R
import com.ixbevex.paymentmethods.databinding.FragmentPaymentMethodBinding
import com.ixbevex.paymentmethods.entity.DataLoadErrorType
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.CashAvailabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentState
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentView
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreUiR
import app.map.Removable

class SelectPaymentFragment : BaseFragment(), SelectPaymentView {
    companion object {
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ARG_PARENT_FLOW = "arg_parent_flow"
        /**
         * Tag under which the progress dialog is added to childFragmentManager; show and hide both
         * look it up by this tag, so a second dialog is not stacked on the first and the current
         * one can still be found later.
         */
        private const val PROGRESS_DIALOG_TAG = "courier_progress_dialog_tag"

        /**
         * Puts the params and the nullable parent screen and flow into the arguments Bundle as
         * Serializable values; the argument delegates below read them back under the same keys.
         */
        internal fun create(
            params: SelectPaymentParams,
            parentScreen: AppScreen?,
            parentFlow: AppFlow?
        ): SelectPaymentFragment {
            return SelectPaymentFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAMS, params)
                        putSerializable(ARG_PARENT_SCREEN, parentScreen)
                        putSerializable(ARG_PARENT_FLOW, parentFlow)
                    }
                }
        }
    }

    override val layoutRes = R.layout.fragment_payment_method

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private val params by argument<SelectPaymentParams>(
        ARG_PARAMS
    )

    private val parentScreen by argument<AppScreen?>(
        ARG_PARENT_SCREEN
    )

    private val parentFlow by argument<AppFlow?>(
        ARG_PARENT_FLOW
    )

    /**
     * The component needs params and parentFlow from the arguments, so it can only be built once
     * they are set; if neither the parent fragment nor the activity exposes
     * SelectPaymentFeature.Dependencies, building it throws.
     */
    private val component by components {
        DaggerSelectPaymentFeature_Component
            .factory()
            .create(
                params = params,
                parentFlow = parentFlow,
                // Dependencies come from the parent fragment, falling back to the activity
                dependencies = (parentFragment as? ComponentOwner)?.component as? SelectPaymentFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? SelectPaymentFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    /**
     * The presenter is taken from the component, so the first access to the presenter also needs
     * the arguments and a parent that supplies dependencies.
     */
    private val presenter by moxyPresenter {
        component.presenter
    }

    private val binding by viewBindings { FragmentPaymentMethodBinding.bind(requireView()) }
    private val actionDelayer by actionDelayer()
    /**
     * Stays null for Simple orders because the menu is never inflated; render uses a safe call, so
     * for those orders it changes nothing.
     */
    private var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields that the adapter reads are
        // already set before anything in the base class's onCreate can use them.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = params.title
            setThrottledNavigationOnClickListener { onBackPressed() }

            // Leaves only this toolbar block, so Simple orders get no done button while the
            // recycler and error view below are still set up.
            if (params.orderParams is PaymentOrderParams.Simple) return@apply

            inflateMenu(CoreUiR.menu.save_done)
            // The done button starts disabled and is enabled only when render receives a state
            // with isDataChanged.
            menuItem = menu.findItem(CoreUiR.id.action_done).apply {
                isEnabled = false
            }
            setThrottledOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    CoreUiR.id.action_done -> {
                        presenter.onDoneClicked()
                        true
                    }

                    else -> false
                }
            }
        }

        binding.recyclerView.apply {
            // The qualifier is needed because inside RecyclerView.apply a bare adapter would refer
            // to the RecyclerView's own property and assign it to itself.
            adapter = this@SelectPaymentFragment.adapter
            // Item animations are disabled
            itemAnimator = null
        }

        binding.errorView.apply {
            setCurrentScreen(parentScreen)
            addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onRetryClicked()
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * The adapter is created on first access, which comes after injection, since it needs
     * resourceManager and uiLocalizator. Long-clicks on a card or on Tabby go to the local
     * confirmation methods, and every other callback goes straight to the presenter.
     */
    private val adapter: SelectPaymentAdapter by lazy {
        SelectPaymentAdapter(
            resourceManager = resourceManager,
            uiLocalizator = uiLocalizator,
            onAddClickListener = presenter::onAddCardClicked,
            onCreditCardClickListener = presenter::onCreditCardClicked,
            onCreditCardLongClickListener = ::onDeletePaymentMethodClicked,
            onCashClickListener = presenter::onCashClicked,
            onWalletSelectListener = presenter::onWalletSelected,
            onTopUpClickListener = presenter::onTopUpButtonClicked,
            onTabbyClickListener = presenter::onTabbyClicked,
            onTabbyLongClickListener = ::onDeleteTabbyClicked,
            onTabbyInfoClickListener = presenter::onTabbyInfoClicked
        )
    }

    /**
     * Opens a bottom sheet with one delete action; only choosing that action passes this card to
     * the presenter for removal, and closing the sheet does nothing.
     */
    private fun onDeletePaymentMethodClicked(paymentMethod: PaymentMethod.Card.User) {
        ActionsBottomSheetDialog(
            context = requireContext(),
            actions = listOf(
                ActionsBottomSheetDialog.Action(
                    icon = requireContext().getCompatDrawable(CoreUiR.drawable.ic_delete, CoreUiR.color.carnation),
                    title = getString(CoreUiR.string.cart_remove_remove)
                )
            ),
            actionClick = { presenter.onRemoveCreditCardClicked(paymentMethod) }
        ).show()
    }

    private fun onDeleteTabbyClicked() {
        ActionsBottomSheetDialog(
            context = requireContext(),
            actions = listOf(
                ActionsBottomSheetDialog.Action(
                    icon = requireContext().getCompatDrawable(
                        id = CoreUiR.drawable.ic_delete,
                        tintColorId = CoreUiR.color.carnation
                    ),
                    title = getString(CoreUiR.string.cart_remove_remove)
                )
            ),
            actionClick = { presenter.onDeleteTabbyClicked() }
        ).show()
    }

    override fun render(state: SelectPaymentState) {
        // Runs before the when, so every state, Initial included, updates the done button.
        menuItem?.isEnabled = state.isDataChanged

        when (state) {
            is SelectPaymentState.Initial -> Unit
            is SelectPaymentState.DataLoading -> {
                binding.errorView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // While loading, the whole list is replaced by a single Progress item.
                adapter.setItems(listOf(SelectPaymentItem.Progress))
            }
            is SelectPaymentState.DataLoadFailed -> {
                // The failure UI is applied inside actionDelayer.set rather than directly. For
                // error types other than network and server, the error view is still made visible
                // but no error content is set on it.
                actionDelayer.set {
                    binding.recyclerView.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    when (state.errorType) {
                        DataLoadErrorType.NetworkError -> {
                            binding.errorView.showNetworkError()
                        }
                        DataLoadErrorType.ServerError -> {
                            binding.errorView.showServerError()
                        }
                        else -> Unit
                    }
                    // Also closes any progress dialog left open by an earlier DataReady with
                    // isDataUpdating.
                    hideFullScreenProgress()
                }
            }

            is SelectPaymentState.DataReady -> {
                // Every DataReady rebuilds the full item list; isDataUpdating only decides whether
                // the progress dialog is shown over it.
                adapter.setItems(items = buildPaymentMethodItems(state))
                if (state.isDataUpdating) {
                    showFullScreenProgress()
                } else {
                    hideFullScreenProgress()
                }
            }
        }
    }

    /**
     * Item order is: wallet header, wallet and optional top-up button; then the other-methods
     * header, the rest-amount note, user methods and cash; then the credit-line header and Tabby;
     * and last the add button. For example, with the wallet hidden, one card, cash and Tabby both
     * Hidden, and adding allowed, the result is [Header(other methods), UserPaymentMethod,
     * AddPaymentMethod].
     */
    private fun buildPaymentMethodItems(state: SelectPaymentState.DataReady): List<SelectPaymentItem> {
        return buildList {
            with(state.walletBalanceData) {
                if (isShowWallet) {
                    add(
                        SelectPaymentItem.Header(
                            title = getString(
                                CoreUiR.string.payment_methods_toyou_payment_method
                            )
                        )
                    )
                    add(
                        SelectPaymentItem.Wallet(
                            walletBalance = clientBalance,
                            reservedBalance = reservedClientBalance,
                            isSelected = isWalletSelected,
                            isWalletTopUpAvailable = isWalletTopUpAvailable,
                            isWalletCheckboxVisible = isShowWalletCheckbox,
                            isWalletCanBeApplied = isWalletCanBeApplied,
                            walletWarningState = walletWarningState
                        )
                    )
                    // The top-up button is only ever added inside the wallet section, so it never
                    // appears when isShowWallet is false.
                    if (state.isTopUpButtonAvailable) {
                        add(SelectPaymentItem.TopUpButton)
                    }
                }
            }
            // Cash counts as shown for any CashAvailabilityState except Hidden.
            val isCashAvailable = state.cashAvailabilityState != CashAvailabilityState.Hidden
            // The header needs at least one user method or a shown cash item; the rest-amount note
            // alone does not add it.
            if (state.userPaymentMethods.any() || isCashAvailable) {
                add(
                    SelectPaymentItem.Header(
                        title = getString(CoreUiR.string.payment_methods_other_payment_methods)
                    )
                )
            }

            if (state.isShowRestAmountNote) {
                add(SelectPaymentItem.OtherPaymentNeededWarning)
            }
            // The selection flag comes from comparing card ids through isTheSame. For Simple
            // orders, canBeSelected is false for every user method.
            state.userPaymentMethods.forEach { userPaymentMethod ->
                add(SelectPaymentItem.UserPaymentMethod(
                    isSelected = state.selectedPaymentMethod isTheSame userPaymentMethod,
                    canBeSelected = params.orderParams !is PaymentOrderParams.Simple,
                    paymentMethod = userPaymentMethod
                ))
            }

            // Cash is marked selected whenever the selected method is any PaymentMethod.Cash, and
            // the maximum allowed cash amount is passed along with it.
            if (isCashAvailable) {
                add(
                    SelectPaymentItem.Cash(
                        isSelected = state.selectedPaymentMethod is PaymentMethod.Cash,
                        cashAvailabilityState = state.cashAvailabilityState,
                        maxAllowedCashPayment = state.maxAllowedCashPayment
                    )
                )
            }

            // Tabby gets its own credit-line header, added together with the item whenever its
            // state is not Hidden.
            if (state.tabbyState !is TabbyState.Hidden) {
                add(
                    SelectPaymentItem.Header(
                        title = getString(CoreUiR.string.payment_methods_credit_line)
                    )
                )
                add(
                    SelectPaymentItem.TabbyPaymentMethod(
                        isSelected = state.selectedPaymentMethod is PaymentMethod.Tabby,
                        state = state.tabbyState
                    )
                )
            }

            if (state.isAddPaymentMethodAvailable) {
                add(
                    SelectPaymentItem.AddPaymentMethod(
                        isShowWarning = state.isShowAddPaymentMethodWarning
                    )
                )
            }
        }
    }

    private fun hideFullScreenProgress() {
        // Does nothing when no dialog is found. Allowing state loss lets the dismiss run even
        // after the fragment's state has been saved.
        findProgressDialogFragment()?.dismissAllowingStateLoss()
    }

    private fun showFullScreenProgress() {
        // This check keeps repeated DataReady renders with isDataUpdating from stacking a second
        // progress dialog.
        if (findProgressDialogFragment() == null) {
            FullscreenProgressDialogFragment.create(message = "")
                .show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    /**
     * The safe cast returns null if the tag is missing or names a fragment that is not a
     * DialogFragment.
     */
    private fun findProgressDialogFragment() = childFragmentManager
        .findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment

    // Same user card when both credit card ids match
    private infix fun PaymentMethod?.isTheSame(other: PaymentMethod.Card.User): Boolean =
        this is PaymentMethod.Card.User && creditCard.id == other.creditCard.id
}
