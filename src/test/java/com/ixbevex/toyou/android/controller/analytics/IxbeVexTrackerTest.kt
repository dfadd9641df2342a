package com.ixbevex.toyou.android.controller.analytics

import com.ixbevex.analytics.Event
import com.ixbevex.core.model.utils.NullableWrapper
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which events the app's own tracker passes on to the client events backend, and with what. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IxbeVexTrackerTest {

    private val sent = mutableListOf<Pair<String, Map<String, Any?>>>()

    /** An interface whose members answer from [answers] by method name and fail otherwise. */
    private inline fun <reified T : Any> answering(vararg answers: Pair<String, (Array<Any?>?) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            (answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name))(args)
        } as T

    private fun tracker(welleLor: NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor> = NullableWrapper(null)) = IxbeVexTracker(
        answering("sendClientEvent" to { a -> sent += a!![0] as String to @Suppress("UNCHECKED_CAST") (a[1] as Map<String, Any?>); Completable.complete() }),
        answering("getPushToken" to { _ -> Single.just("push-1") }),
        answering("getInstallationId" to { _ -> Single.just("inst-1") }),
        answering("getUserWelleLor" to { _ -> Observable.just(welleLor) }),
        answering("getLocale" to { _ -> Observable.just(Locale("ar")) }),
        answering("io" to { _ -> Schedulers.trampoline() }),
        Moshi.Builder().build(),
    )

    @Test
    fun otherEventsNeverReachTheBackend() {
        val tracker = IxbeVexTracker(
            answering(), answering(), answering(), answering(), answering(), answering(), Moshi.Builder().build())

        tracker.send(Event("Order placed", mapOf("Order ID" to "o-1")))
        tracker.send(Event("Cart viewed"))
    }

    @Test
    fun signInIsSentWithTheInstallationAndPushToken() {
        tracker().send(Event("userAuthorized"))

        assertEquals(listOf("userAuthorized" to mapOf("installationId" to "inst-1", "pushToken" to "push-1")), sent)
    }

    @Test
    fun anOpenedPushCarriesItsPayload() {
        tracker().send(Event("Opened push", mapOf("Payload" to """{"orderId":"o-9"}""", "Deeplink" to "x")))

        assertEquals(mapOf("orderId" to "o-9"), sent.single().second["payload"])
    }

    @Test
    fun thePushTokenWaitsForAnOperationArea() {
        tracker(welleLor = NullableWrapper(null)).send(Event("setPushToken"))

        assertEquals(emptyList<Any>(), sent)
    }
}
