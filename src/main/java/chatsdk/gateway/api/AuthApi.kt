/*
 * Requests an auth nonce and exchanges an identity token for a session token over HTTPS, sending
 * serialized protobuf ClientMessage bodies and parsing ServerMessage replies. Each method wraps
 * OkHttp's asynchronous enqueue in suspendCancellableCoroutine, so the caller suspends until the
 * callback resumes it with a value or an exception. Transport failures, unreadable bodies and
 * ERROR responses all reach the caller as exceptions, the last as a ServerError built from the
 * error code's name. Both methods share only the client, base url and media type, and keep no
 * state between calls.
 */
package chatsdk.gateway.api

import chatsdk.domain.util.randomUUID
import chatsdk.entity.ServerError
import chatsdk.log.Log
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class AuthApi(private val httpClient: OkHttpClient, private val url: String) {

    /**
     * Bodies are raw protobuf bytes, so they go out with a generic binary content type.
     */
    private val mediaType = "application/octet-stream".toMediaTypeOrNull()

    suspend fun getAuthNonce(): String {
        return suspendCancellableCoroutine { continuation ->
            val request = ClientMessage.newBuilder().setId(randomUUID())
                .setGetNonce(ClientMessage.GetNonce.newBuilder().build())
                .build()
            // The url field holds no scheme or endpoint path; both are added here, so the call
            // always uses HTTPS.
            val httpRequest = Request.Builder().url("https://${url}/nonce").post(
                request.toByteArray().toRequestBody(mediaType)
            ).build()
            Log.debug("getAuthNonce: $request")
            // The callback runs on an OkHttp thread, and each branch resumes the continuation
            // exactly once before returning.
            httpClient.newCall(httpRequest).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.error("getAuthNonce failure", e)
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Reading or parsing the body can throw; the exception is passed to the
                    // caller, and the return keeps the later branches from resuming a second time.
                    val serverResponse = try {
                        ServerMessage.parseFrom(response.body?.bytes()).response
                    } catch (e: Exception) {
                        Log.error("getAuthNonce error", e)
                        continuation.resumeWithException(e)
                        return
                    }
                    // The reply is a protobuf oneof, so the ERROR case is checked before the nonce
                    // field is read.
                    if (serverResponse.responseTypeCase == ServerMessage.Response.ResponseTypeCase.ERROR) {
                        Log.error("getAuthNonce error: ${serverResponse.error}")
                        continuation.resumeWithException(ServerError(serverResponse.error.code.name))
                        return
                    }
                    Log.debug("getAuthNonce success: ${serverResponse.getNonce}")
                    continuation.resume(serverResponse.getNonce.nonce)
                }
            })
        }
    }

    /**
     * Follows the same request, callback and error flow as getAuthNonce, but posts the identity
     * token to the session-token endpoint.
     */
    suspend fun getSessionToken(identityToken: String): String {
        return suspendCancellableCoroutine { continuation ->
            val request = ClientMessage.newBuilder().setId(randomUUID())
                .setGetSessionToken(
                    ClientMessage.GetSessionToken.newBuilder().setIdentityToken(identityToken)
                        .build()
                )
                .build()
            val httpRequest = Request.Builder().url("https://${url}/get-session-token").post(
                request.toByteArray().toRequestBody(mediaType,)
            ).build()
            // Only the message id is logged; the message carries the identity token
            Log.debug("getSessionToken: ${request.id}")
            httpClient.newCall(httpRequest).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.error("getSessionToken failure", e)
                    continuation.resumeWithException(e)
                }

                // A parse failure, an ERROR reply or a success each resume the continuation once;
                // the token itself is never logged.
                override fun onResponse(call: Call, response: Response) {
                    val serverResponse = try {
                        ServerMessage.parseFrom(response.body?.bytes()).response
                    } catch (e: Exception) {
                        Log.error("getSessionToken error", e)
                        continuation.resumeWithException(e)
                        return
                    }
                    if (serverResponse.responseTypeCase == ServerMessage.Response.ResponseTypeCase.ERROR) {
                        Log.error("getSessionToken error: ${serverResponse.error}")
                        continuation.resumeWithException(ServerError(serverResponse.error.code.name))
                        return
                    }
                    Log.debug("getSessionToken success")
                    // The suspended caller receives the sessionToken field of the reply.
                    continuation.resume(serverResponse.getSessionToken.sessionToken)
                }
            })
        }
    }
}
