/*
 * Stores a set of custom order video URLs and one optional default URL. setDefaultOrderVideoUrl
 * accepts null, matching the Optional that is read back.
 */
package com.ixbevex.corestorage.model.ordervideo

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface OrderVideoStorage {

    fun getCustomOrderVideoUrls(): Observable<Set<String>>
    fun setCustomOrderVideoUrs(urls: Set<String>): Completable

    fun getDefaultOrderVideoUrl(): Observable<Optional<String>>
    fun setDefaultOrderVideoUrl(url: String?): Completable
}
