/*
 * Builds and holds the app-wide object graph. A Factory checks its arguments, creates the module
 * objects and calls the private constructor, which wires each binding into a Provider field in
 * three stages. Most bindings are wrapped in DoubleCheck, so the first get() creates the object
 * and every later get() on the same component returns it. InstanceFactory fields hold the caller's
 * arguments, and unwrapped factories build a new object on every get(). The AppComponent getters
 * and the nested taxi builder and component read these same fields, so a scoped object is shared
 * by everything that reaches it through one component.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;
import chatsdk.log.Logger;
import com.ixbevex.analytics.model.AnalyticsParamsRepository;
import com.ixbevex.badgecounter.BadgeCounter;
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage;
import com.ixbevex.chat.ui.ChatUILibrary;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.core.model.data.authcode.VerificationCodeService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.data.token.TokenRefresher;
import com.ixbevex.core.model.utils.ChatPushHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.chat.AutoSaveSettings;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl;
import com.ixbevex.coreimpl.model.data.download.DownloadManagerImpl;
import com.ixbevex.coreimpl.model.data.download.OrderVideoManagerImpl;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl;
import com.ixbevex.coreimpl.model.data.location.LocationDataSource;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor;
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.service.PayNowServiceImpl;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource;
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource;
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.chatbot.ChatBotInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.clientevents.ClientEventsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.courier.CourierInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.driver.PreferredDriversInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.installationid.InstallationIdInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl;
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.PaymentFailedOrderInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.payment.PaymentInteractorImpl;
import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository;
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository;
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository;
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository;
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository;
import com.ixbevex.coreimpl.model.utils.PhoneFormatterImpl;
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl;
import com.ixbevex.corestorage.model.analytics.AnalyticsStorage;
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.cashpayment.CashPaymentStorageImpl;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesStorageImpl;
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.deliverydistance.DeliveryDistanceStorageImpl;
import com.ixbevex.corestorageimpl.model.download.DownloadFilePathStorageImpl;
import com.ixbevex.corestorageimpl.model.emailbanner.EmailBannerStorageImpl;
import com.ixbevex.corestorageimpl.model.favorites.FavoritesStorageImpl;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressesStorageImpl;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.installationid.InstallationIdStorageImpl;
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl;
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl;
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV3;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesStorageImpl;
import com.ixbevex.coreui.notifications.AnalyticsHelper;
import com.ixbevex.coreui.notifications.AppNotificationCleaner;
import com.ixbevex.coreui.notifications.NotificationDispatcher;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisplayTimeManager;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationFactory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.utils.InitializationHelper;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.featuretogglesimpl.FeatureTogglesManagerImpl;
import com.ixbevex.toyou.android.AccountDeletedTaskListener;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider;
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider;
import java.util.Optional;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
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
import java.util.Set;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import com.ixbevex.coreimpl.di.CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideHttpLoggingInterceptorFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMobileServiceFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMoshiAdapterFactoriesFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvidePushService$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.RouteInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.TimestampInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource_Factory;
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager_Factory;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.pushtoken.PushTokenInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository_Factory;
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl_Factory;
import com.ixbevex.corestompimpl.StompMessageParser_Factory;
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
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsMapper_Factory;
import com.ixbevex.corestorageimpl.model.autosave.AutoSaveSettingsSerializer_Factory;
import com.ixbevex.corestorageimpl.model.autosave.migration.AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorMapper_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorSerializer_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.migration.WelleLorMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesMapper_Factory;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage_Factory;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.preferences.migration.PreferencesMigrationFromSharedPreferencesToV2_Factory;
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
import com.ixbevex.coreui.di.CoreUiModule_ProvideContextHolderFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideNotificationMangerCompatFactory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideUiLocalizatorFactory;
import com.ixbevex.coreui.notifications.AnalyticsHelper_Factory;
import com.ixbevex.coreui.notifications.AppNotificationCleaner_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisplayTimeManager_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationFactory_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager_Factory;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationChatCache_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationManager_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationShower_Factory;
import com.ixbevex.coreui.ui.ContextManager_Factory;
import com.ixbevex.coreui.ui.ResourceManager_Factory;
import com.ixbevex.coreui.utils.SoundPlayer_Factory;
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator_Factory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideMoshiAdapterFactoriesFactory;
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper_Factory;
import com.ixbevex.toyou.android.model.chat.AppChatPushParser_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.ixbevex.analytics.model.AnalyticsParamsRepository_Factory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideFusedLocationProviderFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideGeocoderFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideLocationSettingsProviderFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideSmsServiceFactory;
import com.ixbevex.coreimpl.model.authcode.VerificationCodeServiceImpl_Factory;
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl_Factory;
import com.ixbevex.coreimpl.model.data.location.LocationDataSource_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.data.service.PayNowServiceImpl_Factory;
import com.ixbevex.coreimpl.model.data.service.TaskNotificationServiceImpl_Factory;
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource_Factory;
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.cart.ShoppingCartInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.clientevents.ClientEventsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.installationid.InstallationIdInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.messaging.UserTaskInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.order.PaymentFailedOrderInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.payment.PaymentInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.rate.RateInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.session.SessionInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.tabby.TabbyInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.user.UserInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.WalletTopUpsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository_Factory;
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository_Factory;
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository_Factory;
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository_Factory;
import com.ixbevex.coreimpl.model.repository.messaging.UserTaskRepository_Factory;
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository_Factory;
import com.ixbevex.coreimpl.model.utils.PhoneFormatterImpl_Factory;
import com.ixbevex.corestompimpl.StompServiceImpl_Factory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesMapper_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesSerializer_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.favorites.FavoritesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressMapper_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressStorageSerializer_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.installationid.InstallationIdStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.rating.RateStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesMapper_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartMapper_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartSerializer_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideErrorHandlerFactory;
import com.ixbevex.coreui.utils.KeyboardStatusRelay_Factory;
import com.ixbevex.featuretogglesimpl.FeatureTogglesManagerImpl_Factory;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor_Factory;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager_Factory;
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider_Factory;
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider_Factory;
import com.ixbevex.toyou.android.utils.ThreeDSWorkflowListenerImpl_Factory;
import com.ixbevex.coreimpl.di.CoreModule_ProvideFileDownloaderFactory;
import com.ixbevex.coreimpl.model.data.download.DownloadManagerImpl_Factory;
import com.ixbevex.coreimpl.model.data.download.OrderVideoManagerImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.chatbot.ChatBotInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.courier.CourierInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.TimeCorrectionInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.driver.PreferredDriversInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.taxi.TaxiInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.TransactionsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.utils.LocationHelperImpl_Factory;
import com.ixbevex.coreimpl.utils.EmailValidatorImpl_Factory;
import com.ixbevex.corestorageimpl.model.cashpayment.CashPaymentStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.deliverydistance.DeliveryDistanceStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.download.DownloadFilePathStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.emailbanner.EmailBannerStorageImpl_Factory;
import com.ixbevex.coreui.di.CoreUiModule_ProvideActivityLauncherProviderFactory;
import com.ixbevex.coreui.notifications.NotificationDispatcher_Factory;
import com.ixbevex.coreui.notifications.system.SystemNotificationStateTracker_Factory;
import com.ixbevex.coreui.utils.InitializationHelper_Factory;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager_Factory;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager_Factory;
import com.ixbevex.toyou.android.AccountDeletedTaskListener_Factory;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower_Factory;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager_Factory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideChaUIResourcesProviderFactory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideFileManagerFactory;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory;
import com.ixbevex.core.model.data.download.DownloadManager;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor;
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.rate.RateInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage;
import com.ixbevex.core.model.data.cache.CatalogMemoryCache;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.corestorage.model.locale.LocaleStorage;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.ixbevex.toyou.android.controller.interactor.address.FilteredLocationsInteractor;
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;
import com.ixbevex.toyou.android.di.taxi.TaxiComponent;
import intents.IntentSanitizer;
import com.ixbevex.toyou.android.di.taxi.TaxiModule;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity;
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl;
import com.ixbevex.toyou.android.utils.NetworkConnectionHelper;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl_MembersInjector;
import dagger.internal.Preconditions;


/**
 * Implements AppComponent with one Provider field per binding. Fields are assigned only inside the
 * three initialize stages and never reassigned, so the wiring is fixed once the constructor
 * returns. Scoped objects belong to one DaggerAppComponent instance, so two components created
 * through factory() share no scoped object. A factory captures the Provider references it is given
 * when it is created, so a field that is still null when a later statement passes it on would fail
 * on first get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Context given to Factory.create. Besides the bindings here, TaxiComponentImpl reads
   * this field directly to build its English and Arabic localizators.
   */
  private Provider<Context> contextProvider;

  /**
   * Holds the AppEnvironment argument. It feeds the file helper, HTTP logging interceptor, push
   * token interactor, LormeRix service, analytics manager, remote logger and error handler
   * bindings; getEnvironment skips it and returns the plain field instead.
   */
  private Provider<AppEnvironment> environmentProvider;

  /**
   * Holds the string given to Factory.create as clientName, which the constructor passes on as
   * baseUrlParam. It is the base URL for the token refresher, the main API, the mobile config API
   * and the STOMP service.
   */
  private Provider<String> ixbevexApiUrlProvider;

  /**
   * Holds the string given to Factory.create as clientId (webUrlParam in the constructor). It is
   * assigned in initialize2 and passed only to the STOMP service factory, as that factory's last
   * argument.
   */
  private Provider<String> ixbevexApiStompUrlProvider;

  /**
   * Scoped OkHttpClient built from the authorization, locale, route, timestamp, server error, user
   * agent and optional logging interceptors. The main API binding and the STOMP service both take
   * this one client.
   */
  private Provider<OkHttpClient> provideAuthHttpClient$core_impl_googleReleaseProvider;

  /**
   * Scoped storage of optional auth tokens, filled through a mapper, a serializer and a migration
   * that reads SharedPreferences. An empty Optional stands for no stored tokens.
   */
  private Provider<Storage<Optional<AuthTokens>>> provideAuthTokensStorage$core_storage_impl_googleReleaseProvider;

  /**
   * Unscoped, so each get() builds a new interceptor. It is read when the scoped auth client is
   * first built, and the interceptor it returns combines the token refresher with the session
   * storage.
   */
  private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  /**
   * Scoped auto-save settings storage. Together with the saved-media list storage it backs
   * ChatAutoSaveStorageImpl.
   */
  private Provider<Storage<AutoSaveSettings>> provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider;

  /**
   * Holds the CheckoutArgs argument. It is assigned in initialize2 just before the checkout
   * authorization interceptor and the checkout API, which are the only bindings that read it.
   */
  private Provider<CheckoutArgs> checkoutArgsProvider;

  /**
   * Unscoped checkout authorization interceptor built from the checkout args. It is read once,
   * when the scoped checkout API is first built.
   */
  private Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider;

  private Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider;

  /**
   * Scoped AppInfo obtained from AppInfoDataSource. It is assigned in initialize2 and read by
   * getAppInfo and by the taxi find-ride presenter injection.
   */
  private Provider<AppInfo> provideAppInfo$core_impl_googleReleaseProvider;

  /**
   * Scoped app state info. The notification manager, task notification service, notification
   * dispatcher, account-deleted listener and create-order alert manager all read this one object.
   */
  private Provider<AppStateInfo> appStateInfo$app_prodGoogleReleaseProvider;

  private Provider<AppInfoDataSource> appInfoDataSourceProvider;

  private Provider<LocaleInterceptor> localeInterceptorProvider;

  /**
   * Scoped main API client. It combines the base URL, the shared Moshi and the auth HTTP client,
   * and most interactors and repositories in the later stages take it.
   */
  private Provider<IxbeVexApi> provideIxbevexApi$core_impl_googleReleaseProvider;

  /**
   * Raw-typed, unscoped factory for FeatureTogglesManagerImpl. The scoped FeatureTogglesManager
   * binding wraps it, so any direct get() on this field would build a separate manager.
   */
  private Provider featureTogglesManagerImplProvider;

  private Provider<EmailValidator> bindEmailValidator$core_impl_googleReleaseProvider;

  private Provider<DownloadFilePathStorageImpl> downloadFilePathStorageImplProvider;

  private Provider<DownloadManagerImpl> downloadManagerImplProvider;

  /**
   * Scoped LocationHelper bound to LocationHelperImpl through a raw cast. It is shared by
   * getLocationHelper, FilteredLocationsInteractor and the taxi select-type presenter.
   */
  private Provider<LocationHelper> bindContainsLocation$core_impl_googleReleaseProvider;

  /**
   * Scoped wrapper over the Storage<Preferences> binding. The session, locale, WelleLor, push
   * token, notification, order video, favorites, installation id, rate and cash payment storages
   * all take it, so they all share one preferences object.
   */
  private Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Scoped in-memory catalog cache. It is shared by the favorites repository, the shopping cart
   * repository and getCatalogMemoryCache.
   */
  private Provider<CatalogMemoryCacheImpl> catalogMemoryCacheImplProvider;

  private Provider<LocaleManagerImpl> localeManagerImplProvider;

  private Provider<ChatBackgroundServiceFeature.Dependencies> provideChatDependencies$app_prodGoogleReleaseProvider;

  private Provider<ChatGalleryStorage> provideChatGalleryManager$app_prodGoogleReleaseProvider;

  private Provider<ChatFileManager> provideChatFileManager$app_prodGoogleReleaseProvider;

  private Provider<Logger> provideChatLogger$app_prodGoogleReleaseProvider;

  private Provider<ChatEnvironment> provideChatEnvironment$app_prodGoogleReleaseProvider;

  private Provider<ChatErrorHandler> provideChatErrorHandler$app_prodGoogleReleaseProvider;

  private Provider<ChatPushHelper> provideChatPushHelperProvider;

  private Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider;

  private Provider<AppNotificationCleaner> appNotificationCleanerProvider;

  private Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private Provider<OrderVideoManagerImpl> orderVideoManagerImplProvider;

  private Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  /**
   * Scoped ObservableValue for 3DS card results. Every caller of
   * getAddCheckoutCard3dsResultObservableValue gets the same object, which lets separate screens
   * share its state.
   */
  private Provider<ObservableValue<AddCreditCard3dsResult>> provideAddCheckoutCard3dsResultObservableValueProvider;

  /**
   * Scoped LormeRix activity provider. It is shared by the 3DS workflow listener chain and
   * getLormeRixActivityProvider.
   */
  private Provider<LormeRixActivityProvider> lormeRixActivityProvider;

  private Provider<ActivityResultLauncherProvider> provideActivityLauncherProvider;

  private Provider<ContextManager> contextManagerProvider;

  private Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider;

  private Provider<PhoneFormatterImpl> phoneFormatterImplProvider;

  private Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider;

  private Provider<InitializationHelper> initializationHelperProvider;

  private Provider<FeatureTogglesSerializer> featureTogglesSerializerProvider;

  /**
   * Raw-typed, unscoped factory for FeatureTogglesStorageImpl. Only the scoped binding below wraps
   * it, which keeps one storage instance.
   */
  private Provider featureTogglesStorageImplProvider;

  /**
   * Scoped FeatureTogglesStorage over the raw impl factory. It is the storage handed to
   * FeatureTogglesManagerImpl.
   */
  private Provider<FeatureTogglesStorage> bindFeatureTogglesStorage$core_storage_impl_googleReleaseProvider;

  /**
   * The three preference migrations are unscoped and rebuilt on each get(). They are read only
   * when the scoped Storage<Preferences> is first built, in V1, V2, V3 argument order.
   */
  private Provider<PreferencesMigrationFromSharedPreferencesToV1> preferencesMigrationFromSharedPreferencesToV1Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV2> preferencesMigrationFromSharedPreferencesToV2Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV3> preferencesMigrationFromSharedPreferencesToV3Provider;

  private Provider<AuthTokensMigrationFromSharedPreferencesToV1> authTokensMigrationFromSharedPreferencesToV1Provider;

  private Provider<LocationAccessStatusMigrationFromSharedPreferencesToV1> locationAccessStatusMigrationFromSharedPreferencesToV1Provider;

  private Provider<AutoSaveSettingsMigrationFromSharedPreferencesToV1> autoSaveSettingsMigrationFromSharedPreferencesToV1Provider;

  private Provider<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> creditCardTypeRulesMigrationFromSharedPreferencesToV1Provider;

  private Provider<CreditCardTypeRulesStorageImpl> creditCardTypeRulesStorageImplProvider;

  private Provider<FavoritesStorageImpl> favoritesStorageImplProvider;

  private Provider<NotificationStorageImpl> notificationStorageImplProvider;

  private Provider<ChatAutoSaveStorageImpl> chatAutoSaveStorageImplProvider;

  private Provider<OrderVideoStorageImpl> orderVideoStorageImplProvider;

  private Provider<LocaleStorageImpl> localeStorageImplProvider;

  private Provider<CashPaymentStorageImpl> cashPaymentStorageImplProvider;

  private Provider<EmailBannerStorageImpl> emailBannerStorageImplProvider;

  /**
   * Raw-typed scoped installation id storage. It is assigned inline while building the
   * installation id interactor.
   */
  private Provider installationIdStorageImplProvider;

  private Provider<GuestModeAddressesStorageImpl> guestModeAddressesStorageImplProvider;

  private Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> guestModeAddressMigrationFromSharedPreferencesToV1Provider;

  private Provider<AppUpdateInteractorImpl> appUpdateInteractorImplProvider;

  private Provider<AppUpdateInfoWrapper> provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider;

  /**
   * Raw-typed but scoped analytics storage. getAnalyticsParamsRepository casts its value to
   * AnalyticsStorage.
   */
  private Provider analyticsStorageImplProvider;

  private Provider<CatalogInteractorImpl> catalogInteractorImplProvider;

  private Provider<ContactInteractorImpl> contactInteractorImplProvider;

  private Provider<PhoneContactDataSource> phoneContactDataSourceProvider;

  private Provider<FaqInteractorImpl> faqInteractorImplProvider;

  private Provider<WelleLorMigrationFromSharedPreferencesToV1> welleLorMigrationFromSharedPreferencesToV1Provider;

  private Provider<WelleLorStorageImpl> welleLorStorageImplProvider;

  private Provider<LocationDataSource> locationDataSourceProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<AppNotificationFilterManager> appNotificationFilterManagerProvider;

  private Provider<InAppNotificationDisplayTimeManager> inAppNotificationDisplayTimeManagerProvider;

  private Provider<AppFullScreenNotificationShower> appFullScreenNotificationShowerProvider;

  private Provider<InAppNotificationFactory> inAppNotificationFactoryProvider;

  private Provider<InAppNotificationShower> inAppNotificationShowerProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private Provider<NotificationDispatcher> notificationDispatcherProvider;

  private Provider<NotificationManagerImpl> notificationManagerImplProvider;

  private Provider<FavoritesInteractorImpl> favoritesInteractorImplProvider;

  private Provider<DeliveryDistanceStorageImpl> deliveryDistanceStorageImplProvider;

  private Provider<DeliveryDistanceInteractorImpl> deliveryDistanceInteractorImplProvider;

  private Provider<LocationInteractorImpl> locationInteractorImplProvider;

  private Provider<EmailBannerInteractorImpl> emailBannerInteractorImplProvider;

  private Provider<EmailVerificationInteractorImpl> emailVerificationInteractorImplProvider;

  private Provider<ChangePhoneInteractorImpl> changePhoneInteractorImplProvider;

  private Provider<CourierInteractorImpl> courierInteractorImplProvider;

  private Provider<MobileSettingsInteractorImpl> mobileSettingsInteractorImplProvider;

  private Provider<AuthPhoneInteractorImpl> authPhoneInteractorImplProvider;

  private Provider<CountryEnvironmentInteractorImpl> countryEnvironmentInteractorImplProvider;

  private Provider<PreferredDriversInteractorImpl> preferredDriversInteractorImplProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<AccountDeletedTaskListener> accountDeletedTaskListenerProvider;

  private Provider<AppSessionInteractor> appSessionInteractorProvider;

  private Provider<GeoInteractorImpl> geoInteractorImplProvider;

  private Provider<DeliveryInteractorImpl> deliveryInteractorImplProvider;

  private Provider<DeliveryLocationsInteractorImpl> deliveryLocationsInteractorImplProvider;

  private Provider<ChatBotInteractorImpl> chatBotInteractorImplProvider;

  private Provider<OrderInteractorImpl> orderInteractorImplProvider;

  private Provider<InstallationIdInteractorImpl> installationIdInteractorImplProvider;

  private Provider<PaymentInteractorImpl> paymentInteractorImplProvider;

  private Provider<ClientEventsInteractorImpl> clientEventsInteractorImplProvider;

  private Provider<AppNotificationNavigator> appNotificationNavigatorProvider;

  /**
   * Scoped full-screen notification manager with no dependencies. The same object reaches
   * getFullScreenNotificationManager and the app full-screen notification shower.
   */
  private Provider<com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private Provider<AppChatPushHelper> appChatPushHelperProvider;

  private Provider<BadgeCounter> provideBadgeCounterProvider;

  private Provider<ChatUILibrary.ResourcesProvider> provideChaUIResourcesProvider;

  private Provider<PaymentFailedOrderInteractorImpl> paymentFailedOrderInteractorImplProvider;

  /**
   * Holds the string given to Factory.create as clientSecret (clientIdParam in the constructor).
   * The geo interactor and the chat environment read it as the Google place key.
   */
  private Provider<String> googlePlaceKeyProvider;

  /**
   * Unscoped, so the module method runs again on every get(). It supplies the URL for the Google
   * geo API and the chat environment.
   */
  private Provider<String> provideGoogleGeoApiUrl$app_prodGoogleReleaseProvider;

  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private Provider<PayNowServiceImpl> payNowServiceImplProvider;

  private Provider<VerificationCodeService> bindVerificationCodeService$core_impl_googleReleaseProvider;

  private Provider<TokenRefresher> bindTokenRefresher$core_impl_googleReleaseProvider;
  /**
   * Scoped ChatPushParser that wraps an unscoped AppChatPushParser factory. The outer DoubleCheck
   * keeps one parser for the push notification data source.
   */
  private Provider<ChatPushParser> provideChatPushParseProvider;

  private Provider<CheckoutApi> provideCheckoutApi$core_impl_googleReleaseProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<ContextProvider> provideContextProvider;

  private Provider<CoreChatInteractor> provideCoreChatInteractor$app_prodGoogleReleaseProvider;

  /**
   * Scoped storage for the list of credit card type rules. It is assigned inline inside the
   * CreditCardTypeRulesStorageImpl statement in initialize2.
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
   * Scoped wrapper that may hold no logging interceptor. It is derived from the environment and
   * shared by the auth client, mobile config API, checkout API and Google geo API.
   */
  private Provider<NullableWrapper<HttpLoggingInterceptor>> provideHttpLoggingInterceptorProvider;

  private Provider<LormeRixArgs> provideLormeRixArgsProvider;

  private Provider<LormeRixService> provideLormeRixService$core_impl_googleReleaseProvider;

  /**
   * Scoped boxed duration. getInAppNotificationAppearAnimationDurationMs unboxes it to long, and
   * the in-app notification manager receives it as well.
   */
  private Provider<Long> provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider;

  private Provider<Storage<Optional<LocationStatus>>> provideLocationAccessStatusStorage$core_storage_impl_googleReleaseProvider;

  private Provider<LocationAllowedHelper> provideLocationAllowedHelperProvider;

  private Provider<LocationSettingsProvider> provideLocationSettingsProvider;

  private Provider<com.ixbevex.universalpush.utils.Logger> provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<MediaAutoSaveInteractor> provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider;

  private Provider<MediaViewerFeature.Dependencies> provideMediaViewerDependencies$app_prodGoogleReleaseProvider;

  private Provider<com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback> provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

  private Provider<MessageConverter> provideMessageConverterProvider;

  private Provider<MigrationHelper> provideMigrationHelper$core_ui_googleReleaseProvider;

  private Provider<MobileConfigApi> provideMobileConfigApi$core_impl_googleReleaseProvider;

  private Provider<com.ixbevex.universalcore.entity.service.MobileServices> provideMobileServiceProvider;

  /**
   * Scoped set of core Moshi adapter factories. It enters the merged set as a collection
   * contribution.
   */
  private Provider<Set<JsonAdapter.Factory>> provideMoshiAdapterFactoriesProvider;

  /**
   * Scoped single chat adapter factory. It enters the merged set as one element.
   */
  private Provider<JsonAdapter.Factory> provideMoshiAdapterFactoriesProvider2;

  /**
   * Scoped Moshi built from the merged adapter factory set. Every JSON user in the graph takes
   * this one instance.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<NavigatorHolder> provideNavigatorHolder$app_prodGoogleReleaseProvider;

  private Provider<NotificationCleaner> provideNotificationCleaner$core_ui_googleReleaseProvider;

  private Provider<NotificationDelayer> provideNotificationDelayer$core_ui_googleReleaseProvider;

  private Provider<NotificationFilterManager> provideNotificationFilterManager$core_impl_googleReleaseProvider;

  private Provider<NotificationManagerCompat> provideNotificationMangerCompatProvider;

  private Provider<NotificationNavigator> provideNotificationNavigatorProvider;

  private Provider<Storage<Optional<WelleLor>>> provideWelleLorStorage$core_storage_impl_googleReleaseProvider;

  private Provider<Storage<Preferences>> providePreferencesStorage$core_storage_impl_googleReleaseProvider;

  private Provider<com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback> providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider;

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

  private Provider rateStorageImplProvider;

  private Provider<RecentWelleLorItemsFromSharedPreferencesToV1> recentWelleLorItemsFromSharedPreferencesToV1Provider;

  private Provider<ResourceManager> resourceManagerProvider;

  /**
   * Holds the Scheduler given to Factory.create as mainScheduler. Bindings that take it observe
   * results there, while others use the separate scoped SchedulerProvider.
   */
  private Provider<Scheduler> resultSchedulerProvider;

  private Provider<RouteInterceptor> routeInterceptorProvider;

  private Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;

  private Provider<SessionInteractorImpl> sessionInteractorImplProvider;

  private Provider<SessionModeMigrationFromSharedPreferencesToV1> sessionModeMigrationFromSharedPreferencesToV1Provider;

  private Provider<SessionStorageImpl> sessionStorageImplProvider;

  /**
   * Merged set of JSON adapter factories; it is read only by the Moshi binding.
   */
  private Provider<Set<JsonAdapter.Factory>> setOfJsonAdapterFactoryProvider;

  private Provider<ShoppingCartInteractorImpl> shoppingCartInteractorImplProvider;

  private Provider<ShoppingCartMigrationFromSharedPreferencesToV1> shoppingCartMigrationFromSharedPreferencesToV1Provider;

  private Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  /**
   * Raw-typed scoped shopping cart storage. It is assigned inline while building the shopping cart
   * repository.
   */
  private Provider shoppingCartStorageImplProvider;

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

  /**
   * Holds the UriAppScheme argument. It is assigned inside the LormeRix args expression, and the
   * payment deeplink helper is its only reader.
   */
  private Provider<UriAppScheme> uriAppSchemeProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<UserInteractorImpl> userInteractorImplProvider;

  private Provider<UserProfileMigrationFromSharedPreferencesToV1> userProfileMigrationFromSharedPreferencesToV1Provider;

  private Provider<UserTaskInteractorImpl> userTaskInteractorImplProvider;

  private Provider<UserTaskRepository> userTaskRepositoryProvider;

  /**
   * Raw-typed unscoped verification code service factory. The scoped VerificationCodeService
   * binding wraps it.
   */
  private Provider verificationCodeServiceImplProvider;

  private Provider<WalletInteractorImpl> walletInteractorImplProvider;

  private Provider<WalletSubscriptionCheckoutInteractorImpl> walletSubscriptionCheckoutInteractorImplProvider;

  private Provider<WalletSubscriptionInteractorImpl> walletSubscriptionInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentInteractorImpl> walletSubscriptionPaymentInteractorImplProvider;

  private Provider<WalletSubscriptionPaymentStatusInteractorImpl> walletSubscriptionPaymentStatusInteractorImplProvider;

  private Provider<WalletTopUpsInteractorImpl> walletTopUpsInteractorImplProvider;

  /**
   * Self reference passed to each TaxiComponentBuilder, so taxi subcomponents read this
   * component's provider fields.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Plain copy of the environment argument, returned by getEnvironment without a Provider lookup.
   */
  private final AppEnvironment environment;

  /**
   * Raw application Context kept outside any Provider. The taxi presenters receive it directly,
   * not the locale-aware ContextManager.
   */
  private final Context context;

  /**
   * Arguments arrive in the order Factory.create passes them. baseUrlParam, webUrlParam,
   * clientIdParam and appSecretParam receive the factory's clientName, clientId, clientSecret and
   * firbaseSenderId strings, and resultSchedulerParam receives mainScheduler.
   */
  private DaggerAppComponent(AppModule appModuleParam, CoreModule coreModuleParam,
      CoreUiModule coreUiModuleParam, MediaViewerModule mediaViewerModuleParam,
      ChatModule chatModuleParam, StorageModule storageModuleParam, Context contextParam,
      String baseUrlParam, String webUrlParam, String clientIdParam,
      Scheduler resultSchedulerParam, String appSecretParam, AppEnvironment environmentParam,
      CheckoutArgs checkoutArgsParam, UriAppScheme uriAppSchemeParam) {
    this.context = contextParam;
    this.environment = environmentParam;
    // Must run first. It assigns the session storage, Moshi, main API, locale manager,
    // notification manager, WelleLor and chat interactor providers that the later stages pass into
    // their factories.
    initialize(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
    // Depends on stage one, and assigns the mobile settings, delivery locations, session, error
    // handler, place key and other providers that initialize3 reads, so the two calls cannot swap.
    initialize2(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
    // No earlier stage reads a field that initialize3 assigns, so this call can stay last.
    initialize3(appModuleParam, coreModuleParam, coreUiModuleParam, mediaViewerModuleParam, chatModuleParam, storageModuleParam, contextParam, baseUrlParam, webUrlParam, clientIdParam, resultSchedulerParam, appSecretParam, environmentParam, checkoutArgsParam, uriAppSchemeParam);
  }

  /**
   * Returns a new stateless Factory on each call. No graph is built until create is called on it.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * stringParam is the constructor's baseUrlParam and becomes the main API URL. stringParam2,
   * stringParam3 and stringParam4 are not read in this stage.
   */
  private void initialize(final AppModule appModuleParam, final CoreModule coreModuleParam,
      final CoreUiModule coreUiModuleParam, final MediaViewerModule mediaViewerModuleParam,
      final ChatModule chatModuleParam, final StorageModule storageModuleParam,
      final Context contextParam, final String stringParam, final String stringParam2,
      final String stringParam3, final Scheduler schedulerParam, final String stringParam4,
      final AppEnvironment appEnvironmentParam, final CheckoutArgs checkoutArgsParam,
      final UriAppScheme uriAppSchemeParam) {

    // InstanceFactory returns the same Context on every get(). Many bindings below use it
    // directly, while UI-facing ones go through ContextManager instead.
    this.contextProvider = InstanceFactory.create(contextParam);
    // Scoped file provider authority derived from the Context. It must exist before the file
    // helper, which takes it.
    this.provideFileProviderAuthority$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideFileProviderAuthority$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider));
    this.provideGoogleGeoApiUrl$app_prodGoogleReleaseProvider = AppModule_ProvideGoogleGeoApiUrl$app_prodGoogleReleaseFactory.create(appModuleParam);
    this.environmentProvider = InstanceFactory.create(appEnvironmentParam);
    // Scoped SchedulerProvider. It is separate from resultSchedulerProvider, which holds the
    // caller's scheduler; bindings choose one or the other.
    this.provideSchedulerProvider$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory.create(coreModuleParam));
    // Scoped file helper. It needs the authority, environment and scheduler providers assigned
    // above, and is shared by the chat file and gallery managers, user and courier interactors,
    // file downloader and download path storage.
    this.provideFileHelper$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideFileProviderAuthority$app_prodGoogleReleaseProvider, environmentProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.provideChatFileManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory.create(appModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));
    // Scoped crash tracker. It is created before the storages because several SharedPreferences
    // migrations, the chat logger, the remote logger and the download managers take it.
    this.providesCrashTracker$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesCrashTracker$app_prodGoogleReleaseFactory.create(appModuleParam));
    this.provideChatLogger$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatLogger$app_prodGoogleReleaseFactory.create(appModuleParam, providesCrashTracker$app_prodGoogleReleaseProvider));
    // Scoped RxChat built from the Context, the chat file manager and the chat logger. The chat
    // interactor below wraps it.
    this.provideRxChat$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideRxChat$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideChatFileManager$app_prodGoogleReleaseProvider, provideChatLogger$app_prodGoogleReleaseProvider));
    this.provideChatGalleryManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory.create(appModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));
    // Unscoped migration, rebuilt on each get(). The scoped storage on the next line reads it only
    // when it is first built.
    this.autoSaveSettingsMigrationFromSharedPreferencesToV1Provider = AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // Each storage binding combines the Context, a mapper, a serializer and a SharedPreferences
    // migration. The mapper and serializer factories have no dependencies and are created inline.
    this.provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideAutoSaveSettingsStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, AutoSaveSettingsMapper_Factory.create(), AutoSaveSettingsSerializer_Factory.create(), autoSaveSettingsMigrationFromSharedPreferencesToV1Provider));
    this.storageSaveMediaItemListMigrationFromSharedPreferencesToV1Provider = StorageSaveMediaItemListMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideSaveMediaItemListStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideSaveMediaItemListStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, SaveMediaItemListMapper_Factory.create(), SaveMediaItemListSerializer_Factory.create(), storageSaveMediaItemListMigrationFromSharedPreferencesToV1Provider));
    // Joins the auto-save settings storage and the saved-media list storage into the one object
    // that getChatAutoSaveStorage and the media auto-save interactor share.
    this.chatAutoSaveStorageImplProvider = DoubleCheck.provider(ChatAutoSaveStorageImpl_Factory.create(provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider, provideSaveMediaItemListStorage$core_storage_impl_googleReleaseProvider));
    this.provideMoshiAdapterFactoriesProvider = DoubleCheck.provider(CoreModule_ProvideMoshiAdapterFactoriesFactory.create(coreModuleParam));
    this.provideMoshiAdapterFactoriesProvider2 = DoubleCheck.provider(ChatModule_ProvideMoshiAdapterFactoriesFactory.create(chatModuleParam));
    // builder(1, 1) sizes the set for one single-element provider and one collection provider. The
    // resulting set holds the chat adapter factory plus all core factories, and it is read only by
    // the scoped Moshi.
    this.setOfJsonAdapterFactoryProvider = SetFactory.<JsonAdapter.Factory>builder(1, 1).addCollectionProvider(provideMoshiAdapterFactoriesProvider).addProvider(provideMoshiAdapterFactoriesProvider2).build();
    // Scoped Moshi over the merged adapter set. It is shared by the token refresher, server error
    // interceptor, main API, push parsing, message converter, chat interactor, STOMP parser and
    // analytics manager.
    this.provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(appModuleParam, setOfJsonAdapterFactoryProvider));
    this.provideAddCheckoutCard3dsResultObservableValueProvider = DoubleCheck.provider(AppModule_ProvideAddCheckoutCard3dsResultObservableValueFactory.create(appModuleParam));
    this.ixbevexApiUrlProvider = InstanceFactory.create(stringParam);
    // Unscoped token refresher factory built from the base URL and Moshi. It is never read
    // directly; only the scoped binding on the next line wraps it.
    this.tokenRefresherImplProvider = TokenRefresherImpl_Factory.create(ixbevexApiUrlProvider, provideMoshiProvider);
    // The raw cast lets the TokenRefresherImpl provider stand in for Provider<TokenRefresher>.
    // DoubleCheck then gives the authorization interceptor and the STOMP service one shared
    // refresher.
    this.bindTokenRefresher$core_impl_googleReleaseProvider = DoubleCheck.provider((Provider) tokenRefresherImplProvider);
    this.authTokensMigrationFromSharedPreferencesToV1Provider = AuthTokensMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    // Scoped auth tokens storage. It must be built before the session storage, which takes it as
    // its first argument.
    this.provideAuthTokensStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideAuthTokensStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, AuthTokensMapper_Factory.create(), AuthTokensSerializer_Factory.create(), authTokensMigrationFromSharedPreferencesToV1Provider));
    this.userProfileMigrationFromSharedPreferencesToV1Provider = UserProfileMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    // Scoped user profile storage with its own migration, also consumed by the session storage.
    this.provideUserProfileStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, UserProfileMapper_Factory.create(), UserProfileSerializer_Factory.create(), userProfileMigrationFromSharedPreferencesToV1Provider));
    this.sessionModeMigrationFromSharedPreferencesToV1Provider = SessionModeMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // Scoped session mode storage; its migration, unlike the auth token and user profile ones,
    // takes no crash tracker.
    this.provideSessionModeStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideSessionModeStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, SessionModeMapper_Factory.create(), SessionModeSerializer_Factory.create(), sessionModeMigrationFromSharedPreferencesToV1Provider));
    this.preferencesMigrationFromSharedPreferencesToV1Provider = PreferencesMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    this.preferencesMigrationFromSharedPreferencesToV2Provider = PreferencesMigrationFromSharedPreferencesToV2_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.preferencesMigrationFromSharedPreferencesToV3Provider = PreferencesMigrationFromSharedPreferencesToV3_Factory.create(contextProvider);
    // Scoped Storage<Preferences> that receives the mapper and the three migrations in V1, V2, V3
    // order.
    this.providePreferencesStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvidePreferencesStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, PreferencesMapper_Factory.create(), preferencesMigrationFromSharedPreferencesToV1Provider, preferencesMigrationFromSharedPreferencesToV2Provider, preferencesMigrationFromSharedPreferencesToV3Provider));
    // PreferencesStorage wraps the raw preferences storage, and nearly every small storage below
    // takes this wrapper rather than the raw Storage<Preferences>.
    this.preferencesStorageProvider = DoubleCheck.provider(PreferencesStorage_Factory.create(providePreferencesStorage$core_storage_impl_googleReleaseProvider));
    // Scoped session storage that joins auth tokens, user profile, session mode and preferences.
    // Interceptors, interactors and the STOMP service read it, so it must exist before the HTTP
    // client chain.
    this.sessionStorageImplProvider = DoubleCheck.provider(SessionStorageImpl_Factory.create(provideAuthTokensStorage$core_storage_impl_googleReleaseProvider, provideUserProfileStorage$core_storage_impl_googleReleaseProvider, provideSessionModeStorage$core_storage_impl_googleReleaseProvider, preferencesStorageProvider));
    // Session storage is passed with a raw cast so the impl provider fits the interface-typed
    // parameter. Token refresher and session storage are the only inputs.
    this.authorizationInterceptorProvider = AuthorizationInterceptor_Factory.create(bindTokenRefresher$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider);
    this.localeStorageImplProvider = DoubleCheck.provider(LocaleStorageImpl_Factory.create(preferencesStorageProvider));
    // Wraps the caller's scheduler, which was checked non-null in Factory.create.
    this.resultSchedulerProvider = InstanceFactory.create(schedulerParam);
    // Scoped locale manager built from the Context, the locale storage and the result scheduler.
    // The locale interceptor, context manager, localizers, chat and STOMP service all read it.
    this.localeManagerImplProvider = DoubleCheck.provider(LocaleManagerImpl_Factory.create(contextProvider, (Provider) localeStorageImplProvider, resultSchedulerProvider));
    this.welleLorMigrationFromSharedPreferencesToV1Provider = WelleLorMigrationFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideWelleLorStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideWelleLorStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, WelleLorMapper_Factory.create(), WelleLorSerializer_Factory.create(), welleLorMigrationFromSharedPreferencesToV1Provider));
    this.recentWelleLorItemsFromSharedPreferencesToV1Provider = RecentWelleLorItemsFromSharedPreferencesToV1_Factory.create(contextProvider, providesCrashTracker$app_prodGoogleReleaseProvider);
    this.provideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseFactory.create(storageModuleParam, contextProvider, RecentWelleLorIdsMapper_Factory.create(), RecentWelleLorIdsSerializer_Factory.create(), recentWelleLorItemsFromSharedPreferencesToV1Provider));
    // Scoped WelleLor storage that joins the current WelleLor storage, the recent ids storage and
    // preferences. It must precede the locale interceptor and the WelleLor interactor, which take
    // it.
    this.welleLorStorageImplProvider = DoubleCheck.provider(WelleLorStorageImpl_Factory.create(provideWelleLorStorage$core_storage_impl_googleReleaseProvider, provideRecentWelleLorIdsStorage$core_storage_impl_googleReleaseProvider, preferencesStorageProvider));
    // The locale interceptor reads both the locale manager and the WelleLor storage, so both
    // scoped bindings above must already be assigned.
    this.localeInterceptorProvider = LocaleInterceptor_Factory.create((Provider) localeManagerImplProvider, (Provider) welleLorStorageImplProvider);
    // Unscoped route interceptor over the session storage, read when the auth client is built.
    this.routeInterceptorProvider = RouteInterceptor_Factory.create((Provider) sessionStorageImplProvider);
    // Unscoped server error interceptor. It takes Moshi and is shared in type by the auth client
    // and the mobile config API, each of which builds its own instance.
    this.serverErrorInterceptorProvider = ServerErrorInterceptor_Factory.create(provideMoshiProvider);
    // Scoped ContextManager that pairs the raw Context with the locale manager. The UI and
    // notification bindings below take it instead of the raw Context.
    this.contextManagerProvider = DoubleCheck.provider(ContextManager_Factory.create(contextProvider, (Provider) localeManagerImplProvider));
    // ContextHolder is derived from ContextManager, so holders see the same locale-aware context.
    this.provideContextHolderProvider = DoubleCheck.provider(CoreUiModule_ProvideContextHolderFactory.create(coreUiModuleParam, contextManagerProvider));
    this.appInfoDataSourceProvider = DoubleCheck.provider(AppInfoDataSource_Factory.create(provideContextHolderProvider));
    // Unscoped user agent interceptor built from the context holder and the app info data source.
    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideContextHolderProvider, appInfoDataSourceProvider);
    // Scoped optional logging interceptor chosen from the environment. The four HTTP clients that
    // take it share the same wrapper.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(CoreModule_ProvideHttpLoggingInterceptorFactory.create(coreModuleParam, environmentProvider));
    // Every interceptor provider passed here must already be assigned, which is why the storage,
    // locale and context bindings come earlier. TimestampInterceptor has no dependencies and is
    // created inline.
    this.provideAuthHttpClient$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory.create(coreModuleParam, authorizationInterceptorProvider, localeInterceptorProvider, routeInterceptorProvider, TimestampInterceptor_Factory.create(), serverErrorInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider));
    // Scoped main API combining the base URL, Moshi and the auth client. Later repositories and
    // interactors take it as their primary data source.
    this.provideIxbevexApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory.create(coreModuleParam, ixbevexApiUrlProvider, provideMoshiProvider, provideAuthHttpClient$core_impl_googleReleaseProvider));
    // Catalog repository observes on the caller's scheduler, not on the SchedulerProvider.
    this.catalogRepositoryProvider = DoubleCheck.provider(CatalogRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));
    this.catalogInteractorImplProvider = DoubleCheck.provider(CatalogInteractorImpl_Factory.create(catalogRepositoryProvider));
    // The order interactor is built here, early in stage one, because the analytics helper further
    // down takes it.
    this.orderInteractorImplProvider = DoubleCheck.provider(OrderInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    // Scoped push service built from the context holder. The push token data source takes it.
    this.providePushService$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvidePushService$core_impl_googleReleaseFactory.create(coreModuleParam, provideContextHolderProvider));
    this.pushTokenStorageImplProvider = DoubleCheck.provider(PushTokenStorageImpl_Factory.create(preferencesStorageProvider));
    // Push token data source joins the push service, the push token storage and the result
    // scheduler. The push library callback in initialize2 wraps it.
    this.pushTokenDataSourceProvider = DoubleCheck.provider(PushTokenDataSource_Factory.create(providePushService$core_impl_googleReleaseProvider, (Provider) pushTokenStorageImplProvider, resultSchedulerProvider));
    this.provideChatPushParseProvider = DoubleCheck.provider(AppModule_ProvideChatPushParseFactory.create(appModuleParam, AppChatPushParser_Factory.create()));
    // Push notification data source parses incoming pushes with the chat push parser and Moshi. It
    // feeds the notification manager and the push message callback.
    this.pushNotificationDataSourceProvider = DoubleCheck.provider(PushNotificationDataSource_Factory.create(provideChatPushParseProvider, provideMoshiProvider, resultSchedulerProvider));
    this.appStateInfo$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_AppStateInfo$app_prodGoogleReleaseFactory.create(appModuleParam));
    this.soundPlayerProvider = DoubleCheck.provider(SoundPlayer_Factory.create(provideContextHolderProvider));
    // The in-app shower takes the context manager and sound player. The delayer, the in-app
    // manager and getInAppNotificationShower all share it.
    this.inAppNotificationShowerProvider = DoubleCheck.provider(InAppNotificationShower_Factory.create(contextManagerProvider, soundPlayerProvider));
    this.provideNotificationDelayer$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationDelayer$core_ui_googleReleaseFactory.create(coreUiModuleParam, inAppNotificationShowerProvider));
    this.appNotificationNavigatorProvider = DoubleCheck.provider(AppNotificationNavigator_Factory.create(provideContextHolderProvider));
    // NotificationNavigator is bound to AppNotificationNavigator here, and both system and in-app
    // notifications navigate through it.
    this.provideNotificationNavigatorProvider = DoubleCheck.provider(AppModule_ProvideNotificationNavigatorFactory.create(appModuleParam, appNotificationNavigatorProvider));
    this.provideNotificationMangerCompatProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationMangerCompatFactory.create(coreUiModuleParam, contextManagerProvider));
    this.resourceManagerProvider = DoubleCheck.provider(ResourceManager_Factory.create(contextManagerProvider));
    // System notification shower needs the navigator, NotificationManagerCompat, context manager
    // and resource manager, which were all assigned just above.
    this.systemNotificationShowerProvider = DoubleCheck.provider(SystemNotificationShower_Factory.create(provideNotificationNavigatorProvider, provideNotificationMangerCompatProvider, contextManagerProvider, resourceManagerProvider));
    this.systemNotificationChatCacheProvider = DoubleCheck.provider(SystemNotificationChatCache_Factory.create());
    this.notificationStorageImplProvider = DoubleCheck.provider(NotificationStorageImpl_Factory.create(preferencesStorageProvider));
    this.provideMigrationHelper$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory.create(coreUiModuleParam, provideNotificationMangerCompatProvider));
    // The system notification manager joins the shower, chat cache, notification storage and
    // migration helper.
    this.systemNotificationManagerProvider = DoubleCheck.provider(SystemNotificationManager_Factory.create(systemNotificationShowerProvider, systemNotificationChatCacheProvider, (Provider) notificationStorageImplProvider, provideMigrationHelper$core_ui_googleReleaseProvider));
    // Scoped UiLocalizator built from the context manager and the locale manager. The in-app
    // factory, error handler and taxi presenters all read it.
    this.provideUiLocalizatorProvider = DoubleCheck.provider(CoreUiModule_ProvideUiLocalizatorFactory.create(coreUiModuleParam, contextManagerProvider, (Provider) localeManagerImplProvider));
    this.inAppNotificationFactoryProvider = DoubleCheck.provider(InAppNotificationFactory_Factory.create(provideNotificationNavigatorProvider, contextManagerProvider, resourceManagerProvider, provideUiLocalizatorProvider));
    this.inAppNotificationDisplayTimeManagerProvider = DoubleCheck.provider(InAppNotificationDisplayTimeManager_Factory.create());
    this.analyticsHelperProvider = DoubleCheck.provider(AnalyticsHelper_Factory.create((Provider) orderInteractorImplProvider));
    this.provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory.create(coreUiModuleParam));
    // In-app notification manager, built from the factory, shower, display time manager, analytics
    // helper and appear-animation duration.
    this.inAppNotificationManagerProvider = DoubleCheck.provider(InAppNotificationManager_Factory.create(inAppNotificationFactoryProvider, inAppNotificationShowerProvider, inAppNotificationDisplayTimeManagerProvider, analyticsHelperProvider, provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider));
    // The cleaner reaches both the system and in-app managers, so it is assigned after both.
    this.appNotificationCleanerProvider = DoubleCheck.provider(AppNotificationCleaner_Factory.create(systemNotificationManagerProvider, inAppNotificationManagerProvider, analyticsHelperProvider));
    this.provideNotificationCleaner$core_ui_googleReleaseProvider = DoubleCheck.provider(CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory.create(coreUiModuleParam, appNotificationCleanerProvider));
    this.appNotificationFilterManagerProvider = DoubleCheck.provider(AppNotificationFilterManager_Factory.create());
    this.provideNotificationFilterManager$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideNotificationFilterManager$core_impl_googleReleaseFactory.create(coreModuleParam, appNotificationFilterManagerProvider));
    // Scoped notification manager. It joins the push data source, app state, delayer, cleaner and
    // filter, so the whole notification chain above must already be assigned.
    this.notificationManagerImplProvider = DoubleCheck.provider(NotificationManagerImpl_Factory.create(pushNotificationDataSourceProvider, appStateInfo$app_prodGoogleReleaseProvider, provideNotificationDelayer$core_ui_googleReleaseProvider, provideNotificationCleaner$core_ui_googleReleaseProvider, provideNotificationFilterManager$core_impl_googleReleaseProvider));
    this.provideMessageConverterProvider = DoubleCheck.provider(AppModule_ProvideMessageConverterFactory.create(appModuleParam, contextProvider, provideMoshiProvider));
    this.provideGalleyDataSourceProvider = DoubleCheck.provider(AppModule_ProvideGalleyDataSourceFactory.create(appModuleParam, contextProvider));
    this.provideMobileServiceProvider = DoubleCheck.provider(CoreModule_ProvideMobileServiceFactory.create(coreModuleParam, provideContextHolderProvider));
    this.phoneContactDataSourceProvider = DoubleCheck.provider(PhoneContactDataSource_Factory.create(provideContextHolderProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    this.contactInteractorImplProvider = DoubleCheck.provider(ContactInteractorImpl_Factory.create(phoneContactDataSourceProvider, provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) sessionStorageImplProvider, provideSchedulerProvider$core_impl_googleReleaseProvider));
    // User converter built on the contact interactor. It lets chat resolve users through phone
    // contacts and the main API.
    this.provideUserConverterProvider$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory.create(appModuleParam, (Provider) contactInteractorImplProvider));
    // Scoped chat interactor that takes ten providers, including RxChat, Moshi, the notification
    // manager, message converter and locale manager. The chat push helper, media auto-save, app
    // session and core chat bindings wrap it.
    this.providesChatInteractor$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory.create(appModuleParam, contextProvider, provideRxChat$app_prodGoogleReleaseProvider, provideMoshiProvider, (Provider) notificationManagerImplProvider, provideMessageConverterProvider, provideContextHolderProvider, provideGalleyDataSourceProvider, provideMobileServiceProvider, provideUserConverterProvider$app_prodGoogleReleaseProvider, (Provider) localeManagerImplProvider));
    this.appChatPushHelperProvider = DoubleCheck.provider(AppChatPushHelper_Factory.create(providesChatInteractor$app_prodGoogleReleaseProvider));
    // ChatPushHelper is bound to AppChatPushHelper, which takes the chat interactor, so the chat
    // interactor above must be assigned first.
    this.provideChatPushHelperProvider = DoubleCheck.provider(AppModule_ProvideChatPushHelperFactory.create(appModuleParam, appChatPushHelperProvider));
    // Push token interactor joins environment, push token data source, main API, chat push helper,
    // mobile services and session storage.
    this.pushTokenInteractorImplProvider = DoubleCheck.provider(PushTokenInteractorImpl_Factory.create(environmentProvider, pushTokenDataSourceProvider, provideIxbevexApi$core_impl_googleReleaseProvider, provideChatPushHelperProvider, provideMobileServiceProvider, (Provider) sessionStorageImplProvider, resultSchedulerProvider));
    this.orderVideoStorageImplProvider = DoubleCheck.provider(OrderVideoStorageImpl_Factory.create(preferencesStorageProvider));
    // Scoped WelleLor interactor. Many later interactors take it through a raw cast.
    this.welleLorInteractorImplProvider = DoubleCheck.provider(WelleLorInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) welleLorStorageImplProvider, resultSchedulerProvider));
    this.walletSubscriptionCheckoutInteractorImplProvider = DoubleCheck.provider(WalletSubscriptionCheckoutInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider, provideSchedulerProvider$core_impl_googleReleaseProvider, (Provider) welleLorStorageImplProvider));
    // STOMP message parser; it closes stage one because initialize2 passes it to the STOMP
    // service.
    this.stompMessageParserProvider = DoubleCheck.provider(StompMessageParser_Factory.create(provideMoshiProvider));
  }

  // Second stage of the provider graph setup: networking, payment, storage and interactor bindings.
  private void initialize2(AppModule appModule, CoreModule coreModule, CoreUiModule coreUiModule,
      MediaViewerModule mediaViewerModule, ChatModule chatModule, StorageModule storageModule, Context context,
      String ixbevexApiUrl, String ixbevexApiStompUrl, String googlePlaceKey, Scheduler scheduler,
      String additionalValue, AppEnvironment environment, CheckoutArgs checkoutArgs, UriAppScheme uriAppScheme) {
    // ixbevexApiStompUrl here is the constructor's webUrlParam, the factory's clientId string. The
    // field and the local are assigned together, and the cast holds because InstanceFactory
    // implements dagger.internal.Factory.
    dagger.internal.Factory stompUrlFactory = (dagger.internal.Factory) (ixbevexApiStompUrlProvider = InstanceFactory.create(ixbevexApiStompUrl));
    // Scoped STOMP service sharing the session storage, locale manager, parser, Moshi, token
    // refresher, auth client and main base URL with the rest of the graph.
    stompServiceImplProvider = DoubleCheck.provider(StompServiceImpl_Factory.create((Provider) sessionStorageImplProvider,
        (Provider) localeManagerImplProvider, stompMessageParserProvider, provideMoshiProvider,
        bindTokenRefresher$core_impl_googleReleaseProvider,
        provideAuthHttpClient$core_impl_googleReleaseProvider, ixbevexApiUrlProvider, stompUrlFactory));
    // Assigns the user task repository field inside the interactor's argument, then the interactor
    // field. The local keeps the interactor provider for the next statement.
    Provider userTaskInteractor = userTaskInteractorImplProvider = DoubleCheck.provider(UserTaskInteractorImpl_Factory.create(userTaskRepositoryProvider = DoubleCheck.provider(UserTaskRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider))));
    // Task notification service joins STOMP, user tasks, session storage, notification manager,
    // app state and the WelleLor interactor. It must follow the STOMP service above.
    taskNotificationServiceImplProvider = DoubleCheck.provider(TaskNotificationServiceImpl_Factory.create((Provider) stompServiceImplProvider,
        userTaskInteractor, (Provider) sessionStorageImplProvider, (Provider) notificationManagerImplProvider,
        appStateInfo$app_prodGoogleReleaseProvider, (Provider) welleLorInteractorImplProvider));
    // Mobile config API built with only the user agent, server error and logging interceptors, so
    // its requests carry none of the authorization, locale or route handling of the auth client.
    provideMobileConfigApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory.create(coreModule,
        ixbevexApiUrlProvider, provideMoshiProvider, userAgentInterceptorProvider,
        serverErrorInterceptorProvider, provideHttpLoggingInterceptorProvider));
    // Assigns checkoutArgsProvider inside the call, which lets the interceptor factory receive it
    // at the same moment it is stored.
    checkoutAuthorizationInterceptorProvider = CheckoutAuthorizationInterceptor_Factory.create(checkoutArgsProvider = InstanceFactory.create(checkoutArgs));
    // Keeps the concrete factory type for the checkout API call while also storing it in the
    // interface-typed field.
    CheckoutErrorInterceptor_Factory checkoutErrorInterceptorFactory = (CheckoutErrorInterceptor_Factory) (checkoutErrorInterceptorProvider = CheckoutErrorInterceptor_Factory.create(provideMoshiProvider));
    // Checkout API built from the checkout args and Moshi rather than the main base URL, with its
    // own authorization and error interceptors.
    provideCheckoutApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory.create(coreModule,
        checkoutArgsProvider, provideMoshiProvider, checkoutAuthorizationInterceptorProvider, checkoutErrorInterceptorFactory,
        provideHttpLoggingInterceptorProvider));
    creditCardTypeRulesMigrationFromSharedPreferencesToV1Provider = CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // Assigns the rules storage field innermost, then wraps it in the scoped
    // CreditCardTypeRulesStorageImpl that the payment repository takes.
    creditCardTypeRulesStorageImplProvider = DoubleCheck.provider(CreditCardTypeRulesStorageImpl_Factory.create(provideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, CreditCardTypeRulesMapper_Factory.create(),
        CreditCardTypeRulesSerializer_Factory.create(),
        creditCardTypeRulesMigrationFromSharedPreferencesToV1Provider))));
    // This builds the LormeRix args on top of the payment deeplink helper, which is built on top
    // of the URI scheme instance. All three fields are assigned inside this one expression,
    // innermost first. So uriAppSchemeProvider is set before the deeplink helper factory captures
    // it.
    provideLormeRixArgsProvider = DoubleCheck.provider(AppModule_ProvideLormeRixArgsFactory.create(appModule,
        providepaymentDeeplinkUriHelperProvider = DoubleCheck.provider(AppModule_ProvidepaymentDeeplinkUriHelperFactory.create(appModule,
        uriAppSchemeProvider = InstanceFactory.create(uriAppScheme)))));
    // The LormeRix activity provider is memoized, so every 3DS listener built through this chain
    // sees the same tracked activity. The impl factory is unscoped. The 3DS listener binding wraps
    // it in DoubleCheck, so consumers of threeDSWorkflowListener get one shared listener.
    Provider threeDSWorkflowListener = provideThreeDSWorkflowListenerProvider = DoubleCheck.provider(AppModule_ProvideThreeDSWorkflowListenerFactory.create(appModule,
        threeDSWorkflowListenerImplProvider = ThreeDSWorkflowListenerImpl_Factory.create(lormeRixActivityProvider = DoubleCheck.provider(LormeRixActivityProvider_Factory.create()),
        provideContextHolderProvider, (Provider) localeManagerImplProvider)));
    // This must follow lines 305 and 308, because it captures the LormeRix args provider and the
    // 3DS listener provider by reference.
    Provider lormeRixService = provideLormeRixService$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory.create(coreModule,
        provideContextHolderProvider, environmentProvider, provideLormeRixArgsProvider, threeDSWorkflowListener));
    // The payment repository needs the main, mobile config and checkout APIs plus the LormeRix
    // service. All of them are assigned above, so this statement cannot move earlier than line
    // 311.
    Provider paymentInteractor = paymentInteractorImplProvider = DoubleCheck.provider(PaymentInteractorImpl_Factory.create(paymentRepositoryProvider = DoubleCheck.provider(PaymentRepository_Factory.create(provideMoshiProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider,
        provideMobileConfigApi$core_impl_googleReleaseProvider,
        provideCheckoutApi$core_impl_googleReleaseProvider, (Provider) creditCardTypeRulesStorageImplProvider,
        lormeRixService, provideSchedulerProvider$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider))));
    // Pay now service needs the task notification service, user task interactor, wallet checkout
    // interactor and payment interactor, so it follows all of them.
    Provider payNowService = payNowServiceImplProvider = DoubleCheck.provider(PayNowServiceImpl_Factory.create((Provider) notificationManagerImplProvider,
        (Provider) sessionStorageImplProvider, (Provider) walletSubscriptionCheckoutInteractorImplProvider,
        (Provider) taskNotificationServiceImplProvider, (Provider) userTaskInteractorImplProvider, paymentInteractor,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider));
    // Session interactor takes the pay now service through the local, so it follows the pay now
    // statement; delivery locations, client events and analytics read it later.
    sessionInteractorImplProvider = DoubleCheck.provider(SessionInteractorImpl_Factory.create((Provider) sessionStorageImplProvider,
        (Provider) welleLorStorageImplProvider, (Provider) orderVideoStorageImplProvider,
        (Provider) welleLorInteractorImplProvider, provideIxbevexApi$core_impl_googleReleaseProvider,
        payNowService, (Provider) orderInteractorImplProvider, resultSchedulerProvider));
    // User interactor joins the file helper, session storage, main API and result scheduler. Email
    // and phone change interactors take it.
    userInteractorImplProvider = DoubleCheck.provider(UserInteractorImpl_Factory.create(provideFileHelper$app_prodGoogleReleaseProvider,
        (Provider) sessionStorageImplProvider, provideIxbevexApi$core_impl_googleReleaseProvider,
        resultSchedulerProvider));
    // Media auto-save interactor wraps the chat interactor and the chat auto-save storage built in
    // stage one.
    provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory.create(appModule,
        contextProvider, providesChatInteractor$app_prodGoogleReleaseProvider,
        (Provider) chatAutoSaveStorageImplProvider, resultSchedulerProvider));
    favoritesStorageImplProvider = DoubleCheck.provider(FavoritesStorageImpl_Factory.create(preferencesStorageProvider));
    // The local and the field hold the same scoped cache provider, so favorites and the shopping
    // cart share one catalog cache.
    Provider catalogMemoryCache = catalogMemoryCacheImplProvider = DoubleCheck.provider(CatalogMemoryCacheImpl_Factory.create());
    // Assigns the favorites repository inside the interactor's argument; the repository joins the
    // favorites storage, main API, schedulers and catalog cache.
    favoritesInteractorImplProvider = DoubleCheck.provider(FavoritesInteractorImpl_Factory.create(favoritesRepositoryProvider = DoubleCheck.provider(FavoritesRepository_Factory.create((Provider) favoritesStorageImplProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider, catalogMemoryCache))));
    shoppingCartMigrationFromSharedPreferencesToV1Provider = ShoppingCartMigrationFromSharedPreferencesToV1_Factory.create(contextProvider,
        providesCrashTracker$app_prodGoogleReleaseProvider);
    // Three fields are assigned innermost first: the raw cart storage, the shopping cart storage
    // impl, then the repository, which also takes the main API, result scheduler and catalog
    // cache.
    shoppingCartRepositoryProvider = DoubleCheck.provider(ShoppingCartRepository_Factory.create(shoppingCartStorageImplProvider = DoubleCheck.provider(ShoppingCartStorageImpl_Factory.create(provideShoppingCartStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, ShoppingCartMapper_Factory.create(), ShoppingCartSerializer_Factory.create(),
        shoppingCartMigrationFromSharedPreferencesToV1Provider)))),
        provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider,
        (Provider) catalogMemoryCacheImplProvider));
    guestModeAddressMigrationFromSharedPreferencesToV1Provider = GuestModeAddressMigrationFromSharedPreferencesToV1_Factory.create(contextProvider,
        providesCrashTracker$app_prodGoogleReleaseProvider);
    // Assigns the guest mode address storage innermost and keeps the impl provider in a local for
    // the delivery locations repository.
    Provider guestModeAddressesStorage = guestModeAddressesStorageImplProvider = DoubleCheck.provider(GuestModeAddressesStorageImpl_Factory.create(provideGuestModeAddressStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, GuestModeAddressMapper_Factory.create(),
        GuestModeAddressStorageSerializer_Factory.create(),
        guestModeAddressMigrationFromSharedPreferencesToV1Provider))));
    // Delivery locations repository combines the main API with guest mode addresses.
    deliveryLocationsRepositoryProvider = DoubleCheck.provider(DeliveryLocationsRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        guestModeAddressesStorage, resultSchedulerProvider));
    provideFusedLocationProvider = DoubleCheck.provider(CoreModule_ProvideFusedLocationProviderFactory.create(coreModule,
        provideContextHolderProvider));
    Provider locationSettings = provideLocationSettingsProvider = DoubleCheck.provider(CoreModule_ProvideLocationSettingsProviderFactory.create(coreModule,
        provideContextHolderProvider));
    // Location data source joins the context holder, fused location provider and location settings
    // provider. The interactor observes it on the result scheduler.
    locationInteractorImplProvider = DoubleCheck.provider(LocationInteractorImpl_Factory.create(locationDataSourceProvider = DoubleCheck.provider(LocationDataSource_Factory.create(provideContextHolderProvider,
        provideFusedLocationProvider, locationSettings)), resultSchedulerProvider));
    provideDeliveryLocationAnalyticsTrackerProvider = DoubleCheck.provider(AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory.create(appModule));
    // Location allowed helper built from the raw Context. It is shared by delivery locations,
    // getLocationAllowedHelper and the taxi select-type presenter.
    Provider locationAllowedHelper = provideLocationAllowedHelperProvider = DoubleCheck.provider(AppModule_ProvideLocationAllowedHelperFactory.create(appModule,
        contextProvider));
    // Needs the session interactor and the location interactor, so it must follow both. The
    // shopping cart, distance and app session bindings read the result.
    Provider deliveryLocationsInteractor = deliveryLocationsInteractorImplProvider = DoubleCheck.provider(DeliveryLocationsInteractorImpl_Factory.create(deliveryLocationsRepositoryProvider,
        (Provider) welleLorInteractorImplProvider, (Provider) sessionInteractorImplProvider,
        (Provider) locationInteractorImplProvider, provideDeliveryLocationAnalyticsTrackerProvider, locationAllowedHelper,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    // Shopping cart interactor depends on the delivery locations interactor passed through the
    // local.
    shoppingCartInteractorImplProvider = DoubleCheck.provider(ShoppingCartInteractorImpl_Factory.create(shoppingCartRepositoryProvider,
        deliveryLocationsInteractor));
    clientEventsInteractorImplProvider = DoubleCheck.provider(ClientEventsInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider, appInfoDataSourceProvider,
        (Provider) sessionInteractorImplProvider));
    locationAccessStatusMigrationFromSharedPreferencesToV1Provider = LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // The location access status storage is assigned innermost, then the scoped analytics storage,
    // then the unscoped params repository factory, which the analytics manager reads once when it
    // is first built.
    analyticsParamsRepositoryProvider = AnalyticsParamsRepository_Factory.create(analyticsStorageImplProvider = DoubleCheck.provider(AnalyticsStorageImpl_Factory.create(provideLocationAccessStatusStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, LocationAccessStatusMapper_Factory.create(),
        LocationAccessStatusSerializer_Factory.create(),
        locationAccessStatusMigrationFromSharedPreferencesToV1Provider)))));
    // Installation id storage and interactor fields are assigned in one expression. The local
    // carries the interactor to the analytics manager.
    Provider installationIdInteractor = installationIdInteractorImplProvider = DoubleCheck.provider(InstallationIdInteractorImpl_Factory.create(installationIdStorageImplProvider = DoubleCheck.provider(InstallationIdStorageImpl_Factory.create(preferencesStorageProvider)),
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    // Scoped analytics manager taking thirteen providers. Every one was assigned earlier in this
    // stage or in stage one.
    providesAnalyticsManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory.create(appModule,
        contextManagerProvider, (Provider) localeManagerImplProvider,
        (Provider) clientEventsInteractorImplProvider, analyticsParamsRepositoryProvider,
        (Provider) sessionInteractorImplProvider, (Provider) userInteractorImplProvider,
        (Provider) pushTokenInteractorImplProvider, (Provider) welleLorInteractorImplProvider, installationIdInteractor,
        provideSchedulerProvider$core_impl_googleReleaseProvider, provideMoshiProvider, environmentProvider));
    // Scoped badge counter built from the raw Context. It is shared by the app session interactor
    // and getBadgeCounter.
    Provider badgeCounter = provideBadgeCounterProvider = DoubleCheck.provider(AppModule_ProvideBadgeCounterFactory.create(appModule,
        contextProvider));
    // App session interactor gathers twelve providers, from push tokens and chat to STOMP and
    // analytics, so it comes late in this stage.
    appSessionInteractorProvider = DoubleCheck.provider(AppSessionInteractor_Factory.create((Provider) pushTokenInteractorImplProvider,
        (Provider) sessionInteractorImplProvider, (Provider) userInteractorImplProvider,
        providesChatInteractor$app_prodGoogleReleaseProvider,
        provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider,
        (Provider) favoritesInteractorImplProvider, (Provider) shoppingCartInteractorImplProvider,
        (Provider) deliveryLocationsInteractorImplProvider, (Provider) stompServiceImplProvider,
        (Provider) notificationManagerImplProvider, providesAnalyticsManager$app_prodGoogleReleaseProvider,
        badgeCounter));
    emailVerificationInteractorImplProvider = DoubleCheck.provider(EmailVerificationInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        (Provider) userInteractorImplProvider, resultSchedulerProvider));
    provideAppInfo$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory.create(coreModule,
        appInfoDataSourceProvider));
    // App update repository reads the mobile config API, so its statement follows the mobile
    // config binding.
    appUpdateInteractorImplProvider = DoubleCheck.provider(AppUpdateInteractorImpl_Factory.create(appUpdateRepositoryProvider = DoubleCheck.provider(AppUpdateRepository_Factory.create(provideMobileConfigApi$core_impl_googleReleaseProvider,
        provideMobileServiceProvider, resultSchedulerProvider))));
    mobileSettingsInteractorImplProvider = DoubleCheck.provider(MobileSettingsInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        (Provider) welleLorStorageImplProvider, resultSchedulerProvider));
    // Unscoped serializer with its own mapper. FeatureTogglesMapper_Factory.create() is called
    // again on the next line, giving the raw storage a separate mapper factory.
    featureTogglesSerializerProvider = FeatureTogglesSerializer_Factory.create(FeatureTogglesMapper_Factory.create());
    // Four fields are assigned innermost first: the raw feature toggles storage, the impl factory,
    // the scoped storage binding and the impl manager factory. The outer DoubleCheck makes the
    // manager scoped.
    provideFeatureTogglesManager$core_feature_toggles_impl_googleReleaseProvider = DoubleCheck.provider(featureTogglesManagerImplProvider = FeatureTogglesManagerImpl_Factory.create(bindFeatureTogglesStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(featureTogglesStorageImplProvider = FeatureTogglesStorageImpl_Factory.create(provideFeatureTogglesStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, FeatureTogglesMapper_Factory.create(), featureTogglesSerializerProvider)))),
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    faqInteractorImplProvider = DoubleCheck.provider(FaqInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    tabbyInteractorImplProvider = DoubleCheck.provider(TabbyInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider));
    rateInteractorImplProvider = DoubleCheck.provider(RateInteractorImpl_Factory.create(rateStorageImplProvider = DoubleCheck.provider(RateStorageImpl_Factory.create(preferencesStorageProvider)),
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    paymentFailedOrderInteractorImplProvider = DoubleCheck.provider(PaymentFailedOrderInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    walletTopUpsInteractorImplProvider = DoubleCheck.provider(WalletTopUpsInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider));
    walletInteractorImplProvider = DoubleCheck.provider(WalletInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    fullScreenNotificationManagerProvider = DoubleCheck.provider(FullScreenNotificationManager_Factory.create());
    // Scoped remote logger built from the environment and crash tracker; the error handler takes
    // it through the local.
    Provider remoteLogger = provideRemoteLogger$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory.create(appModule,
        environmentProvider, providesCrashTracker$app_prodGoogleReleaseProvider));
    // Error handler joins the context manager, resource manager, notification manager,
    // UiLocalizator, environment and remote logger. The media viewer and chat error bindings in
    // initialize3 read it.
    provideErrorHandlerProvider = DoubleCheck.provider(CoreUiModule_ProvideErrorHandlerFactory.create(coreUiModule,
        contextManagerProvider, resourceManagerProvider, (Provider) notificationManagerImplProvider,
        provideUiLocalizatorProvider, environmentProvider, remoteLogger));
    keyboardStatusRelayProvider = DoubleCheck.provider(KeyboardStatusRelay_Factory.create());
    walletSubscriptionInteractorImplProvider = DoubleCheck.provider(WalletSubscriptionInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    walletSubscriptionPaymentInteractorImplProvider = DoubleCheck.provider(WalletSubscriptionPaymentInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider, (Provider) welleLorStorageImplProvider));
    walletSubscriptionPaymentStatusInteractorImplProvider = DoubleCheck.provider(WalletSubscriptionPaymentStatusInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    // Push message callback wraps the push notification data source, so incoming pushes reach the
    // same object the notification manager reads.
    provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule,
        pushNotificationDataSourceProvider));
    // Push token callback wraps the push token data source built in stage one.
    providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule,
        pushTokenDataSourceProvider));
    provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule));
    Provider telephonyDataSource = telephonyDataSourceProvider = DoubleCheck.provider(TelephonyDataSource_Factory.create(provideContextHolderProvider));
    countryEnvironmentInteractorImplProvider = DoubleCheck.provider(CountryEnvironmentInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        telephonyDataSource, resultSchedulerProvider));
    phoneFormatterImplProvider = DoubleCheck.provider(PhoneFormatterImpl_Factory.create(provideContextHolderProvider));
    // Five fields are assigned innermost first: the SMS retriever context provider, the context
    // provider, the SMS service, the unscoped verification service factory and the scoped binding
    // wrapping it.
    Provider verificationCodeService = bindVerificationCodeService$core_impl_googleReleaseProvider = DoubleCheck.provider(verificationCodeServiceImplProvider = VerificationCodeServiceImpl_Factory.create(provideSmsServiceProvider = DoubleCheck.provider(CoreModule_ProvideSmsServiceFactory.create(coreModule,
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextProviderFactory.create(appModule,
        smsRetrieverContextProvider = DoubleCheck.provider(SmsRetrieverContextProvider_Factory.create(provideContextHolderProvider))))))));
    // Receives the verification service through the local; the change-phone binding below reads
    // the field, and both refer to the same scoped provider.
    authPhoneInteractorImplProvider = DoubleCheck.provider(AuthPhoneInteractorImpl_Factory.create((Provider) phoneFormatterImplProvider,
        verificationCodeService, provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));
    changePhoneInteractorImplProvider = DoubleCheck.provider(ChangePhoneInteractorImpl_Factory.create((Provider) phoneFormatterImplProvider,
        bindVerificationCodeService$core_impl_googleReleaseProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) userInteractorImplProvider,
        resultSchedulerProvider));
    deliveryInteractorImplProvider = DoubleCheck.provider(DeliveryInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider));
    // Google geo API combines the unscoped URL provider, Moshi and the optional logging
    // interceptor, with none of the main API's authorization.
    provideGoogleGeoApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory.create(coreModule,
        provideGoogleGeoApiUrl$app_prodGoogleReleaseProvider, provideMoshiProvider, provideHttpLoggingInterceptorProvider));
    // googlePlaceKey here is the constructor's clientIdParam, the factory's clientSecret string.
    googlePlaceKeyProvider = InstanceFactory.create(googlePlaceKey);
    // Geocoder uses the locale manager. Both the geocoder field and the device geocoder field are
    // set in this one expression.
    Provider deviceGeocoderDataSource = deviceGeocoderDataSourceProvider = DoubleCheck.provider(DeviceGeocoderDataSource_Factory.create(provideGeocoderProvider = DoubleCheck.provider(CoreModule_ProvideGeocoderFactory.create(coreModule,
        provideContextHolderProvider, (Provider) localeManagerImplProvider))));
    // Geo interactor joins mobile services, the Google geo API, the place key, the locale manager
    // and the device geocoder.
    geoInteractorImplProvider = DoubleCheck.provider(GeoInteractorImpl_Factory.create(provideMobileServiceProvider,
        provideGoogleGeoApi$core_impl_googleReleaseProvider, googlePlaceKeyProvider,
        (Provider) localeManagerImplProvider, deviceGeocoderDataSource, resultSchedulerProvider));
  }

  /**
   * The string parameters hold the constructor's baseUrl, webUrl, clientId and appSecret values,
   * and uiSchedulerParam holds the result scheduler. This stage reads none of them and uses only
   * the module objects and the fields set by the earlier stages.
   */
  private void initialize3(
      AppModule appModuleParam,
      CoreModule coreModuleParam,
      CoreUiModule coreUiModuleParam,
      MediaViewerModule mediaViewerModuleParam,
      ChatModule chatModuleParam,
      StorageModule storageModuleParam,
      Context contextParam,
      String checkoutSuccessCallbackUrlParam,
      String checkoutCancelCallbackUrlParam,
      String checkoutNotificationUrlParam,
      Scheduler uiSchedulerParam,
      String googlePlaceKeyParam,
      AppEnvironment appEnvironmentParam,
      CheckoutArgs checkOutArgsParam,
      UriAppScheme uriAppSchemeParam) {
    // Preferred drivers interactor observes on the result scheduler, not on the SchedulerProvider.
    this.preferredDriversInteractorImplProvider =
        DoubleCheck.provider(
            PreferredDriversInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));

    // Courier interactor also takes the file helper, presumably for attachments; it reads the
    // WelleLor interactor through a raw cast.
    this.courierInteractorImplProvider =
        DoubleCheck.provider(
            CourierInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                (Provider) welleLorInteractorImplProvider,
                provideFileHelper$app_prodGoogleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    // Taxi interactor, shared by getTaxiInteractor and all taxi presenters injected through
    // TaxiComponentImpl.
    this.taxiInteractorImplProvider =
        DoubleCheck.provider(
            TaxiInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                (Provider) welleLorInteractorImplProvider,
                resultSchedulerProvider));

    this.chatBotInteractorImplProvider =
        DoubleCheck.provider(
            ChatBotInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    this.transactionsInteractorImplProvider =
        DoubleCheck.provider(
            TransactionsInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    // File downloader built on the file helper. It must precede the download manager, which takes
    // it.
    this.provideFileDownloaderProvider =
        DoubleCheck.provider(
            CoreModule_ProvideFileDownloaderFactory.create(
                coreModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));

    this.downloadFilePathStorageImplProvider =
        DoubleCheck.provider(
            DownloadFilePathStorageImpl_Factory.create(provideFileHelper$app_prodGoogleReleaseProvider));

    // Download manager joins the file downloader, download path storage, crash tracker and result
    // scheduler.
    this.downloadManagerImplProvider =
        DoubleCheck.provider(
            DownloadManagerImpl_Factory.create(
                provideFileDownloaderProvider,
                (Provider) downloadFilePathStorageImplProvider,
                providesCrashTracker$app_prodGoogleReleaseProvider,
                resultSchedulerProvider));

    // Order video manager wraps the download manager and order video storage, so it comes after
    // both.
    this.orderVideoManagerImplProvider =
        DoubleCheck.provider(
            OrderVideoManagerImpl_Factory.create(
                (Provider) downloadManagerImplProvider,
                (Provider) orderVideoStorageImplProvider,
                providesCrashTracker$app_prodGoogleReleaseProvider,
                resultSchedulerProvider));

    // The raw cast binds LocationHelperImpl to LocationHelper, and DoubleCheck keeps one helper.
    this.bindContainsLocation$core_impl_googleReleaseProvider =
        DoubleCheck.provider((Provider) LocationHelperImpl_Factory.create());

    this.smsRetrieverActivityLauncherManagerProvider =
        DoubleCheck.provider(SmsRetrieverActivityLauncherManager_Factory.create());

    // ActivityResultLauncherProvider is backed by the SMS retriever launcher manager assigned
    // above, so both getters reach the same manager.
    this.provideActivityLauncherProvider =
        DoubleCheck.provider(
            CoreUiModule_ProvideActivityLauncherProviderFactory.create(
                coreUiModuleParam, smsRetrieverActivityLauncherManagerProvider));

    this.cashPaymentStorageImplProvider =
        DoubleCheck.provider(CashPaymentStorageImpl_Factory.create(preferencesStorageProvider));

    // No-cash payment alert manager reads the cash payment storage through a raw cast.
    this.noCashPaymentAlertManagerProvider =
        DoubleCheck.provider(
            NoCashPaymentAlertManager_Factory.create(
                (Provider) cashPaymentStorageImplProvider));

    this.appFullScreenNotificationShowerProvider =
        DoubleCheck.provider(
            AppFullScreenNotificationShower_Factory.create(fullScreenNotificationManagerProvider));

    // FullScreenNotificationShower is bound to the app's shower, which wraps the full-screen
    // notification manager from initialize2.
    this.provideFullScreenNotificationShowerProvider =
        DoubleCheck.provider(
            AppModule_ProvideFullScreenNotificationShowerFactory.create(
                appModuleParam, appFullScreenNotificationShowerProvider));

    // State tracker joins the notification manager, NotificationManagerCompat and notification
    // storage.
    this.systemNotificationStateTrackerProvider =
        DoubleCheck.provider(
            SystemNotificationStateTracker_Factory.create(
                (Provider) notificationManagerImplProvider,
                provideNotificationMangerCompatProvider,
                (Provider) notificationStorageImplProvider));

    // Notification dispatcher routes to the full-screen, system and in-app paths using app state,
    // the notification manager and the state tracker; all six providers come from earlier
    // statements.
    this.notificationDispatcherProvider =
        DoubleCheck.provider(
            NotificationDispatcher_Factory.create(
                provideFullScreenNotificationShowerProvider,
                systemNotificationManagerProvider,
                inAppNotificationManagerProvider,
                appStateInfo$app_prodGoogleReleaseProvider,
                (Provider) notificationManagerImplProvider,
                (Provider) systemNotificationStateTrackerProvider));

    // Initialization helper wraps the dispatcher, so creating the helper also creates the whole
    // dispatcher chain.
    this.initializationHelperProvider =
        DoubleCheck.provider(InitializationHelper_Factory.create(notificationDispatcherProvider));

    this.provideRouter$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideRouter$app_prodGoogleReleaseFactory.create(appModuleParam));

    this.provideHostRouter$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory.create(appModuleParam));

    this.provideNavigatorHolder$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory.create(appModuleParam));

    // Chat environment reads the place key and geo URL assigned in initialize2 along with mobile
    // services and the locale manager.
    this.provideChatEnvironment$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory.create(
                appModuleParam,
                provideMobileServiceProvider,
                (Provider) localeManagerImplProvider,
                googlePlaceKeyProvider,
                provideGoogleGeoApiUrl$app_prodGoogleReleaseProvider));

    this.provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory.create(appModuleParam));

    this.provideGalleyInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideGalleyInteractorFactory.create(
                appModuleParam, provideGalleyDataSourceProvider));

    // Media viewer dependencies take the error handler built in initialize2.
    this.provideMediaViewerDependencies$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory.create(
                mediaViewerModuleParam,
                provideContextHolderProvider,
                (Provider) notificationManagerImplProvider,
                provideErrorHandlerProvider));

    this.provideFileManagerProvider =
        DoubleCheck.provider(
            ChatModule_ProvideFileManagerFactory.create(
                chatModuleParam, provideChatFileManager$app_prodGoogleReleaseProvider));

    // Chat dependencies wrap the file manager on the line above, which in turn wraps the chat file
    // manager from stage one.
    this.provideChatDependencies$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory.create(
                chatModuleParam, provideFileManagerProvider));

    this.provideCoreChatInteractor$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory.create(
                appModuleParam, providesChatInteractor$app_prodGoogleReleaseProvider));

    this.provideChatErrorHandler$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory.create(
                appModuleParam, provideErrorHandlerProvider));

    this.deliveryDistanceStorageImplProvider =
        DoubleCheck.provider(DeliveryDistanceStorageImpl_Factory.create());

    // Delivery distance interactor reads the mobile settings and delivery locations interactors
    // from initialize2, which is why it sits in the last stage.
    this.deliveryDistanceInteractorImplProvider =
        DoubleCheck.provider(
            DeliveryDistanceInteractorImpl_Factory.create(
                (Provider) deliveryDistanceStorageImplProvider,
                (Provider) mobileSettingsInteractorImplProvider,
                (Provider) deliveryLocationsInteractorImplProvider,
                (Provider) locationInteractorImplProvider,
                resultSchedulerProvider));

    // Account-deleted listener gathers the notification, push token, session, app session and task
    // notification bindings, plus app state.
    this.accountDeletedTaskListenerProvider =
        DoubleCheck.provider(
            AccountDeletedTaskListener_Factory.create(
                (Provider) notificationManagerImplProvider,
                (Provider) pushTokenInteractorImplProvider,
                (Provider) sessionInteractorImplProvider,
                appSessionInteractorProvider,
                (Provider) taskNotificationServiceImplProvider,
                appStateInfo$app_prodGoogleReleaseProvider));

    this.provideChaUIResourcesProvider =
        DoubleCheck.provider(ChatModule_ProvideChaUIResourcesProviderFactory.create(chatModuleParam));

    this.timeCorrectionInteractorImplProvider =
        DoubleCheck.provider(
            TimeCorrectionInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));

    this.createOrderForbiddenAlertManagerProvider =
        DoubleCheck.provider(
            CreateOrderForbiddenAlertManager_Factory.create(
                appStateInfo$app_prodGoogleReleaseProvider,
                (Provider) welleLorInteractorImplProvider));

    this.emailBannerStorageImplProvider =
        DoubleCheck.provider(EmailBannerStorageImpl_Factory.create());

    this.emailBannerInteractorImplProvider =
        DoubleCheck.provider(
            EmailBannerInteractorImpl_Factory.create((Provider) emailBannerStorageImplProvider));

    // Raw cast binds EmailValidatorImpl to EmailValidator, with DoubleCheck keeping one validator.
    this.bindEmailValidator$core_impl_googleReleaseProvider =
        DoubleCheck.provider((Provider) EmailValidatorImpl_Factory.create());
  }

  /**
   * Returns the scoped RxChat built from the chat file manager and chat logger.
   */
  @Override
  public RxChat getRxChat() {
    return provideRxChat$app_prodGoogleReleaseProvider.get();
  }

  /**
   * Returns the scoped chat gallery storage; getChatGalleryManager reads the same provider and
   * returns the same object.
   */
  @Override
  public ChatGalleryStorage getChatGalleryStorage() {
    return provideChatGalleryManager$app_prodGoogleReleaseProvider.get();
  }

  /**
   * Returns the scoped auto-save storage that joins settings and saved-media storage.
   */
  @Override
  public ChatAutoSaveStorage getChatAutoSaveStorage() {
    return chatAutoSaveStorageImplProvider.get();
  }

  /**
   * Returns the one scoped Moshi configured with the merged adapter set.
   */
  @Override
  public Moshi getMoshi() {
    return provideMoshiProvider.get();
  }

  /**
   * Returns the scoped ObservableValue, so all callers observe one shared value.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCheckoutCard3dsResultObservableValue() {
    return provideAddCheckoutCard3dsResultObservableValueProvider.get();
  }

  /**
   * Returns the scoped catalog interactor backed by the catalog repository.
   */
  @Override
  public CatalogInteractor getCatalogInteractor() {
    return catalogInteractorImplProvider.get();
  }

  /**
   * Returns the same order interactor the analytics helper and taxi presenters receive.
   */
  @Override
  public OrderInteractor getOrderInteractor() {
    return orderInteractorImplProvider.get();
  }

  /**
   * Returns the scoped app session interactor that joins session, chat, cart, STOMP and analytics
   * bindings.
   */
  @Override
  public AppSessionInteractor getAppSessionInteractor() {
    return appSessionInteractorProvider.get();
  }

  /**
   * Returns the delivery locations interactor that the shopping cart interactor also holds.
   */
  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return deliveryLocationsInteractorImplProvider.get();
  }

  @Override
  public EmailVerificationInteractor getEmailVerificationInteractor() {
    return emailVerificationInteractorImplProvider.get();
  }

  /**
   * Returns AppInfo read from the app info data source when first requested.
   */
  @Override
  public AppInfo getAppInfo() {
    return provideAppInfo$core_impl_googleReleaseProvider.get();
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return appUpdateInteractorImplProvider.get();
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return mobileSettingsInteractorImplProvider.get();
  }

  /**
   * Returns the scoped LocaleManagerImpl that interceptors, localizers and STOMP also use.
   */
  @Override
  public LocaleManager getLocaleManager() {
    return localeManagerImplProvider.get();
  }

  /**
   * Returns the central notification manager that the dispatcher, error handler and taxi
   * presenters share.
   */
  @Override
  public NotificationManager getNotificationManager() {
    return notificationManagerImplProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return resourceManagerProvider.get();
  }

  /**
   * Returns the payment deeplink helper built from the URI scheme argument.
   */
  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return providepaymentDeeplinkUriHelperProvider.get();
  }

  /**
   * Returns the scoped feature toggles manager over the feature toggles storage.
   */
  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return provideFeatureTogglesManager$core_feature_toggles_impl_googleReleaseProvider.get();
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return faqInteractorImplProvider.get();
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return contactInteractorImplProvider.get();
  }

  /**
   * Returns the scoped payment interactor whose repository joins the main, mobile config and
   * checkout APIs with the LormeRix service.
   */
  @Override
  public PaymentInteractor getPaymentInteractor() {
    return paymentInteractorImplProvider.get();
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return tabbyInteractorImplProvider.get();
  }

  /**
   * Returns the session interactor, which holds the pay now service.
   */
  @Override
  public SessionInteractor getSessionInteractor() {
    return sessionInteractorImplProvider.get();
  }

  @Override
  public RateInteractor getRateInteractor() {
    return rateInteractorImplProvider.get();
  }

  @Override
  public PaymentFailedOrderInteractor getPaymentFailedOrderInteractor() {
    return paymentFailedOrderInteractorImplProvider.get();
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return walletTopUpsInteractorImplProvider.get();
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return walletInteractorImplProvider.get();
  }

  /**
   * Returns the cart interactor that reads delivery locations.
   */
  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return shoppingCartInteractorImplProvider.get();
  }

  /**
   * Returns the same manager that the app full-screen shower wraps.
   */
  @Override
  public FullScreenNotificationManager getFullScreenNotificationManager() {
    return fullScreenNotificationManagerProvider.get();
  }

  /**
   * Returns the scoped error handler; the chat error handler binding wraps this same object.
   */
  @Override
  public ErrorHandler getErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return provideUiLocalizatorProvider.get();
  }

  /**
   * Returns the locale-aware ContextManager rather than the raw Context field.
   */
  @Override
  public ContextManager getContextManager() {
    return contextManagerProvider.get();
  }

  @Override
  public MobileServices getMobileServices() {
    return provideMobileServiceProvider.get();
  }

  @Override
  public SoundPlayer getSoundPlayer() {
    return soundPlayerProvider.get();
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return keyboardStatusRelayProvider.get();
  }

  /**
   * Returns the pay now service, which joins tasks, wallet checkout and payments.
   */
  @Override
  public PayNowService getPayNowService() {
    return payNowServiceImplProvider.get();
  }

  /**
   * Returns the task notification service that listens through the shared STOMP service.
   */
  @Override
  public TaskNotificationService getTaskNotificationService() {
    return taskNotificationServiceImplProvider.get();
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return welleLorInteractorImplProvider.get();
  }

  @Override
  public ContextHolder getContextHolder() {
    return provideContextHolderProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return provideSchedulerProvider$core_impl_googleReleaseProvider.get();
  }

  @Override
  public UserTaskInteractor getUserTaskInteractor() {
    return userTaskInteractorImplProvider.get();
  }

  /**
   * Returns the one STOMP service, which also shares the auth HTTP client.
   */
  @Override
  public StompService getStompService() {
    return stompServiceImplProvider.get();
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return walletSubscriptionCheckoutInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return walletSubscriptionInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return walletSubscriptionPaymentInteractorImplProvider.get();
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return walletSubscriptionPaymentStatusInteractorImplProvider.get();
  }

  /**
   * Returns the push message callback wrapping the push notification data source.
   */
  @Override
  public OnPushMessageReceivedCallback getOnPushMessageReceivedCallback() {
    return provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  /**
   * Returns the push token callback wrapping the push token data source.
   */
  @Override
  public OnPushTokenReceivedCallback getOnPushTokenReceivedCallback() {
    return providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  /**
   * Returns the push library logger, distinct from the chat Logger type.
   */
  @Override
  public com.ixbevex.universalpush.utils.Logger getLogger() {
    return provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider.get();
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    return countryEnvironmentInteractorImplProvider.get();
  }

  /**
   * Auth and change-phone interactors share the scoped verification code service.
   */
  @Override
  public AuthPhoneInteractor getAuthPhoneInteractor() {
    return authPhoneInteractorImplProvider.get();
  }

  @Override
  public ChangePhoneInteractor getChangePhoneInteractor() {
    return changePhoneInteractorImplProvider.get();
  }

  @Override
  public PushTokenInteractor getPushTokenInteractor() {
    return pushTokenInteractorImplProvider.get();
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return deliveryInteractorImplProvider.get();
  }

  /**
   * Returns the geo interactor built on the Google geo API and the device geocoder.
   */
  @Override
  public GeoInteractor getGeoInteractor() {
    return geoInteractorImplProvider.get();
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return favoritesInteractorImplProvider.get();
  }

  @Override
  public UserInteractor getUserInteractor() {
    return userInteractorImplProvider.get();
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return locationInteractorImplProvider.get();
  }

  @Override
  public PreferredDriversInteractor getPreferredDriversInteractor() {
    return preferredDriversInteractorImplProvider.get();
  }

  @Override
  public CourierInteractor getCourierInteractor() {
    return courierInteractorImplProvider.get();
  }

  @Override
  public TaxiInteractor getTaxiInteractor() {
    return taxiInteractorImplProvider.get();
  }

  @Override
  public ChatBotInteractor getChatBotInteractor() {
    return chatBotInteractorImplProvider.get();
  }

  @Override
  public TransactionsInteractor getTransactionsInteractor() {
    return transactionsInteractorImplProvider.get();
  }

  /**
   * Returns the download manager that the order video manager also wraps.
   */
  @Override
  public DownloadManager getDownloadManager() {
    return downloadManagerImplProvider.get();
  }

  @Override
  public OrderVideoManager getOrderVideoManager() {
    return orderVideoManagerImplProvider.get();
  }

  @Override
  public FileHelper getFileHelper() {
    return provideFileHelper$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public LocationHelper getLocationHelper() {
    return bindContainsLocation$core_impl_googleReleaseProvider.get();
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return provideLocationAllowedHelperProvider.get();
  }

  @Override
  public CatalogMemoryCache getCatalogMemoryCache() {
    return catalogMemoryCacheImplProvider.get();
  }

  /**
   * Returns the stored field, the same object that environmentProvider wraps.
   */
  @Override
  public AppEnvironment getEnvironment() {
    return environment;
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return phoneFormatterImplProvider.get();
  }

  @Override
  public ActivityResultLauncherProvider getActivityResultLauncherProvider() {
    return provideActivityLauncherProvider.get();
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return noCashPaymentAlertManagerProvider.get();
  }

  @Override
  public InitializationHelper getInitializationHelper() {
    return initializationHelperProvider.get();
  }

  /**
   * Unboxes the scoped Long duration from the core UI module.
   */
  @Override
  public long getInAppNotificationAppearAnimationDurationMs() {
    return provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider.get();
  }

  @Override
  public SmsRetrieverActivityLauncherManager getSmsRetrieverActivityLauncherManager() {
    return smsRetrieverActivityLauncherManagerProvider.get();
  }

  @Override
  public InAppNotificationShower getInAppNotificationShower() {
    return inAppNotificationShowerProvider.get();
  }

  /**
   * Router, HostRouter and NavigatorHolder are separate scoped bindings from the app module;
   * TaxiActivity receives the same Router and NavigatorHolder.
   */
  @Override
  public Router getRouter() {
    return provideRouter$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public HostRouter getHostRouter() {
    return provideHostRouter$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public NavigatorHolder getNavigatorHolder() {
    return provideNavigatorHolder$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatEnvironment getChatEnvironment() {
    return provideChatEnvironment$app_prodGoogleReleaseProvider.get();
  }

  /**
   * Reads the same provider as getChatGalleryStorage, so both getters return one object.
   */
  @Override
  public ChatGalleryStorage getChatGalleryManager() {
    return provideChatGalleryManager$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return providesChatInteractor$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return providesAnalyticsManager$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public AppUpdateInfoWrapper getAppUpdateInfoWrapper() {
    return provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return provideGalleyInteractorProvider.get();
  }

  @Override
  public MediaViewerFeature.Dependencies getMediaViewerDependencies() {
    return provideMediaViewerDependencies$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatBackgroundServiceFeature.Dependencies getChatFeatureDependencies() {
    return provideChatDependencies$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    return provideCoreChatInteractor$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public MessageConverter getMessageConverter() {
    return provideMessageConverterProvider.get();
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return provideChatErrorHandler$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public AnalyticsParamsRepository getAnalyticsParamsRepository() {
    // Builds a new repository on every call over the scoped analytics storage. The cast is needed
    // because the storage field is raw-typed.
    return new AnalyticsParamsRepository((AnalyticsStorage) analyticsStorageImplProvider.get());
  }

  @Override
  public SmsRetrieverContextProvider getSmsRetrieverContextProvider() {
    return smsRetrieverContextProvider.get();
  }

  @Override
  public LormeRixActivityProvider getLormeRixActivityProvider() {
    // Returns the activity provider that the 3DS workflow listener also tracks.
    return lormeRixActivityProvider.get();
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return deliveryDistanceInteractorImplProvider.get();
  }

  @Override
  public AccountDeletedTaskListener getAccountDeletedTaskListener() {
    return accountDeletedTaskListenerProvider.get();
  }

  @Override
  public NetworkConnectionHelper getNetworkConnectionHelper() {
    // Builds a new NetworkConnectionHelper on each call from the scoped context holder.
    return new NetworkConnectionHelper(provideContextHolderProvider.get());
  }

  @Override
  public GalleryDataSource getGalleryDataSource() {
    return provideGalleyDataSourceProvider.get();
  }

  @Override
  public CrashTracker getCrashTracker() {
    return providesCrashTracker$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public BadgeCounter getBadgeCounter() {
    return provideBadgeCounterProvider.get();
  }

  @Override
  public MediaAutoSaveInteractor getMediaAutoSaveInteractor() {
    return provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public FilteredLocationsInteractor getLoadFilteredLocationsInteractor() {
    // Builds a new FilteredLocationsInteractor on each call, combining the shared WelleLor
    // interactor and location helper. The taxi select-type injection calls this getter, so each
    // injection gets its own instance.
    return new FilteredLocationsInteractor(
        welleLorInteractorImplProvider.get(),
        bindContainsLocation$core_impl_googleReleaseProvider.get());
  }

  @Override
  public ChatUILibrary.ResourcesProvider getChatUiResourcesProvider() {
    return provideChaUIResourcesProvider.get();
  }

  @Override
  public TimeCorrectionInteractor getTimeCorrectionInteractor() {
    return timeCorrectionInteractorImplProvider.get();
  }

  @Override
  public FileDownloader getFileDownloader() {
    return provideFileDownloaderProvider.get();
  }

  @Override
  public CreateOrderForbiddenAlertManager getCreateOrderForbiddenAlertManager() {
    return createOrderForbiddenAlertManagerProvider.get();
  }

  @Override
  public EmailBannerInteractor getEmailBannerInteractor() {
    return emailBannerInteractorImplProvider.get();
  }

  @Override
  public EmailValidator getEmailValidator() {
    return bindEmailValidator$core_impl_googleReleaseProvider.get();
  }

  @Override
  public LocaleStorage getLocaleStorage() {
    return localeStorageImplProvider.get();
  }

  @Override
  public SessionStorage getSessionStorage() {
    // Returns the scoped session storage that the interceptors and interactors already read.
    return sessionStorageImplProvider.get();
  }

  /**
   * IntentSanitizer is unscoped, so each call builds a new one.
   */
  @Override
  public IntentSanitizer intentSanitizer() {
    return new IntentSanitizer();
  }

  @Override
  public TaxiComponent.Builder taxiComponentBuilder() {
    // Each call returns a fresh builder bound to this component, so each built TaxiComponent
    // shares this graph's scoped objects.
    return new TaxiComponentBuilder(appComponent);
  }

  /**
   * Taxi subcomponent. It adds three scoped bindings of its own and injects taxi screens and
   * presenters from the parent's provider fields, which it reads directly.
   */
  private static final class TaxiComponentImpl implements TaxiComponent {
    /**
     * Parent component whose provider fields supply everything except the three taxi bindings.
     */
    private final DaggerAppComponent appComponent;

    private final TaxiComponentImpl taxiComponentImpl = this;

    /**
     * Scoped per TaxiComponentImpl, so one taxi flow's request data is shared between
     * getRequestData and the selected-type presenter.
     */
    private Provider<TaxiRequestData> providesTaxiCache$app_prodGoogleReleaseProvider;

    /**
     * English and Arabic localizators are both built from the parent's raw Context, not from its
     * locale-aware ContextManager.
     */
    private Provider<UiLocalizator> provideEnglishUiLocalizator$app_prodGoogleReleaseProvider;

    private Provider<UiLocalizator> provideArabicUiLocalizator$app_prodGoogleReleaseProvider;

    /**
     * Stores the parent before initialize runs, because initialize reads the parent's
     * contextProvider.
     */
    private TaxiComponentImpl(DaggerAppComponent appComponent,
        TaxiModule taxiModuleParam) {
      this.appComponent = appComponent;

      initialize(taxiModuleParam);
    }

    /**
     * Wraps each taxi module binding in DoubleCheck, so the values last as long as this
     * subcomponent instance.
     */
    private void initialize(final TaxiModule taxiModuleParam) {
      this.providesTaxiCache$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory.create(taxiModuleParam));
      this.provideEnglishUiLocalizator$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory.create(taxiModuleParam, appComponent.contextProvider));
      this.provideArabicUiLocalizator$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory.create(taxiModuleParam, appComponent.contextProvider));
    }

    /**
     * Injects the activity's fields and ignores the returned instance.
     */
    @Override
    public void inject(TaxiActivity taxiActivity) {
      injectTaxiActivity(taxiActivity);
    }

    @Override
    public void inject(TaxiSelectTypePresenterImpl taxiSelectTypePresenterImpl) {
      injectTaxiSelectTypePresenterImpl(taxiSelectTypePresenterImpl);
    }

    @Override
    public void inject(TaxiSelectedTypePresenterImpl taxiSelectedTypePresenterImpl) {
      injectTaxiSelectedTypePresenterImpl(taxiSelectedTypePresenterImpl);
    }

    @Override
    public void inject(TaxiFindRidePresenterImpl taxiFindRidePresenterImpl) {
      injectTaxiFindRidePresenterImpl(taxiFindRidePresenterImpl);
    }

    @Override
    public void inject(TaxiRideLaterPresenterImpl taxiRideLaterPresenterImpl) {
      injectTaxiRideLaterPresenterImpl(taxiRideLaterPresenterImpl);
    }

    /**
     * Returns this subcomponent's own TaxiRequestData, which differs between components built
     * separately.
     */
    @Override
    public TaxiRequestData getRequestData() {
      return providesTaxiCache$app_prodGoogleReleaseProvider.get();
    }

    /**
     * Fills the activity with the parent's app session interactor, navigator holder and router.
     */
    private TaxiActivity injectTaxiActivity(TaxiActivity instance) {
      TaxiActivity_MembersInjector.injectSessionInteractor(instance, (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      TaxiActivity_MembersInjector.injectNavigatorHolder(instance, appComponent.provideNavigatorHolder$app_prodGoogleReleaseProvider.get());
      TaxiActivity_MembersInjector.injectRouter(instance, appComponent.provideRouter$app_prodGoogleReleaseProvider.get());
      return instance;
    }

    /**
     * Base presenter fields are injected first, then the select-type fields, including a freshly
     * built FilteredLocationsInteractor.
     */
    private TaxiSelectTypePresenterImpl injectTaxiSelectTypePresenterImpl(
        TaxiSelectTypePresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      // Calls the parent getter, which builds a new FilteredLocationsInteractor for this
      // presenter.
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationsInteractor(instance, appComponent.getLoadFilteredLocationsInteractor());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationInteractor(instance,
              (LocationInteractor) appComponent.locationInteractorImplProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationAllowedHelper(instance,
              (LocationAllowedHelper) appComponent.provideLocationAllowedHelperProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationHelper(instance,
              (LocationHelper) appComponent.bindContainsLocation$core_impl_googleReleaseProvider.get());
      return instance;
    }

    /**
     * Base fields first; then the selected-type fields, including this subcomponent's request
     * data, the payment interactor and the raw Context.
     */
    private TaxiSelectedTypePresenterImpl injectTaxiSelectedTypePresenterImpl(
        TaxiSelectedTypePresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      // Uses the same scoped TaxiRequestData that getRequestData returns, so presenter and callers
      // share state.
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectTaxiRequest(instance, providesTaxiCache$app_prodGoogleReleaseProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectLocaleManager(instance,
              (LocaleManager) appComponent.localeManagerImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectPaymentInteractor(instance,
              (PaymentInteractor) appComponent.paymentInteractorImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectContext(instance, appComponent.context);
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectMobileSettingsInteractor(instance,
              (MobileSettingsInteractor) appComponent.mobileSettingsInteractorImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectNoCashPaymentAlertManager(instance,
              (NoCashPaymentAlertManager) appComponent.noCashPaymentAlertManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first; then localizers, chat, app update, mobile settings and app info, plus the
     * English and Arabic localizators from this subcomponent.
     */
    private TaxiFindRidePresenterImpl injectTaxiFindRidePresenterImpl(
        TaxiFindRidePresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectLocaleManager(instance,
              (LocaleManager) appComponent.localeManagerImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector.injectContext(instance, appComponent.context);
      TaxiFindRidePresenterImpl_MembersInjector
          .injectChatInteractor(instance,
              (ChatInteractor) appComponent.providesChatInteractor$app_prodGoogleReleaseProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectAppUpdateInteractor(instance,
              (AppUpdateInteractor) appComponent.appUpdateInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectMobileSettingsInteractor(instance,
              (MobileSettingsInteractor) appComponent.mobileSettingsInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectAppInfo(instance,
              (AppInfo) appComponent.provideAppInfo$core_impl_googleReleaseProvider.get());
      // Both language-specific localizators come from this subcomponent's providers, not the
      // parent's UiLocalizator.
      TaxiFindRidePresenterImpl_MembersInjector
          .injectEnglishUiLocalizator(instance, provideEnglishUiLocalizator$app_prodGoogleReleaseProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectArabicUiLocalizator(instance, provideArabicUiLocalizator$app_prodGoogleReleaseProvider.get());
      return instance;
    }

    /**
     * Base fields first; then the UiLocalizator, taxi interactor and raw Context.
     */
    private TaxiRideLaterPresenterImpl injectTaxiRideLaterPresenterImpl(
        TaxiRideLaterPresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector.injectContext(instance, appComponent.context);
      return instance;
    }
  }

  /**
   * Builds the app component. Only AppModule comes from the caller; the other five modules are
   * created here on every call.
   */
  private static final class Factory implements AppComponent.Factory {
    /**
     * Each create call builds an independent graph, so calling it twice yields two sets of scoped
     * singletons.
     */
    @Override
    public AppComponent create(
        Context context,
        String clientName,
        String clientId,
        String clientSecret,
        Scheduler mainScheduler,
        String firbaseSenderId,
        AppEnvironment environment,
        CheckoutArgs checkoutArgs,
        UriAppScheme uriAppScheme,
        AppModule appModule) {
      // Every argument is checked before construction; checkNotNull throws NullPointerException on
      // the first null.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(clientName);
      Preconditions.checkNotNull(clientId);
      Preconditions.checkNotNull(clientSecret);
      Preconditions.checkNotNull(mainScheduler);
      Preconditions.checkNotNull(firbaseSenderId);
      Preconditions.checkNotNull(environment);
      Preconditions.checkNotNull(checkoutArgs);
      Preconditions.checkNotNull(uriAppScheme);
      Preconditions.checkNotNull(appModule);
      // Passes the strings on in order, so clientName becomes the main API URL, clientId the STOMP
      // URL and clientSecret the Google place key.
      return new DaggerAppComponent(
          appModule,
          new CoreModule(),
          new CoreUiModule(),
          new MediaViewerModule(),
          new ChatModule(),
          new StorageModule(),
          context,
          clientName,
          clientId,
          clientSecret,
          mainScheduler,
          firbaseSenderId,
          environment,
          checkoutArgs,
          uriAppScheme);
    }
  }

  /**
   * Collects the required TaxiModule, then builds a TaxiComponentImpl on this app component.
   */
  private static final class TaxiComponentBuilder implements TaxiComponent.Builder {
    private final DaggerAppComponent appComponent;

    /**
     * Stays null until taxiModule is called, and build rejects the null.
     */
    private TaxiModule taxiModule;

    private TaxiComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Rejects null at once with NullPointerException and returns this builder for chaining.
     */
    @Override
    public TaxiComponentBuilder taxiModule(TaxiModule taxiModule) {
      this.taxiModule = Preconditions.checkNotNull(taxiModule);
      return this;
    }

    /**
     * Can be called more than once; each call makes a new subcomponent with its own taxi-scoped
     * objects.
     */
    @Override
    public TaxiComponent build() {
      // Throws IllegalStateException if taxiModule was never set.
      Preconditions.checkBuilderRequirement(taxiModule, TaxiModule.class);
      return new TaxiComponentImpl(appComponent, taxiModule);
    }
  }
}
