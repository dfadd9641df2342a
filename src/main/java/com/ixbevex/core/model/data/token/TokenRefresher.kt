/*
 * Declares auth token refresh. It combines a check for whether tokens need renewal with two
 * blocking worker-thread calls that fetch new tokens, one inside an OkHttp interceptor chain and
 * one with a client.
 */
package com.ixbevex.core.model.data.token

import androidx.annotation.WorkerThread

import com.ixbevex.coreentity.entity.auth.AuthTokens

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface TokenRefresher {
    @WorkerThread
    @Throws(IOException::class, CloneNotSupportedException::class)
    fun requestNewAuthTokens(oldAuthTokens: AuthTokens, chain: Interceptor.Chain): AuthTokens
    @WorkerThread
    @Throws(IOException::class)
    fun requestNewAuthTokens(oldAuthTokens: AuthTokens, okHttpClient: OkHttpClient): AuthTokens
    fun shouldUpdateAuthTokens(authTokens: AuthTokens?): Boolean
}
