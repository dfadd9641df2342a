/*
 * Supplies ServerErrorCallAdapter for service methods that return Call<T>. It uses the upper bound
 * of T as the response type.
 */
package app.network.errors

import app.calladapter.BaseCallAdapterFactory
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ServerErrorCallAdapterFactory : BaseCallAdapterFactory() {

    override public fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory for return types other than Call.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call with no type argument fails here with IllegalStateException.
        check(returnType is ParameterizedType) {
            "Call is not a ParameterizedType."
        }
        val type = getParameterUpperBound(0, returnType)
        return ServerErrorCallAdapter(type)
    }
}
