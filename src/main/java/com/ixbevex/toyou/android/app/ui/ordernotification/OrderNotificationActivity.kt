package com.ixbevex.toyou.android.app.ui.ordernotification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import a90.ThreeDs
import b10.Digital
import e50.Dismiss
import el.OrderType
import gl.PaymentGateway
import gl.PaymentResult
import gt.openLink
import gt.rawResource
import h40.Details
import h90.CompletionScreen
import k50.Verification
import kj.toCartProductId
import n60.Payment
import p50.Support
import ub0.BaseActivity
import zj.ComponentProvider

class OrderNotificationActivity : BaseActivity(), ComponentProvider {

    companion object {

        private const val KEY_ORDER_ID = "order_id_param"
        private const val KEY_ALERT_TYPE = "param_alert_type"
        private const val KEY_PLAY_SOUND = "param_play_sound"
        private const val KEY_TASK_ID = "param_task_id"
        private const val KEY_DIGITAL_PAYMENT_REQUEST_ID = "param_digital_payment_request_id"
        private const val KEY_PAYMENT_GATEWAY = "param_payment_gateway"

        fun getOrderId(intent: Intent): String? =
            intent.getStringExtra(KEY_ORDER_ID)

        fun createIntent(
            context: Context,
            orderId: String,
            alertType: ta0.AlertType,
            playSound: Boolean = true,
            taskId: String? = null,
            digitalPaymentRequestId: String? = null,
            paymentGateway: PaymentGateway? = null,
        ): Intent {
            return Intent(context, OrderNotificationActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
                putExtra(KEY_ALERT_TYPE, alertType)
                putExtra(KEY_PLAY_SOUND, playSound)
                putExtra(KEY_TASK_ID, taskId)
                putExtra(KEY_DIGITAL_PAYMENT_REQUEST_ID, digitalPaymentRequestId)
                putExtra(KEY_PAYMENT_GATEWAY, paymentGateway)
            }
        }

        private fun readAlertType(intent: Intent): ta0.AlertType? {
            // From API 33 the typed getSerializableExtra is used; older levels fall back to the
            // untyped call plus a safe cast, so a value of another type gives null.
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    KEY_ALERT_TYPE,
                    ta0.AlertType::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(KEY_ALERT_TYPE) as? ta0.AlertType
            }
        }
    }

    /**
     * Created lazily because it needs errorHandler, which is only set once inject has run in
     * onCreate.
     */
    private val alertHost: ta0.AlertHost by lazy {
        ta0.AlertHost(
            this,
            errorHandler,
            ga0.ContainerIds.container,
        )
    }

    /**
     * No synchronisation is used, so this must be first touched on the main thread; onCreate
     * passes it to the component from there.
     */
    private val bottomSheetHost: nb0.BottomSheetHost by lazy(LazyThreadSafetyMode.NONE) {
        nb0.BottomSheetHostImpl(this)
    }

    private val layoutResId = ga0.LayoutIds.orderNotification
    private val showToolbar = true

    lateinit var router: d21.Router
    lateinit var navigatorHolder: d21.NavigatorHolder
    lateinit var soundPlayer: ft.SoundPlayer
    lateinit var fullScreenNotificationManager: la0.FullScreenNotificationManager
    lateinit var dialogFactory: et.DialogFactory
    lateinit var errorHandler: et.ErrorHandler
    lateinit var cardVerificationResultManager: pe0.CardVerificationResultManager
    lateinit var notificationManager: pi.NotificationManager
    lateinit var bottomSheetActivityBridge: oc0.BottomSheetActivityBridge
    private lateinit var component: gb0.Component

    override fun getLayoutResId(): Int = layoutResId

    override fun shouldShowToolbar(): Boolean = showToolbar

    /**
     * A fragment in the container that handles back gets the event instead of the activity, so it
     * can route within its own flow.
     */
    override fun onBackPressed() {
        val backHandlingFragment =
            supportFragmentManager.findFragmentById(ga0.ContainerIds.container) as? et.BackHandlingFragment
        if (backHandlingFragment != null) {
            backHandlingFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The dependency graph is built and injected before super.onCreate, so fields used by restored
     * fragments and by the lateinit properties below are ready when they run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated instance closes instead of showing the alert again
        if (savedInstanceState != null && savedInstanceState.containsKey("param_finish_activity"))
            // finish() does not return, so the component is still built and super.onCreate still
            // runs for this instance.
            finish()

        component = gb0.ComponentFactory
            .builder()
            .build(
                this,
                getOrderId(intent)!!,
                readAlertType(intent),
                bottomSheetHost,
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as CompletionScreen.Action)

                    private fun handle(action: CompletionScreen.Action) {
                        handleCompletedAction(action)
                    }

                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Support.Action)

                    private fun handle(action: Support.Action) {
                        when (action) {
                            is Support.Action.Close -> router.back()
                            is Support.Action.PhoneCall -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phone()
                            )
                            is Support.Action.Chat -> router.navigate("contact_support_chat_screen")
                            is Support.Action.Refund -> {
                                // The payment-failed notification is dismissed for the order named
                                // in the action, not the one from the intent.
                                fullScreenNotificationManager.dismiss(
                                    action.orderId(),
                                    UserTaskData.PaymentFailed::class.java
                                )
                                router.back()
                            }
                        }
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Payment.Action)

                    private fun handle(action: Payment.Action) {
                        when (action) {
                            is Payment.Action.Retry -> router.replaceWith("order_payment_failed_screen")
                            is Payment.Action.Close -> router.back()
                            is Payment.Action.PhoneCall -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phone()
                            )
                            is Payment.Action.Chat -> router.navigate("contact_support_chat_screen")
                        }
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Verification.Action)

                    private fun handle(action: Verification.Action) {
                        when (action) {
                            is Verification.Action.Done, is Verification.Action.Ok -> {
                                // Going back comes before reset, so the verification screen leaves
                                // before its stored result is cleared.
                                router.back()
                                cardVerificationResultManager.reset()
                            }
                            is Verification.Action.Failed -> {
                                router.back()
                                cardVerificationResultManager.verify(action.result())
                            }
                        }
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Dismiss.Action)

                    private fun handle(action: Dismiss.Action) {
                        router.back()
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Details.Action)

                    private fun handle(action: Details.Action) {
                        when (action) {
                            is Details.Action.Complete -> {
                                fullScreenNotificationManager.dismiss(
                                    getOrderId(intent)!!,
                                    UserTaskData.OrderCancelled::class.java
                                )
                                router.back()
                            }
                            is Details.Action.PhoneCall -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phone()
                            )
                            is Details.Action.Chat -> router.navigate("contact_support_chat_screen")
                            is Details.Action.Product -> router.navigateTo(
                                "product_details_screen", FeatureActivity.Companion.Args(
                                    product = action.product().id(),
                                    cartProductId = action.product().toCartProductId()
                                )
                            )
                            is Details.Action.Map -> router.navigateTo(
                                "map_with_pins_screen",
                                action.location()
                            )
                        }
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as Digital.Action)

                    private fun handle(action: Digital.Action) {
                        when (action) {
                            is Digital.Action.Close -> router.back()
                            is Digital.Action.Purchase -> router.navigateTo(
                                "digital_products_purchase_screen",
                                action
                            )
                        }
                    }
                },
                object : dt.ActionListener {
                    override fun onAction(action: dt.Action) =
                        handle(action as ThreeDs.Action)

                    private fun handle(action: ThreeDs.Action) {
                        when (action) {
                            is ThreeDs.Action.Verify -> router.navigateTo(
                                "payment_3ds_verification_screen_in_app",
                                action.url()
                            )
                            is ThreeDs.Action.Open -> {
                                // The verification result manager is attached before the external
                                // link opens, so the result can reach this activity when the user
                                // comes back.
                                cardVerificationResultManager.attach(this@OrderNotificationActivity)
                                openLink(
                                    action.url(),
                                    errorHandler,
                                    useExponentialBackOff = true
                                )
                            }
                            is ThreeDs.Action.Close -> router.back()
                            is ThreeDs.Action.Chat -> router.navigate("contact_support_chat_screen")
                            is ThreeDs.Action.PhoneCall -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phone()
                            )
                            is ThreeDs.Action.Result -> {
                                // A Result with no order goes to the active digital orders list
                                // instead of leaving this activity.
                                if (action.order() != null) {
                                    fullScreenNotificationManager.hide()
                                    val intent = when {
                                        action.order()?.type == OrderType.SERVICE_TAXI -> {
                                            // Finishing first keeps this notification from staying
                                            // under the taxi screen; the intent built next is
                                            // still started below.
                                            finish()
                                            TaxiCompletingActivity.createIntent(
                                                this@OrderNotificationActivity,
                                                taxiOrder = action.order()
                                            ).apply {
                                                // SINGLE_TOP lets a taxi screen already on top take
                                                // the intent instead of creating a second copy.
                                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            }
                                        }
                                        else -> {
                                            val paymentResult = action.result()
                                            // Old in-app notifications are cleared before the
                                            // outcome notice is shown, so only the payment result
                                            // stays visible.
                                            notificationManager.clear()
                                            when (paymentResult) {
                                                is PaymentResult.Failed -> {
                                                    errorHandler.handle(RuntimeException(paymentResult.message()), null)
                                                }
                                                is PaymentResult.Info -> {
                                                    notificationManager.show(
                                                        dl.InAppNotification.Text(
                                                            getString(jp.StringIds.paymentResultInfo),
                                                            null,
                                                            null,
                                                            null,
                                                            0L,
                                                            dl.InAppNotification.Level.INFO
                                                        )
                                                    )
                                                }
                                                else -> Unit
                                            }
                                            MainActivity.createIntent(
                                                this@OrderNotificationActivity,
                                                deeplink = ek.Deeplink.Main.Default()
                                            ).apply {
                                                // Assigning flags replaces any flags set by
                                                // createIntent with CLEAR_TOP alone, which removes
                                                // activities above an existing main screen.
                                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            }
                                        }
                                    }
                                    startActivity(intent)
                                } else {
                                    router.navigateTo(
                                        "orders_screen",
                                        jg.OrdersArgs(
                                            type = jg.OrderStatus.ACTIVE,
                                            subType = jg.OrderCategory.DIGITAL_ORDERS
                                        )
                                    )
                                }
                            }
                        }
                    }

                },
                (application as App).provide()
            ).also { it.inject(this) }
        super.onCreate(savedInstanceState)
        // On a restore the fragment stack already holds the alert screen, so the alert is neither
        // navigated to again nor played again.
        if (savedInstanceState == null) {
            handleAlertIntent(intent)
            // A missing extra is read as true, matching the default of createIntent.
            if (intent.getBooleanExtra(KEY_PLAY_SOUND, true)) {
                soundPlayer.play(rawResource(ls.RawIds.notification))
            }
        }
        // The bridge is attached after super.onCreate, once the activity's own setup has run.
        bottomSheetActivityBridge.attach(this)
    }

    override fun getComponent(): gb0.Component {
        return component
    }

    /**
     * A new alert reaching a live instance is routed at once, but no sound plays for it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let(::handleAlertIntent)
    }

    /**
     * The navigator is removed while paused so router commands are not applied while the activity
     * is in the background.
     */
    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    /**
     * The navigator is set in onResumeFragments, not onResume, so fragment transactions run only
     * once fragments have resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(alertHost)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null value is enough because onCreate tests only containsKey, so any restore from
        // saved state closes the screen.
        outState.putString("param_finish_activity", null)
    }

    private fun handleAlertIntent(intent: Intent) {
        // A null or unhandled alert type does nothing, leaving the current screen in place.
        when (readAlertType(intent)) {
            ta0.AlertType.ORDER_CANCELLED_ALERT -> {
                router.navigate(
                    "order_cancelled_screen",
                    getOrderId(intent)
                )
            }
            ta0.AlertType.SECURE_PAYMENT_ALERT -> {
                router.navigate(
                    "screen_purchase_confirmation",
                    ThreeDs.Payload.Gateway(
                        intent.getStringExtra(KEY_TASK_ID)!!,
                        intent.getStringExtra(KEY_ORDER_ID)!!,
                        (if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra(
                                KEY_PAYMENT_GATEWAY,
                                PaymentGateway::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra(KEY_PAYMENT_GATEWAY) as? PaymentGateway
                        })!!
                    )
                )
            }
            ta0.AlertType.ORDER_COMPLETED_ALERT -> {
                router.navigate(
                    "order_completed_screen",
                    CompletionScreen.Args(
                        intent.getStringExtra(KEY_TASK_ID)!!,
                        intent.getStringExtra(KEY_ORDER_ID)!!,
                        jp.StringIds.orderCompletedText
                    )
                )
            }
            ta0.AlertType.ORDER_PAYMENT_FAILED -> {
                router.navigate(
                    "order_payment_failed_screen",
                    intent.getStringExtra(KEY_ORDER_ID)
                )
            }
            ta0.AlertType.DIGITAL_ORDER_STATUS -> {
                router.navigate(
                    "digital_order_details_screen",
                    Digital.Args.Details(
                        orderId = intent.getStringExtra(KEY_ORDER_ID)!!,
                        taskId = intent.getStringExtra(KEY_TASK_ID)!!
                    )
                )
            }
            ta0.AlertType.DIGITAL_ORDER_PAYMENT_REQUIRED -> {
                router.navigate(
                    "screen_purchase_confirmation",
                    ThreeDs.Payload.DigitalRequest(
                        taskId = intent.getStringExtra(KEY_TASK_ID)!!,
                        digitalPaymentRequestId = intent.getStringExtra(KEY_DIGITAL_PAYMENT_REQUEST_ID)!!,
                        orderId = intent.getStringExtra(KEY_ORDER_ID)!!
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Only Complete acts: it dismisses the order-completed full-screen notification for this order
     * and closes the activity.
     */
    private fun handleCompletedAction(action: CompletionScreen.Action) {
        when (action) {
            is CompletionScreen.Action.Complete -> {
                fullScreenNotificationManager.dismiss(
                    getOrderId(intent)!!,
                    UserTaskData.OrderCompleted::class.java
                )
                finish()
            }
            else -> Unit
        }
    }
}
