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

/**
 * Dagger component that implements AppComponent by holding one javax.inject Provider per binding.
 * The class is final, so bindings change through the component interface and its modules, not by
 * subclassing. Every field here is non-final and has no initializer, so each one stays null until
 * it is assigned; a get() on a field that was never set fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The root Context binding. Most storage, data source and UI helper bindings below can take it
   * as a dependency, so it has to be assigned before any provider that reads it is built.
   */
  private Provider<Context> contextProvider;

  private Provider<AppEnvironment> environmentProvider;

  /**
   * Two String providers of the same type sit side by side here. Dagger tells them apart only by
   * qualifier, so swapping which provider feeds which consumer breaks the REST and STOMP endpoints
   * without any compile error.
   */
  private Provider<String> ixbevexApiUrlProvider;

  private Provider<String> ixbevexApiStompUrlProvider;

  /**
   * Holds a Provider, not a client. No OkHttpClient exists until get() is called. Whether get()
   * returns one shared client or a new one each time depends on how the binding is scoped.
   */
  private Provider<OkHttpClient> provideAuthHttpClient$core_impl_googleReleaseProvider;

  /**
   * Auth tokens are kept wrapped in Optional, so a signed-out state is Optional.empty() rather
   * than null. Code that reads this storage has to handle the empty case.
   */
  private Provider<Storage<Optional<AuthTokens>>> provideAuthTokensStorage$core_storage_impl_googleReleaseProvider;

  /**
   * The authorization interceptor and the token storage are kept as separate providers. Keep them
   * that way, so each interceptor reads the tokens lazily through get() instead of capturing one
   * value when it is built.
   */
  private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private Provider<Storage<AutoSaveSettings>> provideAutoSaveSettingsStorage$core_storage_impl_googleReleaseProvider;

  private Provider<CheckoutArgs> checkoutArgsProvider;

  private Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider;

  private Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider;

  private Provider<AppInfo> provideAppInfo$core_impl_googleReleaseProvider;

  /**
   * The $app_prodGoogleRelease suffix and the $core_impl_googleRelease and
   * $core_storage_impl_googleRelease suffixes nearby are part of the member names of module
   * methods in those build variants. Renaming or moving such a method changes which field backs
   * it.
   */
  private Provider<AppStateInfo> appStateInfo$app_prodGoogleReleaseProvider;

  private Provider<AppInfoDataSource> appInfoDataSourceProvider;

  private Provider<LocaleInterceptor> localeInterceptorProvider;

  private Provider<IxbeVexApi> provideIxbevexApi$core_impl_googleReleaseProvider;

  /**
   * Stored as the implementation type. Consumers that ask for the feature toggles interface reach
   * it through a binding, not through this field directly.
   */
  private Provider<FeatureTogglesManagerImpl> featureTogglesManagerImplProvider;

  private Provider<EmailValidator> bindEmailValidator$core_impl_googleReleaseProvider;

  private Provider<DownloadFilePathStorageImpl> downloadFilePathStorageImplProvider;

  private Provider<DownloadManagerImpl> downloadManagerImplProvider;

  /**
   * The field name says ContainsLocation but the type is LocationHelper. Go by the type when
   * tracing consumers.
   */
  private Provider<LocationHelper> bindContainsLocation$core_impl_googleReleaseProvider;

  private Provider<PreferencesStorage> preferencesStorageProvider;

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
   * The 3DS result travels through an ObservableValue. Whether producer and observer share one
   * value depends on this binding being scoped, because an unscoped Provider would hand each of
   * them its own instance.
   */
  private Provider<ObservableValue<AddCreditCard3dsResult>> provideAddCheckoutCard3dsResultObservableValueProvider;

  private Provider<LormeRixActivityProvider> lormeRixActivityProvider;

  private Provider<ActivityResultLauncherProvider> provideActivityLauncherProvider;

  private Provider<ContextManager> contextManagerProvider;

  private Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider;

  private Provider<PhoneFormatterImpl> phoneFormatterImplProvider;

  private Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider;

  private Provider<InitializationHelper> initializationHelperProvider;

  private Provider<FeatureTogglesSerializer> featureTogglesSerializerProvider;

  private Provider<FeatureTogglesStorageImpl> featureTogglesStorageImplProvider;

  /**
   * Two providers cover feature toggle storage: the concrete FeatureTogglesStorageImpl just above
   * and this interface binding. Code that injects FeatureTogglesStorage resolves through this
   * field.
   */
  private Provider<FeatureTogglesStorage> bindFeatureTogglesStorage$core_storage_impl_googleReleaseProvider;

  /**
   * Preference migrations run as numbered steps V1, V2 and V3. Each one is a separate provider, so
   * the order they run in is fixed by whoever collects them, not by the order of these fields.
   */
  private Provider<PreferencesMigrationFromSharedPreferencesToV1> preferencesMigrationFromSharedPreferencesToV1Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV2> preferencesMigrationFromSharedPreferencesToV2Provider;

  private Provider<PreferencesMigrationFromSharedPreferencesToV3> preferencesMigrationFromSharedPreferencesToV3Provider;

  /**
   * Each store has its own migration from SharedPreferences to V1. A new storage version needs a
   * new provider here, next to the storage it migrates.
   */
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

  private Provider<InstallationIdStorageImpl> installationIdStorageImplProvider;

  private Provider<GuestModeAddressesStorageImpl> guestModeAddressesStorageImplProvider;

  /**
   * Declared after its storage. As with the other migrations, field order does not decide
   * initialization order; the assignments do.
   */
  private Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> guestModeAddressMigrationFromSharedPreferencesToV1Provider;

  private Provider<AppUpdateInteractorImpl> appUpdateInteractorImplProvider;

  private Provider<AppUpdateInfoWrapper> provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider;

  private Provider<AnalyticsStorageImpl> analyticsStorageImplProvider;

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

  private Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private Provider<AppChatPushHelper> appChatPushHelperProvider;

  private Provider<BadgeCounter> provideBadgeCounterProvider;

  private Provider<ChatUILibrary.ResourcesProvider> provideChaUIResourcesProvider;

  private Provider<PaymentFailedOrderInteractorImpl> paymentFailedOrderInteractorImplProvider;

  /**
   * Another plain String binding. It is told apart from the API URL strings only by qualifier, so
   * a mismatch compiles but sends the wrong value.
   */
  private Provider<String> googlePlaceKeyProvider;

  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private Provider<PayNowServiceImpl> payNowServiceImplProvider;

  /**
   * Bound through the interface type. Consumers see VerificationCodeService, not its
   * implementation.
   */
  private Provider<VerificationCodeService> bindVerificationCodeService$core_impl_googleReleaseProvider;

  /**
   * TokenRefresher is bound through its interface, separately from AuthorizationInterceptor. The
   * same token storage provider backs both.
   */
  private Provider<TokenRefresher> bindTokenRefresher$core_impl_googleReleaseProvider;
}
