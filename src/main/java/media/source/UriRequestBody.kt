/*
 * Uploads the content behind a URI as an OkHttp body, with length and MIME type taken from
 * storage.
 */
package media.source

import android.net.Uri
import app.callbacks4.MediaStorage
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UriRequestBody(private val uri: Uri, private val fileHelper: MediaStorage) : RequestBody() {

    override fun contentLength(): Long {
        return fileHelper.getFileSize(uri)
    }

    override fun contentType(): MediaType? {
        val mimeType = fileHelper.getMimeType(uri) ?: "application/octet-stream"
        return mimeType.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        val source = fileHelper.openInputStream(uri)!!.source()
        // writeAll copies until the source ends, and use closes the source even on failure.
        source.use { sink.writeAll(it) }
    }
}
