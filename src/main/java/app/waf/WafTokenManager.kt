/*
 * Sets up the AWS WAF mobile token provider once a remote config flag turns it on, and hands out
 * tokens on request. initialize starts a single collection of the flag on the process scope. The
 * first time the flag is true, createTokenProvider builds the provider for the base URL's host and
 * starts an async request for the first token, limited to two seconds. fetchToken waits on that
 * request while it runs and afterwards reads the provider's current token. It returns null while
 * the flag is off or before a provider exists.
 */
package app.waf

import android.content.Context
import android.net.Uri
import app.init.ContextInitializer
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import config.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class WafTokenManager(
    private val baseUrl: String,
    private val remoteConfig: RemoteConfigSource,
    private val awsWafIntegrationUrl: String,
    private val processLifecycleOwnerScope: CoroutineScope,
) : ContextInitializer {
    private var enabled: Boolean = false
    private var tokenProvider: WAFTokenProvider? = null
    private var tokenDeferred: Deferred<String?>? = null
    private var initJob: Job? = null
    override fun initialize(context: Context) {
        // Repeated calls return here, so a second flag collector is not started.
        if (initJob != null) return

        initJob = processLifecycleOwnerScope.launch {
            remoteConfig.getBoolean("wafSdkEnabled").collectLatest { enabled ->
                WafLogger.log("AWS WAF SDK enabled: $enabled")
                this@WafTokenManager.enabled = enabled
                // The provider is built only once; later flag changes just toggle enabled, and
                // turning the flag off keeps the existing provider.
                if (this@WafTokenManager.enabled && tokenProvider == null) {
                    try {
                        createTokenProvider(context)
                    } catch (e: Exception) {
                        WafLogger.log("Error initializing AWS WAF SDK: ${e.message}")
                    }
                }
            }
        }
    }

    override suspend fun fetchToken(): String? {
        if (!enabled) return null
        val deferred = tokenDeferred ?: return null
        // Once the initial token request has finished, the provider's current token is used directly
        if (!deferred.isActive) return tokenProvider?.token?.value

        return try {
            // Suspends until the first token arrives, the callback reports an error and yields
            // null, or the two-second timeout fires; the timeout exception is caught below and the
            // provider's current value returned.
            deferred.await()
        } catch (e: Exception) {
            WafLogger.log("Error while awaiting initial WAF token: ${e.message}")
            tokenProvider?.token?.value
        }
    }

    private fun createTokenProvider(context: Context) {
        val domainName = Uri.parse(baseUrl).host

        val config =
            WAFConfiguration
                .builder()
                .applicationIntegrationURL(awsWafIntegrationUrl)
                .domainName(domainName)
                .backgroundRefreshEnabled(true)
                .build()

        tokenProvider = WAFTokenProvider(context, config)
        tokenDeferred = processLifecycleOwnerScope.async {
            withTimeout(2000) {
                suspendCancellableCoroutine { cont ->
                    tokenProvider?.onTokenReady(
                        WAFTokenResultCallback { token, error ->
                            if (error != null) {
                                WafLogger.log("Failed to get WAF token during init. SDK error code: ${error.value}")
                                // The isActive checks stop a callback that arrives after the
                                // timeout from resuming a continuation that has already finished.
                                if (cont.isActive) {
                                    cont.resume(null)
                                }
                            } else if (cont.isActive) {
                                cont.resume(token.value)
                            }
                        },
                    )
                }
            }
        }
    }
}
