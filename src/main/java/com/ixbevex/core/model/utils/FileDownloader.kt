/*
 * Downloads a URI over HTTP and saves the body in the helper's internal files directory, emitting
 * the saved File. The asynchronous OkHttp call is wrapped in a Single that yields the raw
 * Response. A map step then checks the status and file name and streams the body to disk.
 * Subscription happens on the IO scheduler, and results are delivered on the Android main thread.
 */
package com.ixbevex.core.model.utils

import android.net.Uri

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.buffer
import okio.sink

class FileDownloader(
    private val fileHelper: FileHelper
) {
    private val client = OkHttpClient()

    fun downloadFile(fileUrl: Uri): Single<File> {
        return Single.create{ emitter: SingleEmitter<Response> ->
            val request = Request.Builder().url(fileUrl.toString()).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.onError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    emitter.onSuccess(response)
                }
            })
        }.map { response ->
            // Closing the response releases its connection even when a check below throws or the
            // body is null and nothing is written.
            response.use { response ->
                if (!response.isSuccessful)
                    throw Exception("Response not success: errorCode = ${response.code}")

                val fileName = fileHelper.guessFileName(fileUrl)
                // A guessed name without a dot, such as "report", is rejected before any file is
                // created.
                if (!fileName.contains("."))
                    throw Exception("File extension can't be determined")
                response.body?.source()?.use { source ->
                    val file = File(fileHelper.getInternalFilesDirectory(), fileName)

                    file.sink().buffer().use { sink -> sink.writeAll(source) }

                    return@map file
                }
            }

            // This line is reached only when the response has no body, because otherwise the
            // source block returns the file.
            throw Exception("The file can't be written to a disk")

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
