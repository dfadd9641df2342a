/*
 * Exposes the PendingIntent resolution of its cause, which must be an HMS ResolvableApiException
 * or construction fails.
 */
package com.ixbevex.universalcore.entity.exception

import android.app.PendingIntent

class ResolvableApiException(exception: Exception) : ApiException(exception) {

    val resolution: PendingIntent = (cause as com.huawei.hms.common.ResolvableApiException).resolution

}
