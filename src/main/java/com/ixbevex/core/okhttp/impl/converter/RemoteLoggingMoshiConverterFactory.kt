/*
 * Wraps Moshi's Retrofit converters in the same way as the crash-tracking variant, but reports
 * failures through Logger.error, passing this factory as the LoggingContext. Each converter calls
 * its delegate from converterFactory inside a try block, reports any throwable with the message
 * "Json parsing error", and rethrows it so the call still fails for the caller.
 */
package com.ixbevex.core.okhttp.impl.converter

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import logging.Logger
import logging.LoggingContext
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Logs JSON parsing errors remotely
 */
internal class RemoteLoggingMoshiConverterFactory(
    moshi: Moshi,
) : Converter.Factory(), LoggingContext {

    private val converterFactory = MoshiConverterFactory.create(moshi)

    private fun logError(e: Throwable) {
        // Declared inside the method, so every report carries this wrapper type with the parse
        // error as its cause.
        class ResponseParsingException(e: Throwable) : Exception(e)

        Logger.error(this, ResponseParsingException(e), "Json parsing error")
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        val converter = converterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        @Suppress("UNCHECKED_CAST")
        return Converter<Any, RequestBody> { value ->
            try {
                (converter as Converter<Any, RequestBody>).convert(value)
            } catch (e: Throwable) {
                logError(e)
                // Rethrown after reporting, so the caller sees the same exception as without this
                // wrapper.
                throw e
            }
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val converter = converterFactory.responseBodyConverter(type, annotations, retrofit)
        return Converter<ResponseBody, Any?> { value ->
            try {
                converter?.convert(value)
            } catch (e: Throwable) {
                logError(e)
                throw e
            }
        }
    }

    /**
     * Exposes LOG_TAG as the LoggingContext tag, because this instance is the context passed to
     * Logger.error.
     */
    override val tag: String = LOG_TAG

    private companion object {

        const val LOG_TAG = "ParsingError"
    }
}
