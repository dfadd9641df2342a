/*
 * Reads the first value of the stored locale and the stored session mode on the io scheduler and
 * discards it, so both stores are read once without blocking the caller of load.
 */
package com.ixbevex.toyou.android

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.corestorage.model.locale.LocaleStorage
import com.ixbevex.corestorage.model.session.SessionStorage
import io.reactivex.Observable

class StoragePreloadManager(
    private val localeStorage: LocaleStorage,
    private val sessionStorage: SessionStorage,
    private val schedulerProvider: SchedulerProvider
) {
    fun load() {
        preload(localeStorage.getLocale())
        preload(sessionStorage.getSessionMode())
    }

    /**
     * The returned Disposable is not kept. A source that errors or completes without a value ends
     * in a logged completion.
     */
    private fun <T> preload(source: Observable<T>) = source
        .firstOrError()
        .ignoreElement()
        .onErrorLogAndComplete()
        .subscribeOn(schedulerProvider.io())
        .subscribe()
}
