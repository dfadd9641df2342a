/*
 * Downloads the file behind a URI into the MediaStorage files directory and returns it as a
 * Single<File>. The request is enqueued on this instance's OkHttpClient through
 * FirebasePerfOkHttpClient, and ResponseCallback hands the response or the IOException to the
 * emitter. The response lambda then checks the status and the name and copies the body to disk,
 * throwing on any failed check.
 */
package app.callbacks4

import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import tC.a
import tC.h
import java.io.File
import java.io.IOException

class FileDownloader(
    private val fileHelper: MediaStorage,
    private val schedulerProvider: ProviderSet,
) {

    private val client: OkHttpClient = OkHttpClient()

    fun download(fileUrl: Uri): Single<File> = Single
        .f<Response> { emitter -> enqueueDownload(fileUrl, this, emitter) }
        .z { response: Response ->
            // The response and the body source are closed once the body has been copied, or when
            // a check below throws
            val downloaded = response.use {
                if (!response.z()) {
                    throw Exception("Response not success: errorCode = ${response.i()}")
                }
                val fileName = fileHelper.getDisplayName(fileUrl)
                // The display name becomes the file name, so "report" is rejected while
                // "report.pdf" passes.
                if (!fileName.contains(".")) {
                    throw Exception("File extension can't be determined")
                }
                // For "../a.pdf", File(name).name is "a.pdf", which differs, so a name with path
                // parts cannot put the file outside the files directory.
                if (fileName != File(fileName).name || fileName == "." || fileName == "..") {
                    throw Exception("File name is not valid")
                }
                response.a()?.m()?.use { source ->
                    val file = File(fileHelper.getFilesDirectory(), fileName)
                    val sink = file.h().a()
                    try {
                        sink.r(source)
                    } finally {
                        sink.close()
                    }
                    file
                }
            }
            // The ?. chain gives null when the body or its source is null, and that null ends in
            // this error.
            downloaded ?: throw Exception("The file can't be written to a disk")
        }
        .J(schedulerProvider.cacheStore)
        .A(schedulerProvider.remoteStore)

    private fun enqueueDownload(uri: Uri, downloader: FileDownloader, emitter: SingleEmitter<Response>) {
        val request = Request.Builder().l(uri.toString()).b()
        FirebasePerfOkHttpClient.enqueue(downloader.client.b(request), ResponseCallback(emitter))
    }

    /**
     * Emits the Response given to c as a success whatever its status, which leaves the status
     * check to the response lambda, and emits the IOException given to f as an error.
     */
    private class ResponseCallback(private val emitter: SingleEmitter<Response>) : Callback {
        override fun c(call: Call, response: Response) { emitter.onSuccess(response) }
        override fun f(call: Call, e: IOException) { emitter.onError(e) }
    }

}
