package com.ixbevex.toyou.android.ui.screens.taxi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import actions.ActionListener
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity
import androidx.fragment.app.Fragment
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher
import app.navigation9.BackPressable
import app.di.providers.ActivityLifecycleBinder
import app.checkout.model2.OrderType
import app.checkout.model2.PaymentMethod2
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import commands.ActionModel
import commands.ScreenEvent
import components.AppComponentProvider
import app.dialer.DialerIntents
import analytics7.AppFlow
import graph.AppComponent
import injection.AppInjector
import navigator.FragmentHostBase
import app.session.Ids
import resources.Layouts
import app.results.ResultListener
import results.ResultListenerImpl
import app.messaging.ConsumerBinding
import ru.terrakok.cicerone.Router
import app.autosave.SettingScope
import app.autosave.SupportTopic
import app.resources.ResourceIds
import app.route.AppScreen
import app.checkout.model3.OrderParams
import app.checkout.model3.PaymentWithTopUpOrderCheckoutInfo
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import app.di15.FragmentLauncher
import java.math.BigDecimal
import javax.inject.Inject

class TaxiSelectPaymentActivity : BaseActivity(), AppComponentProvider {

    companion object TaxiPaymentIntents {
        fun buildIntent(
            context: Context,
            isCashAvailable: Boolean,
            selectedPayment: PaymentMethod2?,
            useCredits: Boolean,
            totalPayment: BigDecimal?,
            orderId: String?
        ) = Intent(
            context,
            TaxiSelectPaymentActivity::class.java
        ).apply {
            // Always true here, so every screen opened through this intent offers the credits
            // toggle.
            putExtra("param_is_cash_available", isCashAvailable)
            putExtra("use_credits", useCredits)
            putExtra("param_show_use_credits", true)
            // Null arguments are left out rather than stored, so readers must treat a missing key
            // as null.
            selectedPayment?.let {
                putExtra("param_selected_payment", it)
            }
            totalPayment?.let {
                putExtra("param_total_payment", it)
            }
            orderId?.let {
                putExtra("param_order_id", it)
            }
        }

        /**
         * Reads the result keys with defaults: a missing or mistyped extra gives null, and a
         * missing flag gives false.
         */
        fun parseExtras(intent: Intent?): Triple<PaymentMethod2?, PaymentMethod2?, Boolean> {
            return Triple(
                intent?.getSerializableExtra("default_method") as? PaymentMethod2,
                intent?.getSerializableExtra("payment_method") as? PaymentMethod2,
                intent?.getBooleanExtra("use_credits", false) ?: false
            )
        }
    }

    /**
     * Dependencies for the payment fragment and the bottom sheet, served to child fragments
     * through provide().
     */
    interface PaymentComponent : FragmentLauncher.FragmentRoute, AnnouncementBottomSheetLauncher.Dependencies {
        fun inject(activity: TaxiSelectPaymentActivity)

        interface ComponentFactory {
            fun create(
                resultListener: ResultListener,
                member: ActionListener<FragmentLauncher.Outcome>,
                appProvider: AppComponent
            ): PaymentComponent
        }
    }

    private lateinit var component: PaymentComponent

    override val layoutId: Int
        get() = Layouts.taxiSelectPayment
    /**
     * NONE is enough because the presenter is only created on the main thread during onCreate.
     */
    private val presenter: ResultListener by lazy(LazyThreadSafetyMode.NONE) { ResultListenerImpl(activity = this) }

    @Inject
    lateinit var bottomSheetActivityBridge: ActivityLifecycleBinder

    /**
     * Both come from the app-wide component, so they exist before this activity's own component is
     * built.
     */
    private val router: Router = AppInjector.mainComponent.router
    private val lifecycleTracker: ConsumerBinding = AppInjector.mainComponent.navigatorHolder
    private val callIntentFactory = DialerIntents()

    /**
     * Uses the same keys parseExtras reads for "use_credits" and "payment_method".
     */
    private fun buildResultIntent(
        paymentMethod: PaymentMethod2?,
        useCredits: Boolean
    ) = Intent().apply {
        putExtra("use_credits", useCredits)
        putExtra("payment_method", paymentMethod)
    }

    /**
     * A fragment that implements BackPressable handles back itself. Otherwise the activity's
     * default back behaviour runs.
     */
    override fun onBackPressed() {
        when (val currentFragment = supportFragmentManager.findFragmentById(Ids.fragmentContainer)) {
            is BackPressable -> currentFragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Maps fragment outcomes to activity actions. A result or a cancel closes the screen, and
        // the support outcomes open another screen through the router.
        val actionListener = object : ActionListener<FragmentLauncher.Outcome> {
            override fun onAction(action: FragmentLauncher.Outcome) {
                when (action) {
                    is FragmentLauncher.Outcome.ResultReturned -> {
                        // The result intent is set before finish() so the caller receives it.
                        setResult(RESULT_OK, buildResultIntent(action.result, action.isEnabled))
                        finish()
                    }
                    is FragmentLauncher.Outcome.Cancelled -> {
                        finish()
                    }
                    is FragmentLauncher.Outcome.PhoneEntered -> {
                        router.navigateTo("contact_support_phone_call_screen", action.phoneNumber)
                    }
                    is FragmentLauncher.Outcome.ItemSelected -> {
                        router.navigateTo("contact_support_chat_screen", action.item)
                    }
                }
            }
        }
        // The component is built and injected before super.onCreate. Fragments restored there can
        // call provide(), and bottomSheetActivityBridge must be set before line 151.
        component = TaxiPaymentComponentFactory
            .builder()
            .create(presenter, actionListener, (application as App).provide())
        component.inject(this)

        super.onCreate(savedInstanceState)
        // buildIntent always puts "use_credits", so intents from it open the select screen. Any
        // other launch opens the read-only view screen.
        if (intent.hasExtra("use_credits")) {
            // Keyed reset replaces the back stack with this one screen instead of pushing onto it.
            router.newRootScreen("payment_select_screen")
        } else {
            router.newRootScreen("payment_view_screen")
        }
        bottomSheetActivityBridge.registerCallbacks(this)
    }

    /**
     * Navigation commands are only delivered between onResumeFragments and onPause, so fragment
     * transactions never run after state is saved.
     */
    override fun onPause() {
        super.onPause()
        lifecycleTracker.unbind()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        lifecycleTracker.bind(fragmentHost)
    }

    override fun provide(): Any = component

    /**
     * Turns router screen keys into fragments or external intents inside Ids.fragmentContainer.
     */
    private val fragmentHost: FragmentHostBase = object : FragmentHostBase(this, Ids.fragmentContainer) {
        override fun onAction(action: ActionModel?) {
            when (action) {
                is ScreenEvent -> {
                    // A repeated request for the select screen is handled as a back press, not as
                    // new navigation.
                    when (action.screen) {
                        "payment_select_screen" -> {
                            this@TaxiSelectPaymentActivity.onBackPressed()
                        }
                        else -> super.onAction(action)
                    }
                }
                else -> super.onAction(action)
            }
        }

        override fun createFragment(screen: String?, payload: Any?): Fragment? {
            return when (screen) {
                "payment_select_screen" -> {
                    val selectedPayment =
                        intent.getSerializableExtra("param_selected_payment") as? PaymentMethod2
                    val totalPayment = intent.getSerializableExtra("param_total_payment") as? BigDecimal
                    val orderId = intent.getStringExtra("param_order_id")
                    // An order id takes precedence. The total payment is only used to build
                    // checkout info when no id was passed.
                    val orderParams = orderId?.let {
                        OrderParams.OrderIdParams(it)
                    } ?: OrderParams.CheckoutOrderParams(
                        PaymentWithTopUpOrderCheckoutInfo(
                            checkoutType = OrderType.SERVICE_TAXI,
                            totalPayment = totalPayment
                        )
                    )
                    FragmentLauncher
                        .createFragment(
                            WalletPaymentParams(
                                title = getString(ResourceIds.paymentSelectTitle),
                                walletDisplayParams = WalletDisplayParams(true, intent.getBooleanExtra(
                                    "use_credits", true)),
                                paymentMethod = selectedPayment,
                                orderParams = orderParams
                            ),
                            appScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
                            appFlow = AppFlow.CHECKOUT
                        )
                }
                "payment_view_screen" -> {
                    FragmentLauncher
                        .createFragment(
                            WalletPaymentParams(
                                getString(ResourceIds.paymentViewTitle),
                                WalletDisplayParams.createDefault(),
                                false,
                                null,
                                OrderParams.NoOrderParams,
                                null
                            )
                        )
                }
                else -> null
            }
        }

        // Screens handled outside this activity: a support conversation or the phone dialer.
        override fun createIntent(
            context: Context,
            screen: String?,
            payload: Any?
        ): Intent? {
            return when (screen) {
                "contact_support_chat_screen" -> FeatureActivity.createIntent(
                    this@TaxiSelectPaymentActivity,
                    FeatureActivity.Args.OpenConversation(SettingScope.SupportScope(payload as? SupportTopic))
                )
                "contact_support_phone_call_screen" -> {
                    // A hard cast: a non-String payload for this screen throws ClassCastException.
                    val numberToCall = payload as String
                    callIntentFactory.createDialIntent(numberToCall)
                }
                else -> null
            }
        }
    }
}
