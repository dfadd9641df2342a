/*
 * Watches every request the registration WebView makes. When a URL contains the successful, failed
 * or cancelled path fragment, it builds a TabbyRegistrationResult and pairs it with the session id
 * read from the request's Referer query. The result goes to the coordinator as a
 * ShowRegistrationResult action posted to the view. Any error on that path is posted to the error
 * handler instead.
 */
package com.ixbevex.paymenttabby.ui.registration

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import javax.inject.Inject

class RegistrationWebViewClient @Inject constructor(
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<TabbyRegistrationFeature.Action>
) : WebViewClient() {

    // Watches for the registration result pages and reports the outcome to the coordinator.
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Requests with no URL or no Referer header pass through untouched, because the session id
        // can only come from the Referer.
        val url = request?.url ?: return super.shouldInterceptRequest(view, request)
        val referer = request.requestHeaders?.get(HEADER_NAME)
            ?: return super.shouldInterceptRequest(view, request)
        val urlString = url.toString()

        try {
            // Fragments are tested in this order with plain substring matching, so the first match
            // wins. A successful URL with no token query parameter throws and reaches the error
            // handler instead of producing a result.
            val result = when {
                urlString.contains(SUCCESSFUL_PATH) -> TabbyRegistrationResult.Success(
                    token = url.getQueryParameter("token")
                        ?: throw IllegalStateException("No token provided.")
                )
                urlString.contains(FAILED_PATH) -> TabbyRegistrationResult.Fail()
                urlString.contains(CANCELLED_PATH) -> TabbyRegistrationResult.UserCancelled()
                else -> return super.shouldInterceptRequest(view, request)
            }

            val featureAction = TabbyRegistrationFeature.Action.ShowRegistrationResult(
                sessionId = referer.getSessionId(),
                tabbyRegistrationResult = result
            )
            // This callback does not run on the UI thread, so the coordinator call is queued onto
            // the view's thread.
            view?.post {
                coordinator.execute(action = featureAction)
            } ?: throw IllegalStateException("WebView doesn't exist anymore.")
        } catch (t: Throwable) {
            view?.post { errorHandler.proceed(t) }
        }

        // No response is ever substituted, so the WebView loads every page as usual, result pages
        // included.
        return super.shouldInterceptRequest(view, request)
    }

    private fun String.getSessionId() = Uri
        .parse(this)
        .getQueryParameter(QUERY_KEY)
        ?: throw IllegalStateException("No sessionId provided.")


    private companion object {
        const val HEADER_NAME = "Referer"
        const val QUERY_KEY = "sessionId"
        const val SUCCESSFUL_PATH = "tabby/registration/successful"
        const val FAILED_PATH = "tabby/registration/failed"
        const val CANCELLED_PATH = "tabby/registration/cancelled"
    }
}
