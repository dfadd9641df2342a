package app.callbacks4

import aB.u_2
import aB.v_2
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import eC.B_2
import eC.D_2
import eC.e_2
import eC.f_2
import eC.z_2
import tC.a
import tC.h
import java.io.File
import java.io.IOException

class FileDownloader(
    private val fileHelper: MediaStorage,
    private val schedulerProvider: ProviderSet,
) {

    private val client: z_2 = z_2()

    /**
     * Emits the downloaded file, or fails on a transport error, bad status, unusable name or
     * missing body.
     */
    fun download(fileUrl: Uri): u_2<File> = u_2
        .f<D_2> { emitter -> enqueueDownload(fileUrl, this, emitter) }
        .z { response: D_2 ->
            if (!response.z()) {
                throw Exception("Response not success: errorCode = ${response.i()}")
            }
            val fileName = fileHelper.getDisplayName(fileUrl)
            // A name without a dot is rejected before anything is written to disk.
            if (!fileName.contains(".")) {
                throw Exception("File extension can't be determined")
            }
            // Rejects names that carry a directory part or are "." or "..", so the file always
            // lands directly inside the files directory.
            if (fileName != File(fileName).name || fileName == "." || fileName == "..") {
                throw Exception("File name is not valid")
            }
            // The response and the body source are closed once the body has been copied
            val downloaded = response.use {
                response.a()?.m()?.use { source ->
                    val file = File(fileHelper.getFilesDirectory(), fileName)
                    val sink = file.h().a()
                    sink.r(source)
                    sink.close()
                    file
                }
            }
            // A missing body or source makes the copy block yield null, which fails the stream
            // here.
            downloaded ?: throw Exception("The file can't be written to a disk")
        }
        .J(schedulerProvider.cacheStore)
        .A(schedulerProvider.remoteStore)

    private fun enqueueDownload(uri: Uri, downloader: FileDownloader, emitter: v_2<D_2>) {
        val request = B_2.a_2().l(uri.toString()).b()
        FirebasePerfOkHttpClient.enqueue(downloader.client.b(request), ResponseCallback(emitter))
    }

    private class ResponseCallback(private val emitter: v_2<D_2>) : f_2 {
        /**
         * The response is handed over unclosed; the mapping step owns and closes it.
         */
        override fun c(call: e_2, response: D_2) { emitter.onSuccess(response) }
        override fun f(call: e_2, e: IOException) { emitter.onError(e) }
    }

}
