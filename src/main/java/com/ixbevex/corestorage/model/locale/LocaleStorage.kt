/*
 * Stores the chosen StorageLocale and a flag recording that the user changed the locale. Each can
 * be read as an Observable or as a direct synchronous value.
 */
package com.ixbevex.corestorage.model.locale

import com.ixbevex.coreentity.entity.locale.StorageLocale
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface LocaleStorage {

    fun isUserChangedLocale(): Observable<Boolean>
    fun isUserChangedLocaleValue(): Boolean
    fun setUserChangedLocale(): Completable

    fun getLocale(): Observable<Optional<StorageLocale>>
    /**
     * Nullable synchronous counterpart to the Optional stream from getLocale.
     */
    fun getLocaleValue(): StorageLocale?
    fun setLocale(locale: StorageLocale): Completable
}
