package com.ixbevex.orders

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.DaggerMainActivityComponent
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.orderid.OrderIdSet
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.smartrating.ui.views.RatingBar
import java.time.Duration
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.UiHostActivity

/**
 * An order's jobs against the backend stand-in (stubs/backend), the screens opened from OrdersFeature over the app's
 * network stack (the app's component set to the stand-in, MainActivity's joining the orders flow to it): the order's
 * progress follows the status the courier stand-in moves it to when the push of the change arrives; "order again" on a
 * finished order's details puts its products in the cart; an order the server does not know shows the error view;
 * rating a completed order (RateOrderFeature) sends the feedback to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OrderJobsStandInTest.StandInApp::class)
class OrderJobsStandInTest {

    /** The application as the app's views see it, holding the component set to the stand-in (App's own points elsewhere). */
    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    /** Hosts the screens as MainActivity does: its component, built on the app's (AppComponentHolder), set to the stand-in. */
    class HostActivity : UiHostActivity() {
        override val component by lazy { DaggerMainActivityComponent.factory().create(appComponent) }
    }

    /** Hosts the rate-order screen with what the app's component holds (nothing in this version hosts it yet). */
    class RateHost : UiHostActivity(), RateOrderFeature.Dependencies {
        val actions = mutableListOf<RateOrderFeature.Action>()
        override val rateOrderCoordinator = object : FeatureCoordinator<RateOrderFeature.Action> {
            override fun execute(action: RateOrderFeature.Action) { actions += action }
        }
        override val navigationHelperInteractor = OrderIdSet()
        override val orderInteractor get() = appComponent.orderInteractor
        override val rateInteractor get() = appComponent.rateInteractor
        override val keyboardStatusRelay get() = appComponent.keyboardStatusRelay
        override val errorHandler get() = appComponent.errorHandler
        override val fullScreenNotificationManager get() = appComponent.fullScreenNotificationManager
        override val uiLocalizator get() = appComponent.uiLocalizator
        override val resourceManager get() = appComponent.resourceManager
        override val userTaskInteractor get() = appComponent.userTaskInteractor
        override val notificationManager get() = appComponent.notificationManager
        override val localeManager get() = appComponent.localeManager
        override val appInfo get() = appComponent.appInfo
    }

    @Test
    fun theProgressFollowsTheStatusTheCourierMovesTheOrderTo() {
        val id = order("+966500003001")
        val screen = open(OrdersFeature.createProgressFragment(id))
        waitFor("the order") { "Classic Burger" in texts(screen) && "Order placed" in texts(screen) }

        post("__stub/orders/$id/status", """{"status":"ON_THE_WAY_TO_DROP_OFF"}""")
        appComponent.notificationManager.notify(Notification.Task(null, userTask = UserTask(null, true, null,
            UserTaskData.OrderStatusChanged(id, OrderStatus.ON_THE_WAY_TO_DROP_OFF)), payload = null))

        waitFor("the new status") { "On the way to drop off" in texts(screen) }
    }

    @Test
    fun anOrderTheServerDoesNotKnowShowsTheErrorInPlaceOfTheProgress() {
        signIn(appComponent, "+966500003003", SARA)
        val screen = open(OrdersFeature.createProgressFragment("o-unknown"))

        waitFor("the error") { screen.requireView().findViewById<View>(R.id.orderProgressErrorView).isShown }
        assertFalse(screen.requireView().findViewById<View>(R.id.orderProgressContentContainer).isShown)
    }

    @Test
    fun orderAgainFromAFinishedOrdersDetailsPutsItsProductsInTheCart() {
        resetClickThrottle()
        val id = order("+966500003002")
        post("__stub/orders/$id/status", """{"status":"COMPLETED"}""")
        val order = appComponent.orderInteractor.getOrder(id).test().also { t -> waitFor("the order") { t.valueCount() == 1 } }.values()[0]
        val screen = open(OrdersFeature.createDetailsFragment(order))
        waitFor("the details") { "Classic Burger" in texts(screen) }
        val cart = (screen.requireActivity() as ComponentOwner).component as OrdersFeature.Dependencies

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.requireView().findViewById<View>(R.id.orderDetailsOrderAgainButton).performClick()

        val items = cart.shoppingCartInteractor.cartItems.test()
        waitFor("the burger in the cart") { items.values().lastOrNull()?.map { it.productId } == listOf("p-classic") }
    }

    @Test
    fun ratingACompletedOrderSendsTheFeedbackToTheServer() {
        resetClickThrottle()
        val id = order("+966500003004")
        post("__stub/orders/$id/status", """{"status":"COMPLETED","driver":{"id":"d-1","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val activity = Robolectric.buildActivity(RateHost::class.java).setup().get()
        val screen = RateOrderFeature.newFragment(RateOrderFeature.Args(null, id, R.string.common_general_order_completed_rate_driver))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        waitFor("the form") { "Omar Saleh" in texts(screen) }

        listOf(R.id.representativeFeedbackView, R.id.merchantFeedbackView).forEach {
            screen.requireView().findViewById<View>(it).findViewById<RatingBar>(R.id.ratingBar).selectedStar = 5
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.requireView().findViewById<View>(R.id.submitRatingButton).performClick()

        waitFor("the feedback on the server") { "\"orderId\":\"$id\"" in get("__stub/state").substringAfter("\"feedback\":") }
    }

    /** The ride's rating marks its driver preferred ("add to favourites"): the More tab's preferred drivers list him. */
    @Test
    fun aDriverAddedToFavouritesInARidesRatingIsAPreferredDriver() {
        resetClickThrottle()
        token = signIn(appComponent, "+966500003005", SARA)
        val id = post("delivery/v1/orders", """{"orderKind":"SERVICE_TAXI","catalogOrderItems":[{"productId":"p-classic"}]}""", token).jsonValue("id")
        post("__stub/orders/$id/status", """{"status":"COMPLETED","driver":{"id":"d-2","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val activity = Robolectric.buildActivity(RateHost::class.java).setup().get()
        val screen = RateOrderFeature.newFragment(RateOrderFeature.Args(null, id, R.string.common_general_order_completed_rate_driver))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        waitFor("the form") { "Omar Saleh" in texts(screen) }

        screen.requireView().findViewById<View>(R.id.representativeFeedbackView).findViewById<RatingBar>(R.id.ratingBar).selectedStar = 5
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.requireView().findViewById<View>(R.id.addToFavoriteButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.requireView().findViewById<View>(R.id.submitRatingButton).performClick()

        waitFor("the preferred driver") { "Omar Saleh" in get("driver/v1/user/preferredDrivers", token) }
    }

    private fun texts(host: Fragment): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) { if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString(); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(host.requireView())
    }

    private fun open(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A new user of the stand-in, signed in in the app, with an order of a burger; its id. */
    private fun order(phone: String): String = newOrder(signIn(appComponent, phone, SARA).also { token = it })
    private var token = ""

    companion object {
        private val appComponent by lazy { standInComponent() }
        /** The profile's name of the users these tests sign in. */
        const val SARA = ",\"firstName\":\"Sara\""

        /** An order of a burger by the user of [token], the app's session set to that user; its id. */
        fun newOrder(token: String): String {
            val created = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}]}""", token)
            appComponent.sessionStorage.setUserId(Regex("\"creator\":\\{[^}]*\"id\":\"([\\w-]+)\"").find(created)!!.groupValues[1]).blockingAwait()
            return created.jsonValue("id")
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
