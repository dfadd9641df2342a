/*
 * Fetches an auth nonce and a session token over HTTP with protobuf bodies, and turns OkHttp's
 * asynchronous callbacks into suspend functions. Each public function builds a ClientMessage with
 * a fresh random id, posts its bytes to a path under the configured host, and suspends until its
 * own Callback resumes the continuation. That callback parses the body as a ServerMessage. It
 * resumes with the requested string, or with an exception on a network failure, on a parse failure
 * or on an ERROR response.
 */
package app.chat.socket

import com.ixbevex.toyou.android.model.chat.ChatLogger
import chatsdk.entity.ServerError
import app.chat.convert.randomUuid
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.Response
import java.io.IOException

class AuthTokenClient(
    private val httpClient: OkHttpClient,
    private val url: String
) {
    /**
     * Content type for every request body, which holds raw serialized protobuf bytes.
     */
    private val mediaType = "application/octet-stream".toMediaType()

    /**
     * Suspends until NonceCallback resumes it, so the caller gets the nonce or one of the
     * exceptions that callback passes on.
     */
    suspend fun getAuthNonce(): String =
        suspendCancellableCoroutine { continuation ->
            sendRequest(getAuthNonceRequest(), NonceCallback(continuation))
        }

    /**
     * The identity token travels inside the GetSessionToken message, and the result is the
     * sessionToken field of the reply.
     */
    suspend fun getSessionToken(identityToken: String): String =
        suspendCancellableCoroutine { continuation ->
            sendRequest(sessionTokenRequest(identityToken), SessionTokenCallback(continuation))
        }

    private fun sendRequest(request: Request, callback: Callback) {
        // enqueue returns at once and the callback runs later on OkHttp's own thread; going
        // through FirebasePerfOkHttpClient lets Firebase Performance trace the call.
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), callback)
    }

    private fun getAuthNonceRequest(): Request {
        val clientMessage = ClientMessage
            .newBuilder()
            .setId(randomUuid())
            .setGetNonce(ClientMessage.GetNonce.newBuilder().build())
            .build()

        // url holds only the host part; the https scheme and the path are added here.
        val request = Request.Builder()
            .url("https://$url/nonce")
            .post(clientMessage.toByteArray().toRequestBody(mediaType))
            .build()

        // The whole message is logged, since it carries only the id and an empty GetNonce.
        ChatLogger.debug("getAuthNonce: $clientMessage")

        return request
    }

    /**
     * Every path through this callback resumes the continuation once, with either a value or an
     * exception.
     */
    private class NonceCallback(private val continuation: CancellableContinuation<String>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            ChatLogger.exception("getAuthNonce failure", e)
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: okhttp3.Response) {
            // The HTTP status code is not checked, so any returned body is parsed the same way; a
            // failure of any kind resumes with that exception and returns early.
            val serverMessage = try {
                ServerMessage
                    .parseFrom(response.body?.bytes())
            } catch (e: Exception) {
                ChatLogger.error("getAuthNonce error: ${e.message}")
                continuation.resumeWithException(e)
                return
            }
            val serverResponse = serverMessage.response

            // An ERROR reply becomes a ServerError holding the error code's enum name, and any
            // other reply type is read as a nonce reply.
            if (serverResponse.responseTypeCase == Response.ResponseTypeCase.ERROR) {
                ChatLogger.error("getAuthNonce error: ${serverResponse.error}")
                continuation.resumeWithException(ServerError(serverResponse.error.code.name))
            } else {
                ChatLogger.debug("getAuthNonce success: ${serverResponse.getNonce}")
                continuation.resume(serverResponse.getNonce.nonce)
            }
        }
    }

    private fun sessionTokenRequest(identityToken: String): Request {
        val clientMessage = ClientMessage
            .newBuilder()
            .setId(randomUuid())
            .setGetSessionToken(
                ClientMessage.GetSessionToken
                    .newBuilder()
                    .setIdentityToken(identityToken)
                    .build()
            )
            .build()

        val request = Request.Builder()
            .url("https://$url/get-session-token")
            .post(clientMessage.toByteArray().toRequestBody(mediaType))
            .build()

        // Only the message id is logged, the identity token stays out of the log
        ChatLogger.debug("getSessionToken: ${clientMessage.id}")

        return request
    }

    /**
     * Follows the same steps as NonceCallback, but its success log leaves out the session token.
     */
    private class SessionTokenCallback(private val continuation: CancellableContinuation<String>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            ChatLogger.exception("getSessionToken failure", e)
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: okhttp3.Response) {
            val serverMessage = try {
                ServerMessage
                    .parseFrom(response.body?.bytes())
            } catch (e: Exception) {
                ChatLogger.error("getSessionToken error: ${e.message}")
                continuation.resumeWithException(e)
                return
            }
            val serverResponse = serverMessage.response

            if (serverResponse.responseTypeCase == Response.ResponseTypeCase.ERROR) {
                ChatLogger.error("getSessionToken error: ${serverResponse.error}")
                continuation.resumeWithException(ServerError(serverResponse.error.code.name))
            } else {
                ChatLogger.debug("getSessionToken success")
                continuation.resume(serverResponse.getSessionToken.sessionToken)
            }
        }
    }
}
