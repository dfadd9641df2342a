package com.ixbevex.orders

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.AppComponent
import java.math.BigDecimal
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Against the backend stand-in, hosted as OrderJobsStandInTest hosts them: the history's finished orders and next page;
 * a finished order's costs in its details; the order map (no Google Play services here: the map's notice shows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OrderJobsStandInTest.StandInApp::class)
class OrderScreensStandInTest {

    private val app get() = (RuntimeEnvironment.getApplication() as ComponentOwner).component as AppComponent

    @Test
    fun historyListsTheFinishedOrdersAndLoadsTheirNextPage() {
        authorize("+966500003101")
        repeat(22) { post("__stub/orders/${order()}/status", """{"status":"COMPLETED"}""") }
        order() // still active: not in the history
        val screen = open(OrdersFeature.createActiveOrdersFragment())
        val menu = { screen.requireView().findViewById<Toolbar>(R.id.activeOrdersToolbar)?.menu }
        waitFor("the history menu") { menu()?.findItem(R.id.ordersMenuShowHistory)?.isVisible == true }
        menu()!!.performIdentifierAction(R.id.ordersMenuShowHistory, 0)

        // a page holds 20; the 21st row is the footer until binding it brings the next page's 2
        waitFor("both pages") {
            val list = screen.requireView().findViewById<RecyclerView>(R.id.orderListRecyclerView)
            list?.scrollToPosition(list.adapter!!.itemCount - 1)
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 1920)
            list?.adapter?.itemCount == 22
        }
    }

    @Test
    fun aFinishedOrdersDetailsShowTheServersCosts() {
        authorize("+966500003102")
        val id = order()
        post("__stub/orders/$id/status", """{"status":"COMPLETED"}""")
        val screen = open(OrdersFeature.createDetailsFragment(load(id)))
        waitFor("the details") { "Classic Burger" in texts(screen.requireView()) }

        val costs = texts(screen.requireView().findViewById(R.id.orderDetailsCostView))
        // the burger 25.00, Burger Yard's fee 9.00, 34.00 in all, as the stand-in priced them
        listOf("25.00", "9.00", "34.00").forEach { assertTrue(costs.toString(), app.uiLocalizator.formatPrice(BigDecimal(it)) in costs) }
    }

    @Test
    fun aSurpriseFromAFriendNamesHerInItsDetails() {
        authorize("+966500003104")
        val surprise = load(order()).copy(surprise = true, creator = OrderUser(null, "u-friend", "Noura", "+966500000001"))
        val screen = open(OrdersFeature.createDetailsFragment(surprise))

        waitFor("the title") { "Surprise from Noura" in texts(screen.requireView()) }
    }

    @Test
    fun theOrderMapOpensAndShowsThePlayServicesNotice() {
        authorize("+966500003103")
        val screen = open(OrdersFeature.createMapFragment(load(order())))

        waitFor("the notice") { texts(screen.requireView()).any { "Google Play services" in it } }
        assertTrue(screen.requireView().findViewById<View>(R.id.orderMapToolbar).isShown)
        screen.requireView().findViewById<View>(R.id.orderMapMyLocationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(OrderJobsStandInTest.HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun load(id: String) = app.orderInteractor.getOrder(id).test().also { t -> waitFor("the order") { t.valueCount() == 1 } }.values()[0]

    /** An order of a burger by the signed-in user; its id. */
    private fun order() = OrderJobsStandInTest.newOrder(token)

    private fun authorize(phone: String) {
        token = signIn(app, phone, OrderJobsStandInTest.SARA)
        app.sessionStorage.setSessionMode(SessionMode.AUTHORIZED).blockingAwait()
    }

    private var token = ""

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
