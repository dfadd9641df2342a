package com.ixbevex.analytics

import com.ixbevex.analytics.events.trackDeliveryOrderPlacedEvent
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.testOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A placed delivery order, as the checkout presenters report it: the ad event, then "Order placed", then the first-order event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderPlacedEventsTest {

    private val sent = mutableListOf<Event>()

    @Before
    fun trackers() = Analytics.setTrackers(listOf(object : Tracker {
        override fun send(event: Event) {
            sent += event
        }
    }))

    private fun place(first: Boolean) = Analytics.trackDeliveryOrderPlacedEvent(
        testOrder("o-7", kind = OrderKind.M2ME_REGULAR), "SAR",
        isHighDemand = true, isHasDebt = false, isTheFirstOrder = first,
    )

    @Test
    fun theFirstOrderSendsAllThreeEventsInOrder() {
        place(first = true)

        assertEquals(listOf("[AdWords] Delivery order placed", "Order placed", "First order placed"), sent.map { it.name })
        assertEquals("o-7", sent[0].params["Transaction id"])
        assertEquals("[]", sent[0].params["Order items"])
        val placed = sent[1].params
        assertEquals("o-7", placed["Order ID"])
        assertEquals("Delivery", placed["Order type"])
        assertEquals("True", placed["Is high demand"])
        assertEquals("False", placed["Has debt"])
        assertEquals("False", placed["Subscription discount is applied"])
        // No backend basket cost: the catalogue price stands in; no items: no catalogue price of its own.
        assertEquals("30", placed["Basket cost"])
        assertFalse(placed.containsKey("Catalogue items price"))
        assertFalse(placed.containsKey("Promo code value"))
        assertEquals(mapOf("Order type" to "Delivery", "Payment method" to placed["Payment method"]), sent[2].params)
    }

    @Test
    fun aLaterOrderSendsNoFirstOrderEvent() {
        place(first = false)

        assertEquals(listOf("[AdWords] Delivery order placed", "Order placed"), sent.map { it.name })
    }
}
