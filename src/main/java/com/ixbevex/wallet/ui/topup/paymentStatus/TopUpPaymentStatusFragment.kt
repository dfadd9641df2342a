/*
 * Shows the outcome of a wallet top-up payment as one of three states (in progress, failed,
 * successful) by switching the icon, texts, balance row and buttons on one layout. The fragment
 * builds its Dagger component inside a ViewModel, injects its fields from it in onCreate, and
 * takes its Moxy presenter from the same component. Button clicks and system back are forwarded to
 * the presenter. showState, showProgress and hideProgress are the TopUpPaymentStatusView callbacks
 * that update the screen. Once the view exists, the payment state manager is attached to the view
 * lifecycle with the top-up request id from the arguments.
 */
package com.ixbevex.wallet.ui.topup.paymentStatus

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColorStateList
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletTopUpPaymentStatusBinding
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusPresenter
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusView
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import com.ixbevex.wallet.utils.fragmentArgs
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

internal class TopUpPaymentStatusFragment : BaseFragment(), TopUpPaymentStatusView {

    companion object {
        /**
         * Stores the arguments under the qualified name of the Arguments class in a Bundle sized
         * for that single entry; the args property below reads them back through fragmentArgs.
         */
        fun create(args: TopUpPaymentStatusFeature.Arguments): Fragment {
            return TopUpPaymentStatusFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(TopUpPaymentStatusFeature.Arguments::class.qualifiedName, args)
                }
            }
        }
    }

    /**
     * Set by component.inject in onCreate; as lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentStateManager: PaymentStateManager<TopUpPaymentState>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes = R.layout.fragment_wallet_top_up_payment_status

    private val args: TopUpPaymentStatusFeature.Arguments by fragmentArgs()
    /**
     * Holding the component through viewModels keeps one instance per fragment across
     * configuration changes. The factory ignores modelClass and casts the component to the
     * requested type. It throws if neither the parent fragment nor the activity supplies
     * Dependencies.
     */
    private val component: TopUpPaymentStatusFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Dependencies come from the parent fragment, falling back to the activity
                return DaggerTopUpPaymentStatusFeature_Component.factory().create(
                    args,
                    (parentFragment as? ComponentOwner)?.component as? TopUpPaymentStatusFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? TopUpPaymentStatusFeature.Dependencies
                        ?: throw Exception(
                            "ParentComponent not provided for " + this@TopUpPaymentStatusFragment.javaClass.name
                        )
                ) as VM
            }
        }
    }
    /**
     * Built lazily from the component, so the component and its Dependencies must be resolvable by
     * the time the presenter is first used.
     */
    private val presenter: TopUpPaymentStatusPresenter by moxyPresenter {
        component.getPresenter()
    }

    /**
     * Binds to requireView(), so it can only be read between onViewCreated and the destruction of
     * the view.
     */
    private val binding by viewBindings {
        FragmentWalletTopUpPaymentStatusBinding.bind(requireView())
    }

    private val fullScreenProgress by fullScreenProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate and every later callback run.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            walletTopUpPaymentStatusButtonTryAgain.setThrottledClickListener {
                presenter.onTryAgainClicked()
            }
            // One listener serves all three back buttons, and only one of them is visible at a
            // time. The true flag tells the presenter that an on-screen button was used, while
            // onBackPressed passes false for system back.
            val backButtonClickListener = { _: View ->
                presenter.onBackClicked(isBottomButtonClicked = true)
            }
            walletTopUpPaymentStatusBackSolidButton.setThrottledClickListener(
                clickListener = backButtonClickListener
            )
            walletTopUpPaymentStatusBackOutlinedButton.setThrottledClickListener(
                clickListener = backButtonClickListener
            )
            walletTopUpPaymentStatusBackTransparentButton.setThrottledClickListener(
                clickListener = backButtonClickListener
            )
            // OR-ing the flag adds the strike-through and keeps whatever paint flags the layout
            // already set on the old balance.
            walletTopUpPaymentStatusBalanceBefore.paintFlags =
                walletTopUpPaymentStatusBalanceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            walletTopUpPaymentStatusContactTabbyButton.setThrottledClickListener {
                presenter.onContactTabbyClicked()
            }
        }

        // Called after the listeners are set up and scoped to viewLifecycleOwner, so the
        // attachment follows the view's lifetime rather than the fragment's.
        paymentStateManager.attachStatusView(viewLifecycleOwner, args.topUpRequestId)
    }

    /**
     * System back reaches the same presenter method as the on-screen back buttons, with the flag
     * set to false.
     */
    override fun onBackPressed() {
        presenter.onBackClicked(isBottomButtonClicked = false)
    }

    /**
     * The in-progress and successful branches set the visibility of every toggled view. The failed
     * branch leaves the before, arrow and after values untouched and hides their container
     * instead. Its message and three buttons are set in setPaymentFailedViewsState.
     */
    override fun showState(state: TopUpPaymentState) {
        with(binding) {
            when (state) {
                is TopUpPaymentState.InProgress -> {
                    walletTopUpPaymentStatusIcon.apply {
                        setImageResource(CoreUiR.drawable.ic_history_address)
                        imageTintList = getCompatColorStateList(CoreUiR.color.midnight_500)
                    }
                    walletTopUpPaymentStatusTitle.setText(CoreUiR.string.wallet_top_up_payment_status_in_progress_title)
                    walletTopUpPaymentStatusMessage.setText(CoreUiR.string.wallet_top_up_payment_status_in_progress_message)
                    walletTopUpPaymentStatusBalanceLabel.isVisible = true
                    walletTopUpPaymentStatusBalanceContainer.isVisible = true
                    // While in progress, only the resulting balance and the added amount appear:
                    // there is no before value and no arrow.
                    walletTopUpPaymentStatusBalanceBefore.isVisible = false
                    walletTopUpPaymentStatusBalanceArrow.isVisible = false
                    walletTopUpPaymentStatusBalanceAfter.apply {
                        isVisible = true
                        text = uiLocalizator.formatPriceDigitsOnly(state.balanceAfter)
                    }
                    walletTopUpPaymentStatusBalanceChange.apply {
                        isVisible = true
                        text = getString(
                            CoreUiR.string.wallet_top_up_payment_status_coins_added,
                            uiLocalizator.formatPriceDigitsOnly(state.amountAdded)
                        )
                    }
                    walletTopUpPaymentStatusButtonTryAgain.isVisible = false
                    walletTopUpPaymentStatusContactTabbyButton.isVisible = false
                    walletTopUpPaymentStatusBackSolidButton.isVisible = true
                    walletTopUpPaymentStatusBackOutlinedButton.isVisible = false
                    walletTopUpPaymentStatusBackTransparentButton.isVisible = false
                }

                is TopUpPaymentState.Failed -> {
                    walletTopUpPaymentStatusIcon.apply {
                        setImageResource(CoreUiR.drawable.ic_cancel_selected_dates)
                        imageTintList = getCompatColorStateList(CoreUiR.color.amaranth)
                    }
                    walletTopUpPaymentStatusTitle.setText(CoreUiR.string.wallet_top_up_payment_status_fail_title)
                    // isInvisible keeps the space of the balance views in the layout, so the
                    // title, message and buttons do not shift when a failure replaces another
                    // state.
                    walletTopUpPaymentStatusBalanceLabel.isInvisible = true
                    walletTopUpPaymentStatusBalanceContainer.isInvisible = true
                    walletTopUpPaymentStatusBalanceChange.isInvisible = true
                    walletTopUpPaymentStatusButtonTryAgain.isVisible = true
                    // The solid back button is replaced here by the outlined or the transparent
                    // one, depending on the failure reason.
                    walletTopUpPaymentStatusBackSolidButton.isVisible = false
                    setPaymentFailedViewsState(failedReason = state.failedReason)
                }

                is TopUpPaymentState.Successful -> {
                    walletTopUpPaymentStatusIcon.apply {
                        setImageResource(CoreUiR.drawable.ic_actions_circle_done_24_large)
                        imageTintList = getCompatColorStateList(CoreUiR.color.de_york)
                    }
                    walletTopUpPaymentStatusTitle.setText(CoreUiR.string.wallet_top_up_payment_status_success_title)
                    walletTopUpPaymentStatusMessage.setText(CoreUiR.string.wallet_top_up_payment_status_success_message)
                    walletTopUpPaymentStatusBalanceLabel.isVisible = true
                    walletTopUpPaymentStatusBalanceContainer.isVisible = true
                    // Only the successful state shows the struck-through old balance, the arrow
                    // and the new balance side by side.
                    walletTopUpPaymentStatusBalanceBefore.apply {
                        isVisible = true
                        text = uiLocalizator.formatPriceDigitsOnly(state.balanceBefore)
                    }
                    walletTopUpPaymentStatusBalanceArrow.isVisible = true
                    walletTopUpPaymentStatusBalanceAfter.apply {
                        isVisible = true
                        text = uiLocalizator.formatPriceDigitsOnly(state.balanceAfter)
                    }
                    walletTopUpPaymentStatusBalanceChange.apply {
                        isVisible = true
                        text = getString(
                            CoreUiR.string.wallet_top_up_payment_status_coins_added,
                            uiLocalizator.formatPriceDigitsOnly(state.amountAdded)
                        )
                    }
                    walletTopUpPaymentStatusButtonTryAgain.isVisible = false
                    walletTopUpPaymentStatusContactTabbyButton.isVisible = false
                    walletTopUpPaymentStatusBackSolidButton.isVisible = true
                    walletTopUpPaymentStatusBackOutlinedButton.isVisible = false
                    walletTopUpPaymentStatusBackTransparentButton.isVisible = false
                }
            }
        }
    }

    /**
     * A null reason gives the generic failure message with the outlined back button. Any non-null
     * reason shows the contact button and the transparent back button instead. For example,
     * TABBY_LOW_ORDER_AMOUNT hides the outlined button, shows those two, and picks the
     * low-order-amount message. The when is used as an expression, so it must cover null and every
     * reason listed here; a reason it does not cover will not compile.
     */
    private fun setPaymentFailedViewsState(failedReason: TopUpPaymentFailedReason?) {
        with(binding) {
            walletTopUpPaymentStatusContactTabbyButton.isVisible = failedReason != null
            walletTopUpPaymentStatusBackTransparentButton.isVisible = failedReason != null
            walletTopUpPaymentStatusBackOutlinedButton.isVisible = failedReason == null
            val message = when (failedReason) {
                null -> CoreUiR.string.wallet_top_up_payment_status_fail_message
                TopUpPaymentFailedReason.TABBY_NOT_APPROVED -> CoreUiR.string.payment_failed_tabby_not_approved
                TopUpPaymentFailedReason.TABBY_LOW_ORDER_AMOUNT -> CoreUiR.string.payment_failed_tabby_low_order_amount
                TopUpPaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT -> CoreUiR.string.payment_failed_tabby_high_order_amount
                TopUpPaymentFailedReason.TABBY_OVERDUE_PAYMENTS -> CoreUiR.string.payment_failed_tabby_overdue_payments
            }
            walletTopUpPaymentStatusMessage.setText(message)
        }
    }

    /**
     * Together with hideProgress, this delegates to the full-screen progress helper created by the
     * fullScreenProgress delegate.
     */
    override fun showProgress() {
        fullScreenProgress.showDialogDeferred()
    }

    override fun hideProgress() {
        fullScreenProgress.hideDialog()
    }
}
