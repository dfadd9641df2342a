/*
 * Builds the app's local storage objects: two Room databases with their DAOs, three plain
 * Preferences DataStores, and a set of typed DataStores, each wrapped with a mapper. The typed
 * stores come in two styles. RxDataStoreBuilder stores take whatever ProviderSet.c() returns as
 * their I/O scheduler and are wrapped by mappedStore into a MappedStore. DataStoreFactory stores
 * run on coroutines and are wrapped by mappedFlowStore into a MappedFlowStore. Every typed store
 * falls back to its serializer's default value, or to empty preferences, when its file is corrupt,
 * and most run a migration from older storage before their first read.
 */
package app.factories4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.rxjava3.RxDataStoreBuilder
import androidx.room.Room
import app.address.AddressPreferencesStore
import app.auth6.AuthTokenStore
import app.banner.AccessPolicy
import app.banner.AuthStateProto
import app.banner.CacheSettings
import app.banner.CartProto
import app.banner.DisplayConfig
import app.banner.FeatureTogglesProto
import app.banner.GuestModeAddressProto
import app.banner.MapProto
import app.banner.WelleLorProto
import app.banner.Outcome
import app.banner.OptionalValue
import app.banner.ProtoMessageList
import app.banner.ProtoValue
import app.banner.PromoBannerProto
import app.banner.Result2
import app.banner.RulesProto
import app.banner.UpdateWrapperProto
import app.binding.provider.SessionModeDataStore
import app.callbacks4.ProviderSet
import app.context.LocationPermissionStore
import app.context2.MessageListRepository
import app.context3.UserProfileStorage
import app.datastore.MappedFlowStore
import app.datastore.MappedStore
import app.datastore.mapper.mappedFlowStore
import app.datastore.mapper.mappedStore
import app.di.context.RecentLocationAreasStore
import app.di17.AuthStateSerializer
import app.di17.OptionalAuthSerializer
import app.dismissed.ZalroRelDao
import app.factory7.FeatureTogglesProtoMapper
import app.factory7.FeatureTogglesSerializer
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer
import app.guestmode.address.GuestModeAddressMapper
import app.guestmode.address.GuestModeAddressSerializer
import app.json.FavoritesStore
import app.json.PermanentSettingsStore
import app.json.SettingsStore
import app.logs.LogMessageDao
import app.messagemedia.MessageListSerializer
import app.messagemedia.MessageMediaMapper
import app.wellelor.migration.WelleLorMigration
import app.torsarel.WelleLorMapper
import app.torsarel.WelleLorSerializer
import app.preferences.PreferenceIdentityConverter
import app.profile.storage.UserProfileDataStoreSerializer
import app.profile.storage.UserProfileProtoConverter
import app.provider3.LayoutSettingsMapper
import app.provider3.LayoutSettingsSerializer
import app.brivalin.WelleLorConverter
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsSerializer
import app.rules.RuleMapper
import app.rules.RulesSerializer
import auth.state.AuthStateConverter
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeSerializer
import app.shoppingcart.ShoppingCartRepository
import app.sync.AutoSaveSettingsMigration
import app.content3.BannerSettingsSerializer
import app.content3.PromoBannerMapper
import app.content3.ProtoSerializer
import app.content3.RulesConverter
import app.update.proto.UpdateInfoMapper
import app.update.proto.UpdateInfoSerializer
import app.lazy.ProtoUpdateStep
import app.widget.CreditCardTypeRulesRepository
import cart.mapping.CartListSerializer
import cart.mapping.CartProtoMapper
import com.ixbevex.corestorageimpl.model.liveactivity.DismissedLiveActivityItemsDatabase
import com.ixbevex.corestorageimpl.model.remotelogs.LogMessageDatabase
import java.io.File
import media.cachesettings.CacheSettingsMapper
import media.cachesettings.CacheSettingsSerializer

/**
 * Holds no state of its own. The Preferences delegates and file helpers live in the companion, so
 * they are shared by every StorageModule instance and exist once per process.
 */
class StorageModule {

    /**
     * Takes the database as a parameter, so the DAO is tied to whichever database object
     * provideDismissedLiveActivityItemsDatabase produced.
     */
    fun provideZalroRelDao(database: DismissedLiveActivityItemsDatabase): ZalroRelDao =
        database.dismissedLiveActivityItemsDao()

    /**
     * Each call builds a new RoomDatabase object for the same file name, so the result is meant to
     * be created once and shared.
     */
    fun provideDismissedLiveActivityItemsDatabase(
        context: Context
    ): DismissedLiveActivityItemsDatabase {
        // Room opens the underlying database file on first use, not in build(). The builder here
        // gets only the context, the class and the file name.
        return Room
            .databaseBuilder(
                context, DismissedLiveActivityItemsDatabase::class.java, "dismissed_live_activity_items_database"
            )
            .build()
    }

    /**
     * Same pattern as provideZalroRelDao: the DAO comes from the database passed in, not from a
     * new database.
     */
    fun provideLogMessageDao(database: LogMessageDatabase): LogMessageDao = database.logMessageDao()

    /**
     * Each call creates a separate database object over remote_log_messages_database. Changing
     * that name makes Room use a new, empty file.
     */
    fun provideLogMessageDatabase(context: Context): LogMessageDatabase {
        return Room
            .databaseBuilder(context, LogMessageDatabase::class.java, "remote_log_messages_database")
            .build()
    }

    /**
     * Returns the process-wide delegate instance instead of building one. Repeated calls give the
     * same DataStore, which keeps DataStore's rule against two active instances on one file.
     */
    fun provideLimitCapsDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * The three SettingsStore, FavoritesStore and PermanentSettingsStore migrations run in the
     * order they are added, each seeing the preferences left by the one before. All of them finish
     * before the first read returns, so reordering them changes the result whenever two of them
     * write the same key.
     */
    fun createPreferencesStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: PreferenceIdentityConverter,
        preferencesMigrationFromSharedPreferencesToV1: SettingsStore,
        preferencesMigrationFromSharedPreferencesToV2: FavoritesStore,
        preferencesMigrationFromSharedPreferencesToV3: PermanentSettingsStore
    ): MappedStore<Preferences> {
        // The name "preferences" resolves to filesDir/datastore/preferences.preferences_pb, which
        // is separate from the delegate-backed preferences_limit_caps file.
        val dataStore: RxDataStore<Preferences> = RxPreferenceDataStoreBuilder(context, "preferences")
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV1)
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV2)
            .addDataMigration(preferencesMigrationFromSharedPreferencesToV3)
            .setCorruptionHandler(
                ReplaceFileCorruptionHandler {
                    // If the file fails to parse, it is replaced with empty preferences, so every
                    // key reads as absent instead of the read failing.
                    emptyPreferences()
                }
            )
            .setIoScheduler(schedulerProvider.c())
            .build()
        // The raw RxDataStore never leaves this method; callers only get the MappedStore built
        // around mapper.
        return dataStore.mappedStore(mapper)
    }

    /**
     * Like provideLimitCapsDataStore, this hands out the single delegate instance for
     * preferences_announcement_display instead of creating a new DataStore.
     */
    fun provideAnnouncementDisplayDataStore(context: Context): DataStore<Preferences> {
        return context.announcementDisplayDataStore
    }

    /**
     * Rx proto store on filesDir/datastore/user_profile.pb. The UserProfileStorage migration is
     * checked before the first read, and its shouldMigrate decides whether it changes the data.
     */
    fun createUserProfileStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: UserProfileProtoConverter,
        serializer: UserProfileDataStoreSerializer,
        migrationFromSharedPreferencesToV1: UserProfileStorage
    ): MappedStore<Result2> {
        val dataStore: RxDataStore<Result2> =
            RxDataStoreBuilder(context, "user_profile.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        // On corruption the whole profile resets to the serializer's default, and
                        // everything that was in the file is discarded.
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Coroutine store with no migration: a missing promo_banner.pb reads as
     * serializer.defaultValue. Each call creates a new DataStore on that file, and DataStore fails
     * reads and writes when two active instances share one file, so this must be called only once
     * per process.
     */
    fun createPromoBannerStore(
        context: Context,
        mapper: PromoBannerMapper,
        serializer: BannerSettingsSerializer
    ): MappedFlowStore<PromoBannerProto> {
        // With no scope given, DataStoreFactory.create runs its file I/O on Dispatchers.IO under a
        // SupervisorJob.
        val dataStore: DataStore<PromoBannerProto> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { promoBannerFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                }
            )
        // The MappedFlowStore returned here wraps this one DataStore instance, so all of its
        // readers and writers share a single file handle.
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * Same single-instance rule as createPromoBannerStore. The file is
     * client_update_info_version.pb, and a corrupt or missing file reads as the serializer
     * default.
     */
    fun provideClientUpdateInfoStore(
        context: Context,
        mapper: UpdateInfoMapper,
        serializer: UpdateInfoSerializer
    ): MappedFlowStore<UpdateWrapperProto> {
        val dataStore: DataStore<UpdateWrapperProto> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { clientUpdateInfoFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                }
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * migrationV1 runs before the first read of merchant_display_type.pb. If a listed migration
     * throws, that read fails and initialization is tried again on the next read.
     */
    fun createMerchantDisplayTypeStore(
        context: Context,
        mapper: LayoutSettingsMapper,
        serializer: LayoutSettingsSerializer,
        migrationV1: ProtoUpdateStep
    ): MappedFlowStore<DisplayConfig> {
        val dataStore: DataStore<DisplayConfig> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { merchantDisplayTypeFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                },
                migrations = listOf(migrationV1)
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * The ProtoSerializer imported here is app.content3.ProtoSerializer. It differs from the
     * datastore.map.ProtoSerializer used in createSearchHistoryStore, which is why that method
     * uses fully qualified names.
     */
    fun provideAnnouncementRulesStore(
        context: Context,
        mapper: RulesConverter,
        serializer: ProtoSerializer
    ): MappedFlowStore<ProtoValue> {
        val dataStore: DataStore<ProtoValue> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { announcementRulesFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                }
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * The CreditCardTypeRulesRepository migration is consulted once, during DataStore
     * initialization, before credit_card_type_rules.pb is first read.
     */
    fun provideCreditCardTypeRulesStore(
        context: Context,
        mapper: RuleMapper,
        serializer: RulesSerializer,
        migrationFromSharedPreferencesToV1: CreditCardTypeRulesRepository
    ): MappedFlowStore<RulesProto> {
        val dataStore: DataStore<RulesProto> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { creditCardTypeRulesFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                },
                migrations = listOf(migrationFromSharedPreferencesToV1)
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * The mapper and serializer types are fully qualified because their simple names clash with
     * imported types; ProtoSerializer alone would resolve to the app.content3 class.
     */
    fun createSearchHistoryStore(
        context: Context,
        mapper: datastore.map.MapProtoConverter,
        serializer: datastore.map.ProtoSerializer
    ): MappedFlowStore<MapProto> {
        val dataStore: DataStore<MapProto> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { searchHistoryFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                }
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * Rx proto store on location_access_status.pb. Its I/O runs on the scheduler from c(), and the
     * LocationPermissionStore migration runs before the first read.
     */
    fun provideLocationAccessStatusStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: LocationAccessStatusMapper,
        serializer: LocationAccessStatusSerializer,
        migrationFromSharedPreferencesToV1: LocationPermissionStore
    ): MappedStore<AccessPolicy> {
        val dataStore: RxDataStore<AccessPolicy> =
            RxDataStoreBuilder(context, "location_access_status.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Returns the single delegate instance for preferences_push_notification_settings, so every
     * caller shares one DataStore.
     */
    fun providePushNotificationSettingsDataStore(context: Context): DataStore<Preferences> {
        return context.pushNotificationSettingsDataStore
    }

    /**
     * The mapper parameter's type is OptionalAuthSerializer while the file format comes from
     * AuthStateSerializer. A corrupt auth_tokens.pb is replaced by the serializer default, so the
     * stored tokens are lost instead of the read failing.
     */
    fun createAuthTokensStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: OptionalAuthSerializer,
        serializer: AuthStateSerializer,
        migrationFromSharedPreferencesToV1: AuthTokenStore
    ): MappedStore<Outcome> {
        val dataStore: RxDataStore<Outcome> =
            RxDataStoreBuilder(context, "auth_tokens.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * No migration is attached, so a fresh install reads feature_toggles.pb as
     * serializer.defaultValue until something writes to it.
     */
    fun createFeatureTogglesStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: FeatureTogglesProtoMapper,
        serializer: FeatureTogglesSerializer
    ): MappedStore<FeatureTogglesProto> {
        val dataStore: RxDataStore<FeatureTogglesProto> =
            RxDataStoreBuilder(context, "feature_toggles.pb", serializer)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Rx proto store on session_mode.pb, seeded once from SessionModeDataStore through the
     * migration before the first read.
     */
    fun createSessionModeStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: AuthStateConverter,
        serializer: SessionModeSerializer,
        migrationFromSharedPreferencesToV1: SessionModeDataStore
    ): MappedStore<AuthStateProto> {
        val dataStore: RxDataStore<AuthStateProto> =
            RxDataStoreBuilder(context, "session_mode.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Rx proto store on shopping_cart.pb. A corrupt file resets the whole cart to the serializer
     * default, not only the unreadable entries.
     */
    fun createShoppingCartStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: CartProtoMapper,
        serializer: CartListSerializer,
        migrationFromSharedPreferencesToV1: ShoppingCartRepository
    ): MappedStore<CartProto> {
        val dataStore: RxDataStore<CartProto> =
            RxDataStoreBuilder(context, "shopping_cart.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Rx proto store on guest_mode_address.pb, migrated from AddressPreferencesStore on first
     * access.
     */
    fun createGuestModeAddressStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: GuestModeAddressMapper,
        serializer: GuestModeAddressSerializer,
        migrationFromSharedPreferencesToV1: AddressPreferencesStore
    ): MappedStore<GuestModeAddressProto> {
        val dataStore: RxDataStore<GuestModeAddressProto> =
            RxDataStoreBuilder(context, "guest_mode_address.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Rx proto store on auto_save_settings.pb. AutoSaveSettingsMigration runs before the first
     * read, using the scheduler from c() like the other Rx stores.
     */
    fun createAutoSaveSettingsStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: CacheSettingsMapper,
        serializer: CacheSettingsSerializer,
        migrationFromSharedPreferencesToV1: AutoSaveSettingsMigration
    ): MappedStore<CacheSettings> {
        val dataStore: RxDataStore<CacheSettings> =
            RxDataStoreBuilder(context, "auto_save_settings.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * Rx proto store on save_media_message_list.pb, migrated from MessageListRepository before the
     * first read.
     */
    fun createSaveMediaMessageListStore(
        context: Context,
        schedulerProvider: ProviderSet,
        mapper: MessageMediaMapper,
        serializer: MessageListSerializer,
        migrationFromSharedPreferencesToV1: MessageListRepository
    ): MappedStore<ProtoMessageList> {
        val dataStore: RxDataStore<ProtoMessageList> =
            RxDataStoreBuilder(context, "save_media_message_list.pb", serializer)
                .addDataMigration(migrationFromSharedPreferencesToV1)
                .setCorruptionHandler(
                    ReplaceFileCorruptionHandler {
                        serializer.defaultValue
                    }
                )
                .setIoScheduler(schedulerProvider.c())
                .build()
        return dataStore.mappedStore(mapper)
    }

    /**
     * The stored data lives in operation_area.pb, whatever this method is called. Only changing
     * that file name would move reads to a new, default-valued file.
     */
    fun createWelleLorStore(
        context: Context,
        mapper: WelleLorMapper,
        serializer: WelleLorSerializer,
        migrationFromSharedPreferencesToV1: WelleLorMigration
    ): MappedFlowStore<OptionalValue> {
        val dataStore: DataStore<OptionalValue> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { welleLorFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                },
                migrations = listOf(migrationFromSharedPreferencesToV1)
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * Backed by recent_operation_area_ids.pb. The RecentLocationAreasStore migration runs before
     * the first read, and the same one-instance-per-file rule applies as for the other
     * DataStoreFactory stores.
     */
    fun createRecentWelleLorIdsStore(
        context: Context,
        mapper: WelleLorConverter,
        serializer: RecentWelleLorIdsSerializer,
        migrationFromSharedPreferencesToV1: RecentLocationAreasStore
    ): MappedFlowStore<WelleLorProto> {
        val dataStore: DataStore<WelleLorProto> =
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { recentWelleLorIdsFile(context = context) },
                corruptionHandler = ReplaceFileCorruptionHandler {
                    serializer.defaultValue
                },
                migrations = listOf(migrationFromSharedPreferencesToV1)
            )
        return dataStore.mappedFlowStore(mapper)
    }

    /**
     * Private to StorageModule. The preferencesDataStore delegates here are created once per
     * process, which is how that API keeps a single DataStore per file name.
     */
    private companion object {
        /**
         * On disk this is filesDir/datastore/preferences_limit_caps.preferences_pb. Changing the
         * name starts an empty store and leaves the old file behind.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "preferences_limit_caps"
        )

        private val Context.announcementDisplayDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "preferences_announcement_display"
        )

        private val Context.pushNotificationSettingsDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "preferences_push_notification_settings"
        )

        /**
         * Every helper below resolves to filesDir/datastore/<name>, the same directory
         * RxDataStoreBuilder uses for its file names, so each .pb name in this class has to stay
         * distinct.
         */
        private fun promoBannerFile(context: Context): File =
            context.dataStoreFile("promo_banner.pb")

        private fun clientUpdateInfoFile(context: Context): File =
            context.dataStoreFile("client_update_info_version.pb")

        private fun merchantDisplayTypeFile(context: Context): File =
            context.dataStoreFile("merchant_display_type.pb")

        private fun announcementRulesFile(context: Context): File =
            context.dataStoreFile("announcement_rules.pb")

        private fun creditCardTypeRulesFile(context: Context): File =
            context.dataStoreFile("credit_card_type_rules.pb")

        private fun searchHistoryFile(context: Context): File =
            context.dataStoreFile("search_history.pb")

        /**
         * The function name and file name differ on purpose as far as storage is concerned: only
         * operation_area.pb determines where the data is read from.
         */
        private fun welleLorFile(context: Context): File =
            context.dataStoreFile("operation_area.pb")

        private fun recentWelleLorIdsFile(context: Context): File =
            context.dataStoreFile("recent_operation_area_ids.pb")
    }
}
