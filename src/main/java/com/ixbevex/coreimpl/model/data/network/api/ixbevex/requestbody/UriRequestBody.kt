/*
 * Streams the content behind a URI as a request body, taking its media type and byte length from
 * FileHelper and copying the whole stream into the sink in one writeAll call.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import android.net.Uri

import com.ixbevex.core.model.utils.FileHelper

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class UriRequestBody(
    private val uri: Uri,
    private val fileHelper: FileHelper
) : RequestBody() {
    override fun contentType(): MediaType? {
        val fileType = fileHelper.getFileType(uri)
        // Falls back to a generic binary type when FileHelper reports no file type.
        return (fileType ?: "application/octet-stream").toMediaType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val stream = fileHelper.openInputStream(uri)
        stream!!.source().use(sink::writeAll)
    }

    @Throws(IOException::class)
    override fun contentLength(): Long = fileHelper.getFileSizeBytes(uri)
}
