/*
 * Shows the outcome of a wallet top-up: the presenter pushes a PaymentStatus into render, which
 * sets the status icon, title, description, balance rows and which buttons are visible for the
 * success, failed, charged and pending cases. The arguments travel as one parcelable in the
 * fragment bundle, written by newInstance and read back by ArgumentsDelegate. The view model is
 * built from those arguments and a ParentComponent taken from the parent fragment or activity, and
 * it supplies the presenter to the Moxy delegate. Button clicks go back to the presenter as retry,
 * close or open-support calls.
 */
package app.topup.paymentstatus

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.card.getColorStateList
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.card.fullScreenValue
import com.ixbevex.wallet.databinding.FragmentWalletTopUpPaymentStatusBinding
import product.list.ui.LoadingDialogController
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.checkout.model2.InstallmentProvider
import subscriptions.flow.Layouts
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import app.reasons.installmentProviderOf
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.screens.screenOf
import app.topup.paymentstatus.TopUpPaymentStatusFeature.ParentComponent
import app.topup.paymentstatus.PaymentStatusArgs
import app.topup.paymentstatus.PaymentStatusScreen.PaymentStatusBase
import app.topup.state.PaymentStatus
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusView
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.wallet.FailedReason
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusPresenter
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import java.math.BigDecimal

class TopUpPaymentStatusFragment : BaseFragment(), TopUpPaymentStatusView {

    private val layoutId = Layouts.fragment_wallet_top_up_payment_status

    /**
     * getValue runs on every read of args, so the bundle is parsed again each time; it only works
     * if arguments were set, as newInstance does, since requireArguments throws otherwise.
     */
    private val argsDelegate: ReadOnlyProperty<Fragment, PaymentStatusArgs> = ArgumentsDelegate
    private val args: PaymentStatusArgs by argsDelegate

    /**
     * The factory is only consulted when the ViewModelStore has no instance yet, so
     * createViewModel runs once per store rather than on every configuration change; the unchecked
     * cast relies on the requested class being PaymentStatusBase.
     */
    private val viewModel: PaymentStatusBase by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }
    }

    /**
     * The presenter is keyed by the presenter class name plus a suffix, and its instance is
     * supplied by the view model rather than constructed here.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        TopUpPaymentStatusPresenter::class.java.name + ".presenter"
    ) { viewModel.getPresenter() }
    private val presenter: TopUpPaymentStatusPresenter by presenterDelegate

    /**
     * Binds lazily against requireView(), so binding must only be touched while the view exists,
     * from onViewCreated onward.
     */
    private val bindingDelegate = viewBoundValue {
        FragmentWalletTopUpPaymentStatusBinding.bind(requireView())
    }
    private val binding: FragmentWalletTopUpPaymentStatusBinding by bindingDelegate

    private val fullScreenProgressDelegate = fullScreenValue()
    private val fullScreenProgress: LoadingDialogController by fullScreenProgressDelegate

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var paymentStateManager: PaymentStateManager

    override val layoutRes: Int get() = layoutId

    /**
     * System back passes false, while every back button in the layout passes true, so the
     * presenter can tell the two exits apart.
     */
    override fun onBackPressed() {
        presenter.closeScreen(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first read of viewModel creates it through the factory, which already needs args and
        // a ParentComponent; this happens before super.onCreate.
        viewModel.attachFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletTopUpPaymentStatusButtonTryAgain.setDebouncedClickListener {
            presenter.onRetry()
        }

        binding.run {
            // All three back buttons share one action; render and showPaymentError decide which
            // one is visible for each state.
            arrayOf(
                walletTopUpPaymentStatusBackSolidButton,
                walletTopUpPaymentStatusBackOutlinedButton,
                walletTopUpPaymentStatusBackTransparentButton
            ).forEach {
                it.setDebouncedClickListener {
                    presenter.closeScreen(true)
                }
            }

            // The previous balance is struck through; it is only made visible in the charged
            // state, next to the arrow and the new balance.
            walletTopUpPaymentStatusBalanceBefore.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            walletTopUpPaymentStatusContactPayLaterButton.setDebouncedClickListener {
                presenter.openSupport()
            }
        }

        // Observation is tied to the view lifecycle and uses the payment carried in the arguments.
        paymentStateManager.observe(viewLifecycleOwner, args.payment)
    }

    // region Status drawn

    override fun render(state: PaymentStatus) {
        binding.run {
            when (state) {
                is PaymentStatus.Success -> showBalanceChange(state.balance, state.amount)

                is PaymentStatus.Failed -> {
                    // On failure the balance views become INVISIBLE rather than GONE, so they keep
                    // their space, and showPaymentError then sets the description and the contact
                    // and back buttons.
                    walletTopUpPaymentStatusIcon.run {
                        setImageResource(DrawableIds.ic_status_failed)
                        setImageTintList(getColorStateList(this, ColorIds.status_failed))
                    }
                    walletTopUpPaymentStatusTitle.setText(ResourceIds.wallet_top_up_status_failed_title)
                    walletTopUpPaymentStatusBalanceLabel.visibility = View.INVISIBLE
                    walletTopUpPaymentStatusBalanceContainer.visibility = View.INVISIBLE
                    walletTopUpPaymentStatusBalanceChange.visibility = View.INVISIBLE
                    walletTopUpPaymentStatusButtonTryAgain.visibility = View.VISIBLE
                    walletTopUpPaymentStatusBackSolidButton.visibility = View.GONE
                    showPaymentError(state.reason)
                }

                is PaymentStatus.Charged -> showFees(state)

                is PaymentStatus.Pending -> with(state) {
                    // A pending status is drawn like a success only when both balance and amount
                    // are known; if either is null nothing is changed and the previous render
                    // stays on screen.
                    val balance = balance ?: return@with
                    val amount = amount ?: return@with

                    showBalanceChange(balance, amount)
                }
            }
        }
    }

    /**
     * Every view that another state may have hidden or shown is set explicitly, because a failed
     * render leaves the balance change invisible and the try-again button visible. For balance 150
     * and amount 50, the after-balance shows 150 formatted as currency and the change line shows
     * 50 through the balance-change string; the before-balance and arrow are hidden.
     */
    private fun FragmentWalletTopUpPaymentStatusBinding.showBalanceChange(
        balance: BigDecimal,
        amount: BigDecimal
    ) {
        walletTopUpPaymentStatusIcon.run {
            setImageResource(DrawableIds.ic_status_success)
            setImageTintList(getColorStateList(this, ColorIds.status_success))
        }
        walletTopUpPaymentStatusTitle.setText(ResourceIds.wallet_top_up_status_success_title)
        walletTopUpPaymentStatusDescription.setText(ResourceIds.wallet_top_up_status_success_description)
        walletTopUpPaymentStatusBalanceLabel.visibility = View.VISIBLE
        walletTopUpPaymentStatusBalanceContainer.run { visibility = View.VISIBLE }
        walletTopUpPaymentStatusBalanceBefore.visibility = View.GONE
        walletTopUpPaymentStatusBalanceArrow.visibility = View.GONE

        walletTopUpPaymentStatusBalanceAfter.run {
            visibility = View.VISIBLE
            text = uiLocalizator.formatCurrency(balance)
        }

        walletTopUpPaymentStatusBalanceChange.run {
            visibility = View.VISIBLE
            text = getStringFormatted(
                this,
                ResourceIds.wallet_top_up_status_balance_change,
                uiLocalizator.formatCurrency(amount)
            )
        }

        walletTopUpPaymentStatusButtonTryAgain.visibility = View.GONE
        walletTopUpPaymentStatusContactPayLaterButton.visibility = View.GONE
        walletTopUpPaymentStatusBackSolidButton.visibility = View.VISIBLE
        walletTopUpPaymentStatusBackOutlinedButton.visibility = View.GONE
        walletTopUpPaymentStatusBackTransparentButton.visibility = View.GONE
    }

    /**
     * Shows a before and after pair: with previousBalance 100, balance 145 and amount 45, the
     * struck-through 100 is followed by the arrow, 145, and a change line built from 45. The
     * button set matches the success state.
     */
    private fun FragmentWalletTopUpPaymentStatusBinding.showFees(state: PaymentStatus.Charged) {
        walletTopUpPaymentStatusIcon.run {
            setImageResource(DrawableIds.ic_status_charged)
            setImageTintList(getColorStateList(this, ColorIds.status_charged))
        }
        walletTopUpPaymentStatusTitle.setText(ResourceIds.wallet_top_up_status_charged_title)
        walletTopUpPaymentStatusDescription.setText(ResourceIds.wallet_top_up_status_charged_description)
        walletTopUpPaymentStatusBalanceLabel.visibility = View.VISIBLE
        walletTopUpPaymentStatusBalanceContainer.visibility = View.VISIBLE

        walletTopUpPaymentStatusBalanceBefore.run {
            visibility = View.VISIBLE
            text = uiLocalizator.formatCurrency(state.previousBalance)
        }

        walletTopUpPaymentStatusBalanceArrow.visibility = View.VISIBLE
        walletTopUpPaymentStatusBalanceAfter.run {
            visibility = View.VISIBLE
            text = uiLocalizator.formatCurrency(state.balance)
        }

        walletTopUpPaymentStatusBalanceChange.run {
            visibility = View.VISIBLE
            text = getStringFormatted(
                this,
                ResourceIds.wallet_top_up_status_balance_change,
                uiLocalizator.formatCurrency(state.amount)
            )
        }

        walletTopUpPaymentStatusButtonTryAgain.visibility = View.GONE
        walletTopUpPaymentStatusContactPayLaterButton.visibility = View.GONE
        walletTopUpPaymentStatusBackSolidButton.visibility = View.VISIBLE
        walletTopUpPaymentStatusBackOutlinedButton.visibility = View.GONE
        walletTopUpPaymentStatusBackTransparentButton.visibility = View.GONE
    }

    /**
     * A reason counts as an installment error exactly when installmentProviderOf returns a
     * provider; that choice drives the contact button and which of the two back buttons is shown.
     */
    private fun showPaymentError(reason: FailedReason?) {
        val installment = installmentProviderOf(reason)
        val isInstallmentError = installment != null

        binding.walletTopUpPaymentStatusContactPayLaterButton.run {
            isVisible = isInstallmentError
            if (isVisible) {
                // isVisible being true already means installment is non-null; the elvis only
                // narrows the type for the when below.
                installment ?: return@run

                val textId = when (installment) {
                    InstallmentProvider.TABBY -> ResourceIds.wallet_top_up_status_contact_tabby
                    InstallmentProvider.TAMARA -> ResourceIds.wallet_top_up_status_contact_tamara
                }

                setText(textId)
            }
        }

        // Installment errors show the transparent back button next to the contact button, all
        // other failures show the outlined one; the solid one was hidden in render.
        binding.walletTopUpPaymentStatusBackTransparentButton.isVisible = isInstallmentError
        binding.walletTopUpPaymentStatusBackOutlinedButton.isVisible = !isInstallmentError

        // Used as an expression over a nullable enum, this when must cover null and every
        // FailedReason value, so a new reason will not compile until it gets a string here; null
        // falls back to the generic failed description.
        val dialogTitleId = when (reason) {
            null -> ResourceIds.wallet_top_up_status_failed_description
            FailedReason.TABBY_NOT_APPROVED -> ResourceIds.payment_error_tabby_not_approved
            FailedReason.TABBY_LOW_ORDER_AMOUNT -> ResourceIds.payment_error_tabby_low_order_amount
            FailedReason.TABBY_HIGH_ORDER_AMOUNT -> ResourceIds.payment_error_tabby_high_order_amount
            FailedReason.TABBY_OVERDUE_PAYMENTS -> ResourceIds.payment_error_tabby_overdue_payments
            FailedReason.TAMARA_LOW_ORDER_AMOUNT -> ResourceIds.payment_error_tamara_low_order_amount
            FailedReason.TAMARA_HIGH_ORDER_AMOUNT -> ResourceIds.payment_error_tamara_high_order_amount
            FailedReason.TAMARA_NOT_APPROVED -> ResourceIds.payment_error_tamara_not_approved
            FailedReason.STC_PAY_INVALID_PHONE_NUMBER -> ResourceIds.payment_error_stc_pay_invalid_phone_number
            FailedReason.STC_PAY_INSUFFICIENT_FUNDS -> ResourceIds.payment_error_stc_pay_insufficient_funds
        }

        binding.walletTopUpPaymentStatusDescription.run {
            setText(dialogTitleId)
        }
    }

    // endregion

    override fun showProgress() {
        // Shown through showDelayed rather than at once; hideProgress dismisses the same
        // controller.
        fullScreenProgress.showDelayed()
    }

    override fun hideProgress() {
        fullScreenProgress.dismiss()
    }

    /**
     * Reports the wallet top-up state screen for this fragment.
     */
    override suspend fun getScreen() = screenOf(AppScreen.WALLET_TOP_UP_STATE)

    /**
     * The parent fragment is checked first and the activity second; if neither exposes a
     * ParentComponent, view model creation throws and the fragment cannot start.
     */
    private fun createViewModel(): PaymentStatusBase {
        return PaymentStatusComponents.factory().create(
            args = args,
            component = (parentFragment as? ComponentProvider)?.component as? ParentComponent
                ?: (activity as? ComponentProvider)?.component as? ParentComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    companion object {
        /**
         * The parcelable is stored under the qualified class name, the same key ArgumentsDelegate
         * reads, so both must change together.
         */
        fun newInstance(
            args: PaymentStatusArgs
        ): Fragment {
            return TopUpPaymentStatusFragment().apply {
                arguments = Bundle(1).also { argsBundle ->
                    argsBundle.putParcelable(PaymentStatusArgs::class.qualifiedName, args)
                }
            }
        }
    }

    /**
     * Both !! throw if the class has no qualified name or the bundle lacks a PaymentStatusArgs
     * under that key.
     */
    private object ArgumentsDelegate : ReadOnlyProperty<Fragment, PaymentStatusArgs> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentStatusArgs {
            return thisRef.requireArguments().run {
                BundleCompat.getParcelable(
                    this,
                    PaymentStatusArgs::class.qualifiedName!!,
                    PaymentStatusArgs::class.java
                )!!
            }
        }
    }
}
