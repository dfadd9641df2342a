/*
 * Sends a media file, opened by URI through FileHelper, as an octet-stream request body and
 * reports upload progress. OkHttp asks contentLength for the size and calls writeTo, which copies
 * the file chunk by chunk, emits an InProgress event per chunk and completes the stream once
 * copying ends or fails.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import android.net.Uri

import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreentity.entity.upload.UploadMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingStatus

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class MediaItemUploadRequestBody(
    private val mediaItem: UploadMediaItem,
    private val fileHelper: FileHelper,
) : RequestBody() {
    
    private companion object {
        const val UPLOAD_PROGRESS_BUFFER_SIZE: Long = 8192
    }
    
    /**
     * Replays all events, so subscribers to uploadObservable that attach late still see every
     * progress value and the completion.
     */
    private val subject: ReplaySubject<UploadingMediaItem> = ReplaySubject.create()
    
    val uploadObservable: Observable<UploadingMediaItem> = subject.hide()
    private val uri = Uri.parse(mediaItem.fileUrl)
    override fun contentType(): MediaType = "application/octet-stream".toMediaType()
    @Throws(IOException::class)
    override fun contentLength(): Long = fileHelper.getFileSizeBytes(uri)
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val stream = fileHelper.openInputStream(uri)
        var uploaded: Long = 0
        // Reports the bytes sent so far before each chunk is counted
        try {
            stream!!.source().use { source ->
                var read: Long = source.read(sink.buffer, UPLOAD_PROGRESS_BUFFER_SIZE)
                while (read != -1L) {
                    val temp = read
                    // Pushes the chunk just read down the sink before its progress event goes out.
                    sink.flush()
                    subject.onNext(
                        UploadingMediaItem(
                            mediaItem,
                            UploadingStatus.InProgress(uploaded.toInt())
                        )
                    )
                    uploaded += temp
                    read = source.read(sink.buffer, UPLOAD_PROGRESS_BUFFER_SIZE)
                }
            }
        } finally {
            // Completes also when a read or flush fails, so observers stop waiting; the failure
            // itself reaches them as the upload call's error.
            subject.onComplete()
        }
    }
}
