/*
 * Adapts an HMS ApiException to the shared type, reporting its status code as the error code.
 */
package com.ixbevex.servicescore.entity.exception


open class HuaweiApiException(
    private val huaweiException: com.huawei.hms.common.ApiException
) : ApiException(huaweiException) {
    override val errorCode: Int
        get() = huaweiException.statusCode
}
