/*
 * Sends an input stream as an OkHttp request body with a fixed length and media type, and reports
 * upload progress to a callback. writeTo copies the stream into the sink in chunks and calls the
 * listener with the running total after each flush.
 */
package com.ixbevex.chat.coreui.model.data

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

private class ProgressRequestBody(
    private val fileInputStream: InputStream,
    private val contentLength: Long,
    private val contentType: String,
    private val listener: (Long, Long) -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = contentLength

    override fun writeTo(sink: BufferedSink) {
        fileInputStream.source().use { source ->
            var uploaded = 0L
            listener(uploaded, contentLength)
            // Each read moves at most 2048 bytes straight into the sink's buffer, and -1 marks the
            // end of the stream.
            var read: Long = source.read(sink.buffer, 2048L)

            while (read != -1L) {
                uploaded += read
                sink.flush()
                listener(uploaded, contentLength)
                read = source.read(sink.buffer, 2048L)
            }
        }
    }
}
