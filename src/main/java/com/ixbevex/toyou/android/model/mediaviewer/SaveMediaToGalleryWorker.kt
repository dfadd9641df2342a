package com.ixbevex.toyou.android.model.mediaviewer

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import PB.b
import app.callbacks4.FileDownloader
import app.callbacks4.MediaStorage
import app.callbacks4.ServiceProvider
import kotlinx.coroutines.withContext
import media.model.MediaType

class SaveMediaToGalleryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileDownloader: FileDownloader,
    private val fileHelper: MediaStorage,
    private val dispatcherProvider: ServiceProvider,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val url = inputData.getString("input_uri")
        // A missing or empty "input_uri" throws here, which fails the work before any download or
        // save starts.
        check(!url.isNullOrEmpty()) { "Invalid url: '$url'" }
        val mediaType = inputData.getInt("media_type", -1).let { MediaType.fromInt(it) }
        var uri = Uri.parse(url)
        // Only http and https are downloaded first; any other scheme is handed to the gallery save
        // as it is.
        if (uri.scheme == "http" || uri.scheme == "https") {
            // Remote media is downloaded to a local file before saving
            uri = Uri.fromFile(fileDownloader.download(uri).b())
        }
        withContext(dispatcherProvider.getCacheService()) {
            when (mediaType) {
                MediaType.VIDEO -> fileHelper.saveVideoToGallery(uri)
                MediaType.IMAGE -> fileHelper.saveImageToGallery(uri)
            }
        }
        // The media type is echoed in the output data so observers of the work result can tell
        // which kind was saved.
        return Result.success(Data.Builder().putInt("media_type", mediaType.toInt()).build())
    }

    companion object
}
