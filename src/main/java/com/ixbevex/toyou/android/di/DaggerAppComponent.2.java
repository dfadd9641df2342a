package com.ixbevex.toyou.android.di;

import android.content.Context;
import android.location.Geocoder;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.Preferences;

import com.ixbevex.chat.coreui.model.data.ExtendedFileManager;
import com.ixbevex.chat.coreui.model.data.RxChat;
import com.ixbevex.chat.coreui.model.data.UserConverterProvider;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.model.data.message.MessageConverter;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.notification.NotificationCleaner;
import com.ixbevex.core.model.interactor.notification.NotificationDelayer;
import com.ixbevex.core.model.interactor.notification.NotificationFilterManager;
import com.ixbevex.core.model.parser.ChatPushParser;
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker;
import com.ixbevex.core.model.utils.FileDownloader;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.core.model.utils.RemoteLogger;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;
import com.ixbevex.coreentity.entity.cart.CartItem;
import com.ixbevex.coreentity.entity.chat.SaveMediaItem;
import com.ixbevex.coreentity.entity.geo.GuestModeAddress;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds;
import com.ixbevex.coreentity.entity.location.LocationStatus;
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule;
import com.ixbevex.coreentity.entity.session.SessionMode;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;
import com.ixbevex.coreentity.entity.user.UserProfile;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.di.CoreModule;
import com.ixbevex.coreimpl.di.LormeRixArgs;
import com.ixbevex.coreimpl.model.authcode.VerificationCodeServiceImpl;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.RouteInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi;
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.GoogleGeoApi;
import com.ixbevex.coreimpl.model.data.payment.LormeRixService;
import com.ixbevex.coreimpl.model.data.service.TaskNotificationServiceImpl;
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource;
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource;
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource;
import com.ixbevex.coreimpl.model.interactor.cart.ShoppingCartInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.TimeCorrectionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.messaging.UserTaskInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.pushtoken.PushTokenInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.rate.RateInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.session.SessionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.tabby.TabbyInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.taxi.TaxiInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.user.UserInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.TransactionsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletTopUpsInteractorImpl;
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository;
import com.ixbevex.coreimpl.model.repository.messaging.UserTaskRepository;
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl;
import com.ixbevex.corestompimpl.StompMessageParser;
import com.ixbevex.corestompimpl.StompServiceImpl;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.di.StorageModule;
import com.ixbevex.corestorageimpl.model.pushtoken.PushTokenStorageImpl;
import com.ixbevex.corestorageimpl.model.rating.RateStorageImpl;
import com.ixbevex.corestorageimpl.model.recentoperationareaids.migration.RecentWelleLorItemsFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.savemedia.migration.StorageSaveMediaItemListMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl;
import com.ixbevex.corestorageimpl.model.sessionmode.migration.SessionModeMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl;
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.userprofile.migration.UserProfileMigrationFromSharedPreferencesToV1;
import com.ixbevex.coreui.di.CoreUiModule;
import com.ixbevex.coreui.notifications.NotificationNavigator;
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower;
import com.ixbevex.coreui.notifications.system.SystemNotificationChatCache;
import com.ixbevex.coreui.notifications.system.SystemNotificationManager;
import com.ixbevex.coreui.notifications.system.SystemNotificationShower;
import com.ixbevex.coreui.notifications.system.SystemNotificationStateTracker;
import com.ixbevex.coreui.notifications.system.migration.MigrationHelper;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.coreui.utils.SoundPlayer;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.mediaviewer.MediaViewerFeature;
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager;
import com.ixbevex.toyou.android.di.chat.ChatModule;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule;
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider;
import com.ixbevex.toyou.android.utils.ThreeDSWorkflowListenerImpl;
import com.ixbevex.universalcore.entity.service.MobileServices;
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;
import com.ixbevex.universallocation.model.data.FusedLocationProvider;
import com.ixbevex.universallocation.model.data.LocationSettingsProvider;
import com.ixbevex.universalpush.UniversalPushLibrary;
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback;
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback;
import com.ixbevex.universalsmsretriever.model.SmsService;
import com.ixbevex.universalsmsretriever.utils.ContextProvider;
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Scheduler;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Root object graph of the app, built by Dagger from the listed modules and the bound instances
 * passed to the constructor. Every dependency is held as a javax.inject.Provider field. Callers
 * obtain a value through Provider.get(), so whether they receive a shared instance or a new one
 * depends on how that provider was wired, not on the field's declaration. All these fields start
 * as null and are assigned only by the initialize methods called from the constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field is declared here without a suffix, while most module-provided fields carry a
   * $..._googleRelease suffix. Use the names exactly as written: wiring code refers to these
   * fields by name.
   */
  private Provider<ChatPushParser> provideChatPushParseProvider;

  private Provider<CheckoutApi> provideCheckoutApi$core_impl_googleReleaseProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<CoreChatInteractor> provideCoreChatInteractor$app_prodGoogleReleaseProvider;

  /**
   * Several Storage<...> providers below wrap their value in Optional, for example the guest
   * address, location status, operation area and user profile. For those, "nothing stored" is an
   * empty Optional rather than null. The List-typed storages (cart items, card rules, media items)
   * carry no such wrapper.
   */
  private Provider<Storage<List<CreditCardTypeRule>>>
      provideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseProvider;

  private Provider<DeliveryLocationAnalyticsTracker> provideDeliveryLocationAnalyticsTrackerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<FeatureTogglesManager> provideFeatureTogglesManager$core_feature_toggles_impl_googleReleaseProvider;

  private Provider<Storage<FeatureToggles>> provideFeatureTogglesStorage$core_storage_impl_googleReleaseProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<FileHelper> provideFileHelper$app_prodGoogleReleaseProvider;

  private Provider<ExtendedFileManager> provideFileManagerProvider;

  private Provider<String> provideFileProviderAuthority$app_prodGoogleReleaseProvider;

  private Provider<FullScreenNotificationShower> provideFullScreenNotificationShowerProvider;

  private Provider<FusedLocationProvider> provideFusedLocationProvider;

  private Provider<GalleryDataSource> provideGalleyDataSourceProvider;

  private Provider<GalleryInteractor> provideGalleyInteractorProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<GoogleGeoApi> provideGoogleGeoApi$core_impl_googleReleaseProvider;

  private Provider<Storage<Optional<GuestModeAddress>>> provideGuestModeAddressStorage$core_storage_impl_googleReleaseProvider;

  private Provider<HostRouter> provideHostRouter$app_prodGoogleReleaseProvider;

  /**
   * The logging interceptor is held inside a NullableWrapper. The binding can therefore represent
   * "no interceptor" without injecting a null HttpLoggingInterceptor directly.
   */
  private Provider<NullableWrapper<HttpLoggingInterceptor>> provideHttpLoggingInterceptorProvider;

  private Provider<LormeRixArgs> provideLormeRixArgsProvider;

  private Provider<LormeRixService> provideLormeRixService$core_impl_googleReleaseProvider;

  private Provider<Long> provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider;

  private Provider<Storage<Optional<LocationStatus>>> provideLocationAccessStatusStorage$core_storage_impl_googleReleaseProvider;

  private Provider<LocationAllowedHelper> provideLocationAllowedHelperProvider;

  private Provider<LocationSettingsProvider> provideLocationSettingsProvider;

  private Provider<com.ixbevex.universalpush.utils.Logger> provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<MediaAutoSaveInteractor> provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider;

  private Provider<MediaViewerFeature.Dependencies> provideMediaViewerDependencies$app_prodGoogleReleaseProvider;

  private Provider<OnPushMessageReceivedCallback> provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<MessageConverter> provideMessageConverterProvider;

  private Provider<MigrationHelper> provideMigrationHelper$core_ui_googleReleaseProvider;

  private Provider<MobileConfigApi> provideMobileConfigApi$core_impl_googleReleaseProvider;

  private Provider<MobileServices> provideMobileServiceProvider;

  /**
   * There are two providers typed Set<JsonAdapter.Factory>: this one and
   * setOfJsonAdapterFactoryProvider. There is also one for a single factory in
   * provideMoshiAdapterFactoriesProvider2. They are distinct fields, so changing one does not
   * change what the others yield.
   */
  private Provider<Set<JsonAdapter.Factory>> provideMoshiAdapterFactoriesProvider;

  private Provider<JsonAdapter.Factory> provideMoshiAdapterFactoriesProvider2;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<NavigatorHolder> provideNavigatorHolder$app_prodGoogleReleaseProvider;

  private Provider<NotificationCleaner> provideNotificationCleaner$core_ui_googleReleaseProvider;

  private Provider<NotificationDelayer> provideNotificationDelayer$core_ui_googleReleaseProvider;

  private Provider<NotificationFilterManager> provideNotificationFilterManager$core_impl_googleReleaseProvider;

  private Provider<NotificationManagerCompat> provideNotificationMangerCompatProvider;

  private Provider<NotificationNavigator> provideNotificationNavigatorProvider;

  private Provider<Storage<Optional<WelleLor>>> provideWelleLorStorage$core_storage_impl_googleReleaseProvider;

  private Provider<Storage<Preferences>> providePreferencesStorage$core_storage_impl_googleReleaseProvider;

  private Provider<OnPushTokenReceivedCallback> providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<UniversalPushLibrary.PushService> providePushService$core_impl_googleReleaseProvider;

  private Provider<Storage<RecentWelleLorIds>> provideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseProvider;

  private Provider<RemoteLogger> provideRemoteLogger$app_prodGoogleReleaseProvider;

  private Provider<Router> provideRouter$app_prodGoogleReleaseProvider;

  private Provider<RxChat> provideRxChat$app_prodGoogleReleaseProvider;

  private Provider<Storage<List<SaveMediaItem>>> provideSaveMediaItemListStorage$core_storage_impl_googleReleaseProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider$core_impl_googleReleaseProvider;

  private Provider<Storage<SessionMode>> provideSessionModeStorage$core_storage_impl_googleReleaseProvider;

  private Provider<Storage<List<CartItem>>> provideShoppingCartStorage$core_storage_impl_googleReleaseProvider;

  private Provider<SmsService> provideSmsServiceProvider;

  private Provider<ThreeDSWorkflowListener> provideThreeDSWorkflowListenerProvider;

  private Provider<UiLocalizator> provideUiLocalizatorProvider;

  private Provider<UserConverterProvider> provideUserConverterProvider$app_prodGoogleReleaseProvider;

  private Provider<Storage<Optional<UserProfile>>> provideUserProfileStorage$core_storage_impl_googleReleaseProvider;

  private Provider<PaymentDeeplinkHelper> providepaymentDeeplinkUriHelperProvider;

  private Provider<AnalyticsManager> providesAnalyticsManager$app_prodGoogleReleaseProvider;

  private Provider<ChatInteractor> providesChatInteractor$app_prodGoogleReleaseProvider;

  private Provider<CrashTracker> providesCrashTracker$app_prodGoogleReleaseProvider;

  private Provider<PushNotificationDataSource> pushNotificationDataSourceProvider;

  private Provider<PushTokenDataSource> pushTokenDataSourceProvider;

  private Provider<PushTokenInteractorImpl> pushTokenInteractorImplProvider;

  private Provider<PushTokenStorageImpl> pushTokenStorageImplProvider;

  private Provider<RateInteractorImpl> rateInteractorImplProvider;

  private Provider<RateStorageImpl> rateStorageImplProvider;

  /**
   * The ...FromSharedPreferencesToV1 migration providers exist alongside the Storage providers for
   * the same data: recent operation areas, session mode, shopping cart, user profile and saved
   * media. A storage and its migration should be kept paired when either is renamed or removed.
   */
  private Provider<RecentWelleLorItemsFromSharedPreferencesToV1> recentWelleLorItemsFromSharedPreferencesToV1Provider;

  private Provider<ResourceManager> resourceManagerProvider;

  /**
   * This holds the Scheduler passed in as resultSchedulerParam. It is a bound instance from the
   * factory, not one created by a module.
   */
  private Provider<Scheduler> resultSchedulerProvider;

  private Provider<RouteInterceptor> routeInterceptorProvider;

  private Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;

  private Provider<SessionInteractorImpl> sessionInteractorImplProvider;

  private Provider<SessionModeMigrationFromSharedPreferencesToV1> sessionModeMigrationFromSharedPreferencesToV1Provider;

  private Provider<SessionStorageImpl> sessionStorageImplProvider;

  private Provider<Set<JsonAdapter.Factory>> setOfJsonAdapterFactoryProvider;

  private Provider<ShoppingCartInteractorImpl> shoppingCartInteractorImplProvider;

  private Provider<ShoppingCartMigrationFromSharedPreferencesToV1> shoppingCartMigrationFromSharedPreferencesToV1Provider;

  private Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private Provider<ShoppingCartStorageImpl> shoppingCartStorageImplProvider;

  private Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider;

  private Provider<SmsRetrieverContextProvider> smsRetrieverContextProvider;

  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<StompMessageParser> stompMessageParserProvider;

  private Provider<StompServiceImpl> stompServiceImplProvider;

  private Provider<StorageSaveMediaItemListMigrationFromSharedPreferencesToV1> storageSaveMediaItemListMigrationFromSharedPreferencesToV1Provider;

  private Provider<SystemNotificationChatCache> systemNotificationChatCacheProvider;

  private Provider<SystemNotificationManager> systemNotificationManagerProvider;

  private Provider<SystemNotificationShower> systemNotificationShowerProvider;

  private Provider<SystemNotificationStateTracker> systemNotificationStateTrackerProvider;

  private Provider<TabbyInteractorImpl> tabbyInteractorImplProvider;

  private Provider<TaskNotificationServiceImpl> taskNotificationServiceImplProvider;

  private Provider<TaxiInteractorImpl> taxiInteractorImplProvider;

  private Provider<TelephonyDataSource> telephonyDataSourceProvider;

  private Provider<ThreeDSWorkflowListenerImpl> threeDSWorkflowListenerImplProvider;

  private Provider<TimeCorrectionInteractorImpl> timeCorrectionInteractorImplProvider;

  private Provider<TokenRefresherImpl> tokenRefresherImplProvider;

  private Provider<TransactionsInteractorImpl> transactionsInteractorImplProvider;

  private Provider<UriAppScheme> uriAppSchemeProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<UserInteractorImpl> userInteractorImplProvider;

  private Provider<UserProfileMigrationFromSharedPreferencesToV1> userProfileMigrationFromSharedPreferencesToV1Provider;

  private Provider<UserTaskInteractorImpl> userTaskInteractorImplProvider;

  private Provider<UserTaskRepository> userTaskRepositoryProvider;

  private Provider<VerificationCodeServiceImpl> verificationCodeServiceImplProvider;

  private Provider<WalletInteractorImpl> walletInteractorImplProvider;

  private Provider<WalletSubscriptionCheckoutInteractorImpl> walletSubscriptionCheckoutInteractorImplProvider;

  private Provider<WalletSubscriptionInteractorImpl> walletSubscriptionInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentInteractorImpl> walletSubscriptionPaymentInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentStatusInteractorImpl> walletSubscriptionPaymentStatusInteractorImplProvider;

  private Provider<WalletTopUpsInteractorImpl> walletTopUpsInteractorImplProvider;

  /**
   * This is a self-reference to the same instance. Nested or helper objects can reach this
   * component through it without capturing an implicit outer "this".
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * This is the environment value given at construction. It is kept as a plain final field, not a
   * Provider, so it can be read directly without going through Provider.get().
   */
  private final AppEnvironment environment;

  /**
   * This is the application Context bound at construction. Like environment, it is stored directly
   * and never replaced after the constructor runs.
   */
  private final Context context;

  /**
   * The constructor is private, so instances are created only through factory(). All parameters
   * come from the AppComponent.Factory call. Module instances and bound values such as the base
   * and web URLs, client id, app secret, checkout args and URI scheme are not stored here. Only
   * context and environment are kept as fields; the rest are consumed inside the initialize
   * methods.
   */
  private DaggerAppComponent(AppModule appModuleParam, CoreModule coreModuleParam,
      CoreUiModule coreUiModuleParam, MediaViewerModule mediaViewerModuleParam,
      ChatModule chatModuleParam, StorageModule storageModuleParam, Context contextParam,
      String baseUrlParam, String webUrlParam, String clientIdParam,
      Scheduler resultSchedulerParam, String appSecretParam, AppEnvironment environmentParam,
      CheckoutArgs checkoutArgsParam, UriAppScheme uriAppSchemeParam) {
    // Context and environment are assigned before any initialize call. Provider wiring created
    // during initialization may read these fields, and reading them earlier would see null.
    this.context = contextParam;
    this.environment = environmentParam;
    // The three initialize steps must run in this order. A provider set up in a later step may be
    // built from provider fields assigned in an earlier one. Reordering them, or moving a field's
    // assignment to a later step, would leave a dependency null at the time it is captured.
    initialize(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
    // This second step relies on every field assigned by initialize(...) already being non-null.
    initialize2(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
    // This is the last wiring step. After it returns, every Provider field in this class is
    // expected to be assigned and the component is ready for use.
    initialize3(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
  }

  /**
   * This returns a new Factory on every call. Each call to that factory's create method builds a
   * separate component with its own providers, so shared instances are shared only within one
   * component.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }
}
