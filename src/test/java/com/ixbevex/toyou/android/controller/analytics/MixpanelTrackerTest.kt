package com.ixbevex.toyou.android.controller.analytics

import com.ixbevex.analytics.Event
import com.mixpanel.android.mpmetrics.RecordingMixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How the app's Mixpanel tracker names events and filters their properties. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MixpanelTrackerTest {

    private val api = RecordingMixpanelAPI(RuntimeEnvironment.getApplication())
    private val tracker = MixpanelTracker(api)

    @Test
    fun orderPlacedKeepsItsListedPropertiesUnderMixpanelNames() {
        tracker.send(Event("Order placed", mapOf("Order ID" to "o-1", "Total price" to "42", "Basket cost" to "30")))

        assertEquals(listOf("Order placed" to mapOf("Order id" to "o-1", "Total price" to "42")), api.tracked)
    }

    @Test
    fun internalEventsAreNotSentAndOpenedPushIsRenamed() {
        tracker.send(Event("userAuthorized"))
        tracker.send(Event("setPushToken"))
        tracker.send(Event("Opened push", mapOf("Deeplink" to "toyou://orders", "Payload" to "{}")))
        tracker.send(Event("Cart emptied", mapOf("Merchant id" to "m-1")))

        assertEquals(
            listOf(
                "[Not default Mixpanel event] Opened push" to mapOf("Deeplink" to "toyou://orders"),
                "Cart emptied" to mapOf("Merchant id" to "m-1"),
            ),
            api.tracked,
        )
    }
}
