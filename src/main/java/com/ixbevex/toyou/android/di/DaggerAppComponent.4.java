package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.analytics.model.AnalyticsParamsRepository;
import com.ixbevex.analytics.model.AnalyticsParamsRepository_Factory;
import com.ixbevex.core.model.data.authcode.VerificationCodeService;
import com.ixbevex.core.model.data.token.TokenRefresher;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.di.CoreModule;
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
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl;
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl_Factory;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl;
import com.ixbevex.coreimpl.model.data.location.LocationDataSource;
import com.ixbevex.coreimpl.model.data.location.LocationDataSource_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor_Factory;
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl;
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.data.service.PayNowServiceImpl_Factory;
import com.ixbevex.coreimpl.model.data.service.TaskNotificationServiceImpl_Factory;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource;
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource_Factory;
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource_Factory;
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.cart.ShoppingCartInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.clientevents.ClientEventsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.clientevents.ClientEventsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.installationid.InstallationIdInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.installationid.InstallationIdInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.messaging.UserTaskInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl;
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
import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository;
import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository_Factory;
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository_Factory;
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository;
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository_Factory;
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository;
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository_Factory;
import com.ixbevex.coreimpl.model.repository.messaging.UserTaskRepository_Factory;
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository_Factory;
import com.ixbevex.coreimpl.model.utils.PhoneFormatterImpl_Factory;
import com.ixbevex.corestompimpl.StompServiceImpl_Factory;
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage;
import com.ixbevex.corestorageimpl.di.StorageModule;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideCreditCardTypeRulesStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideFeatureTogglesStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.di.StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory;
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl;
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesMapper_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesSerializer_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesStorageImpl;
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.creditcardtype.migration.CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.favorites.FavoritesStorageImpl;
import com.ixbevex.corestorageimpl.model.favorites.FavoritesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressMapper_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressStorageSerializer_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressesStorageImpl;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.guestmodeaddress.migration.GuestModeAddressMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.installationid.InstallationIdStorageImpl;
import com.ixbevex.corestorageimpl.model.installationid.InstallationIdStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusMapper_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.LocationAccessStatusSerializer_Factory;
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1;
import com.ixbevex.corestorageimpl.model.locationstatus.migration.LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl;
import com.ixbevex.corestorageimpl.model.rating.RateStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesMapper_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesSerializer_Factory;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesStorageImpl;
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartMapper_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartSerializer_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1_Factory;
import com.ixbevex.coreui.di.CoreUiModule;
import com.ixbevex.coreui.di.CoreUiModule_ProvideErrorHandlerFactory;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.KeyboardStatusRelay_Factory;
import com.ixbevex.featuretogglesimpl.FeatureTogglesManagerImpl;
import com.ixbevex.featuretogglesimpl.FeatureTogglesManagerImpl_Factory;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor_Factory;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager_Factory;
import com.ixbevex.toyou.android.di.chat.ChatModule;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule;
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider;
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider_Factory;
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider_Factory;
import com.ixbevex.toyou.android.utils.ThreeDSWorkflowListenerImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds the application-wide object graph as one Provider field per binding. A field wrapped in
 * DoubleCheck.provider returns one shared instance for the life of this component. A field holding
 * a bare factory builds a new instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider;

  private Provider<AnalyticsStorageImpl> analyticsStorageImplProvider;

  private Provider<AppInfoDataSource> appInfoDataSourceProvider;

  private Provider<AppSessionInteractor> appSessionInteractorProvider;

  private Provider<AppStateInfo> appStateInfo$app_prodGoogleReleaseProvider;

  private Provider<AppUpdateInteractorImpl> appUpdateInteractorImplProvider;

  private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private Provider<String> ixbevexApiStompUrlProvider;

  private Provider<String> ixbevexApiUrlProvider;

  private Provider<AuthPhoneInteractorImpl> authPhoneInteractorImplProvider;

  private Provider<FeatureTogglesStorage> bindFeatureTogglesStorage$core_storage_impl_googleReleaseProvider;

  private Provider<TokenRefresher> bindTokenRefresher$core_impl_googleReleaseProvider;

  private Provider<VerificationCodeService> bindVerificationCodeService$core_impl_googleReleaseProvider;

  private Provider<CatalogMemoryCacheImpl> catalogMemoryCacheImplProvider;

  private Provider<ChangePhoneInteractorImpl> changePhoneInteractorImplProvider;

  private Provider<ChatAutoSaveStorageImpl> chatAutoSaveStorageImplProvider;

  private Provider<CheckoutArgs> checkoutArgsProvider;

  private Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider;

  private Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider;

  private Provider<ClientEventsInteractorImpl> clientEventsInteractorImplProvider;

  private Provider<ContextManager> contextManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<CountryEnvironmentInteractorImpl> countryEnvironmentInteractorImplProvider;

  private Provider<CreditCardTypeRulesMigrationFromSharedPreferencesToV1> creditCardTypeRulesMigrationFromSharedPreferencesToV1Provider;

  private Provider<CreditCardTypeRulesStorageImpl> creditCardTypeRulesStorageImplProvider;

  private Provider<DeliveryInteractorImpl> deliveryInteractorImplProvider;

  private Provider<DeliveryLocationsInteractorImpl> deliveryLocationsInteractorImplProvider;

  private Provider<DeliveryLocationsRepository> deliveryLocationsRepositoryProvider;

  private Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider;

  private Provider<EmailVerificationInteractorImpl> emailVerificationInteractorImplProvider;

  private Provider<AppEnvironment> environmentProvider;

  private Provider<FaqInteractorImpl> faqInteractorImplProvider;

  private Provider<FavoritesInteractorImpl> favoritesInteractorImplProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<FavoritesStorageImpl> favoritesStorageImplProvider;

  private Provider<FeatureTogglesManagerImpl> featureTogglesManagerImplProvider;

  private Provider<FeatureTogglesSerializer> featureTogglesSerializerProvider;

  private Provider<FeatureTogglesStorageImpl> featureTogglesStorageImplProvider;

  private Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private Provider<GeoInteractorImpl> geoInteractorImplProvider;

  private Provider<String> googlePlaceKeyProvider;

  private Provider<GuestModeAddressMigrationFromSharedPreferencesToV1> guestModeAddressMigrationFromSharedPreferencesToV1Provider;

  private Provider<GuestModeAddressesStorageImpl> guestModeAddressesStorageImplProvider;

  private Provider<LormeRixActivityProvider> lormeRixActivityProvider;

  private Provider<InstallationIdInteractorImpl> installationIdInteractorImplProvider;

  private Provider<InstallationIdStorageImpl> installationIdStorageImplProvider;

  private Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private Provider<LocaleManagerImpl> localeManagerImplProvider;

  private Provider<LocationAccessStatusMigrationFromSharedPreferencesToV1> locationAccessStatusMigrationFromSharedPreferencesToV1Provider;

  private Provider<LocationDataSource> locationDataSourceProvider;

  private Provider<LocationInteractorImpl> locationInteractorImplProvider;

  private Provider<MobileSettingsInteractorImpl> mobileSettingsInteractorImplProvider;

  private Provider<NotificationManagerImpl> notificationManagerImplProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<WelleLorStorageImpl> welleLorStorageImplProvider;

  private Provider<OrderInteractorImpl> orderInteractorImplProvider;

  // Second stage of the provider graph setup: networking, payment, storage and interactor bindings.
  private void initialize2(AppModule appModule, CoreModule coreModule, CoreUiModule coreUiModule,
      MediaViewerModule mediaViewerModule, ChatModule chatModule, StorageModule storageModule, Context context,
      String ixbevexApiUrl, String ixbevexApiStompUrl, String googlePlaceKey, Scheduler scheduler,
      String additionalValue, AppEnvironment environment, CheckoutArgs checkoutArgs, UriAppScheme uriAppScheme) {
    // The STOMP URL string is wrapped as a constant provider. The same object is stored in the
    // field and passed on as stompUrlFactory, so the field and the StompService binding always
    // share it. InstanceFactory returns the exact string it was given on every get().
    dagger.internal.Factory stompUrlFactory = (dagger.internal.Factory) (ixbevexApiStompUrlProvider = InstanceFactory.create(ixbevexApiStompUrl));
    // Every provider argument here must already be assigned when this line runs. Java passes the
    // current field value, and the factory keeps that reference. If one of these fields were still
    // null at this point, the STOMP service would keep a null dependency even if the field were
    // set later. StompService is wrapped in DoubleCheck, so the task notification service and the
    // app session interactor below share a single connection object.
    stompServiceImplProvider = DoubleCheck.provider(StompServiceImpl_Factory.create((Provider) sessionStorageImplProvider,
        (Provider) localeManagerImplProvider, stompMessageParserProvider, provideMoshiProvider,
        bindTokenRefresher$core_impl_googleReleaseProvider,
        provideAuthHttpClient$core_impl_googleReleaseProvider, ixbevexApiUrlProvider, stompUrlFactory));
    // The repository and interactor are assigned to their fields and kept in a local in one
    // expression. This binding must exist before line 289, which consumes it, and before line 319,
    // which reads the field. Both are memoized, so one repository backs one interactor.
    Provider userTaskInteractor = userTaskInteractorImplProvider = DoubleCheck.provider(UserTaskInteractorImpl_Factory.create(userTaskRepositoryProvider = DoubleCheck.provider(UserTaskRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider))));
    // This comes after the STOMP and user-task providers because it receives them by reference.
    // Moving it above line 283 or line 287 would hand it unassigned fields.
    taskNotificationServiceImplProvider = DoubleCheck.provider(TaskNotificationServiceImpl_Factory.create((Provider) stompServiceImplProvider,
        userTaskInteractor, (Provider) sessionStorageImplProvider, (Provider) notificationManagerImplProvider,
        appStateInfo$app_prodGoogleReleaseProvider, (Provider) welleLorInteractorImplProvider));
    // The mobile config API is built from the same base URL, Moshi instance and interceptors as
    // the main API. It does not use the auth client. It is memoized, and both the payment
    // repository (line 313) and the app update repository (line 399) read this one provider.
    provideMobileConfigApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory.create(coreModule,
        ixbevexApiUrlProvider, provideMoshiProvider, userAgentInterceptorProvider,
        serverErrorInterceptorProvider, provideHttpLoggingInterceptorProvider));
    // The checkout args are wrapped as a constant provider and assigned to their field inside the
    // call. The authorization interceptor therefore reads the same CheckoutArgs object that the
    // checkout API receives on line 297. The interceptor binding is not memoized: each consumer
    // that calls get() receives a new interceptor.
    checkoutAuthorizationInterceptorProvider = CheckoutAuthorizationInterceptor_Factory.create(checkoutArgsProvider = InstanceFactory.create(checkoutArgs));
    // The error interceptor factory is kept in a typed local so it can be passed directly on line
    // 297. Like the authorization interceptor, it is unscoped, so it creates a new instance per
    // get().
    CheckoutErrorInterceptor_Factory checkoutErrorInterceptorFactory = (CheckoutErrorInterceptor_Factory) (checkoutErrorInterceptorProvider = CheckoutErrorInterceptor_Factory.create(provideMoshiProvider));
    // The checkout API is memoized. The interceptors above are created once, on the first get() of
    // this provider, and then stay attached to that single API instance.
    provideCheckoutApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory.create(coreModule,
        checkoutArgsProvider, provideMoshiProvider, checkoutAuthorizationInterceptorProvider, checkoutErrorInterceptorFactory,
        provideHttpLoggingInterceptorProvider));
    // The migration binding is unscoped. A migration object is built only when the credit-card
    // storage on the next line is first created, and that storage is memoized. In practice the
    // migration therefore runs through one instance per component.
    creditCardTypeRulesMigrationFromSharedPreferencesToV1Provider = CreditCardTypeRulesMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // Mapper and serializer factories are created inline and are not stored in fields. No other
    // binding in this method can reach these particular factory objects. The storage layer and the
    // impl above it are each memoized separately.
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
    // PayNowService receives the payment interactor local from line 313. It also receives the task
    // notification and user task providers. Their fields were assigned at lines 287 and 289, and
    // this line must stay after both.
    Provider payNowService = payNowServiceImplProvider = DoubleCheck.provider(PayNowServiceImpl_Factory.create((Provider) notificationManagerImplProvider,
        (Provider) sessionStorageImplProvider, (Provider) walletSubscriptionCheckoutInteractorImplProvider,
        (Provider) taskNotificationServiceImplProvider, (Provider) userTaskInteractorImplProvider, paymentInteractor,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider));
    // The session interactor receives payNowService directly. It therefore shares the memoized
    // PayNow instance with any other consumer of payNowServiceImplProvider.
    sessionInteractorImplProvider = DoubleCheck.provider(SessionInteractorImpl_Factory.create((Provider) sessionStorageImplProvider,
        (Provider) welleLorStorageImplProvider, (Provider) orderVideoStorageImplProvider,
        (Provider) welleLorInteractorImplProvider, provideIxbevexApi$core_impl_googleReleaseProvider,
        payNowService, (Provider) orderInteractorImplProvider, resultSchedulerProvider));
    userInteractorImplProvider = DoubleCheck.provider(UserInteractorImpl_Factory.create(provideFileHelper$app_prodGoogleReleaseProvider,
        (Provider) sessionStorageImplProvider, provideIxbevexApi$core_impl_googleReleaseProvider,
        resultSchedulerProvider));
    // Media auto-save depends on the chat interactor and the chat auto-save storage fields. Those
    // fields are read here at call time, so they must hold their providers by the time initialize2
    // runs.
    provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory.create(appModule,
        contextProvider, providesChatInteractor$app_prodGoogleReleaseProvider,
        (Provider) chatAutoSaveStorageImplProvider, resultSchedulerProvider));
    favoritesStorageImplProvider = DoubleCheck.provider(FavoritesStorageImpl_Factory.create(preferencesStorageProvider));
    // The catalog memory cache is one memoized instance. The favorites repository (line 336) and
    // the shopping cart repository (line 341) both read it. Invalidating it from one side is
    // visible to the other.
    Provider catalogMemoryCache = catalogMemoryCacheImplProvider = DoubleCheck.provider(CatalogMemoryCacheImpl_Factory.create());
    favoritesInteractorImplProvider = DoubleCheck.provider(FavoritesInteractorImpl_Factory.create(favoritesRepositoryProvider = DoubleCheck.provider(FavoritesRepository_Factory.create((Provider) favoritesStorageImplProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider, catalogMemoryCache))));
    // The shopping cart migration is unscoped, but its only consumer is the memoized storage on
    // line 341. It receives the crash tracker, so failures during migration can be reported.
    shoppingCartMigrationFromSharedPreferencesToV1Provider = ShoppingCartMigrationFromSharedPreferencesToV1_Factory.create(contextProvider,
        providesCrashTracker$app_prodGoogleReleaseProvider);
    // Four nested bindings are built in one expression: the storage layer, the storage impl, and
    // the repository. Each is memoized and assigned to its own field. The repository reads the
    // catalog cache through the field rather than the local; both refer to the same provider from
    // line 335.
    shoppingCartRepositoryProvider = DoubleCheck.provider(ShoppingCartRepository_Factory.create(shoppingCartStorageImplProvider = DoubleCheck.provider(ShoppingCartStorageImpl_Factory.create(provideShoppingCartStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, ShoppingCartMapper_Factory.create(), ShoppingCartSerializer_Factory.create(),
        shoppingCartMigrationFromSharedPreferencesToV1Provider)))),
        provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider,
        (Provider) catalogMemoryCacheImplProvider));
    // This follows the same pattern as the shopping cart migration: it is unscoped and is reached
    // only through the memoized storage below.
    guestModeAddressMigrationFromSharedPreferencesToV1Provider = GuestModeAddressMigrationFromSharedPreferencesToV1_Factory.create(contextProvider,
        providesCrashTracker$app_prodGoogleReleaseProvider);
    Provider guestModeAddressesStorage = guestModeAddressesStorageImplProvider = DoubleCheck.provider(GuestModeAddressesStorageImpl_Factory.create(provideGuestModeAddressStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideGuestModeAddressStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, GuestModeAddressMapper_Factory.create(),
        GuestModeAddressStorageSerializer_Factory.create(),
        guestModeAddressMigrationFromSharedPreferencesToV1Provider))));
    // The delivery locations repository reads guest-mode addresses from the storage built just
    // above. That storage must be assigned first.
    deliveryLocationsRepositoryProvider = DoubleCheck.provider(DeliveryLocationsRepository_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        guestModeAddressesStorage, resultSchedulerProvider));
    // The fused location provider and the location settings provider each wrap the context holder.
    // Both are memoized, so the location data source on line 358 receives one client of each kind.
    provideFusedLocationProvider = DoubleCheck.provider(CoreModule_ProvideFusedLocationProviderFactory.create(coreModule,
        provideContextHolderProvider));
    Provider locationSettings = provideLocationSettingsProvider = DoubleCheck.provider(CoreModule_ProvideLocationSettingsProviderFactory.create(coreModule,
        provideContextHolderProvider));
    locationInteractorImplProvider = DoubleCheck.provider(LocationInteractorImpl_Factory.create(locationDataSourceProvider = DoubleCheck.provider(LocationDataSource_Factory.create(provideContextHolderProvider,
        provideFusedLocationProvider, locationSettings)), resultSchedulerProvider));
    provideDeliveryLocationAnalyticsTrackerProvider = DoubleCheck.provider(AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory.create(appModule));
    Provider locationAllowedHelper = provideLocationAllowedHelperProvider = DoubleCheck.provider(AppModule_ProvideLocationAllowedHelperFactory.create(appModule,
        contextProvider));
    // The delivery locations interactor captures the session interactor (line 324) and the
    // location interactor (line 358) by reference. It must stay after both.
    Provider deliveryLocationsInteractor = deliveryLocationsInteractorImplProvider = DoubleCheck.provider(DeliveryLocationsInteractorImpl_Factory.create(deliveryLocationsRepositoryProvider,
        (Provider) welleLorInteractorImplProvider, (Provider) sessionInteractorImplProvider,
        (Provider) locationInteractorImplProvider, provideDeliveryLocationAnalyticsTrackerProvider, locationAllowedHelper,
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    // The shopping cart interactor depends on the delivery locations interactor from line 363.
    // Both are memoized, so cart and delivery share one location state holder.
    shoppingCartInteractorImplProvider = DoubleCheck.provider(ShoppingCartInteractorImpl_Factory.create(shoppingCartRepositoryProvider,
        deliveryLocationsInteractor));
    clientEventsInteractorImplProvider = DoubleCheck.provider(ClientEventsInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider, appInfoDataSourceProvider,
        (Provider) sessionInteractorImplProvider));
    // The location access status migration is reached only through the memoized storage on line
    // 373.
    locationAccessStatusMigrationFromSharedPreferencesToV1Provider = LocationAccessStatusMigrationFromSharedPreferencesToV1_Factory.create(contextProvider);
    // The analytics params repository is unscoped. Each get() builds a new repository, but every
    // repository reads the same memoized AnalyticsStorageImpl and the same location access
    // storage.
    analyticsParamsRepositoryProvider = AnalyticsParamsRepository_Factory.create(analyticsStorageImplProvider = DoubleCheck.provider(AnalyticsStorageImpl_Factory.create(provideLocationAccessStatusStorage$core_storage_impl_googleReleaseProvider = DoubleCheck.provider(StorageModule_ProvideLocationAccessStatusStorage$core_storage_impl_googleReleaseFactory.create(storageModule,
        contextProvider, LocationAccessStatusMapper_Factory.create(),
        LocationAccessStatusSerializer_Factory.create(),
        locationAccessStatusMigrationFromSharedPreferencesToV1Provider)))));
    // The installation id storage is memoized on top of the shared preferences storage. The
    // interactor is memoized too, so the analytics manager (line 379) reads a single installation
    // id source.
    Provider installationIdInteractor = installationIdInteractorImplProvider = DoubleCheck.provider(InstallationIdInteractorImpl_Factory.create(installationIdStorageImplProvider = DoubleCheck.provider(InstallationIdStorageImpl_Factory.create(preferencesStorageProvider)),
        provideSchedulerProvider$core_impl_googleReleaseProvider));
    // The analytics manager captures thirteen providers. Each one, including the push token field,
    // must be assigned before this line, or the manager would hold a null provider.
    providesAnalyticsManager$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory.create(appModule,
        contextManagerProvider, (Provider) localeManagerImplProvider,
        (Provider) clientEventsInteractorImplProvider, analyticsParamsRepositoryProvider,
        (Provider) sessionInteractorImplProvider, (Provider) userInteractorImplProvider,
        (Provider) pushTokenInteractorImplProvider, (Provider) welleLorInteractorImplProvider, installationIdInteractor,
        provideSchedulerProvider$core_impl_googleReleaseProvider, provideMoshiProvider, environmentProvider));
    Provider badgeCounter = provideBadgeCounterProvider = DoubleCheck.provider(AppModule_ProvideBadgeCounterFactory.create(appModule,
        contextProvider));
    // The app session interactor is one of the widest consumers. It needs every session-scoped
    // component assigned above: chat, media auto-save, favorites, cart, delivery, STOMP,
    // notifications, analytics and the badge counter. Keep it near the end of the chain.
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
    // The app info binding wraps the app info data source field. That field is read here, so it
    // must be set before initialize2 runs.
    provideAppInfo$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideAppInfo$core_impl_googleReleaseFactory.create(coreModule,
        appInfoDataSourceProvider));
    // The app update repository uses the mobile config API from line 292 and the mobile service
    // provider field. It does not use the main API.
    appUpdateInteractorImplProvider = DoubleCheck.provider(AppUpdateInteractorImpl_Factory.create(appUpdateRepositoryProvider = DoubleCheck.provider(AppUpdateRepository_Factory.create(provideMobileConfigApi$core_impl_googleReleaseProvider,
        provideMobileServiceProvider, resultSchedulerProvider))));
    mobileSettingsInteractorImplProvider = DoubleCheck.provider(MobileSettingsInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        (Provider) welleLorStorageImplProvider, resultSchedulerProvider));
    // The serializer binding is unscoped. Its mapper comes from a separate
    // FeatureTogglesMapper_Factory instance, and the storage on line 404 receives yet another one.
    // Each get() builds a new mapper.
    featureTogglesSerializerProvider = FeatureTogglesSerializer_Factory.create(FeatureTogglesMapper_Factory.create());
    // The chain runs from storage layer, to storage impl, to manager. The storage layer is
    // memoized. The storage impl is memoized through its bind field, not through
    // featureTogglesStorageImplProvider, so callers of that raw field get new instances on every
    // get(). The same applies to the manager: only the provideFeatureTogglesManager field is
    // memoized.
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
    // The remote logger is kept in a local so it can be passed straight to the error handler. The
    // environment and crash tracker must already be assigned.
    Provider remoteLogger = provideRemoteLogger$app_prodGoogleReleaseProvider = DoubleCheck.provider(AppModule_ProvideRemoteLogger$app_prodGoogleReleaseFactory.create(appModule,
        environmentProvider, providesCrashTracker$app_prodGoogleReleaseProvider));
    // The error handler needs the resource manager and UI localizer fields from earlier
    // initialization, in addition to the notification manager and remote logger.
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
    // The push library callback and logger dependencies are each memoized. They read the push
    // notification and push token data source fields, which must already be assigned.
    provideMessageCallbackPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideMessageCallbackPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule,
        pushNotificationDataSourceProvider));
    providePushCallbackPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvidePushCallbackPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule,
        pushTokenDataSourceProvider));
    provideLoggerPushLibraryDependency$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory.create(coreModule));
    Provider telephonyDataSource = telephonyDataSourceProvider = DoubleCheck.provider(TelephonyDataSource_Factory.create(provideContextHolderProvider));
    countryEnvironmentInteractorImplProvider = DoubleCheck.provider(CountryEnvironmentInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        telephonyDataSource, resultSchedulerProvider));
    phoneFormatterImplProvider = DoubleCheck.provider(PhoneFormatterImpl_Factory.create(provideContextHolderProvider));
    // Five bindings are built inside out: SMS retriever context, then context provider, then SMS
    // service, then the verification code impl, then the bound service. Only the outer bind field
    // gives a shared verification code service. verificationCodeServiceImplProvider is unscoped
    // and creates a new service on each get().
    Provider verificationCodeService = bindVerificationCodeService$core_impl_googleReleaseProvider = DoubleCheck.provider(verificationCodeServiceImplProvider = VerificationCodeServiceImpl_Factory.create(provideSmsServiceProvider = DoubleCheck.provider(CoreModule_ProvideSmsServiceFactory.create(coreModule,
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextProviderFactory.create(appModule,
        smsRetrieverContextProvider = DoubleCheck.provider(SmsRetrieverContextProvider_Factory.create(provideContextHolderProvider))))))));
    // This passes the local verificationCodeService. It is the same object as
    // bindVerificationCodeService on line 449, so phone auth and phone change share one
    // verification code service.
    authPhoneInteractorImplProvider = DoubleCheck.provider(AuthPhoneInteractorImpl_Factory.create((Provider) phoneFormatterImplProvider,
        verificationCodeService, provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));
    changePhoneInteractorImplProvider = DoubleCheck.provider(ChangePhoneInteractorImpl_Factory.create((Provider) phoneFormatterImplProvider,
        bindVerificationCodeService$core_impl_googleReleaseProvider,
        provideIxbevexApi$core_impl_googleReleaseProvider, (Provider) userInteractorImplProvider,
        resultSchedulerProvider));
    deliveryInteractorImplProvider = DoubleCheck.provider(DeliveryInteractorImpl_Factory.create(provideIxbevexApi$core_impl_googleReleaseProvider,
        provideSchedulerProvider$core_impl_googleReleaseProvider,
        (Provider) welleLorInteractorImplProvider));
    // The Google geo API does not receive the auth or user-agent interceptors, only Moshi and HTTP
    // logging.
    provideGoogleGeoApi$core_impl_googleReleaseProvider = DoubleCheck.provider(CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory.create(coreModule,
        provideMoshiProvider, provideHttpLoggingInterceptorProvider));
    // The Places key is wrapped as a constant provider. It must be assigned before line 461, which
    // captures this field.
    googlePlaceKeyProvider = InstanceFactory.create(googlePlaceKey);
    // The geocoder is memoized and takes the locale manager. The device geocoder data source is
    // memoized on top of it, so every geo lookup in this component uses one geocoder instance.
    Provider deviceGeocoderDataSource = deviceGeocoderDataSourceProvider = DoubleCheck.provider(DeviceGeocoderDataSource_Factory.create(provideGeocoderProvider = DoubleCheck.provider(CoreModule_ProvideGeocoderFactory.create(coreModule,
        provideContextHolderProvider, (Provider) localeManagerImplProvider))));
    // The geo interactor combines the remote geo API and its key with the device geocoder. It must
    // come after lines 456, 458 and 459.
    geoInteractorImplProvider = DoubleCheck.provider(GeoInteractorImpl_Factory.create(provideMobileServiceProvider,
        provideGoogleGeoApi$core_impl_googleReleaseProvider, googlePlaceKeyProvider,
        (Provider) localeManagerImplProvider, deviceGeocoderDataSource, resultSchedulerProvider));
  }
}
