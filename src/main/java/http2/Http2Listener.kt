/*
 * Declares the callbacks for incoming HTTP/2 stream events: reset, data, request headers and
 * response headers. A shared default implementation ignores resets, discards data and returns true
 * from each Boolean callback.
 */
package http2

import okio.BufferedSource

interface Http2Listener {

    fun rstStream(streamId: Int, errorCode: ErrorCode)

    fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val defaultListener : Http2Listener = object : Http2Listener {
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {
                // No operation.
            }

            // Skips exactly length bytes so that the payload is consumed from the source without
            // being read.
            override fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                source.skip(length.toLong())
                return true
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }
        }
    }
}
