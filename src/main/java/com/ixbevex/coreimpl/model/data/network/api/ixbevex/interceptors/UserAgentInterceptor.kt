/*
 * Replaces the User-Agent header of every request with one string. That string is built once, at
 * construction, from the app info and the device's mobile service provider.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalcore.model.extension.getMobileService
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor @Inject constructor(
    contextHolder: ContextHolder,
    appInfoDataSource: AppInfoDataSource
) : Interceptor {

    /**
     * This when has no else branch, so it must name every MobileServices value it handles, here
     * GMS and HMS.
     */
    private val serviceProvider: String = when (contextHolder.context.getMobileService()) {
        MobileServices.GMS -> "Google"
        MobileServices.HMS -> "Huawei"
    }
    /**
     * serviceProvider must stay declared above this line, because property initializers run in
     * order and it would still be null here otherwise. For example, applicationId app, version
     * 1.2, build 34, OS Android 13 and GMS give app/1.2(34) (Android; 13; Google).
     */
    private val userAgent: String = appInfoDataSource.getAppInfo().run {
        "$applicationId/$applicationVersion($buildNumber) ($osName; $osVersion; $serviceProvider)"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // removeHeader before addHeader leaves exactly one User-Agent, overriding any value set by
        // the caller or a default.
        val newRequest = chain.request()
            .newBuilder()
            .removeHeader(USER_AGENT_HEADER)
            .addHeader(USER_AGENT_HEADER, userAgent)
            .build()
        return chain.proceed(newRequest)
    }

    private companion object {
        const val USER_AGENT_HEADER = "User-Agent"
    }
}
