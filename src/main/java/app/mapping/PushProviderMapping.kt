/*
 * Picks the push service for the device vendor: GMS maps to FCM and HMS maps to HMS.
 */
package app.mapping

import app.platform.Vendor
import app.request.PushService

internal fun Vendor.toPushProvider(): PushService {
    return when (this) {
        Vendor.GMS -> PushService.FCM
        Vendor.HMS -> PushService.HMS
    }
}
