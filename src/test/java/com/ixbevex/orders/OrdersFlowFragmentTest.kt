package com.ixbevex.orders

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderHistoryItem
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.OrderTimer
import com.ixbevex.coreentity.entity.order.OrderTimerExtensibility
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import io.reactivex.Completable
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

/**
 * The orders tab from OrdersFeature as the main screen opens it, for a signed-in user: the active orders come
 * from the order interactor, an order whose payment failed opens the payment-failed screen (not its progress),
 * the history menu opens the finished orders, and "order again" puts that order's products in the cart before
 * the delivery flow opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersFlowFragmentTest {

    private companion object {
        val me = OrderUser(null, "u-me", "Sara", "+966500000002")
    }

    class HostActivity : FragmentActivity(), ComponentOwner, OrdersFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<OrdersFeature.Action>()
        val reordered = mutableListOf<Order>()
        /** What the app corrects the server's clock by (the phone's less the server's, in seconds), and the active orders. */
        var timeCorrection = 0L
        var activeOrders = listOf(testOrder("o-1"), testOrder("o-2", paymentStatus = PaymentStatus.FAILED))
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
            override fun getSessionMode(): Observable<SessionMode> = Observable.just(SessionMode.AUTHORIZED)
            override fun getUserId(): Observable<Optional<String>> = Observable.just(Optional.of("u-me"))
            override fun getUserIdValue(): String = "u-me"
        }
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<com.ixbevex.coreentity.entity.contact.Contact>> =
                Observable.just(emptyList())
        }
        override val timeCorrectionInteractor = object : TimeCorrectionInteractor by throwing() {
            override val timeCorrectionSec: Single<Long> = Single.fromCallable { timeCorrection }
        }
        override val payNowService get() = ui.payNowService
        override val orderInteractor = object : OrderInteractor by throwing() {
            override fun getActiveOrders() = Single.fromCallable { OrderPage(activeOrders, activeOrders.size, activeOrders.size) }
            override fun checkIfOrderHistoryExist(): Single<Boolean> = Single.just(true)
            override fun getFinishedOrdersFor(page: Int) =
                Single.just(OrderPage(listOf(testOrder("o-9", status = OrderStatus.COMPLETED, creator = me)), 1, 1))
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override fun addOrderProductsToCart(order: Order): Completable = Completable.fromAction { reordered += order }
        }
        override val ordersFeatureCoordinator = object : FeatureCoordinator<OrdersFeature.Action> {
            override fun execute(action: OrdersFeature.Action) {
                actions += action
            }
        }
    }

    /** Lets the main looper run; a second passes so that the click throttle takes the next tap. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun activeOrdersHistoryAndOrderAgain() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrdersFeature.createActiveOrdersFragment()).commitNow()
        idle()

        val active = activity.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView)
        waitFor("the two active orders, diffed off the main thread from the loading rows") { active.adapter!!.itemCount == 2 }
        active.row(1).performClick()
        idle()
        assertEquals("o-2", (activity.actions.single() as OrdersFeature.Action.OpenPaymentFailed).orderId)

        val toolbar = activity.findViewById<Toolbar>(R.id.activeOrdersToolbar)
        assertTrue(toolbar.menu.findItem(R.id.ordersMenuShowHistory).isVisible)
        toolbar.menu.performIdentifierAction(R.id.ordersMenuShowHistory, 0)
        idle()

        val history = activity.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        waitFor("the history's order") { history.adapter!!.itemCount == 1 }
        val againButton = history.row(0).findViewById<View>(R.id.orderAgainButton)
        assertEquals(View.VISIBLE, againButton.visibility) // the user's own delivery order
        againButton.performClick()
        idle()
        assertEquals(listOf("o-9"), activity.reordered.map { it.id })
        assertTrue(activity.actions.last() is OrdersFeature.Action.OpenDelivery)
    }

    @Test
    fun aCourierSearchsTimerRunsByTheServersClock() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // the phone's clock is two hours ahead of the server's, whose search for a courier ends in an hour
        activity.timeCorrection = 7200
        activity.activeOrders = listOf(testOrder("o-3", status = OrderStatus.READY_TO_EXECUTE).copy(
            history = listOf(OrderHistoryItem(null, null, null, null, null, OrderStatus.READY_TO_EXECUTE)),
            timer = OrderTimer(System.currentTimeMillis() / 1000 - 3600, null, OrderTimerExtensibility.NOT_AVAILABLE)))
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrdersFeature.createActiveOrdersFragment()).commitNow()
        idle()

        val active = activity.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView)
        waitFor("the order") { active.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, active.row(0).findViewById<View>(R.id.statusTextView).visibility)
    }
}
