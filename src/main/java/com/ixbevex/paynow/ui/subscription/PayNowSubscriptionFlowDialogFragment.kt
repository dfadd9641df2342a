/*
 * Runs a full-screen dialog that hosts a small navigation flow for paying to prolong a
 * subscription, with a FAQ screen reachable from it. When the dialog is created, it builds a
 * Dagger component from dependencies supplied by its parent and injects the coordinator before the
 * base class is created. startScreen and startData name the first screen and its Triple of
 * arguments, which is the shape createFragment expects for that key. Actions from the child
 * features come back through executeFeatureAction. Exits and FAQ navigation go to router, support
 * requests are re-sent through coordinator as this feature's own actions, and URLs open through
 * the activity.
 */
package com.ixbevex.paynow.ui.subscription

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowDialogFragment
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.faq.FaqFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import javax.inject.Inject
import timber.log.Timber

class PayNowSubscriptionFlowDialogFragment : FlowDialogFragment() {

    /**
     * The component is stored as a ViewModel in this fragment's own store, so the same instance is
     * reused across configuration changes instead of being rebuilt.
     */
    private val featureComponent: PayNowSubscriptionFeature.Component by createViewModelLazy(
        viewModelClass = PayNowSubscriptionFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            val factory: () -> ScopedComponent = { createComponent() }
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and returns the built component cast to the
                 * requested type, which only works because the requested class is the component
                 * itself.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = factory() as VM
            }
        }
    )

    // Dependencies come from the parent fragment, falling back to the host activity.
    private fun createComponent(): PayNowSubscriptionFeature.Component {
        // The parent fragment's component is tried first and the activity's second; if neither
        // implements Dependencies, creation fails with an exception.
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? PayNowSubscriptionFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? PayNowSubscriptionFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerPayNowSubscriptionFeature_Component.factory().create(dependencies)
    }

    override val component: HostComponent
        get() = featureComponent

    override val startData: Any
        get() = data


    @Inject
    lateinit var coordinator: FeatureCoordinator<PayNowSubscriptionFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so coordinator is already set when the base class
        // does its own creation work.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(
            STYLE_NO_FRAME,
            com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_FullScreenWindow
        )
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Both branches ask for dark status bar icons; the older path replaces the whole
            // systemUiVisibility value with that one flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // The window resizes for the keyboard, and the keyboard starts hidden.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            // The data must be a Triple of subscription id, an optional payment method and the
            // wallet-balance flag, in that order. Any other type fails the cast.
            SUBSCRIPTION_PAY_NOW_SCREEN -> (data as Triple<String, PaymentMethod?, Boolean>)
                .let { WalletSubscriptionsFeature.createFragment(WalletSubscriptionsFeature.Args.Prolongate(it.first, it.second, it.third)) }
            FAQ_SCREEN -> FaqFeature.createFragment(data as FaqSource)
            else -> null
        }
    }

    override fun onExit() {
        dismiss()
    }


    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun executeFeatureAction(action: FeatureAction) {
        // An action that belongs to neither feature matches no branch and is ignored.
        when (action) {
            is WalletSubscriptionsFeature.Action -> executeWalletSubscriptionsFeatureAction(action)
            is FaqFeature.Action -> executeFAQFeatureAction(action)
        }
    }

    private fun executeWalletSubscriptionsFeatureAction(action: WalletSubscriptionsFeature.Action) {
        // Exit and SubscriptionSuccess both just leave the current screen. OpenMain does nothing,
        // and OpenLogin only logs a warning.
        when (action) {
            is WalletSubscriptionsFeature.Action.Exit -> router.exit()
            is WalletSubscriptionsFeature.Action.SubscriptionSuccess -> router.exit()
            is WalletSubscriptionsFeature.Action.OpenFAQ -> router.navigateTo(FAQ_SCREEN, action.source)
            is WalletSubscriptionsFeature.Action.OpenLogin -> Timber.w("OpenLogin requested.")
            is WalletSubscriptionsFeature.Action.OpenMain -> {}
            is WalletSubscriptionsFeature.Action.OpenSupportConversation -> coordinator.execute(PayNowSubscriptionFeature.Action.OpenSupportConversation())
            is WalletSubscriptionsFeature.Action.OpenCallSupport -> coordinator.execute(PayNowSubscriptionFeature.Action.OpenCallSupport(action.phoneNumber))
            is WalletSubscriptionsFeature.Action.OpenUrl -> activity?.openUrl(action.url)
        }
    }

    private fun executeFAQFeatureAction(action: FaqFeature.Action) {
        when (action) {
            is FaqFeature.Action.Exit -> router.exit()
            is FaqFeature.Action.OpenSupportConversation -> coordinator.execute(PayNowSubscriptionFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * The Triple is rebuilt from the arguments on every read. It throws if the arguments are
     * absent or the subscription id is missing.
     */
    private val data: Triple<String, PaymentMethod?, Boolean>
        get() {
            val args = arguments!!
            val subscriptionId =
                args.getString(PARAM_SUBSCRIPTION_ID) ?: throw NullPointerException()
            val cardId = args.getSerializable(PARAM_PAYMENT_METHOD) as PaymentMethod?
            val isUseWallet = args.getBoolean(PARAM_USE_WALLET_BALANCE)
            return Triple(subscriptionId, cardId, isUseWallet)
        }

    override val startScreen: String
        get() = SUBSCRIPTION_PAY_NOW_SCREEN


    companion object {

        const val SUBSCRIPTION_PAY_NOW_SCREEN = "subscription_pay_now_screen"

        const val FAQ_SCREEN = "faq_screen"

        private const val PARAM_SUBSCRIPTION_ID = "subscription_id_param"
        private const val PARAM_PAYMENT_METHOD = "card_id_param"
        private const val PARAM_USE_WALLET_BALANCE = "use_wallet_balance_param"

        /**
         * The three values are written under the same keys the data getter reads back, so any key
         * change must be made in both places.
         */
        fun createDialogFragment(
            subscriptionId: String,
            paymentMethod: PaymentMethod?,
            isUseWallet: Boolean,
        ): DialogFragment {
            return PayNowSubscriptionFlowDialogFragment().apply {
                arguments =
                    bundleOf(
                        PARAM_SUBSCRIPTION_ID to subscriptionId,
                        PARAM_PAYMENT_METHOD to paymentMethod,
                        PARAM_USE_WALLET_BALANCE to isUseWallet,
                    )
            }
        }
    }
}
