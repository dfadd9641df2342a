/*
 * Hosts the pay-now subscription flow inside a frameless dialog that has its own Cicerone
 * navigation. The fragment reads Args from its arguments bundle and builds its Dagger component
 * from whichever parent fragment or activity provides a ParentComponent. It keeps that component
 * as a view model, so the component outlives configuration changes. The router starts on the
 * pay-now screen with Args as its data, and createFragment maps each screen key to a child
 * fragment. Commands from child screens arrive in onCommand, where they are handled here by
 * navigating or exiting, or passed to the injected coordinator as PayNowSubscriptionFeature
 * actions.
 */
package app.inject.component2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics2.ValueSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.components.FaqNavigator
import app.nav.FaqSource
import app.inject.component2.PayNowSubscriptionFeature.Args
import app.inject.component2.PayNowSubscriptionFeature.PayNowSubscriptionComponent
import logging.Logger
import app.theme.R.style as AppTheme
import app.ui.RouterFragment
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import subscriptions.flow.SubscriptionsFlowScreens

class PayNowSubscriptionFragment : RouterFragment() {
    private object ArgsDelegate : ReadOnlyProperty<androidx.fragment.app.Fragment, Args> {
        override fun getValue(thisRef: androidx.fragment.app.Fragment, property: KProperty<*>): Args {
            // newInstance stores Args under the class's qualified name, so this key must match
            // that one. The trailing !! throws when the bundle has no such entry.
            return BundleCompat.getParcelable(thisRef.requireArguments(), Args::class.qualifiedName!!, Args::class.java)!!
        }
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val args by ArgsDelegate

    // The component itself is kept as the view model, built from the parent's dependencies
    private val component by viewModels<PayNowSubscriptionComponent> {
        // The factory ignores modelClass and builds the component, and it is called only when no
        // instance is already stored for this fragment.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createPayNowSubscriptionComponent(this@PayNowSubscriptionFragment) as T
        }
    }

    override fun createFragment(screenKey: String?, data: Any?): androidx.fragment.app.Fragment? {
        return when (screenKey) {
            Screens.SUBSCRIPTION_PAY_NOW -> {
                // The initial screen receives routerData, which is Args, so this cast holds only
                // for that data and throws ClassCastException for anything else.
                val bundle = data as Args
                SubscriptionsFlowScreens.createFragment(
                    SubscriptionsFlowScreens.ScreenArgs.SubscriptionBundleArgs(
                        subscriptionId = bundle.subscriptionId,
                        bundleId = bundle.bundleId,
                        paymentMethod = bundle.paymentMethod,
                        useWallet = bundle.isUseWallet
                    )
                )
            }
            Screens.FAQ -> {
                FaqNavigator.createFragment(data as FaqSource)
            }
            else -> {
                null
            }
        }
    }

    override val ciceroneHost: BaseComponentActivity get() = component

    override val initialScreen: String get() = Screens.SUBSCRIPTION_PAY_NOW

    override val routerData: Any get() {
        return args
    }

    override fun provide(): Any = ciceroneHost

    override fun onCommand(command: ProductListView) {
        when (command) {
            is SubscriptionsFlowScreens.Action -> {
                handlePayNowAction(command)
            }
            is FaqNavigator.FaqTopicAction -> {
                handleFeatureAction(command)
            }
        }
    }

    private fun handleFeatureAction(command: FaqNavigator.FaqTopicAction) {
        when (command) {
            FaqNavigator.FaqTopicAction.Dismiss -> router.exit()
            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> {
                // The FAQ trigger, a SupportTopic, is sent out as the same OpenPaymentMethod
                // action that payment selection uses.
                coordinator.execute(PayNowSubscriptionFeature.Action.OpenPaymentMethod(command.trigger))
            }
        }
    }

    private fun handlePayNowAction(command: SubscriptionsFlowScreens.Action) {
        when (command) {
            // Cancel has no effect here, and only Dismissed exits the router.
            SubscriptionsFlowScreens.Action.Cancel -> Unit
            SubscriptionsFlowScreens.Action.Dismissed -> {
                router.exit()
            }
            is SubscriptionsFlowScreens.Action.PaymentMethodSelected -> {
                coordinator.execute(PayNowSubscriptionFeature.Action.OpenPaymentMethod(command.paymentMethod))
            }
            is SubscriptionsFlowScreens.Action.PhoneNumberEntered -> {
                coordinator.execute(PayNowSubscriptionFeature.Action.SubmitPhoneNumber(command.phoneNumber))
            }
            SubscriptionsFlowScreens.Action.Retry -> {
                Logger.log("OpenLogin requested.")
            }
            is SubscriptionsFlowScreens.Action.SourceSelected -> {
                // The chosen source becomes the screen data, which createFragment casts to
                // FaqSource.
                router.navigateTo(Screens.FAQ, command.source)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which restores child fragments, so coordinator is
        // set before they can send commands. Reading component here also builds it on first use.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, and onCreate runs before that
        // point.
        setStyle(STYLE_NO_FRAME, AppTheme.dialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Light status-bar icons are set through the insets controller on API 30 and above, and
        // through the older flag below that. The block is skipped when there is no dialog window.
        dialog?.window?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // The keyboard stays hidden when the window opens, and the window resizes when the
            // keyboard appears.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Leaving the root screen closes the whole dialog.
     */
    override fun onRootScreenExit() {
        dismiss()
    }

    object Screens {
        private const val SUBSCRIPTION_SCREENS_BASE = "subscription"

        const val SUBSCRIPTION_PAY_NOW = "${SUBSCRIPTION_SCREENS_BASE}_pay_now_screen"
        const val FAQ = "faq_screen"
    }

    companion object {
        fun newInstance(args: Args): DialogFragment {
            return PayNowSubscriptionFragment().apply {
                // One slot is enough for the single Args entry, and its key matches the one
                // ArgsDelegate reads.
                arguments = Bundle(1).apply {
                    putParcelable(Args::class.qualifiedName, args)
                }
            }
        }
    }
}

/**
 * The ParentComponent is looked up first in the parent fragment's provide() result and then in the
 * activity's. A host that is not a ValueSource, or whose result is not a ParentComponent, counts
 * as absent. When both lookups fail, an Exception names the fragment's class.
 */
private fun PayNowSubscriptionFragment.createPayNowSubscriptionComponent(fragment: PayNowSubscriptionFragment): PayNowSubscriptionFeature.PayNowSubscriptionComponent {
    val factory = DaggerPayNowSubscriptionComponent.factory()
    val parentComponent = fragment.parentFragment as? ValueSource
    var componentContract = parentComponent?.provide() as? PayNowSubscriptionFeature.ParentComponent
    if (componentContract == null) {
        componentContract = (fragment.activity as? ValueSource)?.provide() as? PayNowSubscriptionFeature.ParentComponent
        if (componentContract == null) {
            throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
        }
    }
    return factory.create(componentContract)
}
