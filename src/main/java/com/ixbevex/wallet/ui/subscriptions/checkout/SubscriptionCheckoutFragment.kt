/*
 * Shows the checkout screen for buying or upgrading a wallet subscription. It acts as the passive
 * Moxy view: the presenter pushes plan, payment-method, receipt, upgrade and screen-state data
 * through the SubscriptionCheckoutView callbacks. A Dagger component is built from the navigation
 * args and a parent's dependencies, kept in this fragment's ViewModelStore, and both injects the
 * fields and supplies the presenter. Throttled click listeners send user input back to the
 * presenter, and exit goes through the feature coordinator. The args must already be in the
 * arguments bundle, as create puts them, because the component and the styling both read them.
 */
package com.ixbevex.wallet.ui.subscriptions.checkout

import android.os.Bundle
import android.view.View
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentSecondLine
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.utils.extensions.resolveId
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.views.AttentionAccent
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionCheckoutBinding
import com.ixbevex.wallet.presentation.subscriptions.checkout.PaymentMethodWarningState
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutScreenState
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutView
import com.ixbevex.wallet.ui.views.addPaymentMethods
import com.ixbevex.wallet.ui.views.addSubscriptionFee
import com.ixbevex.wallet.ui.views.addTotal
import java.math.BigDecimal
import java.time.Instant
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as coreuiR
import com.google.android.material.R as materialdesignR

class SubscriptionCheckoutFragment : BaseFragment(), SubscriptionCheckoutView {

    /**
     * Receives the Exit action on back navigation. It is set by component.inject in onCreate, so
     * nothing may read it earlier.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<SubscriptionCheckoutFeature.Action>
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_wallet_subscription_checkout
    /**
     * The binding wraps requireView(), so it may only be touched while the fragment has a view.
     */
    private val binding: FragmentWalletSubscriptionCheckoutBinding by viewBindings {
        FragmentWalletSubscriptionCheckoutBinding.bind(requireView())
    }

    // Dependencies come from the parent fragment's component, falling back to the activity's one
    private val componentFactory: () -> SubscriptionCheckoutFeature.Component = {
        DaggerSubscriptionCheckoutFeature_Component
            .factory()
            .create(
                args,
                (parentFragment as? ComponentOwner)?.component as? SubscriptionCheckoutFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? SubscriptionCheckoutFeature.Dependencies
                    ?: throw Exception(
                        "ParentComponent not provided for ${javaClass.name}"
                    ),
            )
    }
    /**
     * The component is cast to a ViewModel and held in this fragment's viewModelStore.
     * componentFactory therefore runs only on first access, and the same component and presenter
     * survive configuration changes. That first access throws if neither the parent fragment nor
     * the activity provides the dependencies.
     */
    private val component: SubscriptionCheckoutFeature.Component by createViewModelLazy(
        viewModelClass = SubscriptionCheckoutFeature.Component::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The unchecked cast holds because the only class requested here is
                 * SubscriptionCheckoutFeature.Component, which is what componentFactory returns.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentFactory() as VM
            }
        },
    )
    /**
     * The delegate reads the parcelable from arguments on every access. Both componentFactory and
     * onViewCreated depend on it.
     */
    private val args by SubscriptionCheckoutFragmentArgs

    /**
     * The presenter is taken from the cached component, so the first access also builds the
     * component if it does not exist yet.
     */
    private val presenter: SubscriptionCheckoutPresenter by moxyPresenter { component.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that coordinator and uiLocalizator are already
        // set when base lifecycle code and presenter callbacks start.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-refundable notice is fixed text, shown as an attention message once per created
        // view.
        binding.walletSubscriptionCheckoutNotRefundableWarningView.let {
            it.showAttention(
                getString(coreuiR.string.wallet_subscription_payment_not_refundable),
                AttentionAccent.MINE_SHAFT,
            )
        }
        binding.walletSubscriptionCheckoutToolbar.setThrottledNavigationOnClickListener { onBackPressed() }
        binding.walletSubscriptionCheckoutPaymentMethodCardView.setThrottledClickListener { presenter.onPaymentMethodClicked() }
        binding.walletSubscriptionCheckoutPayButton.setThrottledClickListener { presenter.onPayButtonClicked() }
        // Retry on the full-screen error reloads the checkout through the presenter.
        binding.walletSubscriptionCheckoutErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN, presenter::loadCheckout)
        binding.walletSubscriptionTabbyBannerCheckoutView.setThrottledClickListener { presenter.onTabbyClicked() }

        // Styling depends only on the args, so it is applied once per view rather than from
        // presenter state.
        applyCheckoutTypeStyling(args.checkoutType)
    }

    private fun applyCheckoutTypeStyling(checkoutType: SubscriptionCheckoutType) {
        // Every checkout type other than UPGRADE gets the subscribe texts for the title, the plan
        // label and the pay button.
        val isUpgrade = checkoutType == SubscriptionCheckoutType.UPGRADE
        binding.walletSubscriptionCheckoutToolbar.setTitle(
            if (isUpgrade) coreuiR.string.wallet_subscriptions_upgrade_title else coreuiR.string.wallet_subscriptions_subscribe_title
        )
        binding.walletSubscriptionCheckoutPlanTitleTextView.setText(
            if (isUpgrade) coreuiR.string.wallet_subscriptions_upgrade_to else coreuiR.string.wallet_subscription_plan
        )
        binding.walletSubscriptionCheckoutPayButton.setText(
            if (isUpgrade) coreuiR.string.wallet_subscriptions_upgrade else coreuiR.string.wallet_subscriptions_subscribe
        )
    }

    override fun showCheckoutInfo(
        subscriptionName: String,
        cost: BigDecimal,
        subscriptionFee: BigDecimal,
        walletBalance: BigDecimal,
        paymentParts: List<PaymentPart>,
        displayedPaymentMethod: PaymentMethod?,
        paymentMethodWarningState: PaymentMethodWarningState,
        vatPercent: BigDecimal
    ) {
        binding.walletSubscriptionCheckoutPlanTextView.setText(subscriptionName)
        // The cost is formatted by uiLocalizator and then inserted into the per-month string.
        binding.walletSubscriptionCheckoutPriceTextView.setText(getString(coreuiR.string.wallet_subscriptions_per_month, uiLocalizator.formatPrice(cost)))

        // The payment card, its second line and the warning banner are rewritten on each call,
        // replacing any earlier values.
        bindPaymentMethod(displayedPaymentMethod, walletBalance, paymentMethodWarningState)
        bindReceiptView(paymentParts, subscriptionFee, subscriptionFee, vatPercent)
    }

    private fun bindPaymentMethod(
        paymentMethod: PaymentMethod?,
        walletBalance: BigDecimal,
        paymentMethodWarningState: PaymentMethodWarningState,
    ) {
        val context = requireContext()

        // A null payment method clears both the title and the icon.
        binding.walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView.setText(
            paymentMethod?.getPaymentTitle(context)
        )
        binding.walletSubscriptionCheckoutPaymentPaymentMethodImageView.setImageDrawable(
            paymentMethod?.getPaymentIcon(context)
        )

        val secondLine = paymentMethod?.getPaymentSecondLine(
            context,
            uiLocalizator,
            walletBalance
        )

        binding.walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView.apply {
            // The second line is hidden when the method is null or when getPaymentSecondLine
            // returns null.
            isVisible = secondLine != null

            // The text appearance depends on the method: Tabby gets the caption style and every
            // other method gets body1.
            text = secondLine
                ?.text
                ?.toSpannable()
                ?.getSpannableString(
                    context,
                    textAppearance = context.resolveId(
                        if (paymentMethod == PaymentMethod.Tabby) materialdesignR.attr.textAppearanceCaption
                        else materialdesignR.attr.textAppearanceBody1
                    )
                )

            // endIcon goes on the end side, which respects layout direction. A null icon removes
            // any previous one.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                secondLine?.endIcon,
                null
            )
        }

        with(binding.walletSubscriptionCheckoutWalletPaymentWarningView) {
            // The when covers every state. HIDDEN hides the banner. WITH_CC shows it as an
            // information message, and WALLET_ONLY shows it as an attention message asking for a
            // top-up.
            when (paymentMethodWarningState) {
                PaymentMethodWarningState.HIDDEN -> isVisible = false
                PaymentMethodWarningState.WITH_CC -> {
                    isVisible = true
                    showInformation(
                        getString(
                            coreuiR.string.wallet_subscription_payment_wallet_warning_not_enough_funds_rest_needed_amounts
                        )
                    )
                }
                PaymentMethodWarningState.WALLET_ONLY -> {
                    isVisible = true
                    showAttention(
                        getString(
                            coreuiR.string.wallet_subscription_payment_wallet_warning_not_enough_funds_please_topup
                        )
                    )
                }
            }
        }
    }

    private fun bindReceiptView(
        paymentParts: List<PaymentPart>,
        total: BigDecimal,
        subscriptionFee: BigDecimal,
        vatPercent: BigDecimal,
    ) {
        // Receipt rows are added in this order: the subscription fee, then the total with the VAT
        // percent, then the optional payment-method breakdown.
        binding.walletTopUpCheckoutReceiptView.setData(uiLocalizator) {
            addSubscriptionFee(subscriptionFee)
            addTotal(total, vatPercent)

            // Null amounts count as zero, so only parts with a positive amount remain. For
            // example, parts of 20, 0 and null leave just one part.
            val topUpParts = paymentParts.filter { (it.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO }

            // The breakdown appears only when more than one positive part remains. Wallet 20 plus
            // card 30 lists both, while wallet 50 alone lists nothing.
            if (topUpParts.size > 1) {
                addPaymentMethods(topUpParts, true)
            }
        }
    }

    override fun setActionButtonState(isEnabled: Boolean) {
        // Only the presenter decides when payment is allowed. The click listener itself does not
        // check any state.
        binding.walletSubscriptionCheckoutPayButton.isEnabled = isEnabled
    }

    override fun setScreenState(state: SubscriptionCheckoutScreenState) {
        // Each branch sets all three views explicitly, so no visibility carries over from the
        // previous state. Loading keeps the content visible alongside the loader, while
        // FullScreenLoading hides the content.
        when (state) {
            SubscriptionCheckoutScreenState.Content -> {
                binding.walletSubscriptionCheckoutContent.isVisible = true
                binding.walletSubscriptionCheckoutErrorView.isVisible = false
                binding.walletSubscriptionCheckoutLoading.isVisible = false
            }
            is SubscriptionCheckoutScreenState.FullScreenError -> {
                binding.walletSubscriptionCheckoutContent.isVisible = false
                binding.walletSubscriptionCheckoutLoading.isVisible = false
                binding.walletSubscriptionCheckoutErrorView.isVisible = true
                // The error view is made visible first, and then the state's binder fills it with
                // the content for that error.
                state.binder.bindView(binding.walletSubscriptionCheckoutErrorView)
            }
            SubscriptionCheckoutScreenState.FullScreenLoading -> {
                binding.walletSubscriptionCheckoutContent.isVisible = false
                binding.walletSubscriptionCheckoutErrorView.isVisible = false
                binding.walletSubscriptionCheckoutLoading.isVisible = true
            }
            SubscriptionCheckoutScreenState.Loading -> {
                binding.walletSubscriptionCheckoutContent.isVisible = true
                binding.walletSubscriptionCheckoutErrorView.isVisible = false
                binding.walletSubscriptionCheckoutLoading.isVisible = true
            }
        }
    }

    /**
     * nextPaymentDate is read as seconds since the epoch, as Instant.ofEpochSecond implies.
     */
    override fun showUpgradeSubscriptionInfo(subscriptionName: String, firstPayment: BigDecimal, monthlyPayment: BigDecimal, nextPaymentDate: Long?) {
        binding.walletSubscriptionCheckoutUpgradeInfoLayout.isVisible = true
        binding.walletSubscriptionCheckoutUpgradeNameInfoTextView.setText(
            getString(coreuiR.string.wallet_subscription_immediately_upgraded_to, subscriptionName)
        )
        binding.walletSubscriptionCheckoutUpgradeFirstPaymentTextView.setText(
            getString(coreuiR.string.wallet_subscription_first_payment, uiLocalizator.formatPrice(firstPayment))
        )

        // Without a next date, the whole monthly row (icon and text) is hidden, so monthlyPayment
        // is never shown.
        if (nextPaymentDate == null) {
            binding.walletSubscriptionCheckoutUpgradeMonthPaymentImageView.isVisible = false
            binding.walletSubscriptionCheckoutUpgradeMonthPaymentTextView.isVisible = false
        } else {
            binding.walletSubscriptionCheckoutUpgradeMonthPaymentImageView.isVisible = true
            binding.walletSubscriptionCheckoutUpgradeMonthPaymentTextView.isVisible = true
            binding.walletSubscriptionCheckoutUpgradeMonthPaymentTextView.setText(
                getString(
                    coreuiR.string.wallet_subscription_every_next_payment_from,
                    uiLocalizator.formatPrice(monthlyPayment),
                    uiLocalizator.formatDay(Instant.ofEpochSecond(nextPaymentDate), true),
                )
            )
        }
    }

    override fun setTabbyRegistrationBannerState(isVisible: Boolean) {
        // The presenter decides visibility. Clicks on the banner go to onTabbyClicked.
        binding.walletSubscriptionTabbyBannerCheckoutView.isVisible = isVisible
    }

    override fun onBackPressed() {
        // The toolbar navigation also calls this, so both routes exit through the coordinator
        // instead of popping the fragment here.
        coordinator.execute(SubscriptionCheckoutFeature.Action.Exit())
    }

    companion object {

        fun create(args: SubscriptionCheckoutFeature.Args): Fragment = SubscriptionCheckoutFragment().apply {
            arguments = Bundle(1).apply {
                // The key is the Args qualified class name, which is the same key
                // SubscriptionCheckoutFragmentArgs reads. Changing one without the other makes the
                // args lookup fail.
                putParcelable(SubscriptionCheckoutFeature.Args::class.qualifiedName, args)
            }
        }
    }
}
