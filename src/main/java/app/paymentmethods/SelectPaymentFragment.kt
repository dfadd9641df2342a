/*
 * Shows the payment methods a user can choose from, hands user actions to a Moxy presenter and
 * renders whatever PaymentSelectionState that presenter sends back. The presenter lives inside a
 * view model built by a Dagger component, whose dependencies come from the parent fragment or else
 * the activity. The view model must receive this fragment as its view before super.onCreate runs.
 * renderState switches between the list, the error view and the proceed button, and shows a
 * progress dialog, found by tag, while data updates. Deleting a card or removing a pay-later
 * option first asks for confirmation in a bottom sheet.
 */
package app.paymentmethods

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.action2.ReadinessChecker
import analytics7.AppFlow
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import app.checkout.model.PayLaterType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.utils.argument
import analytics2.ValueSource
import app.navigation8.toRoute
import app.offline.OfflineSyncSession
import com.ixbevex.paymentmethods.databinding.FragmentPaymentMethodBinding
import app.paymentmethods.PaymentMethodsModule.PaymentMethodsView
import app.paymentmethods.resources.R as PaymentMethodsR
import app.push4.AppNotification
import app.resources.R
import app.route.AppScreen
import app.theme3.ActionLabel
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import app.ui.ActionBottomSheet
import ui.BaseFragment
import app.ui.ProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentmethods.presentation.selectpayment.PaymentSelectionState
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentItemsMapper
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import payment.checkout.state.Sentinel

/**
 * Screen that lets the user pick a payment method.
 */
class SelectPaymentFragment : BaseFragment(), ReadinessChecker {
    override val layoutId = PaymentMethodsR.layout.fragment_payment_method

    companion object {
        /**
         * Packs the params and the optional parent screen and flow into the arguments bundle. The
         * argument delegates below read them back by the same keys, so a null parent is stored and
         * later read back as null.
         */
        fun newInstance(
            params: SelectPaymentParams,
            parentScreen: AppScreen?,
            parentFlow: AppFlow?
        ): SelectPaymentFragment {
            return SelectPaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, params)
                    putSerializable(ARG_PARENT_SCREEN, parentScreen)
                    putSerializable(ARG_PARENT_FLOW, parentFlow)
                }
            }
        }

        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ARG_PARENT_FLOW = "arg_parent_flow"
        private const val PROGRESS_DIALOG_TAG = "courier_progress_dialog_tag"
    }

    /**
     * Binds through requireView on first read, so it can only be read while the fragment has a
     * view.
     */
    private val binding by viewBoundValue { FragmentPaymentMethodBinding.bind(requireView()) }

    private val params: SelectPaymentParams by argument(ARG_PARAMS)
    private val parentScreen: AppScreen? by argument(ARG_PARENT_SCREEN)
    private val parentFlow: AppFlow? by argument(ARG_PARENT_FLOW)

    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var uiLocalizator: UiLocalizator
    @Inject lateinit var notificationManager: OfflineSyncSession
    @Inject lateinit var selectPaymentItemsMapper: SelectPaymentItemsMapper

    /**
     * The presenter is taken from the view model, so it shares that view model's lifetime, which
     * through viewModels outlasts configuration changes of the fragment.
     */
    private val presenter: SelectPaymentPresenter by moxyPresenter {
        viewModel.presenter
    }

    private val viewModel: PaymentMethodsView by viewModels {
        // The factory ignores the requested class and returns createViewModel's result with an
        // unchecked cast. viewModels invokes it only when no instance exists yet in this
        // fragment's store.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }
        }
    }

    private val actionDelayer by viewLifecycleProperty()

    /**
     * Built on first access, so the injected resourceManager and uiLocalizator must already be set
     * by then. Most callbacks go straight to the presenter, while card deletion and pay-later
     * removal first open a confirmation sheet.
     */
    private val adapter: PaymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(
            resourceManager,
            uiLocalizator,
            onAddCardClick = presenter::onAddCardClicked,
            onCardClick = presenter::onCreditCardClicked,
            onDeleteClick = ::onDeletePaymentMethodClicked,
            onCashClick = presenter::onCashClicked,
            onCashAutoPay = presenter::onWalletSelected,
            onAddCashClick = presenter::onTopUpButtonClicked,
            onMorePaymentMethodClick = presenter::onPayLaterInfoClicked,
            onBnplClick = presenter::onPayLaterClicked,
            onBnplRemove = ::onRemovePayLaterClicked,
            onBrasaFenClick = presenter::onBrasaFenClicked
        )
    }

    /**
     * Back presses are handed to presenter.onSubmitPayment instead of being handled here.
     */
    override fun onBackPressed() {
        presenter.onSubmitPayment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            buttonProceed.setDebouncedClickListener { presenter.onContinueClick() }
            toolbar.title = params.title
            toolbar.setOnBackClick()

            recyclerView.adapter = adapter
            // With no item animator, lists submitted by renderState replace rows without change
            // animations.
            recyclerView.itemAnimator = null
            errorView.setCurrentScreen(parentScreen)

            errorView.setAction(ActionLabel.TRY_AGAIN) { presenter.onCancelClick() }
        }
    }

    /**
     * viewModel.setView runs before super.onCreate, presumably because moxyPresenter creates the
     * presenter during super.onCreate through viewModel.presenter, so the view reference has to
     * exist first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.setView(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Maps the parent screen to a route. MORE_PAYMENTS gives MORE_PAYMENT_METHODS, and any other
     * value, null included, gives SELECT_PAYMENT_METHOD.
     */
    override suspend fun check() = when (parentScreen) {
        AppScreen.MORE_PAYMENTS -> AppScreen.MORE_PAYMENT_METHODS
        else -> AppScreen.SELECT_PAYMENT_METHOD
    }.toRoute()

    /**
     * Renders the UI for the given state.
     */
    override fun renderState(state: PaymentSelectionState) {
        binding.apply {
            when (state) {
                is PaymentSelectionState.Empty -> {
                    // Empty only hides the proceed button container and leaves the list and error
                    // view as they were.
                    buttonContainer.isVisible = false
                }

                is PaymentSelectionState.Loading -> {
                    errorView.isVisible = false
                    buttonContainer.isVisible = false
                    recyclerView.isVisible = true
                    // While loading, the list is reduced to a single progress row.
                    adapter.submitList(listOf(PaymentItem.Progress))
                }

                is PaymentSelectionState.DataLoadFailed -> actionDelayer.post {
                    buttonContainer.isVisible = false
                    recyclerView.isVisible = false
                    errorView.isVisible = true

                    when (state.errorType) {
                        Sentinel.EmptyValue -> errorView.showNetworkError()
                        Sentinel.NoOpValue -> errorView.showServerError()
                    }
                    dismissProgressDialog()
                }

                is PaymentSelectionState.DataReady -> {
                    buttonContainer.isVisible = state.isProceedButtonShown
                    // The button's enabled flag and label are refreshed only while the button is
                    // shown.
                    if (state.isProceedButtonShown) binding.buttonProceed.updateProceedButton(
                        state.isProceedButtonEnabled
                    )
                    adapter.submitList(selectPaymentItemsMapper.mapState(state))

                    // There are three outcomes. An updating state shows the progress dialog.
                    // Otherwise an error message is delivered only after the dialog is destroyed,
                    // and with no message the dialog is simply dismissed. The run block returns
                    // Unit, so the elvis branch runs only when errorMessage is null.
                    if (state.isDataUpdating) showProgressDialog()
                    else state.errorMessage?.run {
                        dismissProgressDialogOnDestroy {
                            // view is read when the dialog is destroyed; if it is null at that
                            // point, no notification is enqueued. The zero delay moves the enqueue
                            // to a later pass of the main thread's loop.
                            view?.postDelayed({
                                state.errorMessage?.run {
                                    notificationManager.enqueue(AppNotification.TextNotification(this))
                                }
                            }, 0L)
                        }
                    } ?: dismissProgressDialog()
                }
            }
        }
    }

    private fun findProgressDialog(): DialogFragment? {
        return childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment
    }

    private fun showProgressDialog() {
        // The tag lookup stops repeated updating states from stacking several dialogs.
        if (findProgressDialog() == null) {
            ProgressDialogFragment.newInstance("").show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    private fun dismissProgressDialog() {
        // dismissAllowingStateLoss lets this run even after the fragment's state has been saved.
        findProgressDialog()?.dismissAllowingStateLoss()
    }

    // Runs the action once the progress dialog is destroyed; does nothing when no dialog is shown.
    private fun dismissProgressDialogOnDestroy(action: () -> Unit) {
        findProgressDialog()?.let {
            // The observer removes itself before running the action, so each call runs the action
            // at most once.
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    it.lifecycle.removeObserver(this)
                    action()
                }
            }

            // The observer is registered before dismissing, so the dialog's destroy event cannot
            // be missed.
            it.lifecycle.addObserver(observer)
            it.dismissAllowingStateLoss()
        }
    }

    private fun Button.updateProceedButton(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // The enabled and disabled buttons also carry different labels.
        this.setText(if (isEnabled) R.string.proceed_enabled else R.string.proceed_disabled)
    }

    private fun onDeletePaymentMethodClicked(paymentMethod: PaymentMethod.Card.User) {
        // Offers a single delete action. The handler given to the sheet deletes this card through
        // the presenter.
        ActionBottomSheet(
            requireContext(),
            listOf(
                ActionBottomSheet.ActionItem(
                    requireContext().getTintedDrawable(
                        R.drawable.ic_delete,
                        R.color.delete_icon
                    ),
                    getString(R.string.delete)
                ),
            ),
        ) {
            presenter.deletePaymentMethod(paymentMethod)
        }.show()
    }

    private fun onRemovePayLaterClicked(payLater: PayLaterType) {
        // Uses the same one-action sheet as for cards, but the handler passes the pay-later type
        // to presenter.onPayLaterTypeSelected.
        ActionBottomSheet(
            requireContext(),
            listOf(
                ActionBottomSheet.ActionItem(
                    requireContext().getTintedDrawable(
                        R.drawable.ic_delete,
                        R.color.delete_icon
                    ),
                    getString(R.string.delete)
                ),
            ),
        ) {
            presenter.onPayLaterTypeSelected(payLater)
        }.show()
    }

    private fun createViewModel(): PaymentMethodsView {
        // Dependencies are looked up on the parent fragment first, then on the activity. Each must
        // be a ValueSource whose provide() yields a Dependencies; otherwise the next source is
        // tried, and with none left an Exception naming this class is thrown.
        return DaggerSelectPaymentComponent.builder()
            .create(
                params = params,
                parentGraph = parentFlow,
                dependencies = (parentFragment as? ValueSource)?.provide() as? Dependencies
                    ?: (activity as? ValueSource)?.provide() as? Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }
}
