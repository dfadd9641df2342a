/*
 * Builds one application-scoped Storage for each persisted value, and each Storage sits on its own
 * DataStore file. Every provider follows the same path. A builder gets the Context, a file name
 * from the companion constants and, for typed stores, a serializer. SharedPreferences migrations
 * are added, then a corruption handler and the RxJava IO scheduler are set. Finally build() and
 * createStorage(mapper) turn the DataStore into the Storage type that injection sites request. The
 * Preferences store uses the key-value builder with three migrations, eleven typed stores take one
 * migration each, and the feature toggles store has none.
 */
package com.ixbevex.corestorageimpl.di

import android.content.Context

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava2.RxDataStoreBuilder

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.chat.AutoSaveSettings
import com.ixbevex.coreentity.entity.chat.SaveMediaItem
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensMapper
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensSerializer
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsMapper
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsSerializer
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesMapper
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesSerializer
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressMapper
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressStorageSerializer
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorMapper
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorSerializer
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.preferences.PreferencesMapper
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV3
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsMapper
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsSerializer
import com.ixbevex.corestorageimpl.model.recentoperationareaids.migration.RecentWelleLorItemsFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListMapper
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListSerializer
import com.ixbevex.corestorageimpl.model.savemedia.migration.StorageSaveMediaItemListMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeMapper
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeSerializer
import com.ixbevex.corestorageimpl.model.sessionmode.migration.SessionModeMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesMapper
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartMapper
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartSerializer
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileMapper
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileSerializer
import com.ixbevex.corestorageimpl.model.userprofile.migration.UserProfileMigrationFromSharedPreferencesToV1
import com.ixbevex.corestorageimpl.utils.createStorage

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.util.Optional

/**
 * Every method here is a Dagger provider, so the component builds each Storage from injected
 * mappers, serializers and migrations; callers never construct these stores themselves.
 */
@Module
class StorageModule {

    /**
     * Each name must stay unique, because DataStore does not allow two active instances on the
     * same file in one process. Renaming a constant points its store at a new file, and the old
     * file's data is no longer read.
     */
    private companion object {
        /**
         * This name has no extension because the Preferences builder adds its own suffix, so the
         * file on disk is preferences.preferences_pb. Typed stores use their names exactly as
         * given.
         */
        const val PREFERENCES_DATA_STORE_NAME = "preferences"

        const val RECENT_OPERATION_AREA_IDS_DATA_STORE_NAME = "recent_operation_area_ids.pb"

        const val OPERATION_AREA_DATA_STORE_NAME = "operation_area.pb"

        const val USER_PROFILE_DATA_STORE_NAME = "user_profile.pb"

        const val SHOPPING_CART_DATA_STORE_NAME = "shopping_cart.pb"

        const val CREDIT_CARD_TYPE_RULES_DATA_STORE_NAME = "credit_card_type_rules.pb"

        const val GUEST_MODE_ADDRESS_DATA_STORE_NAME = "guest_mode_address.pb"

        const val AUTH_TOKENS_DATA_STORE_NAME = "auth_tokens.pb"

        const val SESSION_MODE_DATA_STORE_NAME = "session_mode.pb"

        /**
         * The name says message list while the stored type is List<SaveMediaItem>. Only the file
         * name decides which existing data is read, so it must stay as is for installs that
         * already have the file.
         */
        const val SAVE_MEDIA_MESSAGE_LIST_DATA_STORE_NAME = "save_media_message_list.pb"

        const val AUTO_SAVE_SETTINGS_DATA_STORE_NAME = "auto_save_settings.pb"

        const val LOCATION_ACCESS_STATUS_DATA_STORE_NAME = "location_access_status.pb"

        /**
         * This is the only typed store whose provider adds no SharedPreferences migration.
         */
        const val FEATURE_TOGGLES_DATA_STORE_NAME = "feature_toggles.pb"
    }

    /**
     * Application scope keeps one DataStore per file for the process. Without it, Dagger could
     * build a second instance on the same file, and DataStore rejects that when the file is
     * accessed.
     */
    @ApplicationScope
    @Provides
    @JvmName("providePreferencesStorage\$core_storage_impl_googleRelease")
    internal fun providePreferencesStorage(
        context: Context,

        mapper: PreferencesMapper,

        preferencesMigrationFromSharedPreferencesToV1: PreferencesMigrationFromSharedPreferencesToV1,

        preferencesMigrationFromSharedPreferencesToV2: PreferencesMigrationFromSharedPreferencesToV2,

        preferencesMigrationFromSharedPreferencesToV3: PreferencesMigrationFromSharedPreferencesToV3,
    ): Storage<Preferences> {
        // Migrations run in the order they are added, before the first read or write finishes. V1
        // runs first, V2 sees V1's output and V3 sees V2's, and each is skipped when its own
        // shouldMigrate returns false, so reordering these calls changes the result. If the file
        // cannot be parsed, the handler writes emptyPreferences() back, and every key then reads
        // as absent instead of raising an error.
        val dataStore = RxPreferenceDataStoreBuilder(context, PREFERENCES_DATA_STORE_NAME)
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV1)
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV2)
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV3)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { emptyPreferences() })
            .setIoScheduler(Schedulers.io())
            .build()
        // build() does not touch the disk. DataStore defers its migrations and first read until
        // data is first requested, so a failing migration surfaces there, not in this provider.
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideUserProfileStorage\$core_storage_impl_googleRelease")
    internal fun provideUserProfileStorage(
        context: Context,

        mapper: UserProfileMapper,

        serializer: UserProfileSerializer,

        migrationFromSharedPreferencesToV1: UserProfileMigrationFromSharedPreferencesToV1,
    ): Storage<Optional<UserProfile>> {
        // This chain matches the preferences store but adds a serializer. When the serializer
        // signals corruption, ReplaceFileCorruptionHandler writes serializer.defaultValue to the
        // file and uses it, so a damaged profile file resets instead of failing every read.
        val dataStore = RxDataStoreBuilder(context, USER_PROFILE_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        // The returned Storage is typed Optional<UserProfile>, and that exact type is what
        // injection sites must ask for.
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideShoppingCartStorage\$core_storage_impl_googleRelease")
    internal fun provideShoppingCartStorage(
        context: Context,

        mapper: ShoppingCartMapper,

        serializer: ShoppingCartSerializer,
        migrationFromSharedPreferencesToV1: ShoppingCartMigrationFromSharedPreferencesToV1,
    ): Storage<List<CartItem>> {
        // DataStore calls the migration's shouldMigrate on each process's first access, not only
        // once. The migration must therefore return false after its SharedPreferences data is
        // handled, or it will overwrite the cart file again on a later start.
        val dataStore = RxDataStoreBuilder(context, SHOPPING_CART_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideCreditCardTypeRulesStorage\$core_storage_impl_googleRelease")
    internal fun provideCreditCardTypeRulesStorage(
        context: Context,

        mapper: CreditCardTypeRulesMapper,

        serializer: CreditCardTypeRulesSerializer,

        migrationFromSharedPreferencesToV1: CreditCardTypeRulesMigrationFromSharedPreferencesToV1,
    ): Storage<List<CreditCardTypeRule>> {
        // Each provider builds its own chain, so a change to one chain, such as the scheduler or
        // the corruption handler, applies only to that store.
        val dataStore = RxDataStoreBuilder(context, CREDIT_CARD_TYPE_RULES_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideGuestModeAddressStorage\$core_storage_impl_googleRelease")
    internal fun provideGuestModeAddressStorage(
        context: Context,

        mapper: GuestModeAddressMapper,

        serializer: GuestModeAddressStorageSerializer,

        migrationFromSharedPreferencesToV1: GuestModeAddressMigrationFromSharedPreferencesToV1,
    ): Storage<Optional<GuestModeAddress>> {
        // addDataMigration and setCorruptionHandler must be called before build(), because the
        // built DataStore takes its migrations and handler from the builder at that point.
        val dataStore = RxDataStoreBuilder(context, GUEST_MODE_ADDRESS_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideAuthTokensStorage\$core_storage_impl_googleRelease")
    internal fun provideAuthTokensStorage(
        context: Context,

        mapper: AuthTokensMapper,

        serializer: AuthTokensSerializer,

        migrationFromSharedPreferencesToV1: AuthTokensMigrationFromSharedPreferencesToV1,
    ): Storage<Optional<AuthTokens>> {
        // The tokens have their own file, apart from the profile and session mode. A corruption
        // reset here replaces only the tokens with serializer.defaultValue and leaves the other
        // stores untouched.
        val dataStore = RxDataStoreBuilder(context, AUTH_TOKENS_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    /**
     * The generic argument is part of the Dagger binding key. That is why this
     * Storage<Optional<WelleLor>> does not clash with the other Optional-wrapped storages in this
     * module.
     */
    @ApplicationScope
    @Provides
    @JvmName("provideWelleLorStorage\$core_storage_impl_googleRelease")
    internal fun provideWelleLorStorage(
        context: Context,

        mapper: WelleLorMapper,

        serializer: WelleLorSerializer,

        migrationFromSharedPreferencesToV1: WelleLorMigrationFromSharedPreferencesToV1,
    ): Storage<Optional<WelleLor>> {
        // This uses the same setup over the operation area file, exposed as
        // Optional<WelleLor>.
        val dataStore = RxDataStoreBuilder(context, OPERATION_AREA_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideRecentWelleLorIdsStorage\$core_storage_impl_googleRelease")
    internal fun provideRecentWelleLorIdsStorage(
        context: Context,

        mapper: RecentWelleLorIdsMapper,

        serializer: RecentWelleLorIdsSerializer,

        migrationFromSharedPreferencesToV1: RecentWelleLorItemsFromSharedPreferencesToV1,
    ): Storage<RecentWelleLorIds> {
        // The migration class named RecentWelleLorItemsFromSharedPreferencesToV1 feeds this
        // recent operation area ids file.
        val dataStore = RxDataStoreBuilder(context, RECENT_OPERATION_AREA_IDS_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        // The DataStore behind this Storage yields serializer.defaultValue both when the file does
        // not exist and after a corruption reset, so the mapper sees those two cases the same way.
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideSessionModeStorage\$core_storage_impl_googleRelease")
    internal fun provideSessionModeStorage(
        context: Context,

        mapper: SessionModeMapper,

        serializer: SessionModeSerializer,

        migrationFromSharedPreferencesToV1: SessionModeMigrationFromSharedPreferencesToV1,
    ): Storage<SessionMode> {
        // Disk reads, writes and the migration for this store run on Schedulers.io(), not on the
        // thread that subscribes.
        val dataStore = RxDataStoreBuilder(context, SESSION_MODE_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideSaveMediaItemListStorage\$core_storage_impl_googleRelease")
    internal fun provideSaveMediaItemListStorage(
        context: Context,

        mapper: SaveMediaItemListMapper,

        serializer: SaveMediaItemListSerializer,

        migrationFromSharedPreferencesToV1: StorageSaveMediaItemListMigrationFromSharedPreferencesToV1,
    ): Storage<List<SaveMediaItem>> {
        // DataStore applies a migrated value only after all migrations succeed. If the migration
        // throws, the first data access fails and nothing is written.
        val dataStore = RxDataStoreBuilder(context, SAVE_MEDIA_MESSAGE_LIST_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideAutoSaveSettingsStorage\$core_storage_impl_googleRelease")
    internal fun provideAutoSaveSettingsStorage(
        context: Context,

        mapper: AutoSaveSettingsMapper,

        serializer: AutoSaveSettingsSerializer,

        migrationFromSharedPreferencesToV1: AutoSaveSettingsMigrationFromSharedPreferencesToV1,
    ): Storage<AutoSaveSettings> {
        // The auto-save settings come back as a plain AutoSaveSettings, not an Optional. The
        // builder chain is the same as the other typed stores, so the default and reset behaviour
        // follow the serializer.
        val dataStore = RxDataStoreBuilder(context, AUTO_SAVE_SETTINGS_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideLocationAccessStatusStorage\$core_storage_impl_googleRelease")
    internal fun provideLocationAccessStatusStorage(
        context: Context,

        mapper: LocationAccessStatusMapper,

        serializer: LocationAccessStatusSerializer,

        migrationFromSharedPreferencesToV1: LocationAccessStatusMigrationFromSharedPreferencesToV1,
    ): Storage<Optional<LocationStatus>> {
        // An exception other than a corruption signal from the serializer is not caught by the
        // handler, and it reaches the caller of the first read.
        val dataStore = RxDataStoreBuilder(context, LOCATION_ACCESS_STATUS_DATA_STORE_NAME, serializer)
            .addDataMigration(migrationFromSharedPreferencesToV1)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        return dataStore.createStorage(mapper)
    }

    @ApplicationScope
    @Provides
    @JvmName("provideFeatureTogglesStorage\$core_storage_impl_googleRelease")
    internal fun provideFeatureTogglesStorage(
        context: Context,
        mapper: FeatureTogglesMapper,
        serializer: FeatureTogglesSerializer,
    ): Storage<FeatureToggles> {
        // There is no addDataMigration call, so nothing is imported from SharedPreferences. A
        // missing file reads as serializer.defaultValue, and a corrupt one is overwritten with it.
        val dataStore = RxDataStoreBuilder(context, FEATURE_TOGGLES_DATA_STORE_NAME, serializer)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .setIoScheduler(Schedulers.io())
            .build()
        // A new store added to this module needs its own file constant, an application scope and
        // this same build-then-createStorage step, so that no file ever has two DataStore
        // instances.
        return dataStore.createStorage(mapper)
    }
}
