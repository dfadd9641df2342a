/*
 * Receives HMS push callbacks and hands data messages and token refreshes to handlers supplied by
 * the application. onCreate must resolve Dependencies from an application that implements
 * DependencyProvider before any callback uses them. Each callback logs first, then posts its
 * handler to the main looper, so the handlers always run on the main thread.
 */
package com.ixbevex.servicespush.model.service

import android.os.Handler
import android.os.Looper
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import messaging.MessagingComponent.Dependencies
import messagingevents.DataMessageEvent
import messagingevents.TokenRefreshEvent
import providers.DependencyProvider

class HmsMessagingService : HmsMessageService() {

    private lateinit var dependencies: Dependencies
    private lateinit var mainHandler: Handler

    override fun onCreate() {
        // Fails fast with IllegalStateException when the application is not a DependencyProvider
        // or provides something other than Dependencies.
        dependencies = (applicationContext.applicationContext as? DependencyProvider)
            ?.provideDependencies() as? Dependencies
            ?: error("Application must provide dependencies for ${Dependencies::class.java.name}")

        mainHandler = Handler(Looper.getMainLooper())

        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        dependencies.logger().log("Message data payload: ${remoteMessage.data}")
        mainHandler.post { handleDataMessage(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        dependencies.logger().log("Refreshed token: $token")
        mainHandler.post { handleNewToken(token) }
    }

    // --------------------------------------------------------------
    // Internal helpers
    // --------------------------------------------------------------

    private fun handleDataMessage(remoteMessage: RemoteMessage) {
        // Passes the payload in its map form rather than the data form logged in
        // onMessageReceived.
        dependencies.dataEventHandler().handle(DataMessageEvent(remoteMessage.dataOfMap))
    }

    private fun handleNewToken(token: String) {
        dependencies.tokenEventHandler().handle(TokenRefreshEvent(token))
    }
}
