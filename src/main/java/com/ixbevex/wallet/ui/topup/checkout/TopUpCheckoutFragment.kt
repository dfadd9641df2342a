/*
 * Renders the wallet top-up checkout screen, showing the balance, the chosen coin package with its
 * receipt and expiry notice, and the selected payment method, and forwards user taps to a Moxy
 * presenter. The fragment builds a Dagger component and keeps it as a ViewModel in its own
 * ViewModelStore, so the same component is reused across configuration changes, and onCreate
 * injects fields from it before super runs. Arguments arrive as a Parcelable that the companion
 * create factory stores under the Args class's qualified name. The presenter drives the screen
 * through showData, setTabbyRegistrationBannerState and showViewsVisibilityState, which switch
 * between content, the error view and a full-screen progress dialog.
 */
package com.ixbevex.wallet.ui.topup.checkout

import android.os.Bundle
import android.view.View
import androidx.annotation.PluralsRes
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.ixbevex.coreentity.utils.extensions.isNegative
import com.ixbevex.coreui.R
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.utils.extensions.setImageResourceWithTint
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.wallet.databinding.FragmentWalletTopUpCheckoutBinding
import com.ixbevex.wallet.presentation.topup.checkout.CheckoutViewsVisibilityState
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutPresenter
import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutView
import com.ixbevex.wallet.ui.FullScreenProgressDelegate
import com.ixbevex.wallet.ui.formatCoinsAddedDeducted
import com.ixbevex.wallet.ui.views.TotalsView
import com.ixbevex.wallet.ui.views.addTopUp
import com.ixbevex.wallet.ui.views.addTotal
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import moxy.ktx.moxyPresenter

class TopUpCheckoutFragment : BaseFragment(), TopUpCheckoutView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = com.ixbevex.wallet.R.layout.fragment_wallet_top_up_checkout

    /**
     * Resolved lazily on first read. The key must match the one used in create, and the !! throws
     * if the fragment was built without those arguments.
     */
    private val args: TopUpCheckoutFeature.Args by ReadOnlyProperty<Fragment, TopUpCheckoutFeature.Args> { thisRef, _ ->
        thisRef.requireArguments()
            .getParcelable<TopUpCheckoutFeature.Args>(TopUpCheckoutFeature.Args::class.qualifiedName)!!
    }

    /**
     * The factory ignores modelClass and casts whatever createComponent returns, so the
     * ViewModelStore holds the component itself. The first access, in onCreate, builds it, and
     * later accesses return the retained instance.
     */
    private val component: TopUpCheckoutFeature.Component by createViewModelLazy(
        TopUpCheckoutFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
            }
        }
    )

    /**
     * Moxy calls component.getPresenter() only when it needs a new presenter instance, so the
     * presenter comes from the retained component.
     */
    private val presenter: TopUpCheckoutPresenter by moxyPresenter { component.getPresenter() }

    /**
     * Binds the view already inflated from layoutRes through requireView, so it may only be
     * touched once the view exists, from onViewCreated on.
     */
    private val binding: FragmentWalletTopUpCheckoutBinding by viewBindings {
        FragmentWalletTopUpCheckoutBinding.bind(requireView())
    }

    /**
     * Used only to defer rendering of the Error state in showViewsVisibilityState.
     */
    private val actionDelayer: ActionDelayer by actionDelayer()

    private val fullScreenProgressDelegate: FullScreenProgressDelegate by fullScreenProgress()

    private fun createComponent(): TopUpCheckoutFeature.Component {
        // If neither the parent fragment's nor the activity's component implements Dependencies,
        // this throws when component is first accessed, which happens in onCreate.
        return DaggerTopUpCheckoutFeature_Component.factory().create(
            args,
            // Dependencies come from the parent fragment first, then from the activity
            (parentFragment as? ComponentOwner)?.component as? TopUpCheckoutFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? TopUpCheckoutFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading component here creates or fetches it and fills uiLocalizator before
        // super.onCreate. The price and coin formatting in the view callbacks depends on that
        // field being set.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every tap is forwarded to the presenter. The fragment decides nothing itself beyond what
        // it renders.
        with(binding) {
            walletTopUpCheckoutToolbar.setThrottledNavigationOnClickListener {
                onBackPressed()
            }
            walletTopUpCheckoutPaymentMethodCard.setThrottledClickListener {
                presenter.onSelectPaymentMethodClicked()
            }
            walletTopUpCheckoutErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onRetryClicked()
            }
            walletTopUpCheckoutPayButton.setThrottledClickListener {
                presenter.onPayButtonClicked()
            }
            walletTopUpTabbyBannerCheckoutView.setThrottledClickListener {
                presenter.onTabbyClicked()
            }
        }
    }

    /**
     * Both the system back action and the toolbar navigation icon end up here, and the presenter
     * decides what back does.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Each part writes to its own views, so the three calls do not depend on each other's order.
     */
    override fun showData(balance: BigDecimal, topUp: WalletTopUp, paymentMethod: PaymentMethod?) {
        showBalance(balance)
        showTopUp(topUp)
        showPaymentMethod(paymentMethod)
    }

    override fun setTabbyRegistrationBannerState(isVisible: Boolean) {
        binding.walletTopUpTabbyBannerCheckoutView.isVisible = isVisible
    }

    private fun showBalance(balance: BigDecimal) {
        binding.walletTopUpCheckoutBalanceValue.run {
            text = uiLocalizator.formatPrice(balance)
            // A balance that isNegative reports as negative is drawn in amaranth, and any other
            // balance in mine_shaft.
            val colorId = if (balance.isNegative()) R.color.amaranth else R.color.mine_shaft
            setTextColor(getCompatColor(colorId))
        }
    }

    private fun showPaymentMethod(paymentMethod: PaymentMethod?) {
        // With no method chosen, the card shows a select prompt with a tinted attention icon and
        // hides the second line. The pay button is then disabled below.
        if (paymentMethod == null) {
            binding.walletTopUpCheckoutPaymentPaymentMethodTitleTextView.setText(R.string.wallet_top_up_checkout_select_payment_method)
            binding.walletTopUpCheckoutPaymentPaymentMethodImageView.setImageResourceWithTint(
                R.drawable.ic_attention_round,
                R.color.amaranth
            )

            binding.walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView.isVisible = false
        } else {
            binding.walletTopUpCheckoutPaymentPaymentMethodTitleTextView.text =
                paymentMethod.getPaymentTitle(requireContext())
            binding.walletTopUpCheckoutPaymentPaymentMethodImageView.setImageDrawable(
                paymentMethod.getPaymentIcon(requireContext())
            )
            // Clears any tint left on the same ImageView, such as the amaranth one from the null
            // branch. This lets the payment icon show in its own colors after the user picks a
            // method.
            ImageViewCompat.setImageTintList(
                binding.walletTopUpCheckoutPaymentPaymentMethodImageView,
                null
            )

            // The second line is shown only when the selected method is Tabby.
            binding.walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView.isVisible =
                paymentMethod == PaymentMethod.Tabby
        }
        // Pay can be pressed only once a payment method is selected.
        binding.walletTopUpCheckoutPayButton.isEnabled = paymentMethod != null
    }

    private fun showTopUp(topUp: WalletTopUp) {
        with(binding) {
            walletTopUpCheckoutTopUpValue.text = getString(
                R.string.wallet_top_up_checkout_coins,
                formatCoinsAddedDeducted(
                    context = requireContext(),
                    coinsAmount = topUp.coinsAmount,
                    uiLocalizator = uiLocalizator
                )
            )

            // The receipt gets one top-up row with the original cost, discount and discounted
            // cost, followed by a total row that uses effectiveDiscountedCost with no second
            // value.
            walletTopUpCheckoutReceiptView.setData(uiLocalizator) {
                addTopUp(
                    originalCost = topUp.originalCost,
                    discount = topUp.discount,
                    discountedCost = topUp.discountedCost
                )

                addTotal(topUp.effectiveDiscountedCost, null)
            }

            val expirationPeriod = topUp.expirationPeriod
            // Top-ups without an expiration period hide the warning entirely.
            if (expirationPeriod == null) {
                walletTopUpCheckoutExpirationWarning.isVisible = false
            } else {
                val count = expirationPeriod.count
                // The when is used as an expression over the enum, so it must cover every unit.
                // Adding a unit to ExpirationPeriodUnit stops compilation until a plural resource
                // is mapped here.
                @PluralsRes val itemRes = when (expirationPeriod.type) {
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.DAY -> R.plurals.wallet_top_up_checkout_expiration_notice_days
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.WEEK -> R.plurals.wallet_top_up_checkout_expiration_notice_weeks
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.MONTH -> R.plurals.wallet_top_up_checkout_expiration_notice_months
                    WalletTopUpExpirationPeriod.ExpirationPeriodUnit.YEAR -> R.plurals.wallet_top_up_checkout_expiration_notice_years
                }

                walletTopUpCheckoutExpirationWarning.apply {
                    isVisible = true
                    // count is passed twice, once to pick the plural form and once as the format
                    // argument. For example, count 3 with WEEK selects the weeks plural for three
                    // and inserts 3 into the text.
                    showInformation(resources.getQuantityString(itemRes, count, count))
                }
            }
        }
    }

    /**
     * Each state sets the content view, the error view and the progress dialog together, so no
     * state can leave a stale view from the previous one visible.
     */
    override fun showViewsVisibilityState(viewState: CheckoutViewsVisibilityState) {
        with(binding) {
            when (viewState) {
                CheckoutViewsVisibilityState.Content -> {
                    walletTopUpCheckoutContent.isVisible = true
                    walletTopUpCheckoutErrorView.isVisible = false
                    fullScreenProgressDelegate.hideDialog()
                }
                is CheckoutViewsVisibilityState.Error -> actionDelayer.set {
                    walletTopUpCheckoutContent.isVisible = false
                    walletTopUpCheckoutErrorView.run {
                        isVisible = true
                        viewState.errorViewBinder.bindView(errorView = this)
                    }
                    fullScreenProgressDelegate.hideDialog()
                }
                is CheckoutViewsVisibilityState.Loading -> {
                    // Loading can keep the content visible under the progress dialog when
                    // isShowContent is true, or hide it when it is false.
                    walletTopUpCheckoutContent.isVisible = viewState.isShowContent
                    walletTopUpCheckoutErrorView.isVisible = false
                    fullScreenProgressDelegate.showDialog()
                }
            }
        }
    }

    companion object {
        /**
         * This is the intended way to build the fragment, since args can only be read back under
         * the same qualified-name key.
         */
        fun create(args: TopUpCheckoutFeature.Args): Fragment {
            return TopUpCheckoutFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(TopUpCheckoutFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}
