/*
 * Wraps a Storage of Preferences with typed reads and writes, using the keys declared in the
 * companion. A read maps each emitted Preferences snapshot to an Optional of one key's value and
 * drops repeats, so subscribers see only changes to that key. A write copies the current snapshot
 * into mutable preferences, applies the change and returns the copy through storage.updateData.
 * Only completion or error of that update reaches the caller.
 */
package com.ixbevex.corestorageimpl.model.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorageimpl.base.Storage

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
class PreferencesStorage @Inject constructor(
    private val storage: Storage<Preferences>
) {

    /**
     * The string names are the identifiers stored on disk, so renaming one leaves values saved
     * under the old name unreachable. Each key's type fixes the value type that get and set accept
     * for it.
     */
    companion object {
        val FAVORITE_PRODUCTS_KEY = stringSetPreferencesKey("favorite_products")
        val FAVORITE_MERCHANTS_KEY = stringSetPreferencesKey("favorite_merchants")
        val LOCALE_KEY = stringPreferencesKey("locale")
        val DEFAULT_VIDEO_URL_KEY = stringPreferencesKey("default_video_url")
        val CUSTOM_VIDEO_URLS_KEY = stringSetPreferencesKey("custom_video_urls")
        val PUSH_TOKEN_KEY = stringPreferencesKey("push_token")
        val COUNT_SUCCESS_RATED_ORDER_KEY = intPreferencesKey("count_success_rated_order")
        val LAST_RATED_DATES_KEY = stringSetPreferencesKey("last_rated_dates")
        val USER_ID_KEY = stringPreferencesKey("user_id")
        val CHAT_SUPPORT_ID_KEY = stringPreferencesKey("chat_support_id")
        val CHAT_VERSION_KEY = stringPreferencesKey("chat_version")
        val NOTIFICATION_VERSION = intPreferencesKey("notification_version")
        val IS_CHAT_ENABLED_KEY = booleanPreferencesKey("chat_enabled")
        val IS_ALLOW_UPLOAD_CONTACT_KEY = booleanPreferencesKey("allow_upload_contact")
        val IS_SPLASH_ANIMATED_KEY = booleanPreferencesKey("was_started_with_animation")
        val IS_NO_CASH_ALERT_FOR_CATALOG_SHOWN = booleanPreferencesKey("is_no_cash_alert_for_catalog_shown")
        val IS_NO_CASH_ALERT_FOR_CHECKOUT_SHOWN = booleanPreferencesKey("is_no_cash_alert_for_checkout_shown")
        val IS_NOTIFICATIONS_ENABLED = booleanPreferencesKey("is_notifications_enabled")
        val IS_USER_CHANGED_LOCALE_KEY = booleanPreferencesKey("is_user_changed_locale")
        val IS_DEFAULT_OPERATION_AREA = booleanPreferencesKey("is_default_location_area")
        val INSTALLATION_ID = stringPreferencesKey("installation_id")
    }

    /**
     * A missing key maps to an empty Optional, and distinctUntilChanged compares Optionals by
     * equals. For example, the snapshots {locale=en} and then {locale=en, user_id=1} give a single
     * emission for LOCALE_KEY, because writes to other keys leave this value unchanged.
     */
    fun <T : Any> get(key: Preferences.Key<T>): Observable<Optional<T>> = storage.data
        .map { Optional.ofNullable(it[key]) }
        .distinctUntilChanged()

    // A null value removes the key instead of storing it
    fun <T> set(key: Preferences.Key<T>, value: T?): Completable = storage.updateData { preferences ->
        preferences.toMutablePreferences().apply {
            // The change is made on a mutable copy because the Preferences snapshot passed in is
            // read-only, and the copy becomes the new stored state.
            if (value == null) remove(key) else set(key, value)
        }
    }.ignoreElement()
}
