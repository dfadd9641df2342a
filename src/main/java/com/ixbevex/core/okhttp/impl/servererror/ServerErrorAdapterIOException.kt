/*
 * Carries a ServerError through code that expects an IOException, reusing its message.
 */
package com.ixbevex.core.okhttp.impl.servererror

import com.ixbevex.coreentity.entity.exception.ServerError
import java.io.IOException

class ServerErrorAdapterIOException(val wrapped: ServerError) : IOException(wrapped.message)
