/*
 * An API error that also offers a PendingIntent the caller can launch to resolve it.
 */
package com.ixbevex.servicescore.entity.exception

import android.app.PendingIntent

abstract class ResolvableApiException(
    exception: Exception
) : ApiException(exception) {
    abstract val resolution: PendingIntent
}
