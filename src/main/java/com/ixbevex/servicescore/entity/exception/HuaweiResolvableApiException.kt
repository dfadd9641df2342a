/*
 * Adapts an HMS ResolvableApiException. The error code is read from its status code on each
 * access, while the resolution PendingIntent is copied once at construction.
 */
package com.ixbevex.servicescore.entity.exception

import android.app.PendingIntent

class HuaweiResolvableApiException(
    private val huaweiException: com.huawei.hms.common.ResolvableApiException
) : ResolvableApiException(huaweiException) {
    override val errorCode: Int
        get() = huaweiException.statusCode
    override val resolution: PendingIntent = huaweiException.resolution
}
