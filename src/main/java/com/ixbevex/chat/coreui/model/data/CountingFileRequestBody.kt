/*
 * OkHttp request body that streams an InputStream with a declared size and content type, and
 * reports the running byte count to a callback.
 */
package com.ixbevex.chat.coreui.model.data

import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

internal class CountingFileRequestBody(
    private val fileInputStream: InputStream,
    private val fileSize: Long,
    private val contentType: String,
    private val listener: (downloaded: Long, total: Long) -> Unit
) : RequestBody() {

    override fun contentLength(): Long = fileSize

    override fun contentType() = contentType.toMediaType()

    /**
     * Reports 0 first, then the running total after each read of up to 2048 bytes is flushed. For
     * 5000 bytes with full reads that gives 0, 2048, 4096 and 5000. The stream is closed
     * afterwards, so the body can be written only once.
     */
    override fun writeTo(sink: BufferedSink) {
        fileInputStream.source().use { source ->
            var uploaded = 0L
            listener.invoke(uploaded, fileSize)

            var read = source.read(sink.buffer, 2048L)
            while (read != -1L) {
                uploaded += read
                sink.flush()
                listener.invoke(uploaded, fileSize)
                read = source.read(sink.buffer, 2048L)
            }
        }
    }
}
