/*
 * Asks the server to start live activity updates for an order by sending a request that combines
 * the device push token, the installation id, the environment and the push provider. Both ids are
 * awaited in turn from Rx sources before the request is built, so an error from either stops the
 * call. Notification events are passed straight through from the relay.
 */
package app.liveactivity2

import kotlinx.coroutines.rx2.await
import app.api.IxbevexApi2
import app.domain.LiveActivityInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import app.mapping.toPushProvider
import app.meta.Environment2
import app.platform.Vendor
import app.push5.PushTokenInteractor
import app.relay.LiveActivityNotificationEventsRelay
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.StartOrdersLiveActivityRequest

class LiveActivityStarter(
    private val pushTokenInteractor: PushTokenInteractor,
    private val environment: Environment2,
    private val coroutineIxbeVexApi: IxbevexApi2,
    private val mobileServices: Vendor,
    private val installationIdInteractor: InstallationIdInteractor,
    liveActivityNotificationEventsRelay: LiveActivityNotificationEventsRelay
) : LiveActivityInteractor {

    override val notificationEvents =
        liveActivityNotificationEventsRelay.notificationEvents

    override suspend fun startActivity(orderId: String) = run {
        val pushToken = pushTokenInteractor.getPushToken().await()
        val installationId = installationIdInteractor.getInstallationId().await()

        // Reservation notifications are always turned off, and isSandbox is true only when the
        // environment is exactly SANDBOX.
        val request = StartOrdersLiveActivityRequest(
            orderId = orderId,
            installationId = installationId,
            notifyOnReservation = false,
            isSandbox = environment == Environment2.SANDBOX,
            pushToken = pushToken,
            provider = mobileServices.toPushProvider()
        )

        coroutineIxbeVexApi.registerLiveActivityPushToken(request = request)
    }
}
