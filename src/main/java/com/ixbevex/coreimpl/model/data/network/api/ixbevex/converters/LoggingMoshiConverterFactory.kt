/*
 * Wraps Retrofit's Moshi converters so that a failed request or response conversion is logged to
 * Timber under the ParsingError tag, recorded with the crash tracker, and then rethrown unchanged.
 * Each factory method looks up the Moshi converter once for its type and returns a lambda that
 * closes over it. logError is the reporting step that both methods share.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.converters

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Delegates to Moshi converters and reports any conversion failure before rethrowing it.
 */
class LoggingMoshiConverterFactory(
    moshi: Moshi,
    private val crashTracker: CrashTracker,
) : Converter.Factory() {

    private val moshiFactory = MoshiConverterFactory.create(moshi)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The cast lets the wrapper return Any?. If Moshi gives no converter, this wrapper is
        // still returned and yields null instead of letting Retrofit ask a later factory.
        val converter = moshiFactory.responseBodyConverter(
            type,
            annotations,
            retrofit
        ) as Converter<ResponseBody, Any?>?
        return Converter<ResponseBody, Any?> { value ->
            try {
                converter?.convert(value)
            } catch (t: Throwable) {
                logError(t)
                // Rethrowing means the caller still sees the original failure after it has been
                // reported.
                throw t
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val converter = moshiFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
        return Converter<Any, RequestBody> { value ->
            try {
                (converter as Converter<Any, RequestBody>).convert(value)
            } catch (t: Throwable) {
                logError(t)
                throw t
            }
        }
    }

    private fun logError(t: Throwable) {
        // The local class gives each recorded report its own exception type, with the original
        // throwable as the cause. Request-side failures are wrapped in it too.
        class ResponseParsingException(cause: Throwable) : Exception(cause)

        Timber
            .tag("ParsingError")
            .e(t)
        crashTracker.recordException(ResponseParsingException(t))
    }
}
