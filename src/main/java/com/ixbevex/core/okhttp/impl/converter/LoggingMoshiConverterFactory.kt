/*
 * Wraps Moshi's Retrofit converters so any exception thrown while turning a value into a request
 * body, or a response body into a value, is written to the Timber log under LOG_TAG and recorded
 * by crashTracker, then rethrown unchanged. Both override methods get the delegate from
 * converterFactory and return a lambda that calls it inside a try block.
 */
package com.ixbevex.core.okhttp.impl.converter

import com.squareup.moshi.Moshi
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * Logs JSON parsing errors to [crashTracker]
 */
internal class LoggingMoshiConverterFactory(
    moshi: Moshi,
    private val crashTracker: CrashTracker,
) : Converter.Factory() {

  private val converterFactory = MoshiConverterFactory.create(moshi)

  private fun logError(e: Throwable) {
    // The local class keeps the original throwable as its cause, so the recorded exception has its
    // own type but still carries the parse error's stack.
    class ResponseParsingException(e: Throwable) : Exception(e)

    Timber.tag(LOG_TAG).e(e)
    crashTracker.recordException(ResponseParsingException(e))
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
        // Rethrowing keeps Retrofit's failure path intact, because logging must not swallow the
        // error.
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

  private companion object {

    const val LOG_TAG = "ParsingError"
  }
}
