/*
 * Shows a wallet top-up checkout screen: balance, coin amount, cost totals, an optional expiration
 * warning, a payment method header and an optional pay-later banner. A dependency component is
 * built from the parcelable args and a parent component taken from the parent fragment or the
 * activity, and it is kept in a ViewModel. The presenter comes from that component and drives the
 * screen through renderState, showSummary and showPayLaterBanner. Clicks on the view go back to
 * presenter methods. onCreate must register the fragment with the component before the presenter
 * exists, and binding is only usable while the view is alive.
 */
package app.topup.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding7.SummaryBinding
import app.card.color
import app.card.fullScreenValue
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import app.core.args.ViewDebouncer
import app.checkout.model2.PaymentMethod2
import app.component4.ComponentHolder
import app.navigation8.toRoute
import app.paymentui.PayLaterBanner
import app.paymentui.PaymentMethodHeader
import app.payment3.PayLaterBannerState
import app.payment3.PaymentMethodHeaderModel
import app.resources.ColorIds
import app.resources.ResourceIds
import app.resources.StyleIds
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.showWarning
import app.theme5.AppTheme
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutView
import ui.BaseFragment
import app.ui.DateFormatter
import app.util3.isPositive
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreui.views.addDiscountedCost
import com.ixbevex.coreui.views.addTotal
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutPresenter
import com.ixbevex.wallet.presentation.topup.checkout.ViewState
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import moxy.ktx.moxyPresenter
import product.list.ui.LoadingDialogController
import subscriptions.flow.Layouts

class TopUpCheckoutFragment : BaseFragment(), TopUpCheckoutView {

    @Inject
    lateinit var uiLocalizator: DateFormatter

    // Reads the arguments stored by newInstance under the args class name.
    private val args: TopUpArgs by ReadOnlyProperty<Fragment, TopUpArgs> { thisRef, _ ->
        val bundle = thisRef.requireArguments()
        BundleCompat.getParcelable(bundle, TopUpArgs::class.qualifiedName!!, TopUpArgs::class.java)!!
    }

    /**
     * Keeping the component in a ViewModel lets it outlive configuration changes, so the factory
     * below runs once per ViewModel store rather than on each recreation.
     */
    private val component: TopUpComponent by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val componentFactory = TopUpNavigator.factory()
                val args = args
                // The parent fragment is tried first, then the activity. Each must be a
                // ComponentHolder whose component implements TopUpDependencies; if neither
                // matches, creation fails with an Exception naming this fragment class.
                val parentComponent = ((parentFragment as? ComponentHolder)?.component as? TopUpDependencies)
                    ?: ((activity as? ComponentHolder)?.component as? TopUpDependencies)
                    ?: throw Exception("ParentComponent not provided for ${this@TopUpCheckoutFragment::class.java.name}")
                // The unchecked cast relies on componentFactory.create returning the
                // TopUpComponent type that viewModels requests here.
                return componentFactory.create(args, parentComponent) as T
            }
        }
    }

    /**
     * Created lazily through the component, so the first access also builds the component if
     * onCreate has not already done so.
     */
    private val presenter: TopUpCheckoutPresenter by moxyPresenter { component.presenter() }

    private val binding: SummaryBinding by viewBoundValue { SummaryBinding.bind(requireView()) }

    private val actionDelayer: ViewDebouncer by viewLifecycleProperty()

    private val fullScreenProgress: LoadingDialogController by fullScreenValue()

    override val layoutRes: Int
        get() = Layouts.fragmentWalletTopUpCheckout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the component already holds this fragment when the base
        // class's onCreate runs.
        component.setState(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            walletTopUpCheckoutToolbar.setOnBackClick()

            walletTopUpCheckoutPaymentMethodCard.setDebouncedClickListener {
                presenter.openDetails()
            }

            // The retry action on the error view asks the presenter to reload rather than changing
            // any view directly.
            walletTopUpCheckoutErrorView.setAction(ActionLabel.TRY_AGAIN) {
                presenter.refresh()
            }

            walletTopUpCheckoutPayButton.setDebouncedClickListener {
                presenter.startPayment()
            }

            walletTopUpPayLaterBannerCheckoutView.setDebouncedClickListener {
                presenter.showPaymentParts()
            }
        }
    }

    /**
     * Closing is decided by the presenter; the fragment does not pop itself.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    override fun showPayLaterBanner(state: PayLaterBannerState?) {
        with (binding) {
            // A null state hides the banner. Content is only replaced for a non-null state, so
            // hiding keeps the last composed banner.
            walletTopUpPayLaterBannerCheckoutView.isVisible = state != null

            state?.apply {
                footerCompose.setContent {
                    AppTheme {
                        PayLaterBanner(state = state)
                    }
                }
            }
        }
    }

    override fun renderState(viewState: ViewState) {
        when (viewState) {
            ViewState.IdleState -> {
                with(binding) {
                    walletTopUpCheckoutContent.isVisible = true
                    walletTopUpCheckoutErrorView.isVisible = false

                    fullScreenProgress.hide()
                }
            }
            is ViewState.ErrorState -> {
                // Unlike the other two states, the error state is applied later through
                // actionDelayer instead of immediately. The error view is bound, and the progress
                // dialog is hidden inside the same delayed block.
                actionDelayer.post {
                    with(binding) {
                        walletTopUpCheckoutContent.isVisible = false
                        walletTopUpCheckoutErrorView.isVisible = true

                        viewState.errorViewBinder.bindView(walletTopUpCheckoutErrorView)
                        fullScreenProgress.hide()
                    }
                }
            }

            is ViewState.ProgressState -> {
                with(binding) {
                    // The content is VISIBLE while isLoading is true and GONE when it is false,
                    // while the full-screen progress is shown in both cases.
                    walletTopUpCheckoutContent.visibility = if (viewState.isLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    walletTopUpCheckoutErrorView.isVisible = false

                    fullScreenProgress.show()
                }
            }
        }
    }

    override fun showSummary(
        balance: BigDecimal,
        topUp: WalletTopUp,
        paymentMethod: PaymentMethod2?,
        paymentMethodHeaderModelFactory: Context.() -> PaymentMethodHeaderModel
    ) {
        // Each step fills a separate part of the screen: the balance subtitle, then the top-up
        // totals and warning, then the payment header and the pay button state.
        showBalance(balance)
        bindTopUp(topUp)
        showPaymentMethod(paymentMethod, paymentMethodHeaderModelFactory)
    }

    /**
     * Identifies this screen as the wallet top-up checkout route.
     */
    override suspend fun provideScreen() = AppScreen.WALLET_TOP_UP_CHECKOUT.toRoute()

    private fun showBalance(balance: BigDecimal) {
        binding.subtitleText.apply {
            this.text = uiLocalizator.formatAmount(balance)

            // The colour follows isPositive: a balance it reports as positive gets
            // positiveBalance, and any other balance gets defaultBalance.
            this.setTextColor(color(if (balance.isPositive()) ColorIds.positiveBalance else ColorIds.defaultBalance))
        }
    }

    private fun bindTopUp(topUp: WalletTopUp) {
        with(binding) {
            totalText.text = getString(
                ResourceIds.topUpCoinsAmount,
                uiLocalizator.formatBigDecimal(topUp.coinsAmount)
            )

            // The list gets two rows: a discounted cost row from the original cost, discount and
            // discounted cost, then a total row with effectiveDiscountedCost and no original price
            // shown.
            totalsView.setData(uiLocalizator = uiLocalizator) {
                addDiscountedCost(
                    originalCost = topUp.originalCost,
                    discount = topUp.discount,
                    discountedCost = topUp.discountedCost
                )

                addTotal(
                    value = topUp.effectiveDiscountedCost,
                    originalPrice = null
                )
            }

            val expirationPeriod = topUp.expirationPeriod

            // Without an expiration period the warning is hidden, so a view left visible by an
            // earlier summary does not linger.
            if (expirationPeriod == null) {
                walletTopUpCheckoutExpirationWarning.isVisible = false
            } else {
                val times = expirationPeriod.count

                // Each of the four period units maps to its own plural resource; the when is
                // exhaustive over them, so a new unit must be added here.
                val quantityStringResId = when (expirationPeriod.type) {
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.DAY -> StyleIds.daysCount
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.WEEK -> StyleIds.weeksCount
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.MONTH -> StyleIds.monthsCount
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.YEAR -> StyleIds.yearsCount
                }

                walletTopUpCheckoutExpirationWarning.apply {
                    isVisible = true

                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument. For example, a DAY period with count 3 picks the daysCount
                    // form for 3 and formats 3 into it.
                    val warning = this.resources.getQuantityString(
                        quantityStringResId,
                        times,
                        times
                    )

                    showWarning(warning)
                }
            }
        }
    }

    private fun showPaymentMethod(
        paymentMethod: PaymentMethod2?,
        paymentMethodHeaderModelFactory: Context.() -> PaymentMethodHeaderModel
    ) {
        with(binding) {
            // The header model is built by the presenter-supplied factory with the fragment's
            // context when the content is composed.
            headerCompose.setContent {
                AppTheme {
                    PaymentMethodHeader(model = paymentMethodHeaderModelFactory(requireContext()))
                }
            }

            // Paying is disabled until a payment method is present; a null method leaves the
            // button unusable.
            walletTopUpCheckoutPayButton.isEnabled = paymentMethod != null
        }
    }

    companion object {
        /**
         * The args are stored under the qualified class name, the same key the args delegate
         * reads. The Bundle is sized for that single entry.
         */
        fun newInstance(args: TopUpArgs): Fragment {
            return TopUpCheckoutFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(TopUpArgs::class.qualifiedName, args)
                }
            }
        }
    }
}
