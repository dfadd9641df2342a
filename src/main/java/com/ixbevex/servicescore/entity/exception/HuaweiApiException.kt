package com.ixbevex.servicescore.entity.exception

import huaweierrors.HuaweiErrorCodes

/**
 * Open so a subtype can wrap a more specific Huawei exception; errorCode is recomputed on every
 * read.
 */
open class HuaweiApiException(
    private val huaweiException: com.huawei.hms.common.ApiException
) : ApiException(huaweiException) {
    override val errorCode: Int
        get() = HuaweiErrorCodes.getErrorCode(huaweiException)
}
