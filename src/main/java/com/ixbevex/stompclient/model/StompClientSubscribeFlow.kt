/*
 * Acts as a suspending one-argument function that passes each received value, with a fixed
 * destination, to StompClient.onSubscriptionEventReceived.
 */
package com.ixbevex.stompclient.model

private class StompClientSubscribeFlow(
    private val client: StompClient,
    private val destination: String
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // The value arrives untyped (Any?).
        client.onSubscriptionEventReceived(value, destination)
    }
}
