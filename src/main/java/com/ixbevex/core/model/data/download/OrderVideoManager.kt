/*
 * Declares order video access keyed by URL: fetch a local Uri, check synchronously whether it is
 * loaded, and update the default video.
 */
package com.ixbevex.core.model.data.download

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Single

interface OrderVideoManager {
    fun getVideo(url: String): Single<Uri>
    fun isVideoLoaded(url: String): Boolean
    fun updateDefaultVideo(url: String): Completable
}
