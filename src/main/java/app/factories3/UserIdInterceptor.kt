/*
 * Keeps the latest user id from session storage in an atomic field and puts it into the User-Id
 * header of every request. A coroutine launched at construction collects the storage stream, so
 * requests read the cached value without waiting.
 */
package app.factories3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.optionals.getOrNull
import session.SessionStorage

/** User-Id should always be taken from a Session Storage */
class UserIdInterceptor(
    sessionStorage: SessionStorage,
    coroutineScope: CoroutineScope,
) : Interceptor {
    private val userId = AtomicReference<String?>()

    init {
        coroutineScope.launch {
            // An empty Optional maps to null, which clears the cached id.
            sessionStorage.userId
                .asFlow()
                .map { it.getOrNull() }
                .collect { userId.set(it) }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Before the first emission, or while no id is stored, the header is still sent, with an
        // empty value.
        val request = chain.request()
            .newBuilder()
            .removeHeader("User-Id")
            .addHeader("User-Id", userId.get() ?: "")
            .build()

        return chain.proceed(request)
    }
}
