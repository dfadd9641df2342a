/*
 * Exposes the saved app locale and a flag that records whether the user changed it, both held
 * under preference keys. Both streams are built once per instance and shared by the reactive
 * getters and the blocking getters. The setters write straight to preferences and return
 * Completables for the caller to subscribe to.
 */
package com.ixbevex.corestorageimpl.model.locale

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.StorageLocale
import com.ixbevex.corestorage.model.locale.LocaleStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
class LocaleStorageImpl @Inject constructor(
    private val preferencesStorage: PreferencesStorage,
) : LocaleStorage {

    /**
     * Wraps the stored string in StorageLocale inside the Optional, so a missing value stays an
     * empty Optional.
     */
    private val locale: Observable<Optional<StorageLocale>> =
        preferencesStorage.get(PreferencesStorage.Companion.LOCALE_KEY)
            .map { it.map { StorageLocale(it) } }

    /**
     * A flag that was never written reads as false.
     */
    private val isUserChangedLocale: Observable<Boolean> =
        preferencesStorage
            .get(PreferencesStorage.Companion.IS_USER_CHANGED_LOCALE_KEY)
            .map { isUserChangedLocale -> isUserChangedLocale.orElse(false) }

    override fun getLocale(): Observable<Optional<StorageLocale>> = locale

    override fun isUserChangedLocale(): Observable<Boolean> = isUserChangedLocale

    override fun getLocaleValue(): StorageLocale? {
        // Blocks the calling thread until the preferences stream emits its first value, and turns
        // an empty Optional into null.
        return locale.blockingFirst().orElse(null)
    }

    override fun isUserChangedLocaleValue(): Boolean {
        return isUserChangedLocale.blockingFirst()
    }

    override fun setLocale(locale: StorageLocale): Completable {
        return preferencesStorage.set(PreferencesStorage.Companion.LOCALE_KEY, locale.value)
    }

    override fun setUserChangedLocale(): Completable {
        return preferencesStorage
            .set(PreferencesStorage.Companion.IS_USER_CHANGED_LOCALE_KEY, true)
    }
}
