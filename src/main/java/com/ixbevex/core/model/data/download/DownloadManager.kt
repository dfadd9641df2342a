/*
 * Declares downloads keyed by URL. download yields the local file Uri as a Single, while status
 * checks and Uri lookups return synchronously. Status changes stream as an Observable of the
 * nested enum.
 */
package com.ixbevex.core.model.data.download

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DownloadManager {
    enum class DownloadStatus {
        ERROR, QUEUED, DOWNLOADING, DOWNLOADED
    }

    fun download(url: String): Single<Uri>
    fun isDownloaded(url: String): Boolean
    fun isDownloading(url: String): Boolean
    fun getDownloadedFileUri(url: String): Uri?
    fun getDownloadStatuses(url: String): Observable<DownloadStatus>
    fun removeDownloadedFile(url: String)
    fun stopAllDownloads(): Completable
}
