package com.ixbevex.paymentfailed

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The payment-failed screen of an order, from PaymentFailedFeature: paying again with the order's own (cash)
 * method sends it to OrderInteractor.changePayment and completes the feature; cancelling, once confirmed, cancels
 * the order and leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentFailedFlowFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, PaymentFailedFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<PaymentFailedFeature.Action>()
        val calls = mutableListOf<List<Any?>>()
        val order = testOrder("o-2", paymentStatus = PaymentStatus.FAILED)
        val ui by lazy { HostUi(this) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val localeManager get() = ui.localeManager
        override val notificationManager get() = ui.notificationManager
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getUserId(): Observable<Optional<String>> = Observable.just(Optional.of("u-me"))
        }
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<Contact>> = Observable.just(emptyList())
        }
        override val paymentFailedOrderInteractor = object : PaymentFailedOrderInteractor by throwing() {
            override fun getPaymentFailedOrder(orderId: String) = Single.just(PaymentFailedOrder(null, order))
        }
        override val orderInteractor = object : OrderInteractor by throwing() {
            override fun changePayment(orderId: String, paymentOptions: com.ixbevex.coreentity.entity.payment.PaymentOptions): Single<Order> =
                Single.just(order).doOnSubscribe { calls += listOf(orderId, paymentOptions.paymentMethod, paymentOptions.isUseWalletBalance) }
            override fun cancelOrder(orderId: String): Single<Boolean> =
                Single.just(true).doOnSubscribe { calls += listOf("cancel", orderId) }
        }
        override val paymentFailedFeatureCoordinator = object : FeatureCoordinator<PaymentFailedFeature.Action> {
            override fun execute(action: PaymentFailedFeature.Action) {
                actions += action
            }
        }
    }

    /** Lets the main looper run; a second passes so that the click throttle takes the next tap. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): HostActivity {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentFailedFeature.createFragment("o-2")).commitNow()
        idle()
        return activity
    }

    @Test
    fun payingAgainWithTheOrdersMethodCompletes() {
        val activity = open()
        val pay = activity.findViewById<Button>(R.id.paymentMethodPayButton)
        assertTrue(pay.isEnabled)
        pay.performClick()
        idle()

        assertEquals(listOf("o-2", PaymentMethod.Cash, false), activity.calls.single())
        assertEquals("o-2", (activity.actions.single() as PaymentFailedFeature.Action.Complete).orderId)
    }

    @Test
    fun confirmedCancellationCancelsTheOrderAndLeaves() {
        val activity = open()
        val toolbar = activity.findViewById<Toolbar>(R.id.paymentFailedToolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        idle()
        assertTrue(activity.calls.isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(listOf("cancel", "o-2"), activity.calls.single())
        assertTrue(activity.actions.single() is PaymentFailedFeature.Action.Exit)
    }
}
