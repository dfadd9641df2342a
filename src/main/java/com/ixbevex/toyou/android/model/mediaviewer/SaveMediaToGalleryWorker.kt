/*
 * Saves one image or video into the app's gallery as a WorkManager job. The input data names the
 * source under "input_uri" and its kind under "media_type". An http or https source is first
 * downloaded to a local file. The copy then runs on the IO dispatcher, and the result data repeats
 * the media type.
 */
package com.ixbevex.toyou.android.model.mediaviewer

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.ixbevex.core.model.utils.FileDownloader
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The three helpers can be passed in directly; the secondary constructor takes them from the app
 * component instead.
 */
class SaveMediaToGalleryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileDownloader: FileDownloader,
    private val fileHelper: FileHelper,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The form WorkManager's default factory calls: the helpers come from the app's component.
     */
    constructor(appContext: Context, workerParams: WorkerParameters) : this(
        appContext,
        workerParams,
        AppComponentHolder.getOrDie().fileDownloader,
        AppComponentHolder.getOrDie().fileHelper,
        Dispatchers.IO
    )

    override suspend fun doWork(): Result {
        // A null or empty "input_uri" fails this check with IllegalStateException, before any
        // download or copy starts.
        val url = inputData.getString("input_uri")
        check(!url.isNullOrEmpty()) { "Invalid url: '$url'" }
        // When "media_type" is absent, the value passed on for conversion is -1.
        val mediaType = inputData.getInt("media_type", -1).let { MediaType.fromInt(it) }
        var uri = Uri.parse(url)
        // Only http and https sources are downloaded; a content or file URI is copied as it is.
        if (uri.scheme == "http" || uri.scheme == "https") {
            // Remote media is downloaded to a local file before saving
            uri = Uri.fromFile(fileDownloader.downloadFile(uri).blockingGet())
        }
        // Only the copy runs on ioDispatcher. The download above is awaited with blockingGet on
        // the thread doWork already runs on.
        withContext(ioDispatcher) {
            when (mediaType) {
                MediaType.VIDEO -> fileHelper.copyVideoToAppGallery(uri)
                MediaType.IMAGE -> fileHelper.copyImageToAppGallery(uri)
            }
        }
        // The output holds the media type as an int under the same key the input used.
        return Result.success(Data.Builder().putInt("media_type", mediaType.toInt()).build())
    }

    companion object
}
