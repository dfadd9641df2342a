/*
 * Defines the closed set of pay-now button actions, each tagged with an integer code from
 * ResourceIds.
 */
package app.detail

import app.resources.ResourceIds

sealed class PayNowAction(val code: Int) {
    object Dismiss : PayNowAction(ResourceIds.dismissAction)

    data class Resolve(val context: PayNowContextItem) : PayNowAction(ResourceIds.resolveAction)

    /**
     * Only Renew takes a PayNowContextLongItem; Resolve and Pay both take a PayNowContextItem.
     */
    data class Renew(val context: PayNowContextLongItem) : PayNowAction(ResourceIds.renewAction)

    data class Pay(val context: PayNowContextItem) : PayNowAction(ResourceIds.payAction)
}
