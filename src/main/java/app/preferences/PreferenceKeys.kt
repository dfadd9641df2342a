/*
 * Declares the typed keys of the preference store and wraps a MappedStore to read and write them.
 * observeKey maps each emitted PreferenceData snapshot to an Optional of one key's value and drops
 * repeats, so subscribers see only changes to that key. setValue writes through updateData, where
 * a null value deletes the key, and reports only completion or error. The keys are shared
 * companion values, so every reader and writer of a setting uses the same name and type.
 */
package app.preferences

import io.reactivex.functions.Function
import java.util.Optional
import preferences.PreferenceData
import preferences.PreferenceKeyFactory
import io.reactivex.Completable
import io.reactivex.Observable
import storage.MappedStore

class PreferenceKeys(private val storage: MappedStore<PreferenceData, PreferenceData>) {

    companion object {
        val favoriteProducts: PreferenceData.PreferenceKey<Set<String>> =
            PreferenceKeyFactory.stringSetKey("favorite_products")

        /**
         * Its type is inferred from stringSetKey rather than written out as on the neighbouring
         * keys.
         */
        val favoriteMerchants = PreferenceKeyFactory.stringSetKey(
            "favorite_merchants"
        )

        val locale: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("locale")

        val defaultVideoUrl: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("default_video_url")

        val customVideoUrls: PreferenceData.PreferenceKey<Set<String>> =
            PreferenceKeyFactory.stringSetKey("custom_video_urls")

        val pushToken: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("push_token")

        val countSuccessRatedOrder: PreferenceData.PreferenceKey<Int> =
            PreferenceKeyFactory.intKey("count_success_rated_order")

        val lastRatedDates: PreferenceData.PreferenceKey<Set<String>> =
            PreferenceKeyFactory.stringSetKey("last_rated_dates")

        val userId: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("user_id")

        val chatSupportId: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("chat_support_id")

        val chatVersion: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("chat_version")

        val notificationVersion: PreferenceData.PreferenceKey<Int> =
            PreferenceKeyFactory.intKey("notification_version")

        val chatEnabled: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("chat_enabled")

        val allowUploadContact: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("allow_upload_contact")

        val wasStartedWithAnimation: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("was_started_with_animation")

        val noCashAlertForCatalogShown: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("is_no_cash_alert_for_catalog_shown")

        val noCashAlertForCheckoutShown: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("is_no_cash_alert_for_checkout_shown")

        val notificationsEnabled: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("is_notifications_enabled")

        val userChangedLocale: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("is_user_changed_locale")

        val defaultLocationArea: PreferenceData.PreferenceKey<Boolean> =
            PreferenceKeyFactory.booleanKey("is_default_location_area")

        val installationId: PreferenceData.PreferenceKey<String> =
            PreferenceKeyFactory.stringKey("installation_id")

        val firstLaunch = PreferenceKeyFactory.booleanKey(
            "is_first_launch"
        )

        private val referralInfoShown = PreferenceKeyFactory.booleanKey(
            "is_referral_info_shown"
        )

        val referralOwnerId = PreferenceKeyFactory.stringKey(
            "referral_owner_id"
        )

        // A null value removes the key; any other value is stored under it.
        private fun writePreference(
            value: Any?,
            key: PreferenceData.PreferenceKey<Any?>,
            pref: PreferenceData,
        ): PreferenceData = pref.toMutable().apply {
            // apply returns the edited mutable preferences themselves, and that object becomes the
            // value updateData stores.
            if (value == null)
                remove(key)
            else
                set(key, value)
        }
    }

    /**
     * distinctUntilChanged compares the Optionals, so a write to some other key that leaves this
     * one as it was emits nothing here, and an absent key shows up as an empty Optional.
     */
    fun <T> observeKey(key: PreferenceData.PreferenceKey<T>): Observable<Optional<T>> =
        storage.data.map<Optional<T>>(PreferenceOptionalMapper(key)).distinctUntilChanged()

    /**
     * The casts widen T to Any? so the single non-generic helper can handle every key type;
     * ignoreElement drops the updated data and leaves only success or error.
     */
    fun <T> setValue(key: PreferenceData.PreferenceKey<T>, value: T): Completable =
        storage.updateData { pref ->
            writePreference(
                value as Any?,
                key as PreferenceData.PreferenceKey<Any?>,
                pref
            )
        }.ignoreElement()

    private class PreferenceOptionalMapper<T>(
        private val key: PreferenceData.PreferenceKey<T>,
    ) :
        Function<PreferenceData, Optional<T>> {

        override fun apply(pref: PreferenceData): Optional<T> {
            val value = pref.get(key)
            // ofNullable turns a null from get into an empty Optional instead of throwing.
            return Optional.ofNullable(value)
        }
    }
}
