/*
 * Registration statuses that Moshi reads and writes under the exact names given in their Json
 * annotations.
 */
package com.ixbevex.coreentity.entity.tabby

import com.squareup.moshi.Json

enum class TabbyRegistrationStatus {
    @Json(name = "CANCELLED")
    CANCELLED,
    @Json(name = "FAILED")
    FAILED,
    @Json(name = "SUCCESSFUL")
    SUCCESSFUL
}
