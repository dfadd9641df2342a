/*
 * Keeps one subscription entry per destination header, pairing the client frame that created it
 * with its server-frame flow. Entries are found and removed by destination, and each addition,
 * removal and clearing is logged.
 */
package com.ixbevex.stompclient.utils

import com.ixbevex.stompclient.entity.ClientFrame
import com.ixbevex.stompclient.entity.ServerFrame
import kotlinx.coroutines.flow.Flow

class SubscriptionHelper(private val logger: Logger) {
    private val subscriptions = mutableMapOf<String, Data>()

    fun add(frame: ClientFrame, flow: Flow<ServerFrame>) {
        val destinationHeaderKey = frame.destinationHeader ?: return
        // Later frames for an existing destination are ignored, so the first registration wins.
        if (destinationHeaderKey !in subscriptions.keys) {
            subscriptions[destinationHeaderKey] = Data(frame, flow)
            logger.d("Add new subscription: $frame")
        }
    }

    fun remove(destination: String) {
        subscriptions.remove(destination)?.let {
            logger.d("Remove subscription for destination: $destination. Removed value: $it.")
        }
    }

    fun find(destination: String) = subscriptions[destination]

    fun clear() {
        subscriptions.clear()
        logger.d("Clear subscriptions.")
    }

    class Data(val frame: ClientFrame, val flow: Flow<ServerFrame>)
}
