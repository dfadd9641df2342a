/*
 * Wraps each Retrofit call in ServerErrorAwareCall and reports the body type it was built with.
 */
package app.network.errors

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ServerErrorCallAdapter(
    private val responseType: Type,
) : CallAdapter<Any?, Call<Any?>> {

    override public fun responseType(): Type =
        responseType

    override fun adapt(call: Call<Any?>): Call<Any?> =
        ServerErrorAwareCall(call)
}
