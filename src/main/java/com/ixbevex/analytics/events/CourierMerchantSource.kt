/*
 * Maps three courier merchant choices to the label strings kept in the module-internal id.
 */
package com.ixbevex.analytics.events

enum class CourierMerchantSource(internal val id: String) {
    TO_YOU_MERCHANT("Yes"),
    OTHER_MERCHANT("No"),
    OTHER_OA_MERCHANT("Wrong OA")
}
