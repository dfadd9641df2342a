/*
 * Shows the result screen after a subscription action and switches between three exclusive states:
 * loading, an error with a retry action, and a success summary. The Moxy presenter picks the state
 * by calling the view methods. Arguments travel as a Parcelable in the fragment bundle under the
 * qualified name of the Args class; create writes them and args reads them back. A Dagger
 * component is kept in the fragment's ViewModelStore, injects fields in onCreate and supplies the
 * presenter. Taps on the back-to-subscriptions button, the retry action and system back all go to
 * the presenter.
 */
package com.ixbevex.wallet.ui.subscriptions.success

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionSuccessBinding
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessPresenter
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessView
import com.ixbevex.wallet.utils.ErrorViewBinder
import java.math.BigDecimal
import java.time.Instant
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class SubscriptionSuccessFragment : BaseFragment(), SubscriptionPaymentSuccessView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_wallet_subscription_success

    private val binding by viewBindings { FragmentWalletSubscriptionSuccessBinding.bind(requireView()) }
    /**
     * Reads the bundle on every access. It throws if the arguments or the key are missing, or if
     * the stored value is not Args; the key must match the one written in create.
     */
    private val args: SubscriptionSuccessFeature.Args by ReadOnlyProperty<Fragment, SubscriptionSuccessFeature.Args> { thisRef, _ ->
        thisRef.requireArguments()
            .getParcelable<Parcelable>(SubscriptionSuccessFeature.Args::class.qualifiedName)!! as SubscriptionSuccessFeature.Args
    }

    /**
     * The component lives in the ViewModelStore, so it is built once and reused across
     * configuration changes, keeping the args it was first built with.
     */
    private val component: SubscriptionSuccessFeature.Component by createViewModelLazy(
        SubscriptionSuccessFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always returns the Dagger component, built
                 * from the current args and the dependencies found by requireDependencies.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerSubscriptionSuccessFeature_Component.factory()
                        .create(args, requireDependencies()) as VM
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // First access to component, which builds it through the factory above. Injection runs
        // before super.onCreate, so uiLocalizator is already set when the base class's onCreate
        // runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Created lazily from the component; Moxy keeps the presenter across view recreation.
     */
    private val presenter by moxyPresenter { component.presenter }

    // Feature dependencies come from the parent fragment first, then from the hosting activity.
    private fun requireDependencies(): SubscriptionSuccessFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? SubscriptionSuccessFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? SubscriptionSuccessFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The throttled listener stops rapid repeat taps from sending duplicate navigation
            // calls.
            backToSubscriptionsButton.setThrottledClickListener { presenter.onGoBackToSubscriptionsClicked() }
            // Only the TRY_AGAIN action of the error view is wired; it asks the presenter to
            // retry.
            walletSubscriptionSuccessErrorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) {
                presenter.onRetryClicked()
            }
        }
    }

    override fun showSuccessInfo(
        successState: SubscriptionSuccessFeature.SuccessState,
        subscriptionName: String?,
        dueDatetime: Long?,
        price: BigDecimal?
    ) {
        // Content is shown while the loading and error views are hidden, so only one of the three
        // states is visible at a time.
        setContentVisibility(true)
        with(binding) {
            walletSubscriptionSuccessLoadingGroup.isVisible = false
            walletSubscriptionSuccessErrorView.isVisible = false
            // Each state sets its own title. When the subtitle is not set here, the view keeps
            // whatever text it already had.
            when (successState) {
                SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE -> {
                    subscriptionStateSuccessTitleTextView.setText(CoreUiR.string.wallet_subscription_successfully_unsubscribed_title)
                    subscriptionStateSuccessSubtitleTextView.text = resources.getString(
                        CoreUiR.string.wallet_subscription_successfully_unsubscribed_description,
                        subscriptionName
                    )
                }
                SubscriptionSuccessFeature.SuccessState.RENEW -> {
                    subscriptionStateSuccessTitleTextView.setText(CoreUiR.string.wallet_subscription_successfully_subscribed_title)
                    // dueDatetime is read as epoch seconds, so 86400 becomes 1970-01-02T00:00:00Z
                    // before uiLocalizator formats it as a day; if it is null, the subtitle is
                    // left untouched.
                    dueDatetime?.let {
                        subscriptionStateSuccessSubtitleTextView.text = resources.getString(
                            CoreUiR.string.wallet_subscription_successfully_subscribed_description,
                            subscriptionName,
                            uiLocalizator.formatDay(Instant.ofEpochSecond(dueDatetime))
                        )
                    }
                }
                // Uses the same title and subtitle strings as RENEW.
                SubscriptionSuccessFeature.SuccessState.SUBSCRIBE -> {
                    subscriptionStateSuccessTitleTextView.setText(CoreUiR.string.wallet_subscription_successfully_subscribed_title)
                    dueDatetime?.let {
                        subscriptionStateSuccessSubtitleTextView.text = resources.getString(
                            CoreUiR.string.wallet_subscription_successfully_subscribed_description,
                            subscriptionName,
                            uiLocalizator.formatDay(Instant.ofEpochSecond(dueDatetime))
                        )
                    }
                }
                SubscriptionSuccessFeature.SuccessState.UPGRADE -> {
                    subscriptionStateSuccessTitleTextView.setText(CoreUiR.string.wallet_subscription_payment_success_title)
                    subscriptionStateSuccessSubtitleTextView.text = resources.getString(
                        CoreUiR.string.wallet_subscriptions_you_upgraded_to, subscriptionName)
                }
                else -> {}
            }
            // A monthly price line is written for every state except UNSUBSCRIBE, and only when
            // price is non-null; otherwise the price text is left unchanged.
            if (successState != SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE &&
                price != null) {
                subscriptionStateSuccessPriceTextView.text = resources.getString(
                    CoreUiR.string.wallet_subscriptions_per_month,
                    uiLocalizator.formatPrice(price)
                )
            }
        }
    }

    override fun showErrorState(binder: ErrorViewBinder) {
        // Hides the success content and shows the error view; the binder fills in the error's
        // contents.
        setContentVisibility(false)
        with(binding) {
            walletSubscriptionSuccessLoadingGroup.isVisible = false
            walletSubscriptionSuccessErrorView.isVisible = true
            binder.bindView(walletSubscriptionSuccessErrorView)
        }
    }

    override fun showLoading() {
        // Hides both the content and the error view, leaving only the loading group visible.
        setContentVisibility(false)
        with(binding) {
            walletSubscriptionSuccessLoadingGroup.isVisible = true
            walletSubscriptionSuccessErrorView.isVisible = false
        }
    }

    /**
     * Toggles only the four success views. Callers set the loading and error views themselves.
     */
    private fun setContentVisibility(isVisible: Boolean) {
        with(binding) {
            doneImageView.isVisible = isVisible
            subscriptionStateSuccessTitleTextView.isVisible = isVisible
            subscriptionStateSuccessSubtitleTextView.isVisible = isVisible
            subscriptionStateSuccessPriceTextView.isVisible = isVisible
        }
    }

    /**
     * Back is handled by the presenter instead of the default back behaviour.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    companion object {

        fun create(args: SubscriptionSuccessFeature.Args): Fragment {
            return SubscriptionSuccessFragment().apply {
                // Stores args under the same qualified-name key that the args delegate reads. The
                // cast to Parcelable throws if Args does not implement it.
                arguments = Bundle(1).apply {
                    putParcelable(SubscriptionSuccessFeature.Args::class.qualifiedName, args as Parcelable)
                }
            }
        }
    }
}
