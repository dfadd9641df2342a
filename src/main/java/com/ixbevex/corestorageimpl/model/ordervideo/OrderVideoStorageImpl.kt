/*
 * Keeps the default order-video URL and a set of custom URLs in the shared preferences store. Read
 * streams are built once, at construction, from PreferencesStorage.get. Writes go straight to
 * PreferencesStorage.set.
 */
package com.ixbevex.corestorageimpl.model.ordervideo

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
class OrderVideoStorageImpl @Inject constructor(
    private val preferencesStorage: PreferencesStorage
) : OrderVideoStorage {

    private val defaultOrderVideoUrl = preferencesStorage.get(PreferencesStorage.DEFAULT_VIDEO_URL_KEY)
    /**
     * An absent key becomes an empty set rather than an empty Optional, so subscribers always get
     * a set.
     */
    private val customOrderVideoUrls = preferencesStorage
        .get(PreferencesStorage.CUSTOM_VIDEO_URLS_KEY)
        .map { it.orElseGet { setOf() } }

    override fun getDefaultOrderVideoUrl(): Observable<Optional<String>> = defaultOrderVideoUrl

    override fun getCustomOrderVideoUrls(): Observable<Set<String>> = customOrderVideoUrls

    /**
     * A null url removes the stored default instead of saving null.
     */
    override fun setDefaultOrderVideoUrl(url: String?): Completable = preferencesStorage.set(PreferencesStorage.DEFAULT_VIDEO_URL_KEY, url)

    override fun setCustomOrderVideoUrs(urls: Set<String>): Completable = preferencesStorage.set(PreferencesStorage.CUSTOM_VIDEO_URLS_KEY, urls)

}
