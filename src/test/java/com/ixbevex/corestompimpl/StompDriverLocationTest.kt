package com.ixbevex.corestompimpl

import android.os.Looper
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompDriverLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An active order's driver as its map follows it: the StompService of the app's component (AppComponentHolder, set to
 * the backend stand-in started here) subscribes to the order, and the location the courier stand-in sends on STOMP as it
 * moves the order on reaches the app; again after the app went to the background and back (AppStateHelper). Each
 * connection must stand at once: a retry comes only after 6 s, past the waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StompDriverLocationTest {

    @Test
    fun theDriversLocationReachesTheOrdersSubscriberAlsoAfterTheAppCameBack() {
        val token = register("+966500000901")
        val order = post("delivery/v1/orders", """{"orderKind":"DELIVER_TO_ME","catalogOrderItems":[{"productId":"p-classic"}]}""", token).jsonValue("id")
        val stomp = standInComponent().stompService

        stomp.connect().test().also { waitFor("connect") { it.isTerminated } }
        assertEquals(listOf(at(24.71)), follow(stomp, order, 24.71))
        stomp.disconnect().andThen(stomp.connect()).test().also { waitFor("reconnect") { it.isTerminated } }
        assertEquals(listOf(at(24.72)), follow(stomp, order, 24.72))
        stomp.disconnect().subscribe()
    }

    private fun at(lat: Double) = StompDriverInfo.DriverLocation(StompDriverLocation(lat, 46.67, 90))

    private fun follow(stomp: StompService, order: String, lat: Double): List<StompDriverInfo> {
        val topic = Regex("\"subscriptions\":\\[\"jms.topic.order-$order\"")
        waitFor("no one on the order's topic") { !topic.containsMatchIn(get("__stub/state")) }
        val infos = stomp.subscribeToStompDriverInfo(order).test()
        waitFor("the order's topic subscribed") { topic.containsMatchIn(get("__stub/state")) }
        post("__stub/orders/$order/status", """{"status":"ON_THE_WAY_TO_DROP_OFF","driver":{"location":{"lat":$lat,"lon":46.67,"orientation":90}}}""")
        waitFor("the driver's location") { infos.valueCount() > 0 }
        return infos.values().also { infos.dispose() }
    }

    /** About 5 s; the socket's events reach the app on the main looper. */
    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(50) }
        fail(what)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
