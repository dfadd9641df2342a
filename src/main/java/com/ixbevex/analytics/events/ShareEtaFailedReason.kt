/*
 * Reasons that sharing an ETA failed, each with its readable label in id.
 */
package com.ixbevex.analytics.events

enum class ShareEtaFailedReason(internal val id: String) {
    NO_ETA_INFO_YET(id = "No ETA info yet"),
    NO_DROP_OFF_POINT(id = "No drop off point")
}
