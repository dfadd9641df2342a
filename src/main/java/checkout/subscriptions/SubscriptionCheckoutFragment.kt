/*
 * Runs the subscription checkout screen and acts as the view side of a Moxy presenter. In onCreate
 * the fragment injects itself through a component that a fragment-scoped ViewModel holds. That
 * component is built from parcelable arguments, read through ArgsDelegate, and from a parent
 * component found on the parent fragment or the activity. The presenter drives the screen through
 * the CheckoutView callbacks: renderState switches between content, loading and error, and
 * showCheckoutInfo fills in prices, the payment method and totals. Clicks on the view are passed
 * to presenter methods, and back navigation goes through the coordinator. Instances must be
 * created with newInstance, because the arguments are required on every read.
 */
package checkout.subscriptions

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.checkout.mvp.CheckoutView
import app.checkout.PaymentWarningState
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di.ComponentHolder
import app.navigation.toRoute
import app.payment3.PayLaterBannerState
import app.payment3.PaymentMethodHeaderModel
import app.more.navigation.PayLaterBanner
import app.paymentui.PaymentMethodHeader
import app.pricepoints.CheckoutInfo
import app.pricepoints.PricePointsState
import app.resources.ColorIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.theme5.AppTheme
import ui.BaseFragment
import app.ui.PaymentPartFormatter
import com.ixbevex.coreui.ui.UiLocalizator
import app.theme3.ActionLabel
import app.theme3.ThemeColors
import app.theme3.showWarning
import app.theme3.showWarningBanner
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckoutReceipt
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.addPaymentParts
import com.ixbevex.coreui.views.addTotal
import com.ixbevex.coreui.views.addTotalDelta
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionCheckoutBinding
import com.ixbevex.wallet.presentation.subscriptions.checkout.CheckoutState
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature

public class SubscriptionCheckoutFragment : BaseFragment(), CheckoutView {
  @Inject
  public lateinit var uiLocalizator: UiLocalizator

  @Inject
  public lateinit var paymentPartConverter: PaymentPartFormatter

  @Inject
  public lateinit var coordinator: FeatureCoordinator<FeatureAction>

  /**
   * Created lazily on first access, which happens in onCreate. The factory calls createComponent,
   * so the arguments and a parent component must already be available at that point.
   */
  private val viewModel: SubscriptionCheckoutFeature.Component by viewModels { viewModelFactoryOf { createComponent() } }

  public override val layoutRes: Int = R.layout.fragment_wallet_subscription_checkout

  /**
   * The first read calls requireView(), which throws when there is no view, so the binding may
   * only be used while the view exists.
   */
  private val binding: FragmentWalletSubscriptionCheckoutBinding by viewBoundValue { FragmentWalletSubscriptionCheckoutBinding.bind(requireView()) }

  /**
   * Not cached by the delegate: each access decodes the arguments Bundle again.
   */
  private val args: SubscriptionCheckoutFeature.Args by ArgsDelegate

  /**
   * The presenter instance comes from the component held by viewModel, so it is tied to that
   * component rather than built here.
   */
  private val presenter: SubscriptionCheckoutPresenter by moxyPresenter { viewModel.presenter }

  public override fun onCreate(savedInstanceState: Bundle?): Unit {
    // Injection runs before super.onCreate so that the lateinit fields are set before any
    // base-class or presenter code can read them; reading one earlier throws
    // UninitializedPropertyAccessException.
    this@SubscriptionCheckoutFragment.viewModel.injectComponent(this@SubscriptionCheckoutFragment)
    super<BaseFragment>.onCreate(savedInstanceState)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super<BaseFragment>.onViewCreated(view, savedInstanceState)
    with(this@SubscriptionCheckoutFragment.binding) {
      walletSubscriptionCheckoutNotRefundableWarningView.showWarning(
          this@SubscriptionCheckoutFragment.getString(ResourceIds.notRefundableWarning),
          ThemeColors.MINE_SHAFT
      )

      with(walletSubscriptionCheckoutTermsText) {
        // The terms string holds a {TermsAndConditionsUrl} variable, which is replaced by the link
        // text in the link colour; tapping it calls the presenter.
        text = createSpannableFromVariables(
            getStringFormatted(ResourceIds.termsText),
            requireContext(),
            StringVariable(
                name = "{TermsAndConditionsUrl}",
                value = getStringFormatted(ResourceIds.termsLinkText),
                textColor = ColorIds.link,
                onClickListener = this@SubscriptionCheckoutFragment.presenter::onTermsAndConditionsClicked
            )
        )
      }

      walletSubscriptionCheckoutToolbar.setOnBackClick()
      walletSubscriptionCheckoutPaymentMethodCardView.setDebouncedClickListener {
        this@SubscriptionCheckoutFragment.presenter.onPaymentMethodClicked()
      }

      walletSubscriptionCheckoutPayButton.setDebouncedClickListener {
        this@SubscriptionCheckoutFragment.presenter.onPayClicked()
      }
      // Try again on the error view reloads the checkout through the same presenter method, so the
      // presenter can move the screen back through renderState.
      walletSubscriptionCheckoutErrorView.setAction(ActionLabel.TRY_AGAIN, this@SubscriptionCheckoutFragment.presenter::loadCheckout)

      walletSubscriptionPayLaterBannerComposeView.setDebouncedClickListener {
        this@SubscriptionCheckoutFragment.presenter.onPayLaterBannerClicked()
      }
      // The toolbar title, total label and button text are set once per view creation from the
      // arguments, not from presenter state.
      this@SubscriptionCheckoutFragment.applyCheckoutType(this@SubscriptionCheckoutFragment.args.checkoutType)
    }
  }

  public override fun onBackPressed(): Unit {
    // Back is sent as a Back command to the coordinator, not handled by the fragment itself.
    coordinator.execute(SubscriptionCheckoutFeature.Command.Back())
  }

  public override fun showCheckoutInfo(
    subscriptionName: String,
    pricePerPeriod: BigDecimal,
    receipt: SubscriptionsCheckoutReceipt,
    subscriptionFee: BigDecimal,
    pricePointsState: PricePointsState,
    paymentParts: List<PaymentPart>,
    paymentMethodWarningState: PaymentWarningState,
    vatPercent: BigDecimal,
    paymentMethodHeaderModel: PaymentMethodHeaderModel
  ): Unit {
    with(binding) {
      walletSubscriptionCheckoutTitle.text = subscriptionName
      // The price is formatted short by uiLocalizator and then inserted into the per-period format
      // string.
      walletSubscriptionCheckoutPricePerPeriod.text = getString(ResourceIds.pricePerPeriodFormat, uiLocalizator.formatBigDecimalShort(pricePerPeriod))
      walletSubscriptionCheckoutPricePointsComposeView.setContent {
        AppTheme {
          CheckoutInfo(pricePointsState, Modifier.fillMaxWidth())
        }
      }
    }

    this.bindPaymentMethod(paymentMethodHeaderModel, paymentMethodWarningState)
    // Runs after the header fields are set; both helpers write into the binding only.
    this.bindTotals(paymentParts, receipt, subscriptionFee, vatPercent)
  }

  /**
   * Exactly one branch runs per state. ProcessingState differs from LoadingState by keeping the
   * content visible with the loading view over it, so the filled checkout stays on screen while a
   * payment is processed.
   */
  public override fun renderState(state: CheckoutState): Unit {
    with(binding) {
      when (state) {
        CheckoutState.LoadedState -> {
          walletSubscriptionCheckoutContent.visibility = View.VISIBLE
          walletSubscriptionCheckoutErrorView.visibility = View.GONE
          walletSubscriptionCheckoutLoading.visibility = View.GONE
        }
        CheckoutState.LoadingState -> {
          walletSubscriptionCheckoutContent.visibility = View.GONE
          walletSubscriptionCheckoutErrorView.visibility = View.GONE
          walletSubscriptionCheckoutLoading.visibility = View.VISIBLE
        }
        is CheckoutState.ErrorState -> {
          walletSubscriptionCheckoutContent.visibility = View.GONE
          walletSubscriptionCheckoutLoading.visibility = View.GONE
          walletSubscriptionCheckoutErrorView.visibility = View.VISIBLE
          // The error object binds its own content into the error view, after the view has been
          // made visible.
          state.error.bindView(walletSubscriptionCheckoutErrorView)
        }
        CheckoutState.ProcessingState -> {
          walletSubscriptionCheckoutContent.visibility = View.VISIBLE
          walletSubscriptionCheckoutErrorView.visibility = View.GONE
          walletSubscriptionCheckoutLoading.visibility = View.VISIBLE
        }
      }
    }
  }

  public override fun setPayButtonEnabled(enabled: Boolean): Unit {
    binding.walletSubscriptionCheckoutPayButton.isEnabled = enabled
  }

  public override fun setPayLaterBannerState(state: PayLaterBannerState?): Unit {
    with(binding) {
      // A null state hides the card. Compose content is replaced only for a non-null state, so a
      // hidden card keeps its last banner until a new state arrives.
      walletSubscriptionPayLaterBannerCardView.visibility = if (state == null) View.GONE else View.VISIBLE
      if (state != null) {
        walletSubscriptionPayLaterBannerComposeView.setContent {
          AppTheme {
            PayLaterBanner(state = state)
          }
        }
      }
    }
  }

  private fun bindPaymentMethod(header: PaymentMethodHeaderModel, warningState: PaymentWarningState): Unit {
    with(binding) {
      walletSubscriptionCheckoutPaymentMethodComposeView.setContent {
        AppTheme {
          PaymentMethodHeader(model = header)
        }
      }
      with(walletSubscriptionCheckoutPaymentMethodWarningView) {
        // WITH_CC uses the banner style, WALLET_ONLY uses the plain warning and HIDDEN removes the
        // view from layout.
        when (warningState) {
          PaymentWarningState.WITH_CC -> {
            visibility = View.VISIBLE
            showWarningBanner(getStringFormatted(ResourceIds.creditCardWarning))
          }
          PaymentWarningState.WALLET_ONLY -> {
            visibility = View.VISIBLE
            showWarning(getStringFormatted(ResourceIds.walletOnlyWarning))
          }
          PaymentWarningState.HIDDEN -> visibility = View.GONE
        }
      }
    }
  }

  private fun bindTotals(
    paymentParts: List<PaymentPart>,
    receipt: SubscriptionsCheckoutReceipt,
    subscriptionFee: BigDecimal,
    vatPercent: BigDecimal
  ): Unit {
    // The subscription fee is shown as the total, and the receipt total is shown together with the
    // VAT percent as a delta line.
    binding.walletSubscriptionCheckoutTotalsView.setData(uiLocalizator) {
      addTotal(subscriptionFee)
      addTotalDelta(receipt.total, vatPercent)
      // Only parts with a positive amount are listed, and only when there is more than one
      val paidParts = paymentParts.filter {
        val amount = it.amount
        amount != null && amount > BigDecimal.ZERO
      }
      // Example: amounts 10, 0 and null leave one paid part, so no breakdown is shown; amounts 10
      // and 5 leave two parts, which are both listed through paymentPartConverter.
      if (paidParts.size > 1) addPaymentParts(paidParts, this@SubscriptionCheckoutFragment.paymentPartConverter, true)
    }
  }

  private fun applyCheckoutType(checkoutType: SubscriptionCheckoutType): Unit {
    // Identity comparison is enough here because SubscriptionCheckoutType values are compared as single
    // instances.
    val isUpgrade: Boolean = checkoutType === SubscriptionCheckoutType.UPGRADE
    with(binding) {
      // The toolbar title, total label and pay button all switch on the same isUpgrade flag.
      walletSubscriptionCheckoutToolbar.setTitle(if (isUpgrade) ResourceIds.titleUpgrade else ResourceIds.titleCheckout)
      walletSubscriptionCheckoutTotalLabel.setText(
          if (isUpgrade) {
            val upgradeArgs = this@SubscriptionCheckoutFragment.args as? SubscriptionCheckoutFeature.Args.Upgrade
            // The upgrade label needs Upgrade arguments whose target and source ids differ. An
            // UPGRADE type with the same id, or with arguments that are not Upgrade, falls back to
            // the plain total label.
            if (upgradeArgs != null && upgradeArgs.subscriptionId != upgradeArgs.upgradeFromSubscriptionId) ResourceIds.upgradeTotalLabel else ResourceIds.totalLabel
          }
           else ResourceIds.totalLabel
      )

      walletSubscriptionCheckoutPayButton.setText(if (isUpgrade) ResourceIds.upgradeButtonText else ResourceIds.subscribeButtonText)
    }
  }

  /**
   * Returns the route built for the wallet subscription checkout screen.
   */
  public override suspend fun check(): Any = toRoute(AppScreen.WALLET_SUBSCRIPTION_CHECKOUT)

  /**
   * The arguments and the parent component are handed to the factory, which builds the component
   * that the ViewModel keeps.
   */
  private fun createComponent(): SubscriptionCheckoutFeature.Component = CheckoutComponentFactory.fragmentFactory().create(args, provideComponent())

  // The parent component comes from the parent fragment first, then from the activity
  private fun provideComponent(): SubscriptionCheckoutFeature.ParentComponent =
    (parentFragment as? ComponentHolder)?.component as? SubscriptionCheckoutFeature.ParentComponent
      ?: (activity as? ComponentHolder)?.component as? SubscriptionCheckoutFeature.ParentComponent
      ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

  public companion object {
    // The Args are stored under the qualified class name of Args, which is the same key
    // ArgsDelegate reads; the Bundle is sized for that single entry.
    public fun newInstance(args: SubscriptionCheckoutFeature.Args): Fragment = SubscriptionCheckoutFragment().apply {
        arguments = Bundle(1).apply {
          putParcelable(SubscriptionCheckoutFeature.Args::class.qualifiedName, args)
        }
      }
  }

  public object ArgsDelegate : ReadOnlyProperty<Fragment, SubscriptionCheckoutFeature.Args> {
    /**
     * requireArguments throws when no Bundle is set, and the final !! throws when the key is
     * absent or holds no Args.
     */
    public override fun getValue(thisRef: Fragment, property: KProperty<*>): SubscriptionCheckoutFeature.Args {
      val arguments: Bundle = thisRef.requireArguments()
      val key: String = SubscriptionCheckoutFeature.Args::class.qualifiedName!!
      return BundleCompat.getParcelable(arguments, key, SubscriptionCheckoutFeature.Args::class.java)!!
    }
  }
}
