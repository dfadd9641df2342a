/*
 * Reports a request to add product photos, with the count sent as a decimal string under Photos
 * count.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

object MediaEvents {
    const val SELECTED_TO_ADD_PHOTOS_TO_THE_PRODUCT =
        "Selected to add photos to the product"

    const val PHOTOS_COUNT = "Photos count"
}

fun Analytics.trackSelectedToAddPhotosToTheProduct(count: Int) {
    send(
        MediaEvents.SELECTED_TO_ADD_PHOTOS_TO_THE_PRODUCT,
        mapOf(MediaEvents.PHOTOS_COUNT to count.toString())
    )
}
