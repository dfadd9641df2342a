/*
 * Streams a media item's bytes into an OkHttp request as octet-stream and reports upload progress.
 * writeTo reads the content in chunks and flushes each chunk into the sink. It emits one progress
 * event per chunk through progressObservable and completes the subject at the end.
 */
package media.source

import android.net.Uri
import app.callbacks4.MediaStorage
import io.reactivex.subjects.PublishSubject
import media.model.MediaItem2
import media.model.MediaItemData
import media.model.MediaItemResult
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class MediaItemRequestBody: RequestBody {
    private val fileHelper: MediaStorage
    private val mediaItem: MediaItemData
    private val uri: Uri
    /**
     * Because this is a PublishSubject, only observers that subscribed before writeTo ran see the
     * events.
     */
    private val progressSubject: PublishSubject<MediaItem2> = PublishSubject.create()
    val progressObservable = progressSubject.hide()

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 8192
    }

    constructor(mediaItem: MediaItemData, fileHelper: MediaStorage) {
        this.fileHelper = fileHelper
        this.mediaItem = mediaItem
        uri = Uri.parse(mediaItem.uri)
    }

    override fun contentLength(): Long {
        return fileHelper.getFileSize(uri)
    }

    override fun contentType(): MediaType? {
        return "application/octet-stream".toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        val source = fileHelper.openInputStream(uri)!!.source()
        try {
            source.use {
                var read: Long
                var total: Long = 0
                // read returns -1 at end of stream. For a 20000-byte file the chunks are 8192,
                // 8192 and 3616 bytes, progress reports 0, 8192 and 16384, and the final total of
                // 20000 is never emitted.
                while (it.read(sink.buffer, DEFAULT_BUFFER_SIZE.toLong()).also { count -> read = count } != -1L) {
                    sink.flush()
                    // Reports the bytes written before the current chunk
                    progressSubject.onNext(
                        MediaItem2(
                            mediaItem,
                            MediaItemResult.Progress(total.toInt())
                        )
                    )
                    total += read
                }
            }
        } finally {
            // Completes also when a read or flush fails, so observers stop waiting; a second
            // writeTo call on a retry would emit on a subject that has already completed.
            progressSubject.onComplete()
        }
    }
}
