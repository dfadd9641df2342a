/*
 * Names the push service, FCM or HMS, in its serialized form.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json

enum class PushServiceType {
    @Json(name = "FCM") FCM,
    @Json(name = "HMS") HMS,
}
