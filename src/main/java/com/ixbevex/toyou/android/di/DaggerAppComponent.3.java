package com.ixbevex.toyou.android.di;

import android.content.Context;

import chatsdk.log.Logger;
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.data.token.TokenRefresher;
import com.ixbevex.core.model.parser.ChatPushParser;
import com.ixbevex.core.model.utils.ChatPushHelper;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.chat.AutoSaveSettings;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.di.CoreModule;
import com.ixbevex.coreimpl.di.CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideHttpLoggingInterceptorFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMobileServiceFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMoshiAdapterFactoriesFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvidePushService$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.RouteInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.TimestampInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource;
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource_Factory;
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager;
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager_Factory;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.pushtoken.PushTokenInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository;
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository_Factory;
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl_Factory;
import com.ixbevex.corestompimpl.StompMessageParser_Factory;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.di.StorageModule;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensMapper_Factory;
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensSerializer_Factory;
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsMapper_Factory;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsSerializer_Factory;
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl;
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl;
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorMapper_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorSerializer_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl;
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesMapper_Factory;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage_Factory;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2_Factory;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV3;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV3_Factory;
import com.ixbevex.corestorageimpl.model.pushtoken.PushTokenStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsMapper_Factory;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.RecentWelleLorIdsSerializer_Factory;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.migration.RecentWelleLorItemsFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListMapper_Factory;
import com.ixbevex.corestorageimpl.model.savemedia.SaveMediaItemListSerializer_Factory;
import com.ixbevex.corestorageimpl.model.savemedia.migration.StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeMapper_Factory;
import com.ixbevex.corestorageimpl.model.sessionmode.SessionModeSerializer_Factory;
import com.ixbevex.corestorageimpl.model.sessionmode.migration.SessionModeMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileMapper_Factory;
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileSerializer_Factory;
import com.ixbevex.corestorageimpl.model.userprofile.migration.UserProfileMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.coreui.di.CoreUiModule;
import com.ixbevex.coreui.di.CoreUiModule_ProvideContextHolderFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationMangerCompatFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideUiLocalizatorFactory;
import com.ixbevex.coreui.notifications.AnalyticsHelper;
import com.ixbevex.coreui.notifications.AnalyticsHelper_Factory;
import com.ixbevex.coreui.notifications.AppNotificationCleaner;
import com.ixbevex.coreui.notifications.AppNotificationCleaner_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisplayTimeManager;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisplayTimeManager_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationFactory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationFactory_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationChatCache_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationManager_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationShower_Factory;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.ContextManager_Factory;
import com.ixbevex.coreui.ui.ResourceManager_Factory;
import com.ixbevex.coreui.utils.SoundPlayer_Factory;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator;
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator_Factory;
import com.ixbevex.toyou.android.di.chat.ChatModule;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideMoshiAdapterFactoriesFactory;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule;
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper;
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper_Factory;
import com.ixbevex.toyou.android.model.chat.AppChatPushParser_Factory;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import io.reactivex.Scheduler;
import java.util.Optional;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Object graph for the application. Each provider field is assigned once in initialize, and a
 * field can only be read after the line that assigns it, so initialize is ordered so that every
 * provider is built after all the providers it is created from.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<AppChatPushHelper> appChatPushHelperProvider;

  private Provider<AppInfoDataSource> appInfoDataSourceProvider;

  private Provider<AppNotificationCleaner> appNotificationCleanerProvider;

  private Provider<AppNotificationFilterManager> appNotificationFilterManagerProvider;

  private Provider<AppNotificationNavigator> appNotificationNavigatorProvider;

  private Provider<AppStateInfo> appStateInfo$app_prodGoogleReleaseProvider;

  private Provider<String> ixbevexApiUrlProvider;

  private Provider<AuthTokensMigrationFromSharedPreferencesToV1>
      authTokensMigrationFromSharedPreferencesToV1Provider;

  private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private Provider<AutoSaveSettingsMigrationFromSharedPreferencesToV1>
      autoSaveSettingsMigrationFromSharedPreferencesToV1Provider;

  private Provider<TokenRefresher> bindTokenRefresher$core_impl_googleReleaseProvider;

  private Provider<CatalogInteractorImpl> catalogInteractorImplProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<ChatAutoSaveStorageImpl> chatAutoSaveStorageImplProvider;

  private Provider<ContactInteractorImpl> contactInteractorImplProvider;

  private Provider<ContextManager> contextManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<AppEnvironment> environmentProvider;

  private Provider<InAppNotificationDisplayTimeManager> inAppNotificationDisplayTimeManagerProvider;

  private Provider<InAppNotificationFactory> inAppNotificationFactoryProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private Provider<InAppNotificationShower> inAppNotificationShowerProvider;

  private Provider<LocaleInterceptor> localeInterceptorProvider;

  private Provider<LocaleManagerImpl> localeManagerImplProvider;

  private Provider<LocaleStorageImpl> localeStorageImplProvider;

  private Provider<NotificationManagerImpl> notificationManagerImplProvider;

  private Provider<NotificationStorageImpl> notificationStorageImplProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<WelleLorMigrationFromSharedPreferencesToV1>
      welleLorMigrationFromSharedPreferencesToV1Provider;

  private Provider<WelleLorStorageImpl> welleLorStorageImplProvider;

  private Provider<OrderInteractorImpl> orderInteractorImplProvider;

  private Provider<OrderVideoStorageImpl> orderVideoStorageImplProvider;

  private Provider<PhoneContactDataSource> phoneContactDataSourceProvider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV1>
      preferencesMigrationFromSharedPreferencesToV1Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV2>
      preferencesMigrationFromSharedPreferencesToV2Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV3>
      preferencesMigrationFromSharedPreferencesToV3Provider;

  private Provider<PreferencesStorage> preferencesStorageProvider;

  private Provider<ObservableValue<AddCreditCard3dsResult>> provideAddCheckoutCard3dsResultObservableValueProvider;

  private Provider<IxbeVexApi> provideIxbevexApi$core_impl_googleReleaseProvider;

  private Provider<OkHttpClient> provideAuthHttpClient$core_impl_googleReleaseProvider;

  private Provider<Storage<Optional<AuthTokens>>> provideAuthTokensStorage$core_storage_impl_googleReleaseProvider;

  private Provider<Storage<AutoSaveSettings>> provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider;

  private Provider<ChatFileManager> provideChatFileManager$app_prodGoogleReleaseProvider;

  private Provider<ChatGalleryStorage> provideChatGalleryManager$app_prodGoogleReleaseProvider;

  private Provider<Logger> provideChatLogger$app_prodGoogleReleaseProvider;

  private Provider<ChatPushHelper> provideChatPushHelperProvider;

  private Provider<ChatPushParser> provideChatPushParseProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<FileHelper> provideFileHelper$app_prodGoogleReleaseProvider;

  private Provider<String> provideFileProviderAuthority$app_prodGoogleReleaseProvider;

  private Provider<GalleryDataSource> provideGalleyDataSourceProvider;

  private Provider<NullableWrapper<HttpLoggingInterceptor>> provideHttpLoggingInterceptorProvider;

  private Provider<Long> provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Wires every provider in dependency order. A provider created here holds references to
   * providers assigned earlier in this method, so moving a line above one of its inputs would pass
   * a null provider into the factory. Wiring does not build anything yet; objects are built lazily
   * on the first get().
   */
  private void initialize(final AppModule appModuleParam, final CoreModule coreModuleParam,
      final CoreUiModule coreUiModuleParam, final MediaViewerModule mediaViewerModuleParam,
      final ChatModule chatModuleParam, final StorageModule storageModuleParam,
      final Context contextParam, final String stringParam, final String stringParam2,
      final String stringParam3, final Scheduler schedulerParam, final String stringParam4,
      final AppEnvironment appEnvironmentParam, final CheckoutArgs checkoutArgsParam,
      final UriAppScheme uriAppSchemeParam) {

    // The Context is wrapped as a fixed instance, so every consumer gets exactly the object passed
    // in. Almost every storage, migration and UI provider below reads it, which is why it is
    // assigned first.
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck makes the provider scoped: the first get() computes the value, and later calls
    // return that same value, including from other threads. Any provider wrapped this way yields a
    // single shared instance for the life of this component.
    this.provideFileProviderAuthority$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider));
    // The environment is also a fixed instance. The file helper, the HTTP logging interceptor and
    // the push token interactor all read it, so it has to be assigned before any of them.
    this.environmentProvider = InstanceFactory.create(appEnvironmentParam);
    this.provideSchedulerProvider$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory.create(coreModuleParam));
    // The file helper depends on the authority, environment and scheduler providers assigned just
    // above. Moving this line earlier would hand the factory null providers.
    this.provideFileHelper$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideFileProviderAuthority$app_prodGoogleReleaseProvider, environmentProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.provideChatFileManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory.create(appModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));
    // The crash tracker is needed by the chat logger and by several storage migrations further
    // down, so it is set up early.
    this.providesCrashTracker$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory.create(appModuleParam));
    this.provideChatLogger$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory.create(appModuleParam, providesCrashTracker$app_prodGoogleReleaseProvider));
    // The chat instance combines the context, the chat file manager and the chat logger. All three
    // must already be assigned here.
    this.provideRxChat$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideRxChat$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideChatFileManager$app_prodGoogleReleaseProvider, provideChatLogger$app_prodGoogleReleaseProvider));
    this.provideChatGalleryManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory.create(appModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));
    // Migration providers are not wrapped in DoubleCheck, so each get() builds a new migration
    // object. Only the storage provider that consumes one is scoped.
    this.autoSaveSettingsMigrationFromSharedPreferencesToV1Provider = AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // Each persisted storage follows the same pattern: context, mapper, serializer and migration
    // providers passed to a scoped StorageModule factory. The mapper and serializer factories are
    // created inline because nothing else here reuses them.
    this.provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, AutoSaveSettingsMapper_Factory.create(), AutoSaveSettingsSerializer_Factory.create(), autoSaveSettingsMigrationFromSharedPreferencesToV1Provider));
    this.storageSaveMediaItemListMigrationFromSharedPreferencesToV1Provider = StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideSaveMediaItemListStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, SaveMediaItemListMapper_Factory.create(), SaveMediaItemListSerializer_Factory.create(), storageSaveMediaItemListMigrationFromSharedPreferencesToV1Provider));
    // The chat auto-save storage combines the settings storage and the saved-media list storage,
    // so both must be built before it.
    this.chatAutoSaveStorageImplProvider = DoubleCheck.provider(ChatAutoSaveStorageImpl_Factory.create(provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider, provideSaveMediaItemListStorage$core_storage_impl_googleReleaseProvider));
    this.provideMoshiAdapterFactoriesProvider = DoubleCheck.provider(CoreModule_ProvideMoshiAdapterFactoriesFactory.create(coreModuleParam));
    this.provideMoshiAdapterFactoriesProvider2 = DoubleCheck.provider(ChatModule_ProvideMoshiAdapterFactoriesFactory.create(chatModuleParam));
    // Merges the two Moshi adapter factory sources into one set. The builder sizes (1, 1) mean one
    // individual provider and one collection provider: the core module contributes a whole
    // collection, and the chat module contributes a single factory. Adding another contributor
    // means changing these counts.
    this.setOfJsonAdapterFactoryProvider = SetFactory.<JsonAdapter.Factory>builder(1, 1).addCollectionProvider(provideMoshiAdapterFactoriesProvider).addProvider(provideMoshiAdapterFactoriesProvider2).build();
    // Moshi is scoped, so every consumer shares one instance built from the merged adapter factory
    // set. The token refresher, server error interceptor, API, push parsing, message converter and
    // STOMP parser all depend on it.
    this.provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(appModuleParam, setOfJsonAdapterFactoryProvider));
    this.provideAddCheckoutCard3dsResultObservableValueProvider = DoubleCheck.provider(AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory.create(appModuleParam));
    // The first string argument is bound as the API base URL. The token refresher and the API
    // factory both read it, so swapping the order of the string parameters would point them at the
    // wrong value.
    this.ixbevexApiUrlProvider = InstanceFactory.create(stringParam);
    this.tokenRefresherImplProvider = TokenRefresherImpl_Factory.create(ixbevexApiUrlProvider, provideMoshiProvider);
    // The raw cast lets the implementation provider stand in for a provider of the TokenRefresher
    // interface. DoubleCheck then makes it one shared refresher.
    this.bindTokenRefresher$core_impl_googleReleaseProvider = DoubleCheck.provider((Provider) tokenRefresherImplProvider);
    this.authTokensMigrationFromSharedPreferencesToV1Provider = AuthTokensMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideAuthTokensStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, AuthTokensMapper_Factory.create(), AuthTokensSerializer_Factory.create(), authTokensMigrationFromSharedPreferencesToV1Provider));
    this.userProfileMigrationFromSharedPreferencesToV1Provider = UserProfileMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideUserProfileStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, UserProfileMapper_Factory.create(), UserProfileSerializer_Factory.create(), userProfileMigrationFromSharedPreferencesToV1Provider));
    this.sessionModeMigrationFromSharedPreferencesToV1Provider = SessionModeMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    this.provideSessionModeStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, SessionModeMapper_Factory.create(), SessionModeSerializer_Factory.create(), sessionModeMigrationFromSharedPreferencesToV1Provider));
    this.preferencesMigrationFromSharedPreferencesToV1Provider = PreferencesMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    this.preferencesMigrationFromSharedPreferencesToV2Provider = PreferencesMigrationFromSharedPreferencesToV2_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.preferencesMigrationFromSharedPreferencesToV3Provider = PreferencesMigrationFromSharedPreferencesToV3_Factory.create(contextProvider);
    // Preferences storage takes three migrations and no serializer, unlike the other storages. The
    // migrations are passed in the order V1, V2, V3.
    this.providePreferencesStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, PreferencesMapper_Factory.create(), preferencesMigrationFromSharedPreferencesToV1Provider, preferencesMigrationFromSharedPreferencesToV2Provider, preferencesMigrationFromSharedPreferencesToV3Provider));
    this.preferencesStorageProvider = DoubleCheck.provider(PreferencesStorage_Factory.create(providePreferencesStorage$core_storage_impl_googleReleaseProvider));
    // The session storage needs the auth token, user profile, session mode and preferences
    // storages, so all four must be assigned before this line. The authorization, route, order,
    // contact and push token code all reuse this one scoped instance through raw-cast providers.
    this.sessionStorageImplProvider = DoubleCheck.provider(SessionStorageImpl_Factory.create(provideAuthTokensStorage$core_storage_impl_googleReleaseProvider, provideUserProfileStorage$core_storage_impl_googleReleaseProvider, provideSessionModeStorage$core_storage_impl_googleReleaseProvider, preferencesStorageProvider));
    // This interceptor is not scoped, so every get() creates a new interceptor. It still shares
    // the scoped token refresher and session storage.
    this.authorizationInterceptorProvider = AuthorizationInterceptor_Factory.create(bindTokenRefresher$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider);
    this.localeStorageImplProvider = DoubleCheck.provider(LocaleStorageImpl_Factory.create(preferencesStorageProvider));
    // The scheduler passed to the component is bound as a fixed instance. It is separate from the
    // scheduler provider that CoreModule builds. Repositories and data sources below use one or
    // the other, and the choice should be kept when rewiring.
    this.resultSchedulerProvider = InstanceFactory.create(schedulerParam);
    this.localeManagerImplProvider = DoubleCheck.provider(LocaleManagerImpl_Factory.create(contextProvider, (Provider) localeStorageImplProvider, resultSchedulerProvider));
    this.welleLorMigrationFromSharedPreferencesToV1Provider = WelleLorMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideWelleLorStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, WelleLorMapper_Factory.create(), WelleLorSerializer_Factory.create(), welleLorMigrationFromSharedPreferencesToV1Provider));
    this.recentWelleLorItemsFromSharedPreferencesToV1Provider = RecentWelleLorItemsFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, RecentWelleLorIdsMapper_Factory.create(), RecentWelleLorIdsSerializer_Factory.create(), recentWelleLorItemsFromSharedPreferencesToV1Provider));
    this.welleLorStorageImplProvider = DoubleCheck.provider(WelleLorStorageImpl_Factory.create(provideWelleLorStorage$core_storage_impl_googleReleaseProvider, provideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseProvider, preferencesStorageProvider));
    // The locale interceptor needs both the locale manager and the operation area storage. That is
    // why the operation area storages are wired before the network stack.
    this.localeInterceptorProvider = LocaleInterceptor_Factory.create((Provider) localeManagerImplProvider, (Provider) welleLorStorageImplProvider);
    this.routeInterceptorProvider = RouteInterceptor_Factory.create((Provider) sessionStorageImplProvider);
    this.serverErrorInterceptorProvider = ServerErrorInterceptor_Factory.create(provideMoshiProvider);
    // The context manager wraps the context together with the locale manager. The context holder,
    // app info, user agent and every notification UI piece go through it.
    this.contextManagerProvider = DoubleCheck.provider(ContextManager_Factory.create(contextProvider, (Provider) localeManagerImplProvider));
    this.provideContextHolderProvider = DoubleCheck.provider(CoreUiModule_ProvideContextHolderFactory.create(coreUiModuleParam, contextManagerProvider));
    this.appInfoDataSourceProvider = DoubleCheck.provider(AppInfoDataSource_Factory.create(provideContextHolderProvider));
    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideContextHolderProvider, appInfoDataSourceProvider);
    // The logging interceptor is wrapped in NullableWrapper, so the provider can return an empty
    // wrapper depending on the environment. The HTTP client has to accept that case.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(CoreModule_ProvideHttpLoggingInterceptorFactory.create(coreModuleParam, environmentProvider));
    // The authenticated client receives the authorization, locale, route, timestamp, server error,
    // user agent and logging interceptors in this argument order. The timestamp interceptor has no
    // dependencies and is created inline.
    this.provideAuthHttpClient$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory.create(coreModuleParam, authorizationInterceptorProvider, localeInterceptorProvider, routeInterceptorProvider, TimestampInterceptor_Factory.create(), serverErrorInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider));
    // The API is built from the base URL, the shared Moshi instance and the authenticated client.
    // Everything that talks to the server depends on this one scoped instance.
    this.provideIxbevexApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory.create(coreModuleParam, ixbevexApiUrlProvider, provideMoshiProvider, provideAuthHttpClient$core_impl_googleReleaseProvider));
    this.catalogRepositoryProvider = DoubleCheck.provider(CatalogRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));
    this.catalogInteractorImplProvider = DoubleCheck.provider(CatalogInteractorImpl_Factory.create(catalogRepositoryProvider));
    this.orderInteractorImplProvider = DoubleCheck.provider(OrderInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.providePushService$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvidePushService$core_impl_googleReleaseFactory.create(coreModuleParam, provideContextHolderProvider));
    this.pushTokenStorageImplProvider = DoubleCheck.provider(PushTokenStorageImpl_Factory.create(preferencesStorageProvider));
    this.pushTokenDataSourceProvider = DoubleCheck.provider(PushTokenDataSource_Factory.create(providePushService$core_impl_googleReleaseProvider, (Provider) pushTokenStorageImplProvider, resultSchedulerProvider));
    // The chat push parser is bound through the app module from the app's parser factory. Push
    // notification parsing uses it to decode chat payloads.
    this.provideChatPushParseProvider = DoubleCheck.provider(AppModule_ProvideChatPushParseFactory.create(appModuleParam, AppChatPushParser_Factory.create()));
    this.pushNotificationDataSourceProvider = DoubleCheck.provider(PushNotificationDataSource_Factory.create(provideChatPushParseProvider, provideMoshiProvider, resultSchedulerProvider));
    this.appStateInfo$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_AppStateInfo$app_prodGoogleReleaseFactory.create(appModuleParam));
    this.soundPlayerProvider = DoubleCheck.provider(SoundPlayer_Factory.create(provideContextHolderProvider));
    this.inAppNotificationShowerProvider = DoubleCheck.provider(InAppNotificationShower_Factory.create(contextManagerProvider, soundPlayerProvider));
    // The notification delayer wraps the in-app notification shower, so the shower and the sound
    // player must be wired before it.
    this.provideNotificationDelayer$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory.create(coreUiModuleParam, inAppNotificationShowerProvider));
    this.appNotificationNavigatorProvider = DoubleCheck.provider(AppNotificationNavigator_Factory.create(provideContextHolderProvider));
    this.provideNotificationNavigatorProvider = DoubleCheck.provider(AppModule_ProvideNotificationNavigatorFactory.create(appModuleParam, appNotificationNavigatorProvider));
    this.provideNotificationMangerCompatProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationMangerCompatFactory.create(coreUiModuleParam, contextManagerProvider));
    this.resourceManagerProvider = DoubleCheck.provider(ResourceManager_Factory.create(contextManagerProvider));
    this.systemNotificationShowerProvider = DoubleCheck.provider(SystemNotificationShower_Factory.create(provideNotificationNavigatorProvider, provideNotificationMangerCompatProvider, contextManagerProvider, resourceManagerProvider));
    this.systemNotificationChatCacheProvider = DoubleCheck.provider(SystemNotificationChatCache_Factory.create());
    this.notificationStorageImplProvider = DoubleCheck.provider(NotificationStorageImpl_Factory.create(preferencesStorageProvider));
    this.provideMigrationHelper$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory.create(coreUiModuleParam, provideNotificationMangerCompatProvider));
    // The system notification manager combines the shower, the chat cache, notification storage
    // and the migration helper. The migration helper is built from the NotificationManagerCompat
    // provider assigned above.
    this.systemNotificationManagerProvider = DoubleCheck.provider(SystemNotificationManager_Factory.create(systemNotificationShowerProvider, systemNotificationChatCacheProvider, (Provider) notificationStorageImplProvider, provideMigrationHelper$core_ui_googleReleaseProvider));
    this.provideUiLocalizatorProvider = DoubleCheck.provider(CoreUiModule_ProvideUiLocalizatorFactory.create(coreUiModuleParam, contextManagerProvider, (Provider) localeManagerImplProvider));
    this.inAppNotificationFactoryProvider = DoubleCheck.provider(InAppNotificationFactory_Factory.create(provideNotificationNavigatorProvider, contextManagerProvider, resourceManagerProvider, provideUiLocalizatorProvider));
    this.inAppNotificationDisplayTimeManagerProvider = DoubleCheck.provider(InAppNotificationDisplayTimeManager_Factory.create());
    this.analyticsHelperProvider = DoubleCheck.provider(AnalyticsHelper_Factory.create((Provider) orderInteractorImplProvider));
    this.provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory.create(coreUiModuleParam));
    // The in-app notification manager takes the appear animation duration as a scoped Long
    // provider, so the value is computed once and then reused.
    this.inAppNotificationManagerProvider = DoubleCheck.provider(InAppNotificationManager_Factory.create(inAppNotificationFactoryProvider, inAppNotificationShowerProvider, inAppNotificationDisplayTimeManagerProvider, analyticsHelperProvider, provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider));
    // The cleaner needs both the system and in-app notification managers, so it can only be wired
    // after both exist.
    this.appNotificationCleanerProvider = DoubleCheck.provider(AppNotificationCleaner_Factory.create(systemNotificationManagerProvider, inAppNotificationManagerProvider, analyticsHelperProvider));
    this.provideNotificationCleaner$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory.create(coreUiModuleParam, appNotificationCleanerProvider));
    this.appNotificationFilterManagerProvider = DoubleCheck.provider(AppNotificationFilterManager_Factory.create());
    this.provideNotificationFilterManager$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory.create(coreModuleParam, appNotificationFilterManagerProvider));
    // The notification manager joins incoming push data, app state, the delayer, the cleaner and
    // the filter. Each of these must be assigned before this line.
    this.notificationManagerImplProvider = DoubleCheck.provider(NotificationManagerImpl_Factory.create(pushNotificationDataSourceProvider, appStateInfo$app_prodGoogleReleaseProvider, provideNotificationDelayer$core_ui_googleReleaseProvider, provideNotificationCleaner$core_ui_googleReleaseProvider, provideNotificationFilterManager$core_impl_googleReleaseProvider));
    this.provideMessageConverterProvider = DoubleCheck.provider(AppModule_ProvideMessageConverterFactory.create(appModuleParam, contextProvider, provideMoshiProvider));
    this.provideGalleyDataSourceProvider = DoubleCheck.provider(AppModule_ProvideGalleyDataSourceFactory.create(appModuleParam, contextProvider));
    this.provideMobileServiceProvider = DoubleCheck.provider(CoreModule_ProvideMobileServiceFactory.create(coreModuleParam, provideContextHolderProvider));
    this.phoneContactDataSourceProvider = DoubleCheck.provider(PhoneContactDataSource_Factory.create(provideContextHolderProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.contactInteractorImplProvider = DoubleCheck.provider(ContactInteractorImpl_Factory.create(phoneContactDataSourceProvider, provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.provideUserConverterProvider$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory.create(appModuleParam, contactInteractorImplProvider));
    // The chat interactor has the widest set of dependencies in the graph: context, chat instance,
    // Moshi, notification manager, message converter, context holder, gallery, mobile service,
    // user converter and locale manager. All of them are assigned above.
    this.providesChatInteractor$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideRxChat$app_prodGoogleReleaseProvider, provideMoshiProvider, (Provider) notificationManagerImplProvider, provideMessageConverterProvider, provideContextHolderProvider, provideGalleyDataSourceProvider, provideMobileServiceProvider, provideUserConverterProvider$app_prodGoogleReleaseProvider, (Provider) localeManagerImplProvider));
    // The chat push helper sits downstream of the chat interactor. The push token interactor then
    // uses this helper, which is why push token wiring comes after the chat wiring.
    this.appChatPushHelperProvider = DoubleCheck.provider(AppChatPushHelper_Factory.create(providesChatInteractor$app_prodGoogleReleaseProvider));
    this.provideChatPushHelperProvider = DoubleCheck.provider(AppModule_ProvideChatPushHelperFactory.create(appModuleParam, appChatPushHelperProvider));
    // The push token interactor ties the environment, token source, API, chat push helper, mobile
    // service and session together. It uses the injected result scheduler.
    this.pushTokenInteractorImplProvider = DoubleCheck.provider(PushTokenInteractorImpl_Factory.create(environmentProvider, pushTokenDataSourceProvider, provideIxbevexApi$core_impl_googleReleaseProvider, provideChatPushHelperProvider, provideMobileServiceProvider, (Provider) sessionStorageImplProvider, resultSchedulerProvider));
    this.orderVideoStorageImplProvider = DoubleCheck.provider(OrderVideoStorageImpl_Factory.create(preferencesStorageProvider));
    this.welleLorInteractorImplProvider = DoubleCheck.provider(WelleLorInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) welleLorStorageImplProvider, resultSchedulerProvider));
    // The wallet checkout interactor uses the CoreModule scheduler provider, not the injected
    // result scheduler, together with the API and the operation area storage.
    this.walletSubscriptionCheckoutInteractorImplProvider = DoubleCheck.provider(WalletSubscriptionCheckoutInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, provideSchedulerProvider$core_impl_googleReleaseProvider, (Provider) welleLorStorageImplProvider));
    // The STOMP parser only needs the shared Moshi instance, so its position only has to stay
    // after Moshi is assigned.
    this.stompMessageParserProvider = DoubleCheck.provider(StompMessageParser_Factory.create(provideMoshiProvider));
  }
}
