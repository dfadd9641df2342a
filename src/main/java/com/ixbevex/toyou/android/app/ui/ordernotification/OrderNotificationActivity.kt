/*
 * Shows a full-screen alert for a single order, chosen by the alert type in the intent, and routes
 * each screen's actions through one Cicerone router. getStartIntent packs the order id, alert type
 * and snooze flag. onCreate builds the Dagger component from the order id, a payment result
 * subject and one coordinator per feature, and each coordinator turns that feature's actions into
 * router calls. After injection, handleAlertIntent sets the root screen from the alert type, both
 * on first start and from onNewIntent. The navigator is attached in onResumeFragments and detached
 * in onPause, so router commands reach the screen only while it is resumed.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.SoundPlayer
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.smartrating.SmartRatingFeature
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.di.order.DaggerOrderNotificationComponent
import com.ixbevex.toyou.android.di.order.OrderNotificationComponent
import com.ixbevex.toyou.android.ui.base.moxy.ToYouActivity
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import com.ixbevex.coredi.ComponentOwner as ComponentProvider

class OrderNotificationActivity : ToYouActivity(), ComponentProvider {

    companion object {

        /**
         * These keys are shared by getStartIntent, getOrderId, readAlertType and onBackPressed, so
         * changing one breaks the reading of intents built with the old value.
         */
        private const val KEY_ORDER_ID = "order_id_param"
        private const val KEY_ALERT_TYPE = "param_alert_type"
        private const val KEY_CAN_SNOOZE = "param_can_snooze"

        /**
         * Returns null when the extra is absent, and onCreate and handleCompletedAction force the
         * result with !!, so an intent without an order id throws there.
         */
        fun getOrderId(intent: Intent): String? =
            intent.getStringExtra(KEY_ORDER_ID)

        fun getStartIntent(
            context: Context,
            orderId: String,
            alertNotificationType: AlertNotificationType,
            canSnooze: Boolean,
        ): Intent {
            return Intent(context, OrderNotificationActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
                // The alert type is stored as a Serializable extra, and readAlertType reads it
                // back.
                putExtra(KEY_ALERT_TYPE, alertNotificationType)
                putExtra(KEY_CAN_SNOOZE, canSnooze)
            }
        }

        /**
         * Returns null when the extra is missing or is not an AlertNotificationType, and
         * handleAlertIntent treats null as "show nothing".
         */
        private fun readAlertType(intent: Intent): AlertNotificationType? {
            // API 33 and later use the typed overload; older versions fall back to the untyped
            // call and a safe cast, so a value of the wrong type becomes null instead of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    KEY_ALERT_TYPE,
                    AlertNotificationType::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(KEY_ALERT_TYPE) as? AlertNotificationType
            }
        }
    }

    /**
     * Created lazily because it reads the container of the layout, set in onCreate.
     */
    private val alertHost: OrderNotificationNavigator by lazy {
        OrderNotificationNavigator(
            this,
            R.id.content,
        )
    }

    /**
     * The id of the checkout that a finished 3-D Secure verification reports; the payment screen
     * then checks the payment status (PaymentRequirePresenter).
     */
    private val paymentResultSubject = PublishSubject.create<Optional<String>>()

    private val layoutResId = R.layout.activity_order_notification

    /**
     * These lateinit fields are set by component.inject in onCreate, and reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var router: Router
    lateinit var navigatorHolder: NavigatorHolder
    lateinit var soundPlayer: SoundPlayer
    lateinit var fullScreenNotificationManager: FullScreenNotificationManager
    lateinit var resourceManager: ResourceManager
    /**
     * Overrides the member required by ComponentOwner (imported as ComponentProvider), so code
     * that holds this activity through that interface can reach the built component.
     */
    override lateinit var component: OrderNotificationComponent

    override fun getLayoutId(): Int = layoutResId

    /**
     * A fragment in the container gets no special back handling here: an alert that can be
     * snoozed closes on back, one that can't (a failed payment) stays until the user acts.
     */
    override fun onBackPressed() {
        // The default is true, so an intent built without the flag behaves as an alert that can be
        // snoozed.
        if (intent.getBooleanExtra(KEY_CAN_SNOOZE, true)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated instance closes instead of showing the alert again
        if (savedInstanceState != null && savedInstanceState.containsKey("param_finish_activity"))
            // finish() only asks for the activity to close, so onCreate keeps going and still
            // builds the component and calls super.onCreate.
            finish()

        // The component is built and injected before super.onCreate, so the router and the other
        // fields are set before the base class and the rest of onCreate run.
        component = DaggerOrderNotificationComponent.factory()
            .create(
                this,
                getOrderId(intent)!!,
                paymentResultSubject,
                object : FeatureCoordinator<SmartRatingFeature.Action> {
                    // Every smart-rating action goes to handleCompletedAction.
                    override fun execute(action: SmartRatingFeature.Action) =
                        handle(action)

                    private fun handle(action: SmartRatingFeature.Action) {
                        handleCompletedAction(action)
                    }

                },
                object : FeatureCoordinator<PaymentFailedFeature.Action> {
                    override fun execute(action: PaymentFailedFeature.Action) =
                        handle(action)

                    private fun handle(action: PaymentFailedFeature.Action) {
                        when (action) {
                            is PaymentFailedFeature.Action.Exit -> router.exit()
                            is PaymentFailedFeature.Action.OpenCallSupport -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phoneNumber
                            )
                            is PaymentFailedFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen")
                            is PaymentFailedFeature.Action.Complete -> {
                                // Marks this order's payment-failed notification as confirmed
                                // before leaving, and only Complete does this, while Exit leaves
                                // without confirming.
                                fullScreenNotificationManager.notificationConfirmed(
                                    action.orderId,
                                    UserTaskData.PaymentFailed::class.java
                                )
                                router.exit()
                            }
                        }
                    }
                },
                object : FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
                    override fun execute(action: PaymentMethodsTopUpFeature.Action) =
                        handle(action)

                    private fun handle(action: PaymentMethodsTopUpFeature.Action) {
                        // Selecting a payment method and Exit both just go back and send no
                        // result.
                        when (action) {
                            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> router.exit()
                            is PaymentMethodsTopUpFeature.Action.Exit -> router.exit()
                            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phoneNumber
                            )
                            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen")
                        }
                    }
                },
                object : FeatureCoordinator<ConfirmPaymentFeature.Action> {
                    override fun execute(action: ConfirmPaymentFeature.Action) =
                        handle(action)

                    private fun handle(action: ConfirmPaymentFeature.Action) {
                        // Exit and Failed send nothing on paymentResultSubject, so the payment
                        // screen gets no status check from them.
                        when (action) {
                            is ConfirmPaymentFeature.Action.Exit, is ConfirmPaymentFeature.Action.Failed -> router.exit()
                            is ConfirmPaymentFeature.Action.Success -> {
                                // Going back comes first, so the verification screen leaves
                                // before the payment screen checks the result.
                                router.exit()
                                // A null id becomes Optional.empty because RxJava 2 subjects
                                // reject null values; a PublishSubject reaches only current
                                // subscribers, so this value is lost if the payment screen is not
                                // subscribed yet.
                                paymentResultSubject.onNext(Optional.ofNullable(action.id))
                            }
                        }
                    }
                },
                object : FeatureCoordinator<OrderMapFeature.Action> {
                    override fun execute(action: OrderMapFeature.Action) =
                        handle(action)

                    private fun handle(action: OrderMapFeature.Action) {
                        when (action) {
                            is OrderMapFeature.Action.Exit -> router.exit()
                            is OrderMapFeature.Action.OpenCallSupport -> router.navigateTo(
                                "contact_support_phone_call_screen",
                                action.phoneNumber
                            )
                            is OrderMapFeature.Action.OpenSupportConversation -> router.navigateTo("contact_support_chat_screen")
                        }
                    }
                },
                (application as App).provide()
            ).also { it.inject(this) }
        super.onCreate(savedInstanceState)
        // Only a fresh start shows the alert and rings, so a recreated instance neither rebuilds
        // the root screen nor replays the sound.
        if (savedInstanceState == null) {
            handleAlertIntent(intent)
            // Builds an android.resource URI to the raw bell sound in this app's package.
            soundPlayer.play(Uri.parse("android.resource://$packageName/${R.raw.bell}"))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent reads use the newest alert, such as the snooze flag in
        // onBackPressed and the order id in handleCompletedAction.
        setIntent(intent)
        // An alert arriving while the activity is open replaces the current root screen.
        handleAlertIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Cicerone's NavigatorHolder keeps commands sent while no navigator is set and applies
        // them once onResumeFragments sets one again.
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is set here instead of in onResume so its fragment transactions run only
        // after the activity's fragments have resumed.
        navigatorHolder.setNavigator(alertHost)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the key matters, because onCreate checks containsKey, so a null value is enough to
        // mark any recreated instance for closing.
        outState.putString("param_finish_activity", null)
    }

    private fun handleAlertIntent(intent: Intent) {
        // A null or unhandled alert type does nothing, leaving the current screen in place. Each
        // alert becomes the root screen, so back from it leaves the activity.
        when (readAlertType(intent)) {
            AlertNotificationType.ORDER_CANCELLED_ALERT -> {
                // getOrderId reads the same KEY_ORDER_ID extra that the other branches read
                // directly, so every screen gets the same id.
                router.newRootScreen(
                    "order_cancelled_screen",
                    getOrderId(intent)
                )
            }
            AlertNotificationType.SECURE_PAYMENT_ALERT -> {
                router.newRootScreen(
                    "secure_payment_notification_screen",
                    intent.getStringExtra(KEY_ORDER_ID)
                )
            }
            AlertNotificationType.ORDER_COMPLETED_ALERT -> {
                router.newRootScreen(
                    "order_completed_screen",
                    intent.getStringExtra(KEY_ORDER_ID)
                )
            }
            AlertNotificationType.ORDER_PAYMENT_FAILED -> {
                router.newRootScreen(
                    "order_payment_failed_screen",
                    intent.getStringExtra(KEY_ORDER_ID)
                )
            }
            else -> Unit
        }
    }

    /**
     * Only Exit acts: it dismisses the order-completed full-screen notification for this order
     * and closes the activity.
     */
    private fun handleCompletedAction(action: SmartRatingFeature.Action) {
        // Any action other than Exit is ignored, which leaves the rating screen open.
        when (action) {
            is SmartRatingFeature.Action.Exit -> {
                // The order id comes from the current intent, which onNewIntent may have replaced
                // with a newer alert's.
                fullScreenNotificationManager.notificationConfirmed(
                    getOrderId(intent)!!,
                    UserTaskData.OrderCompleted::class.java
                )
                // Calls finish() directly instead of router.exit(), so the whole activity closes
                // even if other screens are on the stack.
                finish()
            }
            else -> Unit
        }
    }
}
